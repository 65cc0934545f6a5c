/*
 * Carries the progress of a running order: its uuid, an elapsed-time counter and the fare so far.
 * It never sets a type, so the type stays null until setType is called, and the numeric fields
 * start at 0.
 */
package com.zenmevex.passenger.service.socket.message;

import com.zenmevex.passenger.service.socket.message.base.Message;

public class OnGoingMessage extends Message {

    private String orderUuid;
    private int doingTime;
    private double totalFare;

    public int getDoingTime() {
        return doingTime;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public void setDoingTime(int doingTime) {
        this.doingTime = doingTime;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }
}
