// Stand-in for the UMeng analytics agent: the page pause/resume hooks, which record nothing here.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    /** Called on pause. */
    public static void onPause(Context context) {
    }

    /** Called on resume. */
    public static void onResume(Context context) {
    }
}
