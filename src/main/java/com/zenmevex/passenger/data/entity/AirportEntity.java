/*
 * Carries one airport record as a serializable bean with no logic of its own: each of its nineteen
 * private fields is read and written only through a matching getter and setter, which store and
 * return the value as given, without validation or conversion.
 */
package com.zenmevex.passenger.data.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable lets instances go through standard Java object serialization, which writes every
 * field; any field type added later must itself be serializable or writing an instance fails with
 * NotSerializableException.
 */
public class AirportEntity implements Serializable {
    /**
     *  "uuid": "机场编号",
     *         "name": "名称",
     *         "city": "城市",
     *         "country": "国家",
     *         "province": "省份",
     *         "type": "类型：1=国内，2=国际",
     *         "address": "地址",
     *         "latitude": "纬度",
     *         "longitude": "经度",
     *         "fourCode": "四字码",
     *         "threeCode": "三字码",
     *         "status": "状态：1=正常，2=删除",
     *         "cityAreaCode": "城市区号",
     *         "countyAreaCode": "国家区号",
     *         "muchTerminal": "是否多个航站楼：1=是，2=否",
     *         "createOn": "创建时间",
     *         "updateOn": "修改时间",
     *         "parentUuid": "父级机场编号"
     */

    private String uuid;
    private String name;
    private String city;
    private String country;
    private String province;
    /**
     * Coded fields use Integer rather than int, so an unset value is null, not 0; unboxing it into
     * an int without a null check throws NullPointerException.
     */
    private Integer type;
    private String address;
    /**
     * Coordinates are Double for the same reason: a missing position stays null instead of turning
     * into 0.0, which would be a real point on the map.
     */
    private Double latitude;
    private Double longitude;
    private String fourCode;
    private String threeCode;
    private Integer status;
    private String cityAreaCode;
    private String countyAreaCode;
    private Integer muchTerminal;
    /**
     * getCreateOn and getUpdateOn return the stored Date object itself, so calling a mutator such
     * as setTime on the returned Date also changes this entity.
     */
    private Date createOn;
    private Date updateOn;
    /**
     * Holds the uuid of another airport record as a plain string; no object is linked, so reaching
     * the parent takes a separate lookup by that uuid.
     */
    private String parentUuid;
    /**
     * county is the one field not in the list above; it is kept apart from countyAreaCode and
     * nothing in this class ties the two together.
     */
    private String county;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCityAreaCode() {
        return cityAreaCode;
    }

    public String getCountry() {
        return country;
    }

    public String getCounty() {
        return county;
    }

    public String getCountyAreaCode() {
        return countyAreaCode;
    }

    public Date getCreateOn() {
        return createOn;
    }

    public String getFourCode() {
        return fourCode;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Integer getMuchTerminal() {
        return muchTerminal;
    }

    public String getName() {
        return name;
    }

    public String getParentUuid() {
        return parentUuid;
    }

    public String getProvince() {
        return province;
    }

    public Integer getStatus() {
        return status;
    }

    public String getThreeCode() {
        return threeCode;
    }

    public Integer getType() {
        return type;
    }

    public Date getUpdateOn() {
        return updateOn;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityAreaCode(String cityAreaCode) {
        this.cityAreaCode = cityAreaCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCountyAreaCode(String countyAreaCode) {
        this.countyAreaCode = countyAreaCode;
    }

    public void setCreateOn(Date createOn) {
        this.createOn = createOn;
    }

    public void setFourCode(String fourCode) {
        this.fourCode = fourCode;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMuchTerminal(Integer muchTerminal) {
        this.muchTerminal = muchTerminal;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentUuid(String parentUuid) {
        this.parentUuid = parentUuid;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setThreeCode(String threeCode) {
        this.threeCode = threeCode;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpdateOn(Date updateOn) {
        this.updateOn = updateOn;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
