/*
 * Flattens an OrderEntity into a display object for one trip, covering status codes, origin and
 * destination text and coordinates, fares, payment, driver, passenger and rating. createFrom turns
 * the nested driver, passenger and comment entities into their own view objects, maps the module
 * code to a ServiceType, and keeps the source entity for getEntity. Fares are nullable Doubles, so
 * a missing fare stays null instead of becoming 0. Several string getters format fares and the
 * departure time for display.
 */
package com.zenmevex.passenger.module.vo;

import com.amap.api.maps.model.LatLng;
import com.zenmevex.passenger.data.entity.OrderEntity;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.utils.DateUtils;
import com.zenmevex.utils.DecimalUtils;

public class OrderVO {
    private String uuid;

    // 主状态
    private Integer mainStatus;
    // 子状态
    private Integer subStatus;

    /**
     * Close status and reason are copied straight from the entity by createFrom.
     */
    private int closeStatus;
    private String closeReason;

    private int orderDemand;

    /**
     * typeJoin is copied by createFrom; typeTrip is not, so it stays 0 unless setTypeTrip is
     * called.
     */
    private int typeJoin;
    private int typeTrip;

    private int joinStatus;

    private PassengerVO passenger;
    private DriverVO driver;

    /**
     * createFrom fills the titles from the entity's origin and destination address, and the
     * addresses from its origin and destination detail address.
     */
    private String originTitle, originAddress, destTitle, destAddress;

    /**
     * createFrom always builds both points from the entity's latitude and longitude pairs, so they
     * are non-null after it; the setters can replace them.
     */
    private LatLng origin, dest;

    // 是否现在用车
    private boolean isNow;

    public long getDepartTime() {
        return departTime;
    }

    /**
     * Formats departTime with DateUtils.formatDayTime; when the entity had no departure time, the
     * value being formatted is 0.
     */
    public String getDepartTimeStr() {
        return DateUtils.formatDayTime(departTime);
    }

    /**
     * Stays 0 when the entity's departure time is null, because createFrom copies only a non-null
     * value.
     */
    private long departTime;

    private String wayUuid;

    // 评价内容
    private OrderEvaluationVO comment;

    // 备注
    private String remark;

    // 取消原因
    private String cancelReason;

    // 用户实际支付车费
    private Double actualFare;

    // 服务费
    private Double serviceFare;
    // 车费
    private Double totalFare;
    // 优惠券价格
    private Double couponFare;
    // 支付方式
    private Integer payType;

    private String couponUuid, originCityUuid;
    // 车等待时长
    private Integer waitDuration;

    private ServiceType carType;

    private String tracePoints;

    /**
     * The same entity instance that createFrom received, not a copy. Any change made through
     * getEntity is therefore visible to everyone holding that entity.
     */
    private OrderEntity mEntity;

    /**
     * Requires a non-null entity. The driver, comment and passenger are converted only when
     * present, and those fields stay null otherwise.
     */
    public static OrderVO createFrom(OrderEntity entity) {
        OrderVO vo = new OrderVO();
        vo.uuid = entity.getUuid();
        vo.mainStatus = entity.getMainStatus();
        vo.subStatus = entity.getSubStatus();
        vo.originTitle = entity.getOriginAddress();
        vo.originAddress = entity.getOriginDetailAddress();
        vo.destTitle = entity.getDestAddress();
        vo.destAddress = entity.getDestDetailAddress();
        if (entity.getDriver() != null) {
            vo.driver = DriverVO.createFrom(entity.getDriver());
        }
        // isNow is true only when the entity's time type equals 1. For example, 1 gives true,
        // while 0 or 2 give false.
        vo.isNow = 1 == entity.getTypeTime();
        if (entity.getComment() != null) {
            vo.comment = OrderEvaluationVO.createFrom(entity.getComment());
        }
        if (entity.getPassenger() != null) {
            vo.passenger = PassengerVO.createFrom(entity.getPassenger());
        }

        vo.serviceFare = entity.getServiceFare();
        vo.remark = entity.getRemark();
        vo.cancelReason = entity.getCancelReason();
        vo.actualFare = entity.getActualFare();
        vo.totalFare = entity.getTotalFare();
        // ServiceType.fromCode turns the entity's module code into the car type shown for the
        // order.
        vo.carType = ServiceType.fromCode(entity.getTypeModule());
        vo.couponFare = entity.getCouponFare();
        vo.couponUuid = entity.getCouponUuid();
        vo.payType = entity.getPayType();
        vo.waitDuration = entity.getWaitDuration();
        vo.mEntity = entity;
        vo.origin = new LatLng(entity.getOriginLat(), entity.getOriginLng());
        vo.dest = new LatLng(entity.getDestLat(), entity.getDestLng());
        // The null check keeps departTime at 0 rather than unboxing a missing value.
        if (entity.getDeparTime() != null) {
            vo.departTime = entity.getDeparTime();
        }
        vo.originCityUuid = entity.getOriginCityUuid();
        vo.tracePoints = entity.getTracePoints();
        vo.wayUuid = entity.getWayUuid();
        vo.joinStatus = entity.getJoinStatus();
        vo.typeJoin = entity.getTypeJoin();
        vo.closeStatus = entity.getCloseStatus();
        vo.closeReason = entity.getCloseReason();
        vo.orderDemand = entity.getOrderDemand();
        return vo;
    }

