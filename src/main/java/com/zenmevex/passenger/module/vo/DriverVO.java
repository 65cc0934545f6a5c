/*
 * Holds a driver's profile and car details for display, filled by createFrom from a DriverEntity.
 * Besides copying fields, it builds a combined colour-and-brand label and keeps the source entity
 * so callers can still reach it through getEntity. getCarBrandColor and getScoreStr are the two
 * getters that shape values for display; the rest return fields as stored.
 */
package com.zenmevex.passenger.module.vo;

import android.text.TextUtils;

import com.zenmevex.passenger.data.entity.DriverEntity;
import com.zenmevex.utils.DecimalUtils;

public class DriverVO {

    private String plateNum;
    private int orderCount;
    private String uuid;
    private double score;
    private int type;
    private String name;
    private String carModelName;
    private String shortName;
    private String face;
    private double lng;
    private double lat;
    private String mobile;
    private String carBrandColor;
    private String carColor;
    /**
     * Set only by createFrom and with no setter, so it is null for instances made with new.
     */
    private DriverEntity mEntity;

    public static DriverVO createFrom(DriverEntity driverEntity){
        DriverVO vo = new DriverVO();
        vo.setUuid(driverEntity.getUuid());
        vo.setType(driverEntity.getType());
        vo.setName(driverEntity.getName());
        // Joins colour and brand with no separator: colour "white" and brand "X" give "whiteX".
        vo.setCarBrandColor(driverEntity.getCarColor() + driverEntity.getBrandName());
        vo.setCarColor(driverEntity.getCarColor());
        vo.setOrderCount(driverEntity.getOrderCount());
        vo.setMobile(driverEntity.getMobile());
        vo.setScore(driverEntity.getScore());
        vo.setPlateNum(driverEntity.getPlateNum());
        vo.setFace(driverEntity.getFace());
        vo.setShortName(driverEntity.getShortName());
        vo.setLat(driverEntity.getLat());
        vo.setLng(driverEntity.getLng());
        vo.setCarModelName(driverEntity.getCarModelName());
        // Kept by reference, not copied, so later changes to the entity show through getEntity.
        vo.mEntity = driverEntity;
        return vo;
    }

    public String getCarBrandColor() {
        // Turns null or empty into "", so callers can show the result without a null check.
        return TextUtils.isEmpty(carBrandColor) ? "" : carBrandColor;
    }

    public String getCarColor() {
        return carColor;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public DriverEntity getEntity() {
        return mEntity;
    }

    public String getFace() {
        return face;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public double getScore() {
        return score;
    }

    /**
     * Formats the score through DecimalUtils.formatTwoDecimals; getScore still returns the raw
     * double.
     */
    public String getScoreStr(){
        return DecimalUtils.formatTwoDecimals(score);
    }

    public String getShortName() {
        return shortName;
    }

    public int getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCarBrandColor(String carBrandColor) {
        this.carBrandColor = carBrandColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public void setCarModelName(String carModelName) {
        this.carModelName = carModelName;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
