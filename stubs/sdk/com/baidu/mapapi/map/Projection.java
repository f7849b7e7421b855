// Stand-in for the Baidu map SDK's Projection: a linear, north-up mapping between the map view's
// pixels and degrees, from the status's centre and zoom.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {

    private final MapStatus status;
    private final int width, height;

    Projection(MapStatus status, int width, int height) {
        this.status = status;
        this.width = width;
        this.height = height;
    }

    /** Degrees per pixel at a zoom level: 360 / (256 * 2^zoom). */
    static double degreesPerPixel(float zoom) {
        return 360 / (256 * Math.pow(2, zoom));
    }

    public LatLng fromScreenLocation(Point p) {
        double d = degreesPerPixel(status.zoom);
        return new LatLng(status.target.latitude - (p.y - height / 2.0) * d,
                status.target.longitude + (p.x - width / 2.0) * d);
    }

    public Point toScreenLocation(LatLng ll) {
        double d = degreesPerPixel(status.zoom);
        return new Point((int) Math.round(width / 2.0 + (ll.longitude - status.target.longitude) / d),
                (int) Math.round(height / 2.0 - (ll.latitude - status.target.latitude) / d));
    }
}
