/*
 * Represents a carpool site or city entry that can be built from a CarpoolLineVO and shown in an
 * indexable list through the IndexableEntity interface. createFrom copies a VO by a fastjson round
 * trip, and getFieldIndexBy supplies the index text, adding a fixed prefix for five city names.
 * The interface's setters write into cityName and pinyin, and getLimitCity and getMatchCurPoint
 * derive a city and a boolean from raw fields.
 */
package com.zenmevex.passenger.data.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zenmevex.passenger.module.vo.CarpoolLineVO;

import java.util.List;

import me.yokeyword.indexablerv.IndexableEntity;

public class CarpoolLineEntity implements IndexableEntity {

    /**
     * adCode : 广东省广州市白云区
     * areaList : [{"adCode":"广东省广州市白云区","centerLat":23.149521827698,"centerLng":113.31360753376,"city":"白云区","cityName":"广州市","cityNo":"GZ","name":"太和","state":0,"status":1,"type":1,"uuid":"test1"}]
     * centerLat : 23.14
     * centerLng : 113.31
     * city : 白云区
     * cityName : 广州市
     * cityNo : GZ
     * name : 太和
     * state : 0
     * status : 0
     * type : 0
     * uuid : test1
     */

    private String adCode;
    private double centerLat;
    private double centerLng;
    private String city;
    private String cityName;
    private String cityNo;
    private String name;
    private String pinyin;
    private int state;
    private int status;
    private int type;
    private String uuid;
    /**
     * Integer so an absent value stays null; getMatchCurPoint turns it into a boolean.
     */
    private Integer matchCurPoint;
    private String includeAreas; //包含地区的html,”,“分隔；与城级站点保持一致。注意：所在城市为传入的includeAreas时，应为所在省会。如：上海市、杭州市
    /**
     * Nested entries of this same type, as the sample in the list shows; null until set.
     */
    private List<CarpoolLineEntity> areaList;

    //从另外一个实体新建
    public static CarpoolLineEntity createFrom(CarpoolLineVO vo){
        // A null source yields a new empty entity rather than null, so callers can use the result
        // without a null check; its fields keep their defaults.
        if (vo == null){
            return new CarpoolLineEntity();
        }
        // Serializes the VO to a JSON string and parses it back as this class, so fields copy over
        // by matching property names; VO properties with no match here are dropped and fields the
        // VO lacks keep their defaults.
        return JSON.parseObject(
                JSON.toJSONString(vo),
                CarpoolLineEntity.class
        );
    }


    public String getAdCode() {
        return adCode;
    }

    public List<CarpoolLineEntity> getAreaList() {
        return areaList;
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

    // 多音字城市名前加拼音前缀，使索引按正确读音排序
    private static final String xiamengshi = "#xiamengshi#";
    private static final String changshashi = "#changshashi#";
    private static final String changzhishi = "#changzhishi#";
    private static final String changchunshi = "#changchunshi#";
    private static final String chongqingshi = "#chongqingshi#";

    /**
     * Checks cityName against five literals; one value can equal at most one of them, so at most
     * one branch fires, e.g. 长沙市 becomes #changshashi#长沙市. Any other name, or null, is returned
     * unchanged.
     */
    @Override
    public String getFieldIndexBy() {
        String cityNameR = cityName;
        if ("重庆市".equals(cityName)) {
            cityNameR = chongqingshi + cityName;
        }
        if ("长春市".equals(cityName)) {
            cityNameR = changchunshi+cityName;
        }
        if ("长治市".equals(cityName)) {
            cityNameR = changzhishi+cityName;
        }
        if ("长沙市".equals(cityName)) {
            cityNameR = changshashi+cityName;
        }
        if ("厦门市".equals(cityName)) {
            cityNameR = xiamengshi+cityName;
        }
        return cityNameR;
    }

    @Override
    public void setFieldIndexBy(String indexByString) {
        // Overwrites cityName, the same field getFieldIndexBy reads, so the value passed in
        // replaces what getCityName returns.
        this.cityName = indexByString;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyinString) {
        this.pinyin = pinyinString;
    }
    public String getIncludeAreas() {
        return includeAreas;
    }
    public String getLimitCity() {
        // TextUtils.isEmpty covers both null and an empty string, so either falls back to the city
        // name.
        if (TextUtils.isEmpty(includeAreas)) {
            return getCityName();
        }
        // Only an ASCII comma counts as a separator: "A,B" falls back to cityName, while a single
        // area such as 上海市 is returned as the limit city.
        if (includeAreas.contains(",")) {
            return getCityName();
        }
        return getIncludeAreas();
    }
    public boolean getMatchCurPoint() {
        // Only the exact value 1 gives true; null, 0 or any other number give false.
        if (matchCurPoint==null)
            return false;
        return 1==matchCurPoint?true:false;
    }


    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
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

    public void setAreaList(List<CarpoolLineEntity> areaList) {
        this.areaList = areaList;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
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

    public void setIncludeAreas(String includeAreas) {
        this.includeAreas = includeAreas;
    }

    public void setMatchCurPoint(Integer matchCurPoint) {
        this.matchCurPoint = matchCurPoint;
    }
}
