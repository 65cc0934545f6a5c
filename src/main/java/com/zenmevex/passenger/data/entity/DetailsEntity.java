/*
 * Holds one transaction record: an amount kept as a String, a description, a long createOn, a
 * mobile string, an order id and three int codes, payType, status and type.
 */
package com.zenmevex.passenger.data.entity;

public class DetailsEntity {
    /**
     * amount is a String, so it must be parsed before any arithmetic and may be null when never
     * set.
     */
    private String amount;
    private String courseDescription;
    private long createOn;
    private String mobile;
    private String orderUuid;
    /**
     * payType, status and type default to 0 when unset.
     */
    private int payType;
    private int status;
    /**
     * Starts as a zero-length string rather than null, so reading it before any set cannot give
     * null; setTransactionType(null) still stores null.
     */
    private String transactionType = "";
    private int type;

    public String getAmount() {
        return amount;
    }

    public String getCourseDescription() {
        return courseDescription;
    }

    public long getCreateOn() {
        return createOn;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public int getPayType() {
        return payType;
    }

    public int getStatus() {
        return status;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public int getType() {
        return type;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCourseDescription(String courseDescription) {
        this.courseDescription = courseDescription;
    }

    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
