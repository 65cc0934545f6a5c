/*
 * Bean for the cancellation note of an order: the cancel fee, a description and a details text.
 */
package com.zenmevex.passenger.data.entity;

/**
 * --------------取消订单说明（cancelDescription）：取消费、说明
 */
public class CancelEntity {

    //取消费
    private Double totalFare;
    //说明
    private String description;
    //详情
    private String details;

    /**
     * totalFare is a boxed Double, so it is null when no fee was set, and unboxing it into a
     * double without a check throws.
     */
    public Double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
