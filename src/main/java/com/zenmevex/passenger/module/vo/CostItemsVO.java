/*
 * Holds one line of a fare breakdown and carries it between Android components as a Parcelable.
 * createFrom copies a data entity into a new instance. The Parcel constructor and writeToParcel
 * move the six fields in one fixed order, and CREATOR is what Parcel readers such as CostVO use to
 * rebuild each item.
 */
package com.zenmevex.passenger.module.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmevex.passenger.data.entity.CostItemsEntity;

public class CostItemsVO implements Parcelable {

    /**
     * Ordering value that createFrom leaves at 0, so it is only non-zero after setSort or when a
     * parcel carried it.
     */
    private int sort;
    private String item;
    private String cost;
    private boolean isDeductible;
    private String adjustFare;
    /**
     * Boxed so that null, meaning no value, stays distinct from false; the parcel code keeps that
     * null.
     */
    private Boolean isColored;

    public static CostItemsVO createFrom(CostItemsEntity entity) {
        CostItemsVO vo = new CostItemsVO();
        vo.item = entity.getItem();
        vo.cost = entity.getCost();
        vo.isDeductible = entity.isDeductible();
        vo.adjustFare = entity.getAdjustFare();
        vo.isColored = entity.getColored();
        return vo;
    }

    public CostItemsVO() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reordering either side
     * shifts every later field to the wrong slot.
     */
    protected CostItemsVO(Parcel in) {
        sort = in.readInt();
        item = in.readString();
        cost = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        isDeductible = in.readByte() != 0;
        adjustFare = in.readString();
        // readValue gives null back when writeValue was handed null, so an unset colour flag
        // survives the round trip.
        isColored = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<CostItemsVO> CREATOR = new Creator<CostItemsVO>() {
        @Override
        public CostItemsVO createFromParcel(Parcel in) {
            return new CostItemsVO(in);
        }

        @Override
        public CostItemsVO[] newArray(int size) {
            return new CostItemsVO[size];
        }
    };

    public String getAdjustFare() {
        return adjustFare;
    }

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

    /**
     * 0 tells Android the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sort);
        dest.writeString(item);
        dest.writeString(cost);
        dest.writeByte((byte) (isDeductible ? 1 : 0));
        dest.writeString(adjustFare);
        dest.writeValue(isColored);
    }
}
