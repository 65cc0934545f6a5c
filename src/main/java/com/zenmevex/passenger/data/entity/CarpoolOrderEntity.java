/*
 * Holds one order's data as plain fields, with one getter and one setter for each, in a single
 * shape that covers passenger trips, parcel sends and carpool joins, so many fields apply only to
 * some orders. No method computes or checks anything. Each setter stores its argument as given and
 * each getter returns the field, which leaves validation and the meaning of codes to callers.
 * Nested objects, such as the driver, the passenger, the evaluation and the list of
 * AllPasOrderInfoEntity, are held by reference.
 */
package com.zenmevex.passenger.data.entity;

import java.util.List;

public class CarpoolOrderEntity {

    /**
     * The actualPas fields sit beside the passenger object rather than inside it, and nothing
     * copies values between them. The two strings stay null and actualPasNum reads 0 until set.
     */
    private String actualPasMob;
    private String actualPasNam;
    private int actualPasNum;
    /**
     * Money values use mixed types: actualFare and totalFare are strings, adjustFare and
     * couponFare are ints, parcelRaisePrice is a double and refundMoney is a boxed Double, so any
     * total has to parse or convert each one first. Only actualFare starts non-null, as "0".
     */
    private String actualFare = "0";//0元或者是具体的数字
    private int adjustFare;
    private String cancelReason;
    private String carModelName;
    private String closeReason;
    /**
     * Null until set, so getComment returns null for an order with no evaluation attached.
     */
    private OrderEvaluationEntity comment;
    private String confirmReceiptCode;
    /**
     * Both times are bare longs with no unit fixed in this class; unset, they read 0.
     */
    private long createOn;
    private long deparTime;
    /**
     * Each end has address, city and detail strings, and originCityUuid exists on the origin side
     * only; none of them is checked against the coordinates.
     */
    private String destAddress;
    private String destCity;
    private String destDetailAddress;
    /**
     * Unset coordinates read 0.0, which is itself a valid value, so a missing point cannot be told
     * from one at 0,0 by value alone; the same holds for originLat and originLng.
     */
    private double destLat;
    private double destLng;
    private DriverEntity driver;
    private int driverWaitTime;
    /**
     * Every int code in this class reads 0 when unset, which matches a listed state: a fresh
     * object reports payStatus 0, payType 0 and planTrip 0 with no data behind them.
     */
    private int payStatus;//0 待支付 ,1已支付
    private int payType;//支付方式  0现金、1微信、2银联、3支付宝、4优惠支付、5银行卡
    private int planTrip;// 0实时，1预约
    private String orderNo;
    private String originAddress;
    private String originCity;
    private String originCityUuid;
    private String originDetailAddress;
    private double originLat;
    private double originLng;
    private PassengerEntity passenger;
    private String receiptCode;
    private int resNum;
    private String senderMobile;
    private String senderName;
    private String uuid;
    /**
     * An int with no unit stated here; it holds whatever value is set, and this class never counts
     * it down.
     */
    private int countdown;//倒计时时间
    private String carLevelImageCode;
    /**
     * couponUuid and couponFare are set separately, so a null uuid with a fare of 0 is simply the
     * unset state.
     */
    private String couponUuid;
    private int couponFare;
    private String totalFare;
    private String remark;
    private String receiverName;
    /**
     * The only boxed number here, so getRefundMoney returns null until set, and unboxing that
     * result into a double throws NullPointerException.
     */
    private Double refundMoney;
    private String receiverMobile;
    /**
     * Nothing ties this code to which fields are filled. An object can hold parcel fields and seat
     * counts at once, so callers branch on typeModule themselves.
     */
    private int typeModule;//0-拼车顺风车,1-私人定制,2-包车，3快递
    /**
     * The three counts are stored apart and never summed here, nor kept in step with actualPasNum
     * or resNum; for example, 2 adults, 1 child and 0 infants give a combined count of 3 only if a
     * caller adds them.
     */
    private int childrenNum;
    private int infantNum;
    private int adultNum;
    /**
     * Numbering differs from typeModule according to the two field comments: a carpool order is 0
     * in typeModule but 1 here, while express is 3 in both, so the two codes cannot be compared
     * directly.
     */
    private int activateOrderModule;//激活订单来源模块,1-拼车,2-包车(私人定制包含班车包车),3快递
    private String activateOrderUuid;//激活订单uuid
    private String activatePassengerName;//激活订单乘客姓名
    private int typeSelf;//寄件人是否是自己，发件人是自己时，这个字段为1
    private String parcelInfoName;//物品名称
    private String parcelTypeName;//物品分类
    private String parcelWeightName;//物品重量
    private String parcelVolumeName;//物品大小
    /**
     * Held as a double, unlike the string and int fares, and reads 0.0 when unset.
     */
    private double parcelRaisePrice;//加价费用
    private String parcelPhoto;//物品图片
    private String parcelOrderNum;//运单号
    /**
     * mainJoinStatus, joinStatus and typeJoin are three separate flags; no setter updates the
     * others, so they can disagree.
     */
    private int mainJoinStatus;//拼车主单拼车状态，0未拼1已拼
    private int joinStatus;//拼车子单拼车状态，0未拼1已拼
    /**
     * Null until set rather than an empty list, so callers must null-check before iterating.
     */
    private List<AllPasOrderInfoEntity> allPassengerOrderInfo;
    private int typeTrip;
    private String wayUuid;//线路ID
    private String title;//订单的标题（拼车订单用到）
    private int typeJoin;//拼车标志，0=未拼车，1=拼车
    /**
     * closeStatus and closeReason are set independently, so a closed order may still carry a null
     * reason.
     */
    private int closeStatus;//关闭标志，0未关闭 1已关闭
    /**
     * Both tracePoints and report are single strings; any structure inside them is left to the
     * code that reads them.
     */
    private String tracePoints;
    private String report;

