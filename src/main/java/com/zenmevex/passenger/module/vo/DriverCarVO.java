/*
 * Extends CarVO, which receives the start position, service type and valuation id, with what a car
 * marker's bubble should show. That is a bubble kind, a destination flag, a fare and a waiting
 * time. The BubbleType value picks the bubble content, and the Str getters turn the fare and
 * waiting seconds into display text.
 */
package com.zenmevex.passenger.module.vo;

import com.amap.api.maps.model.LatLng;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.utils.DecimalUtils;

public class DriverCarVO extends CarVO {

    private BubbleType mBubbleType;
    private boolean mIsToDest;
    private double mMoney;
    private int mWaitingSec;
    private boolean mIsOpen;

    public DriverCarVO(LatLng startLatLng, String carModelValuationUuid, ServiceType serviceType, DriverCarVO.BubbleType bubbleType, boolean isToDest, double money, int waitingSec, boolean isOpen) {
        // CarVO takes serviceType before carModelValuationUuid, the reverse of this constructor's
        // parameter order.
        super(startLatLng, serviceType, carModelValuationUuid);
        this.mBubbleType = bubbleType;
        this.mIsToDest = isToDest;
        this.mMoney = money;
        this.mWaitingSec = waitingSec;
        this.mIsOpen = isOpen;
    }

    public BubbleType getBubbleType() {
        return mBubbleType;
    }

    public double getMoney() {
        return mMoney;
    }

    public String getMoneyStr() {
        return DecimalUtils.formatTwoDecimals(mMoney);
    }

    public int getWaitingSec() {
        return mWaitingSec;
    }

    /**
     * Splits whole seconds into minutes and seconds, each padded to two digits: 125 gives 02:05,
     * and minutes are not capped at 59, so 3725 gives 62:05.
     */
    public String getWaitingSecStr() {
        return String.format("%02d:%02d", mWaitingSec / 60, mWaitingSec % 60);
    }

    public boolean isOpen() {
        return mIsOpen;
    }

    public boolean isToDest() {
        return mIsToDest;
    }

    public void setBubbleType(BubbleType bubbleType) {
        this.mBubbleType = bubbleType;
    }

    public void setMoney(double money) {
        this.mMoney = money;
    }

    public void setOpen(boolean open) {
        this.mIsOpen = open;
    }

    public void setToDest(boolean toDest) {
        this.mIsToDest = toDest;
    }

    public void setWaitingSec(int waitingSec) {
        this.mWaitingSec = waitingSec;
    }


    public enum BubbleType {
        SHOW_CAR_NO_BUBBLE,//显示车，但不显示气泡
        SHOW_ROUTE_DISTANCE_AND_TIME,//显示行驶距离及时间
        SHOW_WAITING_TIME,//显示等待时间
        SHOW_WAITING_TIME_AND_MONEY,//显示等待时间 及 计费
        SHOW_SPECIAL_ROUTE_DISTANCE_AND_TIME_AND_MONEY, //显示行驶距离，时间 及 计费
        SHOW_COME_OVER_BUBBLE,//将要结束气泡
        SHOW_ONGOING_BUBBLE, //行程进行中气泡
    }
}
