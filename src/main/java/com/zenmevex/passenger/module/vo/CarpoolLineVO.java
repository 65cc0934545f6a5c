/*
 * Describes a carpool line with its city fields, center point, area list, and type and status
 * codes. createFrom writes the entity to a JSON string with fastjson and reads that string back as
 * a CarpoolLineVO, so properties with matching names are copied and the rest are dropped.
 * getLimitCity then picks the place name to show from includeAreas or cityName.
 */
package com.zenmevex.passenger.module.vo;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zenmevex.passenger.data.entity.CarpoolLineEntity;

public class CarpoolLineVO {
    private String uuid;
    private String name;
    private double centerLat;
    private double centerLng;
    private String cityNo;
    private String adCode;
    private String city;
    private String cityName;
    private int type;
    private int status;
    private int state;
    private String includeAreas;
    private Integer matchCurPoint;// 起终点是否匹配当前城市

    /**
     * A null entity yields an empty object whose strings are null and numbers 0, so callers never
     * receive null from this factory.
     */
    public static CarpoolLineVO createFrom(CarpoolLineEntity carpoolLineEntity) {
        if (carpoolLineEntity == null) {
            return new CarpoolLineVO();
        }
        // The copy works by property name, so renaming a field or setter here without a matching
        // entity property leaves that value at its default.
        String s = JSON.toJSONString(carpoolLineEntity);
        CarpoolLineVO carpoolLineVO = JSON.parseObject(s, CarpoolLineVO.class);
        return carpoolLineVO;
    }

    public String getAdCode() {
        return adCode;
    }

    public double getCenterLat() {
        return centerLat;
    }

    public double getCenterLng() {
        return centerLng;
    }

    public String getCity() {
        return city;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityNo() {
        return cityNo;
    }

    public String getIncludeAreas() {
        return includeAreas;
    }

    /**
     * includeAreas 只含一个区域时返回该区域，否则返回城市名
     */
    public String getLimitCity() {
        // Null or empty includeAreas falls back to the city name. Otherwise a comma marks several
        // areas: "A,B" gives cityName, while "A" gives "A" itself.
        if (TextUtils.isEmpty(includeAreas)) {
            return getCityName();
        } else {
            return includeAreas.contains(",") ? getCityName() : getIncludeAreas();
        }
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setCenterLat(double centerLat) {
        this.centerLat = centerLat;
    }

    public void setCenterLng(double centerLng) {
        this.centerLng = centerLng;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }

    public void setIncludeAreas(String includeAreas) {
        this.includeAreas = includeAreas;
    }

    /**
     * matchCurPoint has this setter but no getter, so fastjson can fill it during createFrom but
     * the class offers no way to read it back.
     */
    public void setMatchCurPoint(Integer matchCurPoint) {
        this.matchCurPoint = matchCurPoint;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
