// Stand-in for the Baidu map SDK's MapStatusUpdate: a change to apply to the map's status.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {

    private final MapStatus status;
    private final int zoomBy;

    MapStatusUpdate(MapStatus status, int zoomBy) {
        this.status = status;
        this.zoomBy = zoomBy;
    }

    /** The status after this update, zoom kept within 3..21. */
    MapStatus apply(MapStatus current) {
        LatLng target = status != null && status.target != null ? status.target : current.target;
        float zoom = status != null && !Float.isNaN(status.zoom) ? status.zoom : current.zoom + zoomBy;
        return new MapStatus(target, Math.max(3, Math.min(21, zoom)));
    }
}
