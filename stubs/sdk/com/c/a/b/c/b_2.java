// Stand-in for Universal Image Loader's FadeInBitmapDisplayer (bundled under another name).
package com.c.a.b.c;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class b_2 extends FadeInBitmapDisplayer {

    /** Fades the picture in over the given milliseconds. */
    public b_2(int durationMillis) {
        super(durationMillis);
    }
}
