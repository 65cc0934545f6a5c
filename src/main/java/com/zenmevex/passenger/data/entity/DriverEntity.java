/*
 * Holds one driver's profile and live state: identity and contact strings, the vehicle's brand,
 * color, model and plate, and a position as lat and lng doubles. It also keeps a heading string, a
 * score, an order count, a balance and a comment list. Only the three vehicle-description getters
 * normalise their value, turning null or an empty string into "" with android.text.TextUtils.
 * Every other getter returns the raw field, so name, mobile, plateNum and the rest can still be
 * null.
 */
package com.zenmevex.passenger.data.entity;

import android.text.TextUtils;

import java.util.List;

public class DriverEntity {
    /**
     * sex : 男
     * status : 0
     * carModelName : EX-BX365-金迪
     * type : 4
     * carColor : 黑色
     * orderCount : 63
     * brandName : 路虎
     * currentAngle : 131.5
     * lat : 26.627887
     * lng : 106.627477
     * score : 5.0
     */

    private double balance;//用户余额

    /**
     * balance is declared ahead of the other fields but is stored like them, reading 0.0 when
     * unset.
     */
    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    private String brandName;
    private String carColor;
    private String carModelName;
    private List<OrderEvaluationEntity> commentList;//评论列表
    /**
     * currentAngle is a String although the sample shows 131.5, so it must be parsed before use as
     * a number.
     */
    private String currentAngle;
    private String face;
    /**
     * lat and lng are primitive doubles, so a missing position reads as 0.0, 0.0 rather than null.
     */
    private double lat;
    private double lng;
    private String mobile;
    private String name;
    private int orderCount;
    private String phone;
    private String plateNum;
    private String responsibleMobile;//责任人电话号码
    /**
     * score is a primitive double, so an unset score reads 0.0, which differs from the 5.0 in the
     * sample.
     */
    private double score;
    private String sex;
    private String shortName;
    private int status;
    private int type;
    private String uuid;

    public String getBrandName() {
        // TextUtils.isEmpty is true for null and for a zero-length string, so a null brandName
        // comes back as "" and can be concatenated without a null check, while a whitespace-only
        // name is returned as is.
        return TextUtils.isEmpty(brandName) ? "" : brandName;
    }

    public String getCarColor() {
        // Same null-to-empty rule as getBrandName.
        return TextUtils.isEmpty(carColor) ? "" : carColor;
    }

    public String getCarModelName() {
        // Same null-to-empty rule as getBrandName.
        return TextUtils.isEmpty(carModelName) ? "" : carModelName;
    }

    /**
     * Unlike the vehicle getters, this returns the list as stored, so it may be null.
     */
    public List<OrderEvaluationEntity> getCommentList() {
        return commentList;
    }

    public String getCurrentAngle() {
        return currentAngle;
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

    public String getPhone() {
        return phone;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public String getResponsibleMobile() {
        return responsibleMobile;
    }

    public double getScore() {
        return score;
    }

    public String getSex() {
        return sex;
    }

    public String getShortName() {
        return shortName;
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

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public void setCarModelName(String carModelName) {
        this.carModelName = carModelName;
    }

    public void setCommentList(List<OrderEvaluationEntity> commentList) {
        this.commentList = commentList;
    }

    public void setCurrentAngle(String currentAngle) {
        this.currentAngle = currentAngle;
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

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public void setResponsibleMobile(String responsibleMobile) {
        this.responsibleMobile = responsibleMobile;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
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
