/*
 * Holds one billing record as a plain bean: amounts, timestamps, addresses and integer type codes
 * are stored and returned through getters and setters with no calculation or validation between
 * them.
 */
package com.zenmevex.passenger.data.entity;

/**
 * An unset primitive field reads as 0 or 0.0 and an unset String as null; nothing in this class
 * tells those apart from values that were set.
 */
public class BillingEntity {

    /**
     * actualFare : 0
     * createOn : 0
     * deparTime : 0
     * destAddress : string
     * money : 0
     * orderUuid : string
     * originAddress : string
     * payType : 1
     * remark : string
     * totalFare : 0
     * type : 0
     * typeTime : 0
     * typeTrip : 0
     * uuid : string
     */

    private double actualFare;
    /**
     * createOn and deparTime are both long and stored as given; the class does no date conversion,
     * so any formatting happens in the caller.
     */
    private long createOn;
    private long deparTime;
    private String destAddress;
    /**
     * money, totalFare and actualFare are three separate doubles; no method derives one from
     * another, so whoever fills the entity must keep them consistent.
     */
    private double money;
    private String orderUuid;
    private String originAddress;
    private int payType; //付款类型：0无支付 1微信支付2余额支付
    private String remark;
    private double totalFare;
    /**
     * type, typeTime and typeTrip are plain ints; only the coded values noted beside them carry
     * meaning, and nothing here rejects other numbers.
     */
    private int type;//账单类型 0 账单支出 1账单充值 2调账扣款 3调账充值
    private int typeTime;//花费时间类型，0=小时，1=天
    private int typeTrip;//行程类型，0=接机，1=送机
    private String uuid;

    public double getActualFare() {
        return actualFare;
    }

    public long getCreateOn() {
        return createOn;
    }

    public long getDeparTime() {
        return deparTime;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public double getMoney() {
        return money;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    /**
     * Returns the raw payType code; map it with the coding noted on the field, since no enum or
     * constant exists for it here.
     */
    public int getPayType() {
        return payType;
    }

    public String getRemark() {
        return remark;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public int getType() {
        return type;
    }

    public int getTypeTime() {
        return typeTime;
    }

    public int getTypeTrip() {
        return typeTrip;
    }

    public String getUuid() {
        return uuid;
    }

    public void setActualFare(double actualFare) {
        this.actualFare = actualFare;
    }

    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    public void setDeparTime(long deparTime) {
        this.deparTime = deparTime;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeTime(int typeTime) {
        this.typeTime = typeTime;
    }

    public void setTypeTrip(int typeTrip) {
        this.typeTrip = typeTrip;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
