// Stand-in for the AMap SDK's com.amap.api.maps.CameraUpdateFactory: builds camera moves (position, point and zoom, bounds).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate((current, w, h) -> position);
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate((current, w, h) -> new CameraPosition(latLng, current.zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((current, w, h) -> new CameraPosition(latLng, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate((current, w, h) -> new CameraPosition(current.target, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return newLatLngBoundsRect(bounds, padding, padding, padding, padding);
    }

    /** Centres the box in the map area left inside the paddings, at the largest zoom that fits it. */
    public static CameraUpdate newLatLngBoundsRect(final LatLngBounds bounds, final int paddingLeft, final int paddingRight,
                                                   final int paddingTop, final int paddingBottom) {
        return new CameraUpdate((current, w, h) -> {
            if (bounds == null || bounds.southwest == null || bounds.northeast == null) {
                return current;
            }
            int width = Math.max(1, w - paddingLeft - paddingRight);
            int height = Math.max(1, h - paddingTop - paddingBottom);
            float zoom = Projection.zoomToFit(bounds, width, height);
            // the box's centre sits in the middle of the padded area, so the camera target is shifted back by the padding difference
            double cx = (Projection.x(bounds.southwest.longitude, zoom) + Projection.x(bounds.northeast.longitude, zoom)) / 2;
            double cy = (Projection.y(bounds.southwest.latitude, zoom) + Projection.y(bounds.northeast.latitude, zoom)) / 2;
            cx -= (paddingLeft - paddingRight) / 2.0;
            cy -= (paddingTop - paddingBottom) / 2.0;
            return new CameraPosition(new LatLng(Projection.lat(cy, zoom), Projection.lng(cx, zoom)), zoom, current.tilt, current.bearing);
        });
    }
}
