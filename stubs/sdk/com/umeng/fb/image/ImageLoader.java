// Stand-in for the UMeng feedback picture loader: shows a feedback picture file scaled to a size.
package com.umeng.fb.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /** Shows the picture file at path in the view, fitting a size x size square. */
    public void loadImage(String path, ImageView view, int size) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opt);
        int longer = Math.max(opt.outWidth, opt.outHeight);
        opt.inJustDecodeBounds = false;
        opt.inSampleSize = 1;
        while (size > 0 && longer / (opt.inSampleSize * 2) >= size) {
            opt.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, opt);
        if (bitmap != null && size > 0) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            if (Math.max(w, h) > size) {
                float scale = (float) size / Math.max(w, h);
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)),
                        Math.max(1, Math.round(h * scale)), true);
            }
        }
        view.setImageBitmap(bitmap);
    }
}
