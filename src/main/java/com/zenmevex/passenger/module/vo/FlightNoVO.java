/*
 * Mutable holder for one flight number kept as text.
 */
package com.zenmevex.passenger.module.vo;

/**
 * 航班号
 */
public class FlightNoVO {
    private String number;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
