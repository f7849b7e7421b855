// Stand-in for Universal Image Loader's ImageLoader (bundled under another name): wraps ImageLoader.getInstance().
package com.c.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class d_2 {
    private static final d_2 INSTANCE = new d_2();

    /** The loader. */
    public static d_2 a() {
        return INSTANCE;
    }

    /** Initialises the loader. */
    public void a(e_2 configuration) {
        ImageLoader.getInstance().init(configuration.configuration);
    }

    /** Shows the picture at uri in the view. */
    public void a(String uri, ImageView view) {
        ImageLoader.getInstance().displayImage(uri, view);
    }
}
