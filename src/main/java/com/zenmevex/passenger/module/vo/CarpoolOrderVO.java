/*
 * Holds one carpool or parcel order for the passenger screens. It carries the route endpoints and
 * coordinates, rider and parcel details, fares and status codes, the linked passenger, driver and
 * evaluation objects, and the list of sub-orders. createFrom fills it by serializing a
 * CarpoolOrderEntity to JSON with fastjson and parsing that JSON back into this class, so nested
 * objects and the sub-order list are rebuilt from matching properties. Most getters return the
 * stored value. A few derive one: the service type from typeModule, LatLng points from the
 * coordinate pairs, a formatted departure time, and fares that read as 0 when unset.
 */
package com.zenmevex.passenger.module.vo;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.zenmevex.passenger.data.entity.AllPasOrderInfoEntity;
import com.zenmevex.passenger.data.entity.CarpoolOrderEntity;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.utils.DateUtils;
import com.zenmevex.utils.DecimalUtils;

import java.util.List;

public class CarpoolOrderVO {
    private String uuid;
    private String orderNo;
    private int typeSelf;
    private String cancelReason;
    private String closeReason;

    // 出发地点
    private String originCityUuid;
    private String originCity;
    private String originAddress;
    private String originDetailAddress;

    // 目的地点
    private String destAddress;
    private String destCity;
    private String destDetailAddress;
    /**
     * The raw module code; getCarType reads this field rather than storing a ServiceType of its
     * own.
     */
    private int typeModule;
    private String carLevelImageCode;
    private String carModelName;
    /**
     * The four coordinates are stored as plain doubles and are combined into LatLng objects only
     * by getOriginLatLng and getDestLatLng.
     */
    private double originLat;
    private double originLng;
    private double destLat;
    private double destLng;

    // 实际乘车人
    private String actualPasNam;
    private String actualPasMob;
    private int actualPasNum;

    // 包裹订单字段
    private int activateOrderModule;
    private String activatePassengerName;
    private String activateOrderUuid;
    private String confirmReceiptCode;
    private String parcelPhoto;
    private String parcelTypeName;
    private String parcelInfoName;
    private String parcelWeightName;
    private String parcelVolumeName;
    private String parcelOrderNum;
    private String receiptCode;
    private double parcelRaisePrice;
    private String senderName;
    private String senderMobile;
    private String receiverName;
    private String receiverMobile;

    private String title;
    private long createOn;
    private long deparTime;
    private int payType;
    private int payStatus;
    private int couponFare;
    private String couponUuid;
    private int adultNum;
    private int childrenNum;
    private int infantNum;
    private int resNum;
    /**
     * Boxed, so it is null until something sets it; getTotalFare reports that case as 0.
     */
    private Double totalFare;
    private int typeTrip;
    /**
     * Boxed like totalFare and actualFare; getRefundMoney reports null as 0.
     */
    private Double refundMoney;
    private String wayUuid;// 途经订单号
    private int planTrip;// 是否是计划行程
    /**
     * fastjson fills these nested objects in createFrom from the entity's matching JSON objects.
     * They stay null when the entity's value is null, because fastjson leaves null properties out
     * of the JSON it writes by default.
     */
    private PassengerVO passenger;
    private DriverVO driver;
    private int countdown;
    private int closeStatus;// 订单超时未接/未指派关闭状态
    private String remark;
    private OrderEvaluationVO comment;

    private int joinStatus; // 拼车状态
    private int mainJoinStatus; // 拼车主订单取消状态
    private int adjustFare;  // 中途上车补钱或退钱
    private int driverWaitTime; // 司机等待时长
    private String report;
    private String tracePoints;// 行程轨迹点

    /**
     * During createFrom, fastjson uses the declared element type to rebuild each entry as an
     * AllPasOrderInfoEntity.
     */
    private List<AllPasOrderInfoEntity> allPassengerOrderInfo;// 拼车所有子订单

    private int typeJoin;// 是否拼车订单

    /**
     * Boxed so that an absent actual fare can be told apart: getActualFare turns null into 0,
     * while getActualFareStr returns null.
     */
    private Double actualFare;

