/*
 * Socket message carrying the reply to a driver-position request: coordinates, a success flag, a
 * text message and the upload time.
 */
package com.zenmevex.passenger.service.socket.message;

import com.zenmevex.passenger.service.socket.message.base.Message;

/**
 * GET_LOCATION_RESPONSE: the driver's position answering GetDriverLocationMessage.
 */
public class GetDriverLocationResponseMessage extends Message {

    private String msg;
    /**
     * lat, lng and uploadTime are boxed and may be null, while success is primitive, so a reply
     * without it reads as false.
     */
    private Double lat;
    private Double lng;
    private boolean success;
    private Long uploadTime;

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public Long getUploadTime() {
        return uploadTime;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setUploadTime(Long uploadTime) {
        this.uploadTime = uploadTime;
    }
}
