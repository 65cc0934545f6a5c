/*
 * Carries one order: fares, passenger count, status codes, trip type codes, origin and destination
 * coordinates and addresses, timing values, and nested evaluation, driver and passenger objects.
 * Every method is a plain getter or setter, so the class holds state but computes nothing. Many
 * fields are boxed (Double, Integer, Long) and read null until set, while others are primitives
 * that read 0, so callers must check the boxed ones before unboxing. The field declarations are
 * split into two groups around the first accessors, which has no effect on behavior.
 */
package com.zenmevex.passenger.data.entity;

public class OrderEntity {

    /**
     * actualFare : 0
     * actualPasNum : 0
     * <p>
     * carModelValuationUuid : string
     * closeReason : string
     * closeStatus : 0
     * comment : {"content":"评价内容","createOn":1504403686556,"evaluateTag":"标签","fromUuid":"来源乘客Id","mobile":"手机号","name":"乘客姓名","orderUuid":"订单编号","score":"评分","toUuid":"对方Id","updateBy":"修改人","updateOn":"修改时间","uuid":"评价编号"}
     * couponFare : 0
     * couponUuid : string
     * countdown : 0
     * <p>
     * deparTime : 0
     * destAddress : string
     * destDetailAddress : string
     * destLat : 0
     * destLng : 0
     * driver : {"auth":"string","base":"string","collect":"string"}
     * driverCom : 0
     * fare : string = 预估费用
     * income : 0 = 收入
     * <p>
     * joinStatus : 0
     * mainStatus : 0
     * originAddress : string
     * originCityUuid : string
     * originDetailAddress : string
     * originLat : 0
     * originLng : 0
     * overTime : 0
     * passenger : {"auth":"string","base":"string","collect":"string"}
     * passengerCom : 0
     * payType : 0
     * remark : string
     * report : string
     * serviceFare : 8
     * subStatus : 0
     * totalFare : 36
     * <p>
     * tracePoints : string
     * typeJoin : 0
     * typeModule : 0
     * typeTime : 0
     * typeTrip : 0
     * uuid : string
     * waitDuration : 0
     * wayUuid : string
     *
     */

    private Double actualFare;
    /**
     * actualFare, declared just above, and actualPasNum are boxed, so null means the value was
     * never set, unlike a primitive where unset and 0 look the same.
     */
    private Integer actualPasNum;
    /**
     * driverCom and passengerCom start at 0 rather than null, so a fresh instance returns 0 from
     * their getters.
     */
    private Integer driverCom = 0;
    private Integer passengerCom = 0;
    private String carModelValuationUuid;
    /**
     * closeReason and cancelReason are separate strings; setting one leaves the other untouched.
     */
    private String closeReason;
    private String cancelReason;//取消原因
    private String tracePoints;
    private String report;
    /**
     * closeStatus is a primitive int, so it reads 0 both when unset and when set to 0.
     */
    private int closeStatus;
    /**
     * comment holds a nested OrderEvaluationEntity that stays null when no evaluation was set, so
     * callers must null-check it before reading its fields.
     */
    private OrderEvaluationEntity comment;
    /**
     * couponFare is a Double that may be null, so an expression such as totalFare - couponFare
     * unboxes both values and throws NullPointerException if either is unset.
     */
    private Double couponFare;
    private String couponUuid;
    /**
     * countdown and deparTime are boxed Long values that read null until set; this class does not
     * fix their units.
     */
    private Long countdown;
    private Long deparTime;
    private String destAddress;
    private String destDetailAddress;
    /**
     * destLat and destLng are primitive doubles, so an unset destination reads as 0.0, 0.0 rather
     * than null.
     */
    private double destLat;
    private double destLng;
    /**
     * driver holds a DriverEntity reference, and the getter returns that same object without
     * copying it.
     */
    private DriverEntity driver;
    /**
     * fare is a String, unlike the Double fare fields, so it is returned as text and never parsed
     * here.
     */
    private String fare;

    /**
     * Returns the boxed value; unboxing it to int throws NullPointerException only if
     * setDriverCom(null) was called, because the field starts at 0.
     */
    public Integer getDriverCom() {
        return driverCom;
    }

    /**
     * Accepts null, which replaces the default 0 and makes any later unboxing of getDriverCom
     * fail.
     */
    public void setDriverCom(Integer driverCom) {
        this.driverCom = driverCom;
    }

    public Integer getPassengerCom() {
        return passengerCom;
    }

    public void setPassengerCom(Integer passengerCom) {
        this.passengerCom = passengerCom;
    }

