/*
 * Holds a waiting-time charge: a list of cost items, a total fare, a wait fare and a wait time.
 * Plain getters and setters carry each value through unchanged, with no checks or derived values.
 */
package com.zenmevex.passenger.data.entity;

import java.util.List;

public class WaitEntity {

    private List<CostItemsEntity> costItems;
    private double                  totalFare;
    private double                  waitFare;
    private int                     waitTime;

    public List<CostItemsEntity> getCostItems() {
        return costItems;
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

    /**
     * Stores the caller's list reference as given, and getCostItems returns that same list, so
     * later changes made through either side are visible to both.
     */
    public void setCostItems(List<CostItemsEntity> costItems) {
        this.costItems = costItems;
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
