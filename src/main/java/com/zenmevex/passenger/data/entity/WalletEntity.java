/*
 * Holds wallet figures, a balance, an invoiceable amount kept as text and a coupon count, with
 * plain getters and setters only.
 */
package com.zenmevex.passenger.data.entity;

public class WalletEntity {
    /**
     * A double that reads as 0.0 until set. canBillFare below is a String, so any sum with it
     * needs parsing by the caller.
     */
    private double balance;

    /**
     * 可开发票总金额
     */
    private String canBillFare;

    /**
     * 可用优惠券数量
     */
    private int couponCount;

    public double getBalance() {
        return balance;
    }

    public String getCanBillFare() {
        return canBillFare;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setCanBillFare(String canBillFare) {
        this.canBillFare = canBillFare;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }
}
