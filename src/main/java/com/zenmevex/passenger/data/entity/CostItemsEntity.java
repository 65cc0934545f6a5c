/*
 * Describes one line of a fare breakdown: a label, a cost and an adjust amount kept as strings, an
 * int sort number, a primitive deductible flag and a boxed highlight flag.
 */
package com.zenmevex.passenger.data.entity;

public class CostItemsEntity {
    /**
     * 调整费用
     */
    private String adjustFare;
    /**
     * 是否特殊高亮显示
     * true：特殊高亮显示;false：正常显示
     */
    private Boolean isColored;
    /**
     * 费用值
     */
    private String cost;
    /**
     * 是否可抵扣（true:可抵扣，false:不可抵扣）
     */
    private boolean isDeductible;
    /**
     * 费用
     */
    private String item;
    /**
     * 排序数字
     */
    private int sort;

    public String getAdjustFare() {
        return adjustFare;
    }

    /**
     * Returns the boxed Boolean as stored, so it is null when never set, and testing it directly
     * in an if statement throws NullPointerException.
     */
    public Boolean getColored() {
        return isColored;
    }

    public String getCost() {
        return cost;
    }

    public String getItem() {
        return item;
    }

    public int getSort() {
        return sort;
    }

    /**
     * The flag is a primitive, so it reads false until setDeductible(true) is called.
     */
    public boolean isDeductible() {
        return isDeductible;
    }

    public void setAdjustFare(String adjustFare) {
        this.adjustFare = adjustFare;
    }

    public void setColored(Boolean colored) {
        isColored = colored;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setDeductible(boolean deductible) {
        isDeductible = deductible;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
