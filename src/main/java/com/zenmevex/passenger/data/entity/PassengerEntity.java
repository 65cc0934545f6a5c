/*
 * Holds one passenger's profile: balance, face and nickname strings, counters, a sex string, a
 * status code, a token and an id. Every method is a plain accessor with no validation, so stored
 * values are returned unchanged.
 */
package com.zenmevex.passenger.data.entity;

public class PassengerEntity {
    /**
     * balance : 0
     * face : string
     * isFirst : 0
     * mobile : string
     * nickname : string
     * orderCount : 0
     * point : 0
     * sex : string
     * status : 0
     * token : string
     * uuid : string
     */

    private double balance;
    private String face;
    /**
     * isFirst is an int rather than a boolean, so any int value can be stored; it reads 0 until
     * set.
     */
    private int isFirst;
    private String mobile;
    private String nickname;
    /**
     * orderCount and point are primitive ints that read 0 when unset, and the class never changes
     * them except through their setters.
     */
    private int orderCount;
    private int point;
    /**
     * sex is a free string; no fixed set of values is enforced here.
     */
    private String sex;
    private int status;
    /**
     * token and uuid are independent strings, and nothing in this class ties one to the other.
     */
    private String token;
    private String uuid;

    public double getBalance() {
        return balance;
    }

    public String getFace() {
        return face;
    }

    public int getIsFirst() {
        return isFirst;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public int getPoint() {
        return point;
    }

    public String getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getUuid() {
        return uuid;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
