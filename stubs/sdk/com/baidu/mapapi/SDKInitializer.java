// Stand-in for the Baidu map SDK's SDKInitializer: keeps the application context the map classes
// load their resources from.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;

    /** Must run before the map classes are used (before setContentView of a layout with a MapView). */
    public static void initialize(Context c) {
        context = c.getApplicationContext();
    }

    /** The context given to initialize; for the SDK's own classes. */
    public static Context getContext() {
        return context;
    }
}
