package com.branevel.daoci.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

class MapStatusListener implements BaiduMap.OnMapStatusChangeListener {

    final MainActivity activity;

    MapStatusListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Records are refreshed when the map stops moving, but only in the normal state.
        if (MainActivity.state == MainActivity.STATE_NORMAL) {
            activity.refreshRecords();
        }
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

}
