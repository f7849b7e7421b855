// Stand-in for the UMeng analytics agent: the page pause/resume hooks, which record nothing here.
package com.umeng.a;

import android.content.Context;

public class f {

    /** Called on pause. */
    public static void a(Context context) {
    }

    /** Called on resume. */
    public static void b(Context context) {
    }
}
