// Stand-in for the AMap SDK's com.amap.api.services.route.RouteSearch: driving routes worked out from the coordinates alone
// (straight legs through the via points, haversine length, a fixed city speed), delivered on the main thread.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPlaces;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    public static final int DRIVING_SINGLE_DEFAULT = 0;
    public static final int DRIVING_MULTI_STRATEGY_FASTEST_SHORTEST_AVOID_CONGESTION = 10;

    /** Average city driving speed the durations are worked out with: 30 km/h. */
    private static final double SPEED_METRES_PER_SECOND = 30 / 3.6;
    /** Points are laid along each leg at most this far apart, so drawn lines and moving cars have points to follow. */
    private static final double POINT_SPACING_METRES = 200;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedByPoints;
        private final List<List<LatLonPoint>> avoidPolygons;
        private final String avoidRoad;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
            this.avoidPolygons = avoidPolygons;
            this.avoidRoad = avoidRoad;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }

        public List<List<LatLonPoint>> getAvoidpolygons() {
            return avoidPolygons;
        }

        public String getAvoidRoad() {
            return avoidRoad;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        LocalPlaces.post(() -> {
            DriveRouteResult result = null;
            int code;
            try {
                result = calculateDriveRoute(query);
                code = AMapException.CODE_AMAP_SUCCESS;
            } catch (AMapException e) {
                code = e.getErrorCode();
            }
            if (listener != null) {
                listener.onDriveRouteSearched(result, code);
            }
        });
    }

    /**
     * The mode, the avoid polygons and the avoid road are ignored here, unlike AMap, which routes
     * by them; the only failure in this stub is a missing query or endpoint, while AMap can also
     * fail on network or key errors.
     */
    public DriveRouteResult calculateDriveRoute(DriveRouteQuery query) throws AMapException {
        if (query == null || query.getFromAndTo() == null || query.getFromAndTo().getFrom() == null
                || query.getFromAndTo().getTo() == null) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        List<LatLonPoint> stops = new ArrayList<>();
        stops.add(query.getFromAndTo().getFrom());
        if (query.getPassedByPoints() != null) {
            stops.addAll(query.getPassedByPoints());
        }
        stops.add(query.getFromAndTo().getTo());

        List<DriveStep> steps = new ArrayList<>();
        float total = 0;
        long seconds = 0;
        for (int i = 1; i < stops.size(); i++) {
            LatLonPoint a = stops.get(i - 1);
            LatLonPoint b = stops.get(i);
            double metres = LocalPlaces.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
            int pieces = Math.max(1, (int) Math.ceil(metres / POINT_SPACING_METRES));
            List<LatLonPoint> line = new ArrayList<>();
            for (int k = 0; k <= pieces; k++) {
                double f = (double) k / pieces;
                line.add(new LatLonPoint(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * f,
                        a.getLongitude() + (b.getLongitude() - a.getLongitude()) * f));
            }
            long stepSeconds = Math.round(metres / SPEED_METRES_PER_SECOND);
            // Every stretch is reported as clear (畅通) in this stub, whereas AMap gives the live
            // traffic state of each stretch.
            List<TMC> tmcs = Collections.singletonList(new TMC((int) Math.round(metres), "畅通", line));
            steps.add(new DriveStep(i < stops.size() - 1 ? "到达途经点" : "到达目的地", (float) metres, stepSeconds, line, tmcs));
            total += (float) metres;
            seconds += stepSeconds;
        }
        List<DrivePath> paths = new ArrayList<>();
        paths.add(new DrivePath(total, seconds, steps, "速度最快"));
        // The taxi cost is always 0 here, while AMap returns an estimate for the route.
        return new DriveRouteResult(query, query.getFromAndTo().getFrom(), query.getFromAndTo().getTo(), paths, 0f);
    }
}
