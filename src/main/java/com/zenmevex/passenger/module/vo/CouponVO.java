/*
 * Holds a coupon for display. createFrom copies the entity's amounts, limits and texts and turns
 * its end time into a date string. The Str getters pass the money and discount figures to
 * DecimalUtils for display. It is not Parcelable, and the isSelected flag lives only on the
 * client, changed solely through setSelected.
 */
package com.zenmevex.passenger.module.vo;

import com.zenmevex.passenger.data.entity.CouponEntity;
import com.zenmevex.utils.DateUtils;
import com.zenmevex.utils.DecimalUtils;

public class CouponVO {

    private String uuid;
    private String name;
    private int type;
    /**
     * Money, discount, highestMoney and astrict are boxed, so absent values stay null rather than
     * becoming 0.0.
     */
    private Double money;
    private Double discount;
    private Double highestMoney;
    private Double astrict;
    private String instruction;
    private String cityNames;
    private String useEndTime;
    private String  aliveTime;
    /**
     * Not copied by createFrom, so it is 0 unless setStatus is called.
     */
    private int status;
    //代码里面添加字段
    private boolean isSelected;

    /**
     * Copies fields one by one; status and isSelected keep their defaults of 0 and false.
     */
    public static CouponVO createFrom(CouponEntity entity) {
        CouponVO couponVO = new CouponVO();
        couponVO.money = entity.getMoney();
        couponVO.discount = entity.getDiscount();
        couponVO.type = entity.getType();
        couponVO.money = entity.getMoney();
        couponVO.uuid = entity.getUuid();
        couponVO.name = entity.getName();
        couponVO.astrict = entity.getAstrict();
        couponVO.instruction = entity.getInstruction();
        couponVO.cityNames = entity.getCityNames();
        couponVO.highestMoney = entity.getHighestMoney();
        couponVO.aliveTime = entity.getAliveTime();
        // Converts the entity's end time with DateUtils.formatMillis and the pattern yyyy-MM-dd,
        // so the VO keeps a display string; getUseEndTime returns this text rather than a
        // timestamp.
        couponVO.useEndTime = DateUtils.formatMillis(entity.getUseEndTime(),"yyyy-MM-dd");

        return couponVO;
    }

    public CouponVO() {
    }

    public String getAliveTime() {
        return aliveTime;
    }

    public Double getAstrict() {
        return astrict;
    }

    public String getCityNames() {
        return cityNames;
    }

    public Double getDiscount() {
        return discount;
    }

    /**
     * Formats the boxed discount through DecimalUtils.formatTwoDecimals; the raw value stays
     * available from getDiscount.
     */
    public String getDiscountStr() {
        return DecimalUtils.formatTwoDecimals(discount);
    }

    public Double getHighestMoney() {
        return highestMoney;
    }


    public String getInstruction() {
        return instruction;
    }

    public Double getMoney() {
        return money;
    }

    /**
     * Display form of money via DecimalUtils.formatTwoDecimals; getMoney still returns the raw
     * Double.
     */
    public String getMoneyStr() {
        return DecimalUtils.formatTwoDecimals(money);
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAliveTime(String aliveTime) {
        this.aliveTime = aliveTime;
    }

    public void setAstrict(Double astrict) {
        this.astrict = astrict;
    }

    public void setCityNames(String cityNames) {
        this.cityNames = cityNames;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }



    public void setHighestMoney(Double highestMoney) {
        this.highestMoney = highestMoney;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Only this setter changes isSelected; createFrom always leaves it false.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUseEndTime(String useEndTime) {
        this.useEndTime = useEndTime;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
