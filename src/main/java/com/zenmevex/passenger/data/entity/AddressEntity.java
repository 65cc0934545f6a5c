/*
 * Plain mutable bean for one address: place title, full address, area code, province, city and
 * district, coordinates, and a common-address type. AddressVO.createFrom(AddressEntity) copies it
 * into the page model and AddressVO.toEntity builds one back, so a field added here has to be
 * handled in both directions.
 */
package com.zenmevex.passenger.data.entity;

/**
 * 地址（搜索结果、逆地理编码结果、常用地址 token/address/info、历史地址）
 */
public class AddressEntity {

    //地址标题（地点名称）
    private String addressTitle;
    //详细地址
    private String address;
    //区县编码
    private String adCode;
    private String province;
    private String city;
    private String district;
    /**
     * lat and lng are primitive doubles, so an address that arrives without coordinates reads as
     * 0, 0 rather than null.
     */
    private double lat;
    private double lng;
    //常用地址类型：0 家，1 公司
    private int type;

    public String getAddressTitle() {
        return addressTitle;
    }

    public void setAddressTitle(String addressTitle) {
        this.addressTitle = addressTitle;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