    public int getActivateOrderModule() {
        return activateOrderModule;
    }

    public String getActivateOrderUuid() {
        return activateOrderUuid;
    }

    public String getActivatePassengerName() {
        return activatePassengerName;
    }

    public String getActualFare() {
        return actualFare;
    }

    public String getActualPasMob() {
        return actualPasMob;
    }

    public String getActualPasNam() {
        return actualPasNam;
    }

    public int getActualPasNum() {
        return actualPasNum;
    }

    public int getAdjustFare() {
        return adjustFare;
    }

    public int getAdultNum() {
        return adultNum;
    }

    /**
     * Returns the stored list itself, so changes made through it change this order's data.
     */
    public List<AllPasOrderInfoEntity> getAllPassengerOrderInfo() {
        return allPassengerOrderInfo;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public String getCarLevelImageCode() {
        return carLevelImageCode;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public int getChildrenNum() {
        return childrenNum;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public int getCloseStatus() {
        return closeStatus;
    }

    public OrderEvaluationEntity getComment() {
        return comment;
    }

    public String getConfirmReceiptCode() {
        return confirmReceiptCode;
    }

    public int getCountdown() {
        return countdown;
    }

    public int getCouponFare() {
        return couponFare;
    }

    public String getCouponUuid() {
        return couponUuid;
    }

    public long getCreateOn() {
        return createOn;
    }

    public long getDeparTime() {
        return deparTime;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public String getDestCity() {
        return destCity;
    }

    public String getDestDetailAddress() {
        return destDetailAddress;
    }

    public double getDestLat() {
        return destLat;
    }

    public double getDestLng() {
        return destLng;
    }

    public DriverEntity getDriver() {
        return driver;
    }

    public int getDriverWaitTime() {
        return driverWaitTime;
    }

    public int getInfantNum() {
        return infantNum;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public int getMainJoinStatus() {
        return mainJoinStatus;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public String getOriginCity() {
        return originCity;
    }

    public String getOriginCityUuid() {
        return originCityUuid;
    }

    public String getOriginDetailAddress() {
        return originDetailAddress;
    }

    public double getOriginLat() {
        return originLat;
    }

    public double getOriginLng() {
        return originLng;
    }

    public String getParcelInfoName() {
        return parcelInfoName;
    }

    public String getParcelOrderNum() {
        return parcelOrderNum;
    }

    public String getParcelPhoto() {
        return parcelPhoto;
    }

    public double getParcelRaisePrice() {
        return parcelRaisePrice;
    }

    public String getParcelTypeName() {
        return parcelTypeName;
    }

    public String getParcelVolumeName() {
        return parcelVolumeName;
    }

    public String getParcelWeightName() {
        return parcelWeightName;
    }

    public PassengerEntity getPassenger() {
        return passenger;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getPayType() {
        return payType;
    }

    public int getPlanTrip() {
        return planTrip;
    }

    public String getReceiptCode() {
        return receiptCode;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public Double getRefundMoney() {
        return refundMoney;
    }

    public String getRemark() {
        return remark;
    }

    public String getReport() {
        return report;
    }

    public int getResNum() {
        return resNum;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalFare() {
        return totalFare;
    }

    public String getTracePoints() {
        return tracePoints;
    }

    public int getTypeJoin() {
        return typeJoin;
    }

    public int getTypeModule() {
        return typeModule;
    }

    public int getTypeSelf() {
        return typeSelf;
    }

    public int getTypeTrip() {
        return typeTrip;
    }

    public String getUuid() {
        return uuid;
    }

    public String getWayUuid() {
        return wayUuid;
    }

    public void setActivateOrderModule(int activateOrderModule) {
        this.activateOrderModule = activateOrderModule;
    }

    public void setActivateOrderUuid(String activateOrderUuid) {
        this.activateOrderUuid = activateOrderUuid;
    }

    public void setActivatePassengerName(String activatePassengerName) {
        this.activatePassengerName = activatePassengerName;
    }

    /**
     * Replaces the "0" default outright; passing null leaves getActualFare returning null.
     */
    public void setActualFare(String actualFare) {
        this.actualFare = actualFare;
    }

    public void setActualPasMob(String actualPasMob) {
        this.actualPasMob = actualPasMob;
    }

    public void setActualPasNam(String actualPasNam) {
        this.actualPasNam = actualPasNam;
    }

    public void setActualPasNum(int actualPasNum) {
        this.actualPasNum = actualPasNum;
    }

    public void setAdjustFare(int adjustFare) {
        this.adjustFare = adjustFare;
    }

    public void setAdultNum(int adultNum) {
        this.adultNum = adultNum;
    }

    /**
     * Keeps the caller's list rather than a copy, so later edits to that list show through
     * getAllPassengerOrderInfo.
     */
    public void setAllPassengerOrderInfo(List<AllPasOrderInfoEntity> allPassengerOrderInfo) {
        this.allPassengerOrderInfo = allPassengerOrderInfo;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setCarLevelImageCode(String carLevelImageCode) {
        this.carLevelImageCode = carLevelImageCode;
    }

    public void setCarModelName(String carModelName) {
        this.carModelName = carModelName;
    }

    public void setChildrenNum(int childrenNum) {
        this.childrenNum = childrenNum;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    public void setCloseStatus(int closeStatus) {
        this.closeStatus = closeStatus;
    }

    public void setComment(OrderEvaluationEntity comment) {
        this.comment = comment;
    }

    public void setConfirmReceiptCode(String confirmReceiptCode) {
        this.confirmReceiptCode = confirmReceiptCode;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void setCouponFare(int couponFare) {
        this.couponFare = couponFare;
    }

    public void setCouponUuid(String couponUuid) {
        this.couponUuid = couponUuid;
    }

    public void setCreateOn(long createOn) {
        this.createOn = createOn;
    }

    public void setDeparTime(long deparTime) {
        this.deparTime = deparTime;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    public void setDestDetailAddress(String destDetailAddress) {
        this.destDetailAddress = destDetailAddress;
    }

    public void setDestLat(double destLat) {
        this.destLat = destLat;
    }

    public void setDestLng(double destLng) {
        this.destLng = destLng;
    }

    /**
     * Stores the reference as given, as setPassenger and setComment also do, so edits to the
     * passed object are seen through this order.
     */
    public void setDriver(DriverEntity driver) {
        this.driver = driver;
    }

    public void setDriverWaitTime(int driverWaitTime) {
        this.driverWaitTime = driverWaitTime;
    }

    public void setInfantNum(int infantNum) {
        this.infantNum = infantNum;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }

    public void setMainJoinStatus(int mainJoinStatus) {
        this.mainJoinStatus = mainJoinStatus;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    public void setOriginCityUuid(String originCityUuid) {
        this.originCityUuid = originCityUuid;
    }

    public void setOriginDetailAddress(String originDetailAddress) {
        this.originDetailAddress = originDetailAddress;
    }

    public void setOriginLat(double originLat) {
        this.originLat = originLat;
    }

    public void setOriginLng(double originLng) {
        this.originLng = originLng;
    }

    public void setParcelInfoName(String parcelInfoName) {
        this.parcelInfoName = parcelInfoName;
    }

    public void setParcelOrderNum(String parcelOrderNum) {
        this.parcelOrderNum = parcelOrderNum;
    }

    public void setParcelPhoto(String parcelPhoto) {
        this.parcelPhoto = parcelPhoto;
    }

    public void setParcelRaisePrice(double parcelRaisePrice) {
        this.parcelRaisePrice = parcelRaisePrice;
    }

    public void setParcelTypeName(String parcelTypeName) {
        this.parcelTypeName = parcelTypeName;
    }

    public void setParcelVolumeName(String parcelVolumeName) {
        this.parcelVolumeName = parcelVolumeName;
    }

    public void setParcelWeightName(String parcelWeightName) {
        this.parcelWeightName = parcelWeightName;
    }

    public void setPassenger(PassengerEntity passenger) {
        this.passenger = passenger;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPlanTrip(int planTrip) {
        this.planTrip = planTrip;
    }

    public void setReceiptCode(String receiptCode) {
        this.receiptCode = receiptCode;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    /**
     * Accepts null, which puts the refund back to its unset state.
     */
    public void setRefundMoney(Double refundMoney) {
        this.refundMoney = refundMoney;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public void setResNum(int resNum) {
        this.resNum = resNum;
    }

    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Takes the amount as text with no parse or format check, so a non-numeric string is kept as
     * is and fails only where a caller converts it.
     */
    public void setTotalFare(String totalFare) {
        this.totalFare = totalFare;
    }

    public void setTracePoints(String tracePoints) {
        this.tracePoints = tracePoints;
    }

    public void setTypeJoin(int typeJoin) {
        this.typeJoin = typeJoin;
    }

    /**
     * Stores any int, including codes outside the ones listed on the field.
     */
    public void setTypeModule(int typeModule) {
        this.typeModule = typeModule;
    }

    public void setTypeSelf(int typeSelf) {
        this.typeSelf = typeSelf;
    }

    public void setTypeTrip(int typeTrip) {
        this.typeTrip = typeTrip;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Like every setter here, it overwrites the field with no null check.
     */
    public void setWayUuid(String wayUuid) {
        this.wayUuid = wayUuid;
    }
}
