// Stand-in for the Baidu map SDK's UiSettings: the stand-in map never rotates or tilts, so these
// switches change nothing.
package com.baidu.mapapi.map;

public class UiSettings {

    UiSettings() {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }
}
