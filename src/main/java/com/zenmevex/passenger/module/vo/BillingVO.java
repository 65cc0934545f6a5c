/*
 * Builds a display copy of one billing record. createFrom copies the entity's ids, addresses,
 * fares and type codes into private fields, turns the numeric trip code into a ServiceType and
 * picks a departure time. Callers then read the values through getters, and the money and actual
 * fare are also offered as two-decimal strings. Any field can be overwritten through its setter.
 * selected and createOn are never filled from the entity, so they keep their defaults of false and
 * 0 until a setter changes them.
 */
package com.zenmevex.passenger.module.vo;

import com.zenmevex.passenger.data.entity.BillingEntity;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.utils.DecimalUtils;

public class BillingVO {
    private String uuid;
    private String orderUuid;
    private long createOn;
    private long deparTime;
    private int type;
    private int typeTime;
    private int payType;
    private ServiceType typeTrip;
    private double money;
    private double totalFare;
    private double actualFare;
    private String remark;
    private String originAddress;
    private String destAddress;
    private boolean selected;

    /**
     * Dereferences entity on its first line, so entity must not be null; this differs from the
     * carpool factories, which return an empty object for null input.
     */
    public static BillingVO createFrom(BillingEntity entity) {
        BillingVO billingVO = new BillingVO();
        billingVO.type = entity.getType();
        billingVO.typeTime = entity.getTypeTime();
        billingVO.payType = entity.getPayType();
        // The entity holds the trip type as a number, and ServiceType.fromCode maps it so that
        // getTypeTrip hands out a ServiceType instead of the raw code.
        billingVO.typeTrip = ServiceType.fromCode(entity.getTypeTrip());
        billingVO.money = entity.getMoney();
        billingVO.totalFare = entity.getTotalFare();
        billingVO.actualFare = entity.getActualFare();
        billingVO.uuid = entity.getUuid();
        billingVO.orderUuid = entity.getOrderUuid();
        billingVO.remark = entity.getRemark();
        billingVO.originAddress = entity.getOriginAddress();
        billingVO.destAddress = entity.getDestAddress();

        // A departure time of 0 counts as missing, so the entity's creation time takes its place.
        // For example, deparTime 0 with createOn 5000 gives 5000, while deparTime 8000 gives 8000
        // whatever createOn holds.
        billingVO.deparTime = entity.getDeparTime() == 0 ? entity.getCreateOn() : entity.getDeparTime();
        return billingVO;
    }

    public double getActualFare() {
        return actualFare;
    }

    /**
     * Formats the same field that getActualFare returns, on each call, so a later setActualFare
     * shows up in both.
     */
    public String getActualFareStr() {
        return DecimalUtils.formatTwoDecimals(actualFare);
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

    /**
     * Built from the current money field on every call, so the text follows later setMoney calls
     * with no separate state to keep in step.
     */
    public String getMoneyStr() {
        return DecimalUtils.formatTwoDecimals(money);
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public String getOriginAddress() {
        return originAddress;
    }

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

    public ServiceType getTypeTrip() {
        return typeTrip;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isSelected() {
        return selected;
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

    public void setSelected(boolean selected) {
        this.selected = selected;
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

    public void setTypeTrip(ServiceType typeTrip) {
        this.typeTrip = typeTrip;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
