// Stand-in for the AMap SDK's com.amap.api.services.route.TMC: the traffic state of a stretch of a driving step.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class TMC {
    private final int distance;
    private final String status;
    private final List<LatLonPoint> polyline;

    public TMC(int distance, String status, List<LatLonPoint> polyline) {
        this.distance = distance;
        this.status = status;
        this.polyline = polyline;
    }

    /** Length of the stretch in metres. */
    public int getDistance() {
        return distance;
    }

    /** 畅通 (clear), 缓行 (slow), 拥堵 (jammed), 严重拥堵 (badly jammed) or 未知 (unknown). */
    public String getStatus() {
        return status;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
