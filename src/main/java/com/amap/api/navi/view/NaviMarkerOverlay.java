/*
 * Places icon markers on an AMap for three kinds of route items and keeps every marker it adds in
 * one list, so they can later be hidden, cleared or removed one at a time. The constructor decodes
 * all icons once. Each add method maps the item's type code to one of those icons and skips codes
 * that have none. Every marker carries its source item as its object, which removeNearestMarker
 * uses to match a camera entry against nearby road and point markers.
 */
package com.amap.api.navi.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;

import com.amap.api.col._3nsl.c7;
import com.amap.api.col._3nsl.x6;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.R;
import com.amap.api.navi.model.h0;
import com.amap.api.navi.model.j;
import com.amap.api.navi.model.l;
import com.amap.api.navi.model.v;
import com.amap.api.navi.model.y;

import java.util.ArrayList;
import java.util.List;

public class NaviMarkerOverlay {

    /**
     * The map that markers are added to; it is assigned before any icon decoding, so it is set
     * even if decoding fails.
     */
    private AMap map;

    /**
     * Every marker created by addMarker, in insertion order; this list is the only handle the
     * clear, visibility and removal methods have on them.
     */
    private List<Marker> markers = new ArrayList<Marker>();

    private BitmapDescriptor roadFacilityIcon81;
    private BitmapDescriptor roadFacilityIcon82;

    private BitmapDescriptor forbiddenIcon4;
    private BitmapDescriptor forbiddenIcon0;
    private BitmapDescriptor forbiddenIcon1;
    private BitmapDescriptor forbiddenIcon2;
    private BitmapDescriptor forbiddenIcon3;

    private BitmapDescriptor roadCloseIcon;

    /**
     * All work sits inside one catch for Throwable. A failure stops decoding at that icon and
     * leaves it and later ones null, and the add methods then skip those types because they check
     * for a null descriptor.
     */
    public NaviMarkerOverlay(Context context, AMap aMap) {
        try {
            map = aMap;
            Resources resource = c7.g(context);
            roadFacilityIcon81 = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resource, R.drawable.default_path_map_roadfacility_81));
            roadFacilityIcon82 = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resource, R.drawable.default_path_map_roadfacility_82));

            forbiddenIcon4 = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resource, R.drawable.default_path_map_forbidden_4));
            forbiddenIcon0 = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resource, R.drawable.default_path_map_forbidden_0));
            forbiddenIcon1 = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resource, R.drawable.default_path_map_forbidden_1));
            forbiddenIcon2 = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resource, R.drawable.default_path_map_forbidden_2));
            forbiddenIcon3 = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resource, R.drawable.default_path_map_forbidden_3));

            roadCloseIcon = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resource, R.drawable.default_layer_texture_roadclose_normal));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The 0.5, 0.5 anchor centres the icon on the position. The marker is recorded in markers
     * before being returned, so the caller can attach its item.
     */
    private Marker addMarker(BitmapDescriptor descriptor, LatLng latLng) {
        MarkerOptions markerOptions =
                new MarkerOptions().position(latLng).anchor(0.5f, 0.5f)
                        .icon(descriptor);
        Marker marker = map.addMarker(markerOptions);
        markers.add(marker);
        return marker;
    }

    private void addPointOverlay(j points) {
        BitmapDescriptor bitmapDescriptor = null;
        int vecTp = points.b;
        // Type codes 0 to 4 each have their own icon; any other code adds no marker.
        switch (vecTp) {
            case 0:
                bitmapDescriptor = forbiddenIcon0;
                break;
            case 1:
                bitmapDescriptor = forbiddenIcon1;
                break;
            case 2:
                bitmapDescriptor = forbiddenIcon2;
                break;
            case 3:
                bitmapDescriptor = forbiddenIcon3;
                break;
            case 4:
                bitmapDescriptor = forbiddenIcon4;
                break;
        }
        if (bitmapDescriptor != null) {
            // f is passed as latitude and e as longitude.
            addMarker(bitmapDescriptor, new LatLng(points.f, points.e)).setObject(points);
        }
    }

    private void addTrafficOverlay(y traffic) {
        BitmapDescriptor bitmapDescriptor = null;
        int trafficType = traffic.d();
        // Codes 0 through 3 all share the road-closed icon; other codes are skipped.
        switch (trafficType) {
            case 0:
            case 1:
            case 2:
            case 3:
                bitmapDescriptor = roadCloseIcon;
                break;
        }

        if (bitmapDescriptor != null) {
            // a() is passed as latitude and b() as longitude.
            addMarker(bitmapDescriptor, new LatLng(traffic.a(), traffic.b())).setObject(traffic);
        }
    }

    private void addRoadOverlay(l road) {
        BitmapDescriptor bitmapDescriptor = null;
        byte facilityType = road.b;
        // Only facility codes 81 and 82 get a marker.
        switch (facilityType) {
            case 81:
                bitmapDescriptor = roadFacilityIcon81;
                break;
            case 82:
                bitmapDescriptor = roadFacilityIcon82;
                break;
        }
        if (bitmapDescriptor != null) {
            // d is passed as latitude and c as longitude.
            addMarker(bitmapDescriptor, new LatLng(road.d, road.c)).setObject(road);
        }
    }

    /**
     * Each list is walked in order; a null list throws, because its size is read.
     */
    public void addPoints(List<j> pointList) {
        for (int i = 0; i < pointList.size(); i++) {
            addPointOverlay(pointList.get(i));
        }
    }

    public void addTrafficList(List<y> trafficList) {
        for (y traffic : trafficList) {
            addTrafficOverlay(traffic);
        }
    }

    public void addRoadList(List<l> roadList) {
        for (int i = 0; i < roadList.size(); i++) {
            addRoadOverlay(roadList.get(i));
        }
    }

    /**
     * Removes at most one marker: the first one, in insertion order, whose position gives x6.b
     * below 10 against the camera position and whose item type matches. Road markers match when
     * their code equals nearestCamera.a plus 80, so an a of 1 matches 81 and 2 matches 82. Point
     * markers match when their code equals nearestCamera.b. Traffic markers are never matched.
     */
    public void removeNearestMarker(v nearestCamera) {
        try {
            int markerIndex = -1;
            for (int i = 0; i < markers.size(); i++) {
                Marker marker = markers.get(i);
                LatLng latLng = marker.getPosition();
                float distance = x6.b(
                        new h0(nearestCamera.d.a(), nearestCamera.d.b()),
                        new h0(latLng.latitude, latLng.longitude));
                if (marker.getObject() instanceof l) {
                    l road = (l) marker.getObject();
                    if (distance < 10f && road.b == nearestCamera.a + 80) {
                        markerIndex = i;
                        marker.remove();
                        break;
                    }
                } else if (marker.getObject() instanceof j) {
                    j point = (j) marker.getObject();
                    if (distance < 10f && point.b == nearestCamera.b) {
                        markerIndex = i;
                        marker.remove();
                        break;
                    }
                }
            }

            // The list entry is dropped only after the loop, once the map marker is already gone.
            // If marker.remove throws, the catch skips this and the entry stays in the list.
            if (markerIndex >= 0) {
                markers.remove(markerIndex);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * If any remove throws, the catch skips markers.clear(), so the list still holds every marker.
     */
    public void clearMarkers() {
        try {
            for (Marker marker : markers) {
                marker.remove();
            }
            markers.clear();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes visibility only; the markers stay in the list and on the map.
     */
    public void setMarkersVisible(boolean isVisible) {
        try {
            for (Marker marker : markers) {
                marker.setVisible(isVisible);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
