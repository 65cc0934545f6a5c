/*
 * View object for the wallet screen holding balance, coupon count and billable fare, with two
 * getters that turn the numbers into display text.
 */
package com.zenmevex.passenger.module.vo;

import com.zenmevex.passenger.data.entity.WalletEntity;
import com.zenmevex.utils.DecimalUtils;

public class WalletVO {
    private double balance;
    private String canBillFare;
    private int couponCount;

    public static WalletVO createFrom(WalletEntity entity) {
        WalletVO vo = new WalletVO();
        vo.balance = entity.getBalance();
        vo.couponCount = entity.getCouponCount();
        vo.canBillFare = entity.getCanBillFare();
        return vo;
    }

    public double getBalance() {
        return balance;
    }

    /**
     * Formats the raw double through DecimalUtils.formatTwoDecimals, so the view shows a
     * two-decimal string while getBalance keeps the full value.
     */
    public String getBalanceStr() {
        return DecimalUtils.formatTwoDecimals(balance);
    }

    public String getCanBillFare() {
        return canBillFare;
    }

    public int getCouponCount() {
        return couponCount;
    }

    /**
     * Appends the suffix 张 to the count, so a couponCount of 3 gives "3张" and 0 gives "0张".
     */
    public String getCouponStr(){
        return couponCount + "张";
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
