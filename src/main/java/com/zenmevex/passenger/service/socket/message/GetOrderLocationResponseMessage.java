/*
 * Holds the reply to an order location query: the reported position, trip mileage and total fare,
 * the upload time, and a success flag with a message. It declares no constructor and never calls
 * setType, so its type is whatever the caller sets.
 */
package com.zenmevex.passenger.service.socket.message;

import com.zenmevex.passenger.service.socket.message.base.Message;

public class GetOrderLocationResponseMessage extends Message {

    private String msg;
    /**
     * The boxed numbers here and uploadTime stay null when never set, while success defaults to
     * false.
     */
    private Double mileage;
    private Double totalFare;
    private Double lat;
    private Double lng;
    private String orderUuid;
    private boolean success;
    private Long uploadTime;

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public Double getMileage() {
        return mileage;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public Double getTotalFare() {
        return totalFare;
    }

    public Long getUploadTime() {
        return uploadTime;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setMileage(Double mileage) {
        this.mileage = mileage;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }

    public void setUploadTime(Long uploadTime) {
        this.uploadTime = uploadTime;
    }
}
