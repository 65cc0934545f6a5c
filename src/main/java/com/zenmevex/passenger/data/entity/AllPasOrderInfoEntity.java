/*
 * Holds one passenger order as a plain bean of primitive and String fields, filled and read only
 * through its getters and setters, which pass values through unchanged.
 */
package com.zenmevex.passenger.data.entity;

public class AllPasOrderInfoEntity {
    /**
     * Primitive fields default to 0 or 0.0 when never set, so an unset departure time or
     * coordinate cannot be told apart from a real zero value.
     */
    private long deparTime;
    private String destAddress;
    /**
     * Origin and destination each use a latitude and longitude pair; the setters do not check
     * ranges, so swapped or out-of-range values are kept as given.
     */
    private double destLat;
    private double destLng;
    /**
     * joinStatus is a bare int code with no constants or checks here, so any integer, including a
     * negative one, is stored as given.
     */
    private int joinStatus;
    private String orderUuid;
    private String originAddress;
    private double originLat;
    private double originLng;
    private String passengerName;
    /**
     * passengerNum is not bounded; zero or a negative number passes through the setter unchanged.
     */
    private int passengerNum;
    private String passengerUuid;
    private int typeModule;//所属行程的类型 ，1机场 2城际 3即时用车

    public long getDeparTime() {
        return deparTime;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public double getDestLat() {
        return destLat;
    }

    public double getDestLng() {
        return destLng;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public double getOriginLat() {
        return originLat;
    }

    public double getOriginLng() {
        return originLng;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public int getPassengerNum() {
        return passengerNum;
    }

    public String getPassengerUuid() {
        return passengerUuid;
    }

    /**
     * Returns the trip-type code noted on the field; values outside the listed three come back
     * exactly as they were set.
     */
    public int getTypeModule() {
        return typeModule;
    }

    public void setDeparTime(long deparTime) {
        this.deparTime = deparTime;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public void setDestLat(double destLat) {
        this.destLat = destLat;
    }

    public void setDestLng(double destLng) {
        this.destLng = destLng;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public void setOriginLat(double originLat) {
        this.originLat = originLat;
    }

    public void setOriginLng(double originLng) {
        this.originLng = originLng;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public void setPassengerNum(int passengerNum) {
        this.passengerNum = passengerNum;
    }

    public void setPassengerUuid(String passengerUuid) {
        this.passengerUuid = passengerUuid;
    }

    public void setTypeModule(int typeModule) {
        this.typeModule = typeModule;
    }
}
