/*
 * Holds a startTime and an endTime as longs plus two int settings, halfTimeDepart and
 * integralTimeDepart. Nothing here checks that startTime comes before endTime or limits the ints.
 */
package com.zenmevex.passenger.data.entity;

public class DeparTimeConfigEntity {
    /**
     * All four fields are primitives, so an unset config reads as 0 rather than null.
     */
    private long endTime;
    private int halfTimeDepart;
    private int integralTimeDepart;
    private long startTime;

    public long getEndTime() {
        return endTime;
    }

    public int getHalfTimeDepart() {
        return halfTimeDepart;
    }

    public int getIntegralTimeDepart() {
        return integralTimeDepart;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setHalfTimeDepart(int halfTimeDepart) {
        this.halfTimeDepart = halfTimeDepart;
    }

    public void setIntegralTimeDepart(int integralTimeDepart) {
        this.integralTimeDepart = integralTimeDepart;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
