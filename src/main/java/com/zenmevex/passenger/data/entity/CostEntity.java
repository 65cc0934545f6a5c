/*
 * Holds one fare breakdown. Most amounts are primitive doubles, but couponMoney and differFare are
 * boxed Double and can be null. It also keeps two identifier strings, an int trip type and a list
 * of CostItemsEntity lines. Every member is a plain getter or setter, so nothing here checks,
 * derives or sums a value. totalFare, actPaid and the three raise prices hold only what a caller
 * stored, and unset fields read as 0, 0.0 or null.
 */
package com.zenmevex.passenger.data.entity;

import java.util.List;

public class CostEntity {
    /**
     * 实际支付金额
     */
    private double actPaid;
    /**
     * 车型估价标识
     */
    private String carModelValuationUuid;
    /**
     * 城市标识
     */
    private String cityUuid;
    /**
     * 费用项
     */
    private List<CostItemsEntity> costItems;
    /**
     * 优惠券金额
     */
    private Double couponMoney;
    /**
     * 目的地涨价价格
     */
    private double destRaisePrice;

    /**
     * 费用差额
     */
    private Double differFare;
    /**
     * 夜间涨价价格
     */
    private double nightRaisePrice;
    /**
     * 订单费用
     */
    private double orderFare;
    /**
     * 始发地涨价价格
     */
    private double originRaisePrice;
    /**
     * 总费用
     */
    private double totalFare;
    /**
     * 行程类型
     */
    private int typeTrip;

    public double getActPaid() {
        return actPaid;
    }

    public String getCarModelValuationUuid() {
        return carModelValuationUuid;
    }

    public String getCityUuid() {
        return cityUuid;
    }

    /**
     * Returns the list reference as stored, so changes made through it are seen by every holder of
     * this object; it is null until setCostItems runs.
     */
    public List<CostItemsEntity> getCostItems() {
        return costItems;
    }

    /**
     * Returns a boxed Double that is null when no coupon amount was set, so unboxing it into a
     * double throws NullPointerException.
     */
    public Double getCouponMoney() {
        return couponMoney;
    }

    public double getDestRaisePrice() {
        return destRaisePrice;
    }

    /**
     * Boxed like couponMoney, so check it for null before doing arithmetic with it.
     */
    public Double getDifferFare() {
        return differFare;
    }

    public double getNightRaisePrice() {
        return nightRaisePrice;
    }

    public double getOrderFare() {
        return orderFare;
    }

    public double getOriginRaisePrice() {
        return originRaisePrice;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public int getTypeTrip() {
        return typeTrip;
    }

    public void setActPaid(double actPaid) {
        this.actPaid = actPaid;
    }

    public void setCarModelValuationUuid(String carModelValuationUuid) {
        this.carModelValuationUuid = carModelValuationUuid;
    }

    public void setCityUuid(String cityUuid) {
        this.cityUuid = cityUuid;
    }

    public void setCostItems(List<CostItemsEntity> costItems) {
        this.costItems = costItems;
    }

    public void setCouponMoney(Double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public void setDestRaisePrice(double destRaisePrice) {
        this.destRaisePrice = destRaisePrice;
    }

    public void setDifferFare(Double differFare) {
        this.differFare = differFare;
    }

    public void setNightRaisePrice(double nightRaisePrice) {
        this.nightRaisePrice = nightRaisePrice;
    }

    public void setOrderFare(double orderFare) {
        this.orderFare = orderFare;
    }

    public void setOriginRaisePrice(double originRaisePrice) {
        this.originRaisePrice = originRaisePrice;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }

    public void setTypeTrip(int typeTrip) {
        this.typeTrip = typeTrip;
    }
}
