/*
 * Shows each location fix from the Baidu location SDK on MainActivity's map as the my-location
 * marker and stores the fix's coordinates on the activity. The first fix after autoLocate is set
 * also recenters the map there.
 */
package com.branevel.daoci.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MyLocationData;

class BaiduLocationListener implements BDLocationListener {

    final MainActivity activity;

    BaiduLocationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Direction is always 100 whatever the fix says; only accuracy, latitude and longitude
        // come from the location.
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius() /* 精度 */)
                // 方向信息，顺时针0-360
                .direction(100)
                .latitude(location.getLatitude() /* 纬度 */)
                .longitude(location.getLongitude() /* 经度 */)
                .build();
        activity.baiduMap.setMyLocationData(locData);
        activity.latitude = location.getLatitude();
        activity.longitude = location.getLongitude();
        if (activity.autoLocate) {
            // Cleared before moving, so the map recenters once per autoLocate request and later
            // fixes only update the marker.
            activity.autoLocate = false;
            activity.moveMapTo(activity.latitude, activity.longitude);
        }
    }
}
