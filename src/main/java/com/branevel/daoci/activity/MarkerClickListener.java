/*
 * Opens DetialActivity for a tapped map marker, passing the recordId stored in the marker's extra
 * info, with request code 1.
 */
package com.branevel.daoci.activity;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

class MarkerClickListener implements BaiduMap.OnMarkerClickListener {

    final MainActivity activity;

    MarkerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (activity.mapActive) {
            // Cleared before starting, so further taps are ignored until mapActive is set true
            // again, which keeps a double tap from opening two detail screens.
            activity.mapActive = false;
            Bundle extraInfo = marker.getExtraInfo();
            // The value must have been stored as a String under recordId; a marker with null extra
            // info throws NullPointerException here.
            String recordId = (String) extraInfo.get("recordId");
            Intent intent = new Intent(activity.getApplicationContext(), DetialActivity.class);
            intent.putExtra("recordId", recordId);
            activity.startActivityForResult(intent, 1);
        }
        return true;
    }
}
