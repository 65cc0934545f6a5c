// Stand-in for the AMap SDK's com.amap.api.services.geocoder.GeocodeSearch: reverse geocoding answered from the local place list
// (the nearest place names the address), delivered on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPlaces;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    /** Within this many metres of a place the address is the place itself; farther away it reads "near" it. */
    private static final double AT_PLACE_METRES = 50;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        // The lookup itself also runs on the main thread here, whereas the SDK does its search
        // work off the main thread and only delivers the callback there.
        LocalPlaces.post(() -> {
            RegeocodeAddress address = null;
            int code;
            try {
                address = getFromLocation(query);
                code = AMapException.CODE_AMAP_SUCCESS;
            } catch (AMapException e) {
                code = e.getErrorCode();
            }
            if (listener != null) {
                listener.onRegeocodeSearched(code == AMapException.CODE_AMAP_SUCCESS ? new RegeocodeResult(query, address) : null, code);
            }
        });
    }

    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        if (query == null || query.getPoint() == null) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        LatLonPoint point = query.getPoint();
        // The query's coordinate type is never read, so a GPS point and an autonavi point are
        // matched against the place list in the same way; the SDK treats the two as different
        // coordinate systems.
        LocalPlaces.Place place = LocalPlaces.nearest(point.getLatitude(), point.getLongitude());
        RegeocodeAddress address = new RegeocodeAddress();
        if (place == null) {
            return address;
        }
        double distance = LocalPlaces.distance(point.getLatitude(), point.getLongitude(), place.lat, place.lng);
        String name = distance <= AT_PLACE_METRES ? place.name : place.name + "附近";
        address.setProvince(place.province);
        address.setCity(place.city);
        address.setCityCode(place.cityCode);
        address.setDistrict(place.district);
        address.setTownship(place.township);
        address.setAdCode(place.adCode);
        address.setBuilding(distance <= AT_PLACE_METRES ? place.name : "");
        address.setFormatAddress(place.province + place.city + place.district + place.township + name);
        List<com.amap.api.services.core.PoiItem> pois = new ArrayList<>();
        for (LocalPlaces.Place p : LocalPlaces.all()) {
            double d = LocalPlaces.distance(point.getLatitude(), point.getLongitude(), p.lat, p.lng);
            if (d <= Math.max(query.getRadius(), AT_PLACE_METRES)) {
                com.amap.api.services.core.PoiItem item = p.toPoiItem();
                item.setDistance((int) d);
                pois.add(item);
            }
        }
        address.setPois(pois);
        return address;
    }
}