    public Double getActualFare() {
        return actualFare;
    }

    /**
     * Returns null instead of a formatted string when no actual fare is set, so callers must
     * handle a null text.
     */
    public String getActualFareStr() {
        if (null != actualFare) {
            return DecimalUtils.formatTwoDecimals(actualFare);
        }
        return null;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public ServiceType getCarType() {
        return carType;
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

    public Double getCouponFare() {
        return couponFare;
    }

    public String getCouponFareStr() {
        return DecimalUtils.formatTwoDecimals(this.couponFare);
    }

    public String getCouponUuid() {
        return couponUuid;
    }

    public LatLng getDest() {
        return dest;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public String getDestTitle() {
        return destTitle;
    }

    public DriverVO getDriver() {
        return driver;
    }

    /**
     * Returns the entity that createFrom was given, or null for an instance built any other way.
     */
    public OrderEntity getEntity() {
        return mEntity;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public Integer getMainStatus() {
        return mainStatus;
    }

    public int getOrderDemand() {
        return orderDemand;
    }

    public LatLng getOrigin() {
        return origin;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public String getOriginCityUuid() {
        return originCityUuid;
    }

    public String getOriginTitle() {
        return originTitle;
    }

    public PassengerVO getPassenger() {
        return passenger;
    }

    public Integer getPayType() {
        return payType;
    }

    public String getRemark() {
        return remark;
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

    public String getTotalFareStr() {
        return DecimalUtils.formatTwoDecimals(this.totalFare);
    }

    public String getTracePoints() {
        return tracePoints;
    }

    public int getTypeJoin() {
        return typeJoin;
    }

    public int getTypeTrip() {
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

    public boolean isNow() {
        return isNow;
    }

    public void setActualFare(Double actualFare) {
        this.actualFare = actualFare;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public void setCarType(ServiceType carType) {
        this.carType = carType;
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

    public void setCouponFare(Double couponFare) {
        this.couponFare = couponFare;
    }

    public void setCouponUuid(String couponUuid) {
        this.couponUuid = couponUuid;
    }

    public void setDepartTime(long departTime) {
        this.departTime = departTime;
    }

    public void setDest(LatLng dest) {
        this.dest = dest;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public void setDestTitle(String destTitle) {
        this.destTitle = destTitle;
    }

    public void setDriver(DriverVO driver) {
        this.driver = driver;
    }

    public void setIsNow(boolean now) {
        isNow = now;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }

    public void setMainStatus(Integer mainStatus) {
        this.mainStatus = mainStatus;
    }

    public void setOrderDemand(int orderDemand) {
        this.orderDemand = orderDemand;
    }

    public void setOrigin(LatLng origin) {
        this.origin = origin;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public void setOriginCityUuid(String originCityUuid) {
        this.originCityUuid = originCityUuid;
    }

    public void setOriginTitle(String originTitle) {
        this.originTitle = originTitle;
    }

    public void setPassenger(PassengerVO passenger) {
        this.passenger = passenger;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public void setTracePoints(String tracePoints) {
        this.tracePoints = tracePoints;
    }

    public void setTypeJoin(int typeJoin) {
        this.typeJoin = typeJoin;
    }

    public void setTypeTrip(int typeTrip) {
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
