// Stand-in for the Baidu map SDK's MapView: draws the map as a plain grid with the markers and the
// my-location dot, and turns drags into status changes and taps into marker clicks.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;

public class MapView extends ViewGroup {

    private static final int GRID = 64;
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.destroy();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        Projection projection = map.getProjection();
        canvas.drawColor(0xFFF2EFE9);
        // grid lines fixed to the world, so they move with the map
        paint.setColor(0xFFD9D4CA);
        paint.setStrokeWidth(1);
        Point origin = projection.toScreenLocation(new LatLng(0, 0));
        for (int x = (origin.x % GRID + GRID) % GRID; x < w; x += GRID) {
            canvas.drawLine(x, 0, x, h, paint);
        }
        for (int y = (origin.y % GRID + GRID) % GRID; y < h; y += GRID) {
            canvas.drawLine(0, y, w, y, paint);
        }
        for (Marker marker : map.markers) {
            canvas.drawBitmap(marker.icon.bitmap, null, marker.rect(projection), null);
        }
        MyLocationData me = map.myLocation;
        if (map.myLocationEnabled && me != null) {
            Point p = projection.toScreenLocation(new LatLng(me.latitude, me.longitude));
            // accuracy in metres, about 111 km a degree
            float halo = (float) (me.accuracy / 111320.0 / Projection.degreesPerPixel(map.status.zoom));
            paint.setColor(0x332196F3);
            canvas.drawCircle(p.x, p.y, halo, paint);
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(p.x, p.y, 10, paint);
            paint.setColor(0xFF2196F3);
            canvas.drawCircle(p.x, p.y, 7, paint);
        }
    }

    /** Down, then a move past the touch slop starts a drag (start, change per move, finish on up); a tap hits markers. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            downX = lastX = x;
            downY = lastY = y;
            dragging = false;
            break;
        case MotionEvent.ACTION_MOVE:
            if (!dragging && Math.hypot(x - downX, y - downY) > touchSlop) {
                dragging = true;
                map.fire(0);
            }
            if (dragging) {
                map.pan(x - lastX, y - lastY);
                lastX = x;
                lastY = y;
            }
            break;
        case MotionEvent.ACTION_UP:
            if (dragging) {
                map.fire(2);
            } else {
                map.tap(x, y);
            }
            dragging = false;
            break;
        case MotionEvent.ACTION_CANCEL:
            if (dragging) {
                map.fire(2);
            }
            dragging = false;
            break;
        }
        return true;
    }
}
