// Stand-in for the Baidu map SDK's BitmapDescriptorFactory.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.baidu.mapapi.SDKInitializer;

public class BitmapDescriptorFactory {

    /** Decodes a drawable resource; one that is no bitmap (e.g. XML) becomes a 24 px red square. */
    public static BitmapDescriptor fromResource(int resId) {
        Bitmap b = BitmapFactory.decodeResource(SDKInitializer.getContext().getResources(), resId);
        if (b == null) {
            b = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
            b.eraseColor(Color.RED);
        }
        return new BitmapDescriptor(b);
    }
}
