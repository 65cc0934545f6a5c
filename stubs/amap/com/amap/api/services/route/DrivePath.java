// Stand-in for the AMap SDK's com.amap.api.services.route.DrivePath: one driving path with its length, time and steps.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DrivePath {
    private final float distance;
    private final long duration;
    private final List<DriveStep> steps;
    private final String strategy;

    public DrivePath(float distance, long duration, List<DriveStep> steps, String strategy) {
        this.distance = distance;
        this.duration = duration;
        this.steps = steps;
        this.strategy = strategy;
    }

    /** Metres. */
    public float getDistance() {
        return distance;
    }

    /** Seconds. */
    public long getDuration() {
        return duration;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }

    public String getStrategy() {
        return strategy;
    }

    /**
     * Tolls, toll distance and traffic lights are always 0 in this stub, whereas AMap reports them
     * for the route it finds.
     */
    public float getTolls() {
        return 0f;
    }

    public float getTollDistance() {
        return 0f;
    }

    public int getTotalTrafficlights() {
        return 0;
    }

    public List<LatLonPoint> getPolyline() {
        List<LatLonPoint> all = new ArrayList<>();
        for (DriveStep step : steps) {
            all.addAll(step.getPolyline());
        }
        return all;
    }
}
