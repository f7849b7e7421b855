// Stand-in for Universal Image Loader's ImageScaleType (bundled under another name); c_2.a_2 maps it by name.
package com.c.a.b.a;

public enum d {
    IN_SAMPLE_INT
}
