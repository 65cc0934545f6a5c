/*
 * Holds a price summary for a goods order: actPaid, couponMoney, fixedPrice and totalFare as
 * primitive doubles, plus a list of nested CostItemsBean lines. Unlike in CostEntity, couponMoney
 * here is a primitive, so a missing coupon reads as 0.0 rather than null. CostItemsBean mirrors a
 * cost line, but every field except cost, item, sort and deductible is an untyped Object, matching
 * the nulls in its sample.
 */
package com.zenmevex.passenger.data.entity;

import java.util.List;

public class GoodsEvaluationEntity {
    /**
     * actPaid : 0.0
     * costItems : [{"appid":null,"colored":null,"cost":"0.00","createBy":null,"createOn":null,"deductible":false,"item":"县区快车","sort":7,"updateBy":null,"updateOn":null,"uuid":null}]
     * couponMoney : 0.0
     * fixedPrice : 0.0
     * totalFare : 0.0
     */

    private double actPaid;
    /**
     * Stores and returns the caller's list reference, which stays null until set.
     */
    private List<CostItemsBean> costItems;
    private double couponMoney;
    private double fixedPrice;
    private double totalFare;

    public double getActPaid() {
        return actPaid;
    }

    public List<CostItemsBean> getCostItems() {
        return costItems;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public double getFixedPrice() {
        return fixedPrice;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public void setActPaid(double actPaid) {
        this.actPaid = actPaid;
    }

    public void setCostItems(List<CostItemsBean> costItems) {
        this.costItems = costItems;
    }

    public void setCouponMoney(double couponMoney) {
        this.couponMoney = couponMoney;
    }

    public void setFixedPrice(double fixedPrice) {
        this.fixedPrice = fixedPrice;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }

    /**
     * Declared static, so it can be created without an outer GoodsEvaluationEntity instance.
     */
    public static class CostItemsBean {
        /**
         * appid : null
         * colored : null
         * cost : 0.00
         * createBy : null
         * createOn : null
         * deductible : false
         * item : 县区快车
         * sort : 7
         * updateBy : null
         * updateOn : null
         * uuid : null
         */

        private Object appid;
        private Object colored;
        /**
         * cost is a String, such as 0.00 in the sample, so it must be parsed before any
         * arithmetic.
         */
        private String cost;
        private Object createBy;
        private Object createOn;
        /**
         * A primitive boolean that reads false when unset; its getter is isDeductible.
         */
        private boolean deductible;
        private String item;
        /**
         * sort is an int that reads 0 when unset, and nothing here orders a list by it.
         */
        private int sort;
        private Object updateBy;
        private Object updateOn;
        private Object uuid;

        public Object getAppid() {
            return appid;
        }

        public Object getColored() {
            return colored;
        }

        public String getCost() {
            return cost;
        }

        public Object getCreateBy() {
            return createBy;
        }

        public Object getCreateOn() {
            return createOn;
        }

        public String getItem() {
            return item;
        }

        public int getSort() {
            return sort;
        }

        public Object getUpdateBy() {
            return updateBy;
        }

        public Object getUpdateOn() {
            return updateOn;
        }

        public Object getUuid() {
            return uuid;
        }

        public boolean isDeductible() {
            return deductible;
        }

        public void setAppid(Object appid) {
            this.appid = appid;
        }

        public void setColored(Object colored) {
            this.colored = colored;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public void setCreateBy(Object createBy) {
            this.createBy = createBy;
        }

        public void setCreateOn(Object createOn) {
            this.createOn = createOn;
        }

        public void setDeductible(boolean deductible) {
            this.deductible = deductible;
        }

        public void setItem(String item) {
            this.item = item;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setUpdateBy(Object updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateOn(Object updateOn) {
            this.updateOn = updateOn;
        }

        public void setUuid(Object uuid) {
            this.uuid = uuid;
        }
    }
}