    /**
     * Null input gives a blank order rather than null. Otherwise each property is copied by name
     * through the JSON text, so a value survives only if the entity and this class use the same
     * name and a compatible type. A property on only one side is dropped, or left at its default
     * here.
     */
    public static CarpoolOrderVO createFrom(CarpoolOrderEntity carpoolOrderEntity) {
        if (carpoolOrderEntity == null) {
            return new CarpoolOrderVO();
        }
        // parseObject builds a fresh CarpoolOrderVO, including the nested passenger, driver,
        // comment and sub-order list, from the parsed text. The result therefore holds no
        // references to the entity's objects.
        String s = JSON.toJSONString(carpoolOrderEntity);
        CarpoolOrderVO carpoolOrderVO = JSON.parseObject(s, CarpoolOrderVO.class);
        return carpoolOrderVO;
    }

    public int getActivateOrderModule() {
        return activateOrderModule;
    }

    public String getActivateOrderUuid() {
        return activateOrderUuid;
    }

    public String getActivatePassengerName() {
        return activatePassengerName;
    }

    /**
     * The conditional mixes int 0 with Double, so the result is unboxed to double and boxed again.
     * A null field gives 0.0 and 12.5 stays 12.5, so this method never returns null.
     */
    public Double getActualFare() {
        return actualFare == null ? 0 : actualFare;
    }

    /**
     * Checks for null before formatting and returns null in that case, so an unset fare yields no
     * text instead of a formatted number.
     */
    public String getActualFareStr() {
        return actualFare == null ? null : DecimalUtils.formatTwoDecimals(actualFare);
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
     * Returns the stored list itself, so changes a caller makes to it change this order's list. It
     * is null when nothing has set it.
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

    /**
     * Maps typeModule through ServiceType.fromCode on every call, so the result follows
     * setTypeModule at once with nothing cached.
     */
    public ServiceType getCarType() {
        return ServiceType.fromCode(typeModule);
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

    public OrderEvaluationVO getComment() {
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

    /**
     * Formats the stored deparTime with DateUtils.formatDayTime on each call, reading the number
     * as it is. Unlike BillingVO.createFrom, it does not fall back to createOn when the value is
     * 0.
     */
    public String getDeparTimeStr() {
        return DateUtils.formatDayTime(deparTime);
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

    /**
     * Builds a new LatLng on each call from destLat and destLng as they are now. With both still
     * at 0, the point is (0, 0).
     */
    public LatLng getDestLatLng() {
        return new LatLng(destLat, destLng);
    }

    public double getDestLng() {
        return destLng;
    }

    public DriverVO getDriver() {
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

    /**
     * Works like getDestLatLng for the origin pair, so setOriginLat and setOriginLng show up on
     * the next call.
     */
    public LatLng getOriginLatLng() {
        return new LatLng(originLat, originLng);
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

    public PassengerVO getPassenger() {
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

    /**
     * Reports a missing refund as 0 through the same unboxing as getActualFare, so callers can do
     * arithmetic on the result without a null check.
     */
    public Double getRefundMoney() {
        return refundMoney == null ? 0 : refundMoney;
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

    /**
     * null reads as 0 here, so a missing total and a zero total look the same to callers of this
     * getter.
     */
    public Double getTotalFare() {
        return totalFare == null ? 0 : totalFare;
    }

    public String getTotalFareStr() {
        return DecimalUtils.formatTwoDecimals(totalFare);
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
     * Accepts null, which getActualFare then reports as 0 and getActualFareStr as null.
     */
    public void setActualFare(Double actualFare) {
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
     * Stores the caller's list without copying, so the caller and this order share it from then
     * on.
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

    public void setComment(OrderEvaluationVO comment) {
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

    public void setDriver(DriverVO driver) {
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

    /**
     * Stores the given PassengerVO by reference, so later changes to that object show through
     * getPassenger.
     */
    public void setPassenger(PassengerVO passenger) {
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
     * null is allowed and is read back as 0 through getRefundMoney.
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
     * null is allowed; getTotalFare then returns 0.
     */
    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }

    public void setTracePoints(String tracePoints) {
        this.tracePoints = tracePoints;
    }

    public void setTypeJoin(int typeJoin) {
        this.typeJoin = typeJoin;
    }

    /**
     * Changes the ServiceType that getCarType derives on its next call.
     */
    public void setTypeModule(int typeModule) {
        this.typeModule = typeModule;
    }

    public void setTypeSelf(int typeSelf) {
        this.typeSelf = typeSelf;
    }

    /**
     * Kept as the raw int code, unlike BillingVO, which converts its trip type to a ServiceType
     * when it is built.
     */
    public void setTypeTrip(int typeTrip) {
        this.typeTrip = typeTrip;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setWayUuid(String wayUuid) {
        this.wayUuid = wayUuid;
    }
}
