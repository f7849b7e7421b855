// Stand-in for Universal Image Loader's ImageLoaderConfiguration and its Builder (bundled under other names).
package com.c.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class e_2 {
    final ImageLoaderConfiguration configuration;

    e_2(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    public static class a_2 extends ImageLoaderConfiguration.Builder {

        public a_2(Context context) {
            super(context);
        }

        /** Memory cache. */
        public a_2 a(MemoryCache cache) {
            memoryCache(cache);
            return this;
        }

        /** Memory cache size in bytes. */
        public a_2 c(int bytes) {
            memoryCacheSize(bytes);
            return this;
        }

        /** Disk cache size in bytes. */
        public a_2 e(int bytes) {
            diskCacheSize(bytes);
            return this;
        }

        /** Disk cache file count. */
        public a_2 g(int count) {
            diskCacheFileCount(count);
            return this;
        }

        /** Default display options. */
        public a_2 a(c_2 options) {
            defaultDisplayImageOptions(options.options);
            return this;
        }

        /** Builds the configuration. */
        public e_2 c() {
            return new e_2(build());
        }
    }
}
