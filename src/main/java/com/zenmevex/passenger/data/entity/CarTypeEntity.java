/*
 * Holds one car model as a plain bean whose getters and setters store and return values unchanged.
 */
package com.zenmevex.passenger.data.entity;

/**
 * 车型
 */
public class CarTypeEntity {
    //车型UUID
    private String uuid;
    //车型名称
    private String modelName;
    //默认车型，默认车型不能删除，只能修改
    private int defaultLevel;
    //图片
    private String imageCode;
    //最大乘坐人数
    private int maxPassengerSeats;

    /**
     * defaultLevel is an int, so an unset value reads as 0; no method here enforces the rule in
     * its field comment.
     */
    public int getDefaultLevel() {
        return defaultLevel;
    }

    public String getImageCode() {
        return imageCode;
    }

    /**
     * Reads 0 when the seat limit was never set; nothing here compares it with a passenger count.
     */
    public int getMaxPassengerSeats() {
        return maxPassengerSeats;
    }

    public String getModelName() {
        return modelName;
    }

    public String getUuid() {
        return uuid;
    }

    public void setDefaultLevel(int defaultLevel) {
        this.defaultLevel = defaultLevel;
    }

    public void setImageCode(String imageCode) {
        this.imageCode = imageCode;
    }

    public void setMaxPassengerSeats(int maxPassengerSeats) {
        this.maxPassengerSeats = maxPassengerSeats;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
