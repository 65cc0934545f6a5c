/*
 * Decodes an encoded polyline string into a list of map coordinates, reading a latitude delta and
 * then a longitude delta for each point and adding them to running totals.
 */
package com.zenmevex.passenger.util;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolylineDecoder {
    public static List<LatLng> decodePolyline(String encodedPath) {
        int len = encodedPath.length();

        final List<LatLng> path = new ArrayList<>();
        int index = 0;
        int lat = 0, lng = 0;

        while (index < len) {
            int result = 0;
            int shift = 0;
            int b;
            // Each char minus 63 gives 5 data bits plus a continuation bit 0x20, and chunks join
            // low bits first. An odd result marks a negative value, which ~(result >> 1) recovers.
            do {
                b = encodedPath.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dlat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lat += dlat;

            shift = 0;
            result = 0;
            do {
                b = encodedPath.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dlng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lng += dlng;

            // The totals are scaled by 1e5, so A@ decodes to one point at 0.00001, -0.00001. Input
            // that ends partway through a pair makes charAt throw.
            LatLng p = new LatLng(((double) lat / 1E5),
                    ((double) lng / 1E5));
            path.add(p);
        }
        return path;
    }
}
