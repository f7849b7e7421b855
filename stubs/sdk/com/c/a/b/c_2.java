// Stand-in for Universal Image Loader's DisplayImageOptions and its Builder (bundled under other names).
package com.c.a.b;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.c.a.b.a.d;
import com.c.a.b.c.b_2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class c_2 {
    final DisplayImageOptions options;

    c_2(DisplayImageOptions options) {
        this.options = options;
    }

    public static class a_2 extends DisplayImageOptions.Builder {

        /** Cache in memory. */
        public a_2 b(boolean cache) {
            cacheInMemory(cache);
            return this;
        }

        /** Cache on disk. */
        public a_2 c(boolean cache) {
            cacheOnDisk(cache);
            return this;
        }

        public a_2 a(d scaleType) {
            imageScaleType(ImageScaleType.valueOf(scaleType.name()));
            return this;
        }

        public a_2 a(Bitmap.Config config) {
            bitmapConfig(config);
            return this;
        }

        /** Drawable shown while loading. */
        public a_2 a(Drawable loading) {
            showImageOnLoading(loading);
            return this;
        }

        public a_2 a(b_2 displayer) {
            displayer(displayer);
            return this;
        }

        /** Builds the options. */
        public c_2 d() {
            return new c_2(build());
        }
    }
}
