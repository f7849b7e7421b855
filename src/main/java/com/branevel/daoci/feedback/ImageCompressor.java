/*
 * Shrinks a picked image and saves it as a JPEG for the feedback conversation. startCompress hands
 * the work to CompressTask, whose background step calls compressToFile. That method decodes the
 * image subsampled to about screen size in decodeSampled and passes it through the inherited
 * toSavedBitmap. It then writes the result at quality 80 to the path FileUtils gives for the file
 * name.
 */
package com.branevel.daoci.feedback;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.umeng.fb.image.ImageUtils;
import com.umeng.fb.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

class ImageCompressor extends ImageUtils {
	/**
	 * 回收Bitmap.
	 * 
	 * @param src
	 *            要回收的Bitmap
	 */
	private static void recycleBitmap(Bitmap src) {
		// Tolerates null and already recycled bitmaps, so the finally block can call it whether or
		// not decoding produced a bitmap.
		if (src != null && !src.isRecycled()) {
			src.recycle();
		}
	}

	/**
	 * 开启异步任务压缩.
	 * 
	 * @param context
	 *            上下文
	 * @param src
	 *            原始图片的Uri
	 * @param fileName
	 *            压缩后输出bitmap的文件名
	 * @param handler
	 *            {@link Handler}通知压缩任务结束.
	 */
	public static void startCompress(Context context, Uri src, String fileName, Handler handler) {
		new CompressTask(context, src, fileName, handler).execute();
	}

	/**
	 * 压缩
	 * 
	 * @param context
	 *            上下文
	 * @param src
	 *            原始图片的Uri
	 * @param fileName
	 *            输出bitmap的文件名
	 * @return 是否成功
	 */
	static boolean compressToFile(Context context, Uri src, String fileName) {
		Bitmap b = null;
		FileOutputStream out = null;
		boolean ret = true;
		// The path is computed before the try so that the catch block can delete a partial file.
		String path = FileUtils.getImagePath(context, fileName);
		File file = new File(path);
		try {
			// Any exception from decoding or from opening the file, including an IOException from
			// decodeSampled, lands in the catch, which deletes the file and yields false.
			b = toSavedBitmap(decodeSampled(context, src));
			out = new FileOutputStream(file);
			if (b != null) {
				b.compress(Bitmap.CompressFormat.JPEG, 80, out);
			}
		} catch (Exception ex) {
			file.delete();
			ex.printStackTrace();
			ret = false;
		} finally {
			// Runs on success and failure alike and frees the bitmap's memory before returning;
			// errors while closing are only printed and do not change the result.
			recycleBitmap(b);
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return ret;
	}

	/***
	 * 从给定的Uri加载图片。先读图片的宽高，按屏幕较长边计算inSampleSize，再读图片，
	 * 这样做可以防止OOM
	 * 
	 * @param context
	 *            应用程序上下文
	 * @param uri
	 *            图片地址
	 * @return 解码后的图片，无法读取宽高时为null
	 * @throws IOException
	 */
	private static synchronized Bitmap decodeSampled(Context context, Uri uri) throws IOException {
		// The method is synchronized on the class, so concurrent CompressTasks decode one image at
		// a time.
		Bitmap pBitmap = null;
		ContentResolver cr = context.getContentResolver();
		InputStream is = cr.openInputStream(uri);

		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inJustDecodeBounds = true;
		// Bounds-only pass: fills outWidth and outHeight without allocating pixels. This stream is
		// consumed by the pass, so a new one is opened for the real decode.
		BitmapFactory.decodeStream(is, null, opt);
		is.close();

		float oriHeight = opt.outHeight;
		float oriWidth = opt.outWidth;
		// The decoder reports -1 when the size cannot be read; then no pixels are decoded and null
		// is returned.
		if (oriWidth != -1 && oriHeight != -1) {
			int longerOri = oriHeight > oriWidth ? (int) oriHeight : (int) oriWidth;
			int screenWandH = getScreenMaxSide(context);
			int scale = 1;
			if (longerOri > screenWandH) {
				// Integer division: a 4000x3000 image on a 1920x1080 screen gives 4000/1920 = 2
				// and decodes at about 2000x1500; images no larger than the screen keep scale 1.
				scale = longerOri / screenWandH;
			}

			opt.inJustDecodeBounds = false;
			opt.inSampleSize = scale;
			is = cr.openInputStream(uri);

			pBitmap = BitmapFactory.decodeStream(is, null, opt);
			is.close();
		}
		return pBitmap;

	}

	@SuppressWarnings("deprecation")
	private static int getScreenMaxSide(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		int screenHeight = metrics.heightPixels;
		int screenWidth = metrics.widthPixels;
		// Uses the longer side so the result is the same in portrait and landscape.
		int maxSide = screenHeight > screenWidth ? screenHeight : screenWidth;
		return maxSide;
	}
}
