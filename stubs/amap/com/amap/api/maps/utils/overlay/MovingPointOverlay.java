// Stand-in for the AMap SDK's com.amap.api.maps.utils.overlay.MovingPointOverlay: moves a marker smoothly along points (stepped on the main thread).
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class MovingPointOverlay {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AMap map;
    private Marker marker;
    private final List<LatLng> points = new ArrayList<>();
    private int totalDurationSeconds = 10;
    private int index;
    private boolean moving;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!moving || marker == null) {
                return;
            }
            index++;
            if (index >= points.size()) {
                moving = false;
                return;
            }
            // Each tick puts the marker straight onto the next point and waits the same time for
            // every segment, short or long, so the marker jumps from point to point instead of
            // sliding along the line between them as it does in the SDK.
            marker.setPosition(points.get(index));
            handler.postDelayed(this, stepMillis());
        }
    };

    public MovingPointOverlay(AMap map, Marker marker) {
        this.map = map;
        this.marker = marker;
    }

    /** Places the marker on the first point; a move started later runs through the rest. */
    public void setPoints(List<LatLng> points) {
        stopMove();
        this.points.clear();
        if (points != null) {
            this.points.addAll(points);
        }
        index = 0;
        if (marker != null && !this.points.isEmpty()) {
            marker.setPosition(this.points.get(0));
        }
    }

    public void setTotalDuration(int seconds) {
        this.totalDurationSeconds = seconds;
    }

    public void startSmoothMove() {
        if (points.size() < 2 || marker == null) {
            return;
        }
        moving = true;
        index = 0;
        handler.removeCallbacks(step);
        handler.postDelayed(step, stepMillis());
    }

    public void stopMove() {
        moving = false;
        handler.removeCallbacks(step);
    }

    private long stepMillis() {
        return Math.max(1, totalDurationSeconds * 1000L / Math.max(1, points.size() - 1));
    }

    public void setRotate(float rotate) {
        if (marker != null) {
            marker.setRotateAngle(rotate);
        }
    }

    public LatLng getPosition() {
        return marker == null ? null : marker.getPosition();
    }

    public Marker getObject() {
        return marker;
    }

    public void setVisible(boolean visible) {
        if (marker != null) {
            marker.setVisible(visible);
        }
    }

    public void removeMarker() {
        stopMove();
        if (marker != null) {
            marker.remove();
        }
    }

    public void destroy() {
        stopMove();
        if (marker != null) {
            marker.destroy();
            marker = null;
        }
    }
}
