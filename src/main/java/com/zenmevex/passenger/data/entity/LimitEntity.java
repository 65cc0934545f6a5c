/*
 * Holds two phone-number strings, a distance range and a same-city flag, each stored and returned
 * exactly as given.
 */
package com.zenmevex.passenger.data.entity;

public class LimitEntity {
    private String alarmTelphone;
    /**
     * maxDistance and minDistance are boxed Integer values that may be null; assigning a getter
     * result to an int unboxes it and throws NullPointerException when it is null. The class does
     * not relate the two values to each other.
     */
    private Integer maxDistance;
    private Integer minDistance;
    private String serviceTelphone;
    /**
     * theSameCity is a primitive boolean, so it reads false until set.
     */
    private boolean theSameCity;

    public String getAlarmTelphone() {
        return alarmTelphone;
    }

    public Integer getMaxDistance() {
        return maxDistance;
    }

    public Integer getMinDistance() {
        return minDistance;
    }

    public String getServiceTelphone() {
        return serviceTelphone;
    }

    public boolean isTheSameCity() {
        return theSameCity;
    }

    public void setAlarmTelphone(String alarmTelphone) {
        this.alarmTelphone = alarmTelphone;
    }

    public void setMaxDistance(Integer maxDistance) {
        this.maxDistance = maxDistance;
    }

    public void setMinDistance(Integer minDistance) {
        this.minDistance = minDistance;
    }

    public void setServiceTelphone(String serviceTelphone) {
        this.serviceTelphone = serviceTelphone;
    }

    public void setTheSameCity(boolean theSameCity) {
        this.theSameCity = theSameCity;
    }
}
