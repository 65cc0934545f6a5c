/*
 * Pairs two amounts, money and gift, with two string ids; all values pass through the accessors
 * unchanged.
 */
package com.zenmevex.passenger.data.entity;

public class MoneyEntity {

    /**
     * gift : 0
     * money : 0
     * passengerRechargeUuid : string
     * uuid : string
     */

    private double gift;
    /**
     * Both gift and money are doubles that are never summed or rounded here; a caller that needs
     * the total of 50.0 and 5.0 must add them itself.
     */
    private double money;
    private String passengerRechargeUuid;
    private String uuid;

    public double getGift() {
        return gift;
    }

    public double getMoney() {
        return money;
    }

    public String getPassengerRechargeUuid() {
        return passengerRechargeUuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setGift(double gift) {
        this.gift = gift;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setPassengerRechargeUuid(String passengerRechargeUuid) {
        this.passengerRechargeUuid = passengerRechargeUuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
