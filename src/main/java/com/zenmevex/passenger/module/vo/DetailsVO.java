/*
 * Holds one transaction entry (type, creation time, description and amount), copied field by field
 * from a DetailsEntity by createFrom; it only stores values and does no formatting.
 */
package com.zenmevex.passenger.module.vo;

import com.zenmevex.passenger.data.entity.DetailsEntity;

public class DetailsVO {

    private int type ;
    /**
     * The empty-string default only covers instances built with new; createFrom overwrites it with
     * whatever the entity returns, which may be null.
     */
    private String transactionType = "";
    /**
     * Kept as a raw long; any conversion to a readable date is left to callers.
     */
    private long createOn;
    private String courseDescription;
    /**
     * Kept as text exactly as the entity delivers it, not as a number, so no rounding happens
     * here.
     */
    private String amount;

    public static DetailsVO createFrom(DetailsEntity entity) {
        DetailsVO vo = new DetailsVO();
        vo.type = entity.getType();
        vo.createOn = entity.getCreateOn();
        vo.amount = entity.getAmount();
        vo.transactionType = entity.getTransactionType();
        vo.courseDescription = entity.getCourseDescription();
        return vo;
    }

    public String getAmount() {
        return amount;
    }

    public String getCourseDescription() {
        return courseDescription;
    }

    public long getCreateOn() {
        return createOn;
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

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
