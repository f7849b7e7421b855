// Stand-in for the Baidu map SDK's Marker: an icon whose bottom centre sits on its position.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.graphics.Rect;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    final LatLng position;
    final BitmapDescriptor icon;

    Marker(MarkerOptions options) {
        position = options.position;
        icon = options.icon;
    }

    /** Where the icon is drawn (and can be tapped) in the map view. */
    Rect rect(Projection projection) {
        Point p = projection.toScreenLocation(position);
        int w = icon.bitmap.getWidth(), h = icon.bitmap.getHeight();
        return new Rect(p.x - w / 2, p.y - h, p.x - w / 2 + w, p.y);
    }
}
