// Stand-in for the UMeng feedback image compressor base: checks a picked picture and gives the bitmap to save.
package com.umeng.fb.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

public class ImageUtils {

    /** Whether the Uri is a readable image (its bounds decode through the ContentResolver). */
    public static boolean isImage(Context context, Uri uri) {
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return false;
            }
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = true;
            try {
                BitmapFactory.decodeStream(in, null, opt);
            } finally {
                in.close();
            }
            return opt.outWidth > 0 && opt.outHeight > 0;
        } catch (Exception ex) {
            return false;
        }
    }

    /** The bitmap to save: the decoded one as it is. */
    public static Bitmap toSavedBitmap(Bitmap bitmap) {
        return bitmap;
    }
}
