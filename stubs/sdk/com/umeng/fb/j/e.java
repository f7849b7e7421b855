// Stand-in for the UMeng feedback file helper: where feedback pictures are kept.
package com.umeng.fb.j;

import android.content.Context;

import java.io.File;

public class e {

    /** The path of the feedback picture with the name, its folder (files/umeng_fb) made. */
    public static String b(Context context, String name) {
        File dir = new File(context.getFilesDir(), "umeng_fb");
        dir.mkdirs();
        return new File(dir, name).getPath();
    }
}
