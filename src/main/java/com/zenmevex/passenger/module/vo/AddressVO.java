/*
 * Page-level address model built from four sources: a stored address, an airport, a carpool line
 * and a map location. toEntity turns it back into an AddressEntity. Each factory fills only the
 * fields its source has, so the others stay null or 0. city and cityName get the same city in
 * every factory except the carpool one, which has separate values. type comes only from
 * AddressEntity and survives a round trip through toEntity, while cityName is not written back.
 */
package com.zenmevex.passenger.module.vo;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.zenmevex.passenger.data.entity.AddressEntity;
import com.zenmevex.passenger.data.entity.AirportEntity;

/**
 * 页面使用的地址：搜索/历史/常用地址、机场、拼车线路站点
 */
public class AddressVO {
    private String title;
    private String address;
    private String province;
    private String city;
    private String cityName;
    private String county;
    private String adCode;
    private double lat;
    private double lng;
    private int type;

    public static AddressVO createFrom(AddressEntity entity) {
        AddressVO vo = new AddressVO();
        vo.title = entity.getAddressTitle();
        vo.address = entity.getAddress();
        vo.province = entity.getProvince();
        vo.city = entity.getCity();
        vo.cityName = entity.getCity();
        vo.county = entity.getDistrict();
        vo.adCode = entity.getAdCode();
        vo.lat = entity.getLat();
        vo.lng = entity.getLng();
        vo.type = entity.getType();
        return vo;
    }

    /**
     * Airport coordinates are boxed and may be null; a null becomes 0 so the primitive fields
     * never unbox null, e.g. a missing latitude gives lat 0.
     */
    public static AddressVO createFrom(AirportEntity entity) {
        AddressVO vo = new AddressVO();
        vo.title = entity.getName();
        vo.address = entity.getAddress();
        vo.province = entity.getProvince();
        vo.city = entity.getCity();
        vo.cityName = entity.getCity();
        vo.county = entity.getCounty();
        vo.adCode = entity.getCountyAreaCode();
        vo.lat = entity.getLatitude() == null ? 0 : entity.getLatitude();
        vo.lng = entity.getLongitude() == null ? 0 : entity.getLongitude();
        return vo;
    }

    /**
     * A carpool line has no separate street address, so its name fills both title and address and
     * its centre point stands for the position. province and county stay null.
     */
    public static AddressVO createFrom(CarpoolLineVO line) {
        AddressVO vo = new AddressVO();
        vo.title = line.getName();
        vo.address = line.getName();
        vo.city = line.getCity();
        vo.cityName = line.getCityName();
        vo.adCode = line.getAdCode();
        vo.lat = line.getCenterLat();
        vo.lng = line.getCenterLng();
        return vo;
    }

    /** The position from LocationRepository.locate() (callers' getCurrentAddress / observeLocation / requestLocation). */
    public static AddressVO createFrom(AMapLocation location) {
        // The POI name becomes the title; type stays 0.
        AddressVO vo = new AddressVO();
        vo.title = location.getPoiName();
        vo.address = location.getAddress();
        vo.province = location.getProvince();
        vo.city = location.getCity();
        vo.cityName = location.getCity();
        vo.county = location.getDistrict();
        vo.adCode = location.getAdCode();
        vo.lat = location.getLatitude();
        vo.lng = location.getLongitude();
        return vo;
    }

    /**
     * Copies back every field AddressEntity has. cityName has no slot there and is dropped, so a
     * VO built from a carpool line comes back with city only.
     */
    public AddressEntity toEntity() {
        AddressEntity entity = new AddressEntity();
        entity.setAddressTitle(title);
        entity.setAddress(address);
        entity.setProvince(province);
        entity.setCity(city);
        entity.setDistrict(county);
        entity.setAdCode(adCode);
        entity.setLat(lat);
        entity.setLng(lng);
        entity.setType(type);
        return entity;
    }

    /**
     * Builds a new LatLng on each call from lat and lng, so an address without coordinates gives
     * 0, 0.
     */
    public LatLng getLatlng() {
        return new LatLng(lat, lng);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getType() {
        return type;
    }

    public String getCounty() {
        return county;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
