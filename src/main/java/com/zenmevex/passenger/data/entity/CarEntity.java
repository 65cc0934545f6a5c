/*
 * Holds a driver's position report as a plain bean with getters and setters.
 */
package com.zenmevex.passenger.data.entity;

public class CarEntity {
    //订单待服务时或者进行中会返回
    private Float angle;//司机朝向
    /**
     * coordinate reuses AddressEntity for the position and stays null when none was set.
     */
    private AddressEntity coordinate;//司机坐标
    private double distance;//距离
    private String driverUuid;//司机uuid
    private double duration;//时间
    private int type;//运营中的当为1，服务中的当为2

    /**
     * angle is a Float, so this getter can return null; unboxing it to float without a check
     * throws NullPointerException, whereas distance and duration read as 0.0 when unset.
     */
    public Float getAngle() {
        return angle;
    }

    public AddressEntity getCoordinate() {
        return coordinate;
    }

    public double getDistance() {
        return distance;
    }

    public String getDriverUuid() {
        return driverUuid;
    }

    public double getDuration() {
        return duration;
    }

    public int getType() {
        return type;
    }

    public void setAngle(Float angle) {
        this.angle = angle;
    }

    public void setCoordinate(AddressEntity coordinate) {
        this.coordinate = coordinate;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDriverUuid(String driverUuid) {
        this.driverUuid = driverUuid;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setType(int type) {
        this.type = type;
    }
}
