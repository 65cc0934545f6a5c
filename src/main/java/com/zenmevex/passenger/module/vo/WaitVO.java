/*
 * View object holding a wait time, the fare charged for the wait and the total fare, copied from a
 * WaitEntity by createFrom.
 */
package com.zenmevex.passenger.module.vo;

import com.zenmevex.passenger.data.entity.WaitEntity;

public class WaitVO {
    private double totalFare;
    private double waitFare;
    private int waitTime;

    /**
     * Copies the three values straight across with no rounding or unit change, so the fares keep
     * the entity's double precision.
     */
    public static WaitVO createFrom(WaitEntity entity) {
        WaitVO vo = new WaitVO();
        vo.waitTime = entity.getWaitTime();
        vo.waitFare = entity.getWaitFare();
        vo.totalFare = entity.getTotalFare();
        return vo;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public double getWaitFare() {
        return waitFare;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }

    public void setWaitFare(double waitFare) {
        this.waitFare = waitFare;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }
}
