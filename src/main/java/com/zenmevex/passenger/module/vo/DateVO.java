/*
 * Labels a point in time for display, built either from a name with a date string and timestamp or
 * from a name with an integer time.
 */
package com.zenmevex.passenger.module.vo;

public class DateVO {

    private String name;
    private String date;
    private long stamp;
    private int time;



    /**
     * Leaves time at 0; only the other constructor sets it.
     */
    public DateVO(String name, String date, long stamp) {
        this.name = name;
        this.date = date;
        this.stamp = stamp;
    }

    /**
     * Leaves date null and stamp 0, so callers must know which constructor made an instance before
     * reading those fields.
     */
    public DateVO(String name, int time) {
        this.name = name;
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public long getStamp() {
        return stamp;
    }

    public int getTime() {
        return time;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStamp(long stamp) {
        this.stamp = stamp;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
