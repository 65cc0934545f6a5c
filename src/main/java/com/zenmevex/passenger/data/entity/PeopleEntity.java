/*
 * Wraps a single int seat limit, which reads 0 until set.
 */
package com.zenmevex.passenger.data.entity;

public class PeopleEntity {
    private int maxSeats;

    public int getMaxSeats() {
        return maxSeats;
    }

    public void setMaxSeats(int maxSeats) {
        this.maxSeats = maxSeats;
    }
}
