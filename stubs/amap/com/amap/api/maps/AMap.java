// Stand-in for the AMap SDK's com.amap.api.maps.AMap: the map controller. It keeps the markers, polylines, camera and listeners the app gives it,
// and calls the app's listeners back on the main thread as the SDK does (camera change / change finish after every camera move).
package com.amap.api.maps;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private static final long DEFAULT_ANIMATION_MS = 250;

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private OnCameraChangeListener cameraChangeListener;
    private InfoWindowAdapter infoWindowAdapter;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private Point pointToCenter;
    private Marker infoWindowMarker;
    private View infoWindow;
    private Runnable pendingFinish;
    private CancelableCallback pendingCallback;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options == null ? new MarkerOptions() : options);
        markers.add(marker);
        invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options == null ? new PolylineOptions() : options);
        polylines.add(polyline);
        invalidate();
        return polyline;
    }

    /** Markers still on the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    /** Polylines still on the map, in the order they were added (stand-in accessor for tests and drawing). */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public void clear() {
        for (Marker marker : new ArrayList<>(markers)) {
            marker.remove();
        }
        for (Polyline polyline : new ArrayList<>(polylines)) {
            polyline.remove();
        }
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
        if (marker == infoWindowMarker) {
            infoWindowMarker = null;
            infoWindow = null;
        }
        invalidate();
    }

    public void removePolyline(Polyline polyline) {
        polylines.remove(polyline);
        invalidate();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update, 0, null);
    }

    public void animateCamera(CameraUpdate update) {
        changeCamera(update, DEFAULT_ANIMATION_MS, null);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        changeCamera(update, DEFAULT_ANIMATION_MS, callback);
    }

    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        changeCamera(update, durationMs, callback);
    }

    public void stopAnimation() {
        if (pendingFinish != null) {
            handler.removeCallbacks(pendingFinish);
            pendingFinish.run();
        }
    }

    /**
     * The camera takes its new place at once; the change callback comes on the next main-loop turn and the
     * change-finish callback (and the animation's onFinish) after the duration. A move started before the last
     * one finished cancels that one's callback, as a new gesture or animation does on the SDK.
     */
    private void changeCamera(CameraUpdate update, long durationMs, final CancelableCallback callback) {
        if (update == null) {
            return;
        }
        if (pendingFinish != null) {
            handler.removeCallbacks(pendingFinish);
            pendingFinish = null;
            final CancelableCallback cancelled = pendingCallback;
            pendingCallback = null;
            if (cancelled != null) {
                handler.post(cancelled::onCancel);
            }
        }
        cameraPosition = update.apply(cameraPosition, getWidth(), getHeight());
        invalidate();
        final CameraPosition moved = cameraPosition;
        handler.post(() -> {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(moved);
            }
        });
        pendingCallback = callback;
        pendingFinish = new Runnable() {
            @Override
            public void run() {
                if (pendingFinish != this) {
                    return;
                }
                pendingFinish = null;
                pendingCallback = null;
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChangeFinish(cameraPosition);
                }
                if (callback != null) {
                    callback.onFinish();
                }
            }
        };
        handler.postDelayed(pendingFinish, Math.max(0, durationMs));
    }

    /** MapView.onDestroy: pending callbacks are dropped and the app's listeners let go. */
    void destroy() {
        handler.removeCallbacksAndMessages(null);
        pendingFinish = null;
        pendingCallback = null;
        cameraChangeListener = null;
        infoWindowAdapter = null;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    /**
     * Called by Marker.showInfoWindow: the marker carries the window from now on; the adapter is asked for the view when the
     * map next draws (the next main-loop turn), as the SDK does, so what the app sets on the marker meanwhile counts.
     */
    public void showInfoWindowOf(final Marker marker) {
        infoWindowMarker = marker;
        infoWindow = null;
        handler.post(() -> {
            if (marker != infoWindowMarker || !marker.isInfoWindowShown()) {
                return;
            }
            View view = null;
            if (infoWindowAdapter != null) {
                view = infoWindowAdapter.getInfoWindow(marker);
                if (view == null) {
                    view = infoWindowAdapter.getInfoContents(marker);
                }
            }
            infoWindow = view;
            invalidate();
        });
    }

    public void hideInfoWindowOf(Marker marker) {
        if (marker == infoWindowMarker) {
            infoWindowMarker = null;
            infoWindow = null;
            invalidate();
        }
    }

    /** The info window view on show and the marker carrying it (stand-in accessors for tests and drawing). */
    public View getShownInfoWindow() {
        return infoWindow;
    }

    public Marker getInfoWindowMarker() {
        return infoWindowMarker;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
        invalidate();
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        invalidate();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Screen point the camera target is drawn at (defaults to the view centre). */
    public void setPointToCenter(int x, int y) {
        this.pointToCenter = new Point(x, y);
        invalidate();
    }

    Point getPointToCenter() {
        if (pointToCenter == null) {
            return new Point(getWidth() / 2, getHeight() / 2);
        }
        return pointToCenter;
    }

    private int getWidth() {
        return mapView == null || mapView.getWidth() == 0 ? 1080 : mapView.getWidth();
    }

    private int getHeight() {
        return mapView == null || mapView.getHeight() == 0 ? 1920 : mapView.getHeight();
    }

    private void invalidate() {
        if (mapView != null) {
            mapView.postInvalidate();
        }
    }
}
