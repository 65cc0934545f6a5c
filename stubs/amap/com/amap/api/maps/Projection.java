// Part of the AMap SDK stand-in (com.amap.api.maps): Web Mercator pixel maths used for camera fitting and drawing (256-pixel tiles).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

/**
 * Unlike the SDK's public Projection, which converts between screen points and coordinates on a
 * live map, this class is package-private and holds only static Web Mercator helpers.
 */
final class Projection {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 19f;

    private Projection() {
    }

    static double worldSize(float zoom) {
        return 256.0 * Math.pow(2, zoom);
    }

    static double x(double lng, float zoom) {
        return (lng + 180.0) / 360.0 * worldSize(zoom);
    }

    static double y(double lat, float zoom) {
        double s = Math.sin(Math.toRadians(Math.max(-85.0, Math.min(85.0, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * worldSize(zoom);
    }

    static double lng(double x, float zoom) {
        return x / worldSize(zoom) * 360.0 - 180.0;
    }

    static double lat(double y, float zoom) {
        double n = Math.PI - 2.0 * Math.PI * y / worldSize(zoom);
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    static float zoomToFit(LatLngBounds bounds, int widthPx, int heightPx) {
        double dx = Math.abs(x(bounds.northeast.longitude, 0) - x(bounds.southwest.longitude, 0));
        double dy = Math.abs(y(bounds.southwest.latitude, 0) - y(bounds.northeast.latitude, 0));
        double zx = dx <= 0 ? MAX_ZOOM : Math.log(widthPx / dx) / Math.log(2);
        double zy = dy <= 0 ? MAX_ZOOM : Math.log(heightPx / dy) / Math.log(2);
        return (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Math.min(zx, zy)));
    }
}
