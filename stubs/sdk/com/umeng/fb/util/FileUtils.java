// Stand-in for the UMeng feedback file helper: where feedback pictures are kept.
package com.umeng.fb.util;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /** The path of the feedback picture with the name, its folder (files/umeng_fb) made. */
    public static String getImagePath(Context context, String name) {
        File dir = new File(context.getFilesDir(), "umeng_fb");
        dir.mkdirs();
        return new File(dir, name).getPath();
    }
}