    /**
     * tracePoints is kept as one string; this class does not split it into individual points.
     */
    public String getTracePoints() {
        return tracePoints;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setTracePoints(String tracePoints) {
        this.tracePoints = tracePoints;
    }

    /**
     * income is a primitive double and reads 0.0 until set.
     */
    private double income;
    private int joinStatus;
    /**
     * mainStatus and subStatus are boxed Integer codes, so a switch on getMainStatus() unboxes the
     * value and throws NullPointerException when it is null.
     */
    private Integer mainStatus;
    /**
     * orderCount is boxed and may be null, while orderDemand on the next line is a primitive that
     * reads 0.
     */
    private Integer orderCount;
    private int orderDemand;
    private String originAddress;
    private String originCityUuid;
    private String originDetailAddress;
    /**
     * originLat and originLng, like the destination pair, are primitives that read 0.0 when unset.
     */
    private double originLat;
    private double originLng;
    private int overTime;
    /**
     * passenger holds a nested PassengerEntity and is null until set.
     */
    private PassengerEntity passenger;
    /**
     * payType is a boxed Integer and may be null.
     */
    private Integer payType;
    private String remark;
    /**
     * serviceFare and totalFare are boxed Doubles; the class does not check that totalFare covers
     * serviceFare or any other fare.
     */
    private Double serviceFare;
    private Integer subStatus;
    private Double totalFare;
    /**
     * typeJoin and typeModule are primitive codes that read 0 when unset, while typeTime and
     * typeTrip below them are boxed and read null.
     */
    private int typeJoin;
    private int typeModule;
    private Integer typeTime;
    private Integer typeTrip;
    private String uuid;
    /**
     * waitDuration is boxed and may be null; this class does not fix its unit.
     */
    private Integer waitDuration;
    private String wayUuid;

    /**
     * Returns null if setActualFare was never called; writing double d = getActualFare() unboxes
     * the value and throws NullPointerException in that case.
     */
    public Double getActualFare() {
        return actualFare;
    }

    public Integer getActualPasNum() {
        return actualPasNum;
    }

    public String getCarModelValuationUuid() {
        return carModelValuationUuid;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public int getCloseStatus() {
        return closeStatus;
    }

    /**
     * Returns the same OrderEvaluationEntity object that was set, so changes a caller makes to it
     * are visible through this order.
     */
    public OrderEvaluationEntity getComment() {
        return comment;
    }

    public Double getCouponFare() {
        return couponFare;
    }

    public String getCouponUuid() {
        return couponUuid;
    }

    public Long getCountdown() {
        return countdown;
    }

    public Long getDeparTime() {
        return deparTime;
    }

    public String getDestAddress() {
        return destAddress;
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

    public String getFare() {
        return fare;
    }

    public double getIncome() {
        return income;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public Integer getMainStatus() {
        return mainStatus;
    }

    public Integer getOrderCount() {
        return orderCount;
    }

    public int getOrderDemand() {
        return orderDemand;
    }

    public String getOriginAddress() {
        return originAddress;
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

    public int getOverTime() {
        return overTime;
    }

    public PassengerEntity getPassenger() {
        return passenger;
    }

    public Integer getPayType() {
        return payType;
    }

    public String getRemark() {
        return remark;
    }

    public String getReport() {
        return report;
    }

    public Double getServiceFare() {
        return serviceFare;
    }

    public Integer getSubStatus() {
        return subStatus;
    }

    public Double getTotalFare() {
        return totalFare;
    }

    public int getTypeJoin() {
        return typeJoin;
    }

    public int getTypeModule() {
        return typeModule;
    }

    public Integer getTypeTime() {
        return typeTime;
    }

    public Integer getTypeTrip() {
        return typeTrip;
    }

    public String getUuid() {
        return uuid;
    }

    public Integer getWaitDuration() {
        return waitDuration;
    }

    public String getWayUuid() {
        return wayUuid;
    }

    public void setActualFare(Double actualFare) {
        this.actualFare = actualFare;
    }

    public void setActualPasNum(Integer actualPasNum) {
        this.actualPasNum = actualPasNum;
    }

    public void setCarModelValuationUuid(String carModelValuationUuid) {
        this.carModelValuationUuid = carModelValuationUuid;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    public void setCloseStatus(int closeStatus) {
        this.closeStatus = closeStatus;
    }

    /**
     * Stores the reference as given; passing null removes the evaluation.
     */
    public void setComment(OrderEvaluationEntity comment) {
        this.comment = comment;
    }

    public void setCouponFare(Double couponFare) {
        this.couponFare = couponFare;
    }

    public void setCouponUuid(String couponUuid) {
        this.couponUuid = couponUuid;
    }

    /**
     * Accepts null, which puts the value back into the unset state.
     */
    public void setCountdown(Long countdown) {
        this.countdown = countdown;
    }

    public void setDeparTime(Long deparTime) {
        this.deparTime = deparTime;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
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

    public void setDriver(DriverEntity driver) {
        this.driver = driver;
    }

    public void setFare(String fare) {
        this.fare = fare;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }

    public void setMainStatus(Integer mainStatus) {
        this.mainStatus = mainStatus;
    }

    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }

    public void setOrderDemand(int orderDemand) {
        this.orderDemand = orderDemand;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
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

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }

    public void setPassenger(PassengerEntity passenger) {
        this.passenger = passenger;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public void setServiceFare(Double serviceFare) {
        this.serviceFare = serviceFare;
    }

    public void setSubStatus(Integer subStatus) {
        this.subStatus = subStatus;
    }

    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }

    public void setTypeJoin(int typeJoin) {
        this.typeJoin = typeJoin;
    }

    public void setTypeModule(int typeModule) {
        this.typeModule = typeModule;
    }

    public void setTypeTime(Integer typeTime) {
        this.typeTime = typeTime;
    }

    public void setTypeTrip(Integer typeTrip) {
        this.typeTrip = typeTrip;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setWaitDuration(Integer waitDuration) {
        this.waitDuration = waitDuration;
    }

    public void setWayUuid(String wayUuid) {
        this.wayUuid = wayUuid;
    }
}
