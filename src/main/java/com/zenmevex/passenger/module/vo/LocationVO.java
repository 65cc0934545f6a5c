/*
 * Pairs a map coordinate with the address text to show and a tag marking the point as origin or
 * destination. One factory builds it from an AddressVO, the other from a CarpoolLineVO.
 */
package com.zenmevex.passenger.module.vo;

import com.amap.api.maps.model.LatLng;

public class LocationVO {
    private LatLng latLng;
    private String address;//顯示的地址
    private LocationVOType type;

    public LocationVO(LatLng latLng, String address, LocationVOType type) {
        this.latLng = latLng;
        this.address = address;
        this.type = type;
    }

    public static LocationVO createFrom(AddressVO vo, LocationVOType type) {
        return new LocationVO(vo.getLatlng(), vo.getTitle(), type);
    }

    /**
     * Uses the line's center latitude and longitude as the point and the line's name as the
     * address text, so the whole line is represented by a single location.
     */
    public static LocationVO createFrom(CarpoolLineVO vo, LocationVOType type) {
        return new LocationVO(new LatLng(vo.getCenterLat(), vo.getCenterLng()), vo.getName(), type);
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public LocationVOType getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void setType(LocationVOType type) {
        this.type = type;
    }

    /**
     * Marks which end of a trip the location stands for.
     */
    public enum LocationVOType {
        ORIGIN, DEST
    }
}
