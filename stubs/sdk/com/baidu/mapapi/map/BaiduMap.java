// Stand-in for the Baidu map SDK's BaiduMap: the map's status (centre, zoom), its markers, the
// my-location dot and the listeners; MapView draws it and hands it the user's drags and taps.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        /** Called once the change has landed. */
        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private OnMapStatusChangeListener statusListener;
    private OnMarkerClickListener markerListener;
    MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12);
    final List<Marker> markers = new ArrayList<Marker>();
    boolean myLocationEnabled;
    MyLocationData myLocation;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocation = data;
        view.invalidate();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerListener = listener;
    }

    /** Adds a marker; the result is a Marker. */
    public Overlay addOverlay(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
        view.invalidate();
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public Projection getProjection() {
        return new Projection(status, view.getWidth(), view.getHeight());
    }

    /** Lands at once: start, change and finish are called before this returns. */
    public void setMapStatus(MapStatusUpdate update) {
        fire(0);
        land(update);
    }

    /** Calls start now; the change lands (change, finish) on the main looper's next turn. */
    public void animateMapStatus(final MapStatusUpdate update) {
        fire(0);
        handler.post(new Runnable() {
            @Override
            public void run() {
                land(update);
            }
        });
    }

    private void land(MapStatusUpdate update) {
        moveTo(update.apply(status));
        fire(2);
    }

    /** Drag by the view's pixels: the centre moves against the finger. */
    void pan(float dx, float dy) {
        double d = Projection.degreesPerPixel(status.zoom);
        moveTo(new MapStatus(new LatLng(status.target.latitude + dy * d, status.target.longitude - dx * d),
                status.zoom));
    }

    private void moveTo(MapStatus s) {
        status = s;
        view.invalidate();
        fire(1);
    }

    /** 0 start, 1 change, 2 finish. */
    void fire(int phase) {
        if (statusListener == null) {
            return;
        }
        if (phase == 0) {
            statusListener.onMapStatusChangeStart(status);
        } else if (phase == 1) {
            statusListener.onMapStatusChange(status);
        } else {
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    /** A tap at view pixels: the topmost marker whose icon is there goes to the marker listener. */
    void tap(float x, float y) {
        Projection projection = getProjection();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (marker.rect(projection).contains((int) x, (int) y)) {
                if (markerListener != null) {
                    markerListener.onMarkerClick(marker);
                }
                return;
            }
        }
    }

    /** Drops a pending animated change. */
    void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
