/*
 * Holds the fare summary of a trip together with its itemised costs, and passes it between Android
 * components as a Parcelable. createFrom builds it from a CostEntity, turning each CostItemsEntity
 * into a CostItemsVO in the same order. The Parcel constructor and writeToParcel must list the
 * twelve fields in the same sequence. The item list is written with writeTypedList and rebuilt
 * through CostItemsVO.CREATOR, so the item class's own parcel order matters as well.
 */
package com.zenmevex.passenger.module.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmevex.passenger.data.entity.CostEntity;
import com.zenmevex.passenger.data.entity.CostItemsEntity;
import com.zenmevex.utils.DecimalUtils;

import java.util.ArrayList;
import java.util.List;

public class CostVO implements Parcelable {

    private double totalFare;
    private double actPaid;
    /**
     * Boxed, like couponMoney, so a missing amount stays null instead of becoming 0.0; both are
     * parcelled with writeValue to keep that null.
     */
    private Double differFare ;//差额金额
    private String cityUuid;
    private String carModelValuationUuid;
    private Double couponMoney;
    /**
     * Built fresh by createFrom, so later changes to the entity's list do not reach it; after
     * unparcelling it is a new list from createTypedArrayList.
     */
    private List<CostItemsVO> costItems;
    private int typeTrip;
    private double originRaisePrice;
    private double destRaisePrice;
    private double nightRaisePrice;
    private double orderFare;

    public static CostVO createFrom(CostEntity entity) {
        CostVO costVO = new CostVO();
        costVO.totalFare = entity.getTotalFare();
        costVO.actPaid = entity.getActPaid();
        costVO.couponMoney = entity.getCouponMoney();
        costVO.differFare = entity.getDifferFare();
        costVO.cityUuid = entity.getCityUuid();
        costVO.carModelValuationUuid = entity.getCarModelValuationUuid();
        costVO.typeTrip = entity.getTypeTrip();
        costVO.originRaisePrice = entity.getOriginRaisePrice();
        costVO.destRaisePrice = entity.getDestRaisePrice();
        costVO.nightRaisePrice = entity.getNightRaisePrice();
        costVO.orderFare = entity.getOrderFare();
        // The list is created before the loop, so an entity with no items yields an empty list
        // rather than null; the loop needs getCostItems to return a list.
        costVO.costItems = new ArrayList<>();
        CostItemsVO costItemsVO;
        for (CostItemsEntity costItemsEntity : entity.getCostItems()) {
            costItemsVO = CostItemsVO.createFrom(costItemsEntity);
            costVO.costItems.add(costItemsVO);
        }
        return costVO;
    }

    public CostVO() {
    }

    /**
     * Mirrors writeToParcel field by field: couponMoney is read before differFare here and written
     * before it there, and the same holds for every later field.
     */
    protected CostVO(Parcel in) {
        totalFare = in.readDouble();
        actPaid = in.readDouble();
        couponMoney = (Double) in.readValue(Double.class.getClassLoader());
        differFare = (Double) in.readValue(Double.class.getClassLoader());
        cityUuid = in.readString();
        carModelValuationUuid = in.readString();
        // Relies on CostItemsVO.CREATOR; a list written as null by writeTypedList comes back as
        // null, not as an empty list.
        costItems = in.createTypedArrayList(CostItemsVO.CREATOR);
        typeTrip = in.readInt();
        originRaisePrice = in.readDouble();
        destRaisePrice = in.readDouble();
        nightRaisePrice = in.readDouble();
        orderFare = in.readDouble();
    }

    public static final Creator<CostVO> CREATOR = new Creator<CostVO>() {
        @Override
        public CostVO createFromParcel(Parcel in) {
            return new CostVO(in);
        }

        @Override
        public CostVO[] newArray(int size) {
            return new CostVO[size];
        }
    };

    public double getActPaid() {
        return actPaid;
    }

    public String getCarModelValuationUuid() {
        return carModelValuationUuid;
    }

    public String getCityUuid() {
        return cityUuid;
    }

    public List<CostItemsVO> getCostItems() {
        return costItems;
    }

    public Double getCouponMoney() {
        return couponMoney;
    }

    public double getDestRaisePrice() {
        return destRaisePrice;
    }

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

    /**
     * Same value as getTotalFare, handed to DecimalUtils.formatTwoDecimals for display.
     */
    public String getTotalFareStr() {
        return DecimalUtils.formatTwoDecimals(totalFare);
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

    public void setCostItems(List<CostItemsVO> costItems) {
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

    /**
     * 0 means no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(totalFare);
        dest.writeDouble(actPaid);
        dest.writeValue(couponMoney);
        dest.writeValue(differFare);
        dest.writeString(cityUuid);
        dest.writeString(carModelValuationUuid);
        // Writes the count and then each item through CostItemsVO.writeToParcel; a null list is
        // written as a count of -1.
        dest.writeTypedList(costItems);
        dest.writeInt(typeTrip);
        dest.writeDouble(originRaisePrice);
        dest.writeDouble(destRaisePrice);
        dest.writeDouble(nightRaisePrice);
        dest.writeDouble(orderFare);
    }
}
