// Stand-in for an image display helper: hands on to the loader the application initialised (com.c.a.b.d_2).
package com.image.loader.core;

import android.widget.ImageView;

import com.c.a.b.d_2;

public class ImageDisplayer {
    private static final ImageDisplayer INSTANCE = new ImageDisplayer();

    public static ImageDisplayer getInstance() {
        return INSTANCE;
    }

    public void displayImage(String uri, ImageView view) {
        d_2.a().a(uri, view);
    }
}
