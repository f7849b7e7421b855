// Stand-in for Universal Image Loader's LRU memory cache (bundled under another name).
package com.c.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

public class h extends LruMemoryCache {

    /** Keeps up to 2 MiB of bitmaps. */
    public h() {
        super(2 * 1024 * 1024);
    }
}
