/*
 * Holds the cancellation summary for an order. createFrom copies the total fare, description and
 * details from a CancelEntity, and getTotalFareStr gives the fare as a two-decimal string.
 */
package com.zenmevex.passenger.module.vo;

import com.zenmevex.passenger.data.entity.CancelEntity;
import com.zenmevex.utils.DecimalUtils;

public class CancelVO {
    /**
     * A boxed Double, so unlike a primitive fare it can be null, for example on an instance made
     * with the implicit constructor and never given a fare.
     */
    private Double totalFare;
    private String description;
    private String details;

    public static CancelVO createFrom(CancelEntity entity) {
        CancelVO cancelVO = new CancelVO();
        cancelVO.totalFare = entity.getTotalFare();
        cancelVO.description = entity.getDescription();
        cancelVO.details = entity.getDetails();
        return cancelVO;
    }

    public String getDescription() {
        return description;
    }

    public String getDetails() {
        return details;
    }

    public Double getTotalFare() {
        return totalFare;
    }

    public String getTotalFareStr() {
        return DecimalUtils.formatTwoDecimals(totalFare);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }
}
