/*
 * Collects the fields of an order request, each with a plain getter and setter, and fills a subset
 * of them from a BookingPresenter in initParam. initParam writes fixed codes and picks the time
 * and module codes from the presenter. It then hands origin, destination and passenger to
 * initOrigin, initDest and initPassenger, in that order. Fields it never writes, such as adultNum,
 * flightNumber, planTrip or typeTrip, keep their Java defaults of 0 or null unless a caller sets
 * them. No field is validated or cleared, so values from earlier setter calls survive a later
 * initParam.
 */
package com.zenmevex.passenger.data.params;

import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.data.entity.AddressEntity;
import com.zenmevex.passenger.data.entity.PassengerEntity;
import com.zenmevex.passenger.model.RideType;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.vo.PassengerVO;

import java.util.ArrayList;

public class OrderParam {
    private String actualMobile;
    private String actualName;
    private int adultNum;
    private String carModelUuid;
    private String carModelValuationUuid;
    /**
     * A Long wrapper, so it stays null unless the extra-fee branch of initParam or setDeparTime
     * assigns it.
     */
    private Long deparTime;
    private String destAddress;
    private String destAreaCode;
    private String destCity;
    private String destDetailAddress;
    /**
     * destLat and destLng are Double wrappers and stay null when no destination is copied, as for
     * RENT orders in initParam.
     */
    private Double destLat;
    private Double destLng;
    private String destUuid;
    private String diu;
    private String flightNumber;
    private int orderDemand;
    private int orderSource;
    private String originAddress;
    private String originAreaCode;
    private String originCity;
    private String originDetailAddress;
    private Double originLat;
    private Double originLng;
    private String originUuid;
    private Double passengerLat;
    private Double passengerLng;
    private String passengerMobile;
    private String passengerName;
    /**
     * planDuration and planTrip are wrappers that initParam never writes, so they are null unless
     * set directly.
     */
    private Integer planDuration;
    private Double planTrip;
    private int prepayType;
    private String remark;
    private ArrayList<String> remarkTag;
    /**
     * 所选服务价格
     * 目前仅用于打车业务
     */
    private double serviceFare;
    /**
     * Of these int codes, initParam writes source, typeEnt, typeModule, typeTime and, through
     * initPassenger, typeSelf. typeJoin and typeTrip stay 0 unless set directly.
     */
    private int source;
    private int typeEnt;
    private int typeJoin;
    private int typeModule;
    private int typeSelf;
    private int typeTime;
    private int typeTrip;

    public String getActualMobile() {
        return actualMobile;
    }

    public String getActualName() {
        return actualName;
    }

    public int getAdultNum() {
        return adultNum;
    }

    public String getCarModelUuid() {
        return carModelUuid;
    }

    public String getCarModelValuationUuid() {
        return carModelValuationUuid;
    }

    public Long getDeparTime() {
        return deparTime;
    }

    public String getDestAddress() {
        return destAddress;
    }

    public String getDestAreaCode() {
        return destAreaCode;
    }

    public String getDestCity() {
        return destCity;
    }

    public String getDestDetailAddress() {
        return destDetailAddress;
    }

    public Double getDestLat() {
        return destLat;
    }

    public Double getDestLng() {
        return destLng;
    }

    public String getDestUuid() {
        return destUuid;
    }

    public String getDiu() {
        return diu;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public int getOrderDemand() {
        return orderDemand;
    }

    public int getOrderSource() {
        return orderSource;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public String getOriginAreaCode() {
        return originAreaCode;
    }

    public String getOriginCity() {
        return originCity;
    }

    public String getOriginDetailAddress() {
        return originDetailAddress;
    }

    public Double getOriginLat() {
        return originLat;
    }

    public Double getOriginLng() {
        return originLng;
    }

    public String getOriginUuid() {
        return originUuid;
    }

    public Double getPassengerLat() {
        return passengerLat;
    }

    public Double getPassengerLng() {
        return passengerLng;
    }

    public String getPassengerMobile() {
        return passengerMobile;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public Integer getPlanDuration() {
        return planDuration;
    }

    public Double getPlanTrip() {
        return planTrip;
    }

    public int getPrepayType() {
        return prepayType;
    }

    public String getRemark() {
        return remark;
    }

    public ArrayList<String> getRemarkTag() {
        return remarkTag;
    }

    public double getServiceFare() {
        return serviceFare;
    }

    public int getSource() {
        return source;
    }

    public int getTypeEnt() {
        return typeEnt;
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

    public int getTypeTime() {
        return typeTime;
    }

    public int getTypeTrip() {
        return typeTrip;
    }

    /**
     * Copies six address fields from the entity: title into destAddress, full address into
     * destDetailAddress, plus city, coordinates and area code. On a null entity it returns without
     * touching any field. destUuid is never set here.
     */
    private void initDest(AddressEntity destAddressEntity) {
        if (destAddressEntity == null) return;
        setDestCity(destAddressEntity.getCity());
        setDestAddress(destAddressEntity.getAddressTitle());
        setDestDetailAddress(destAddressEntity.getAddress());
        setDestLng(destAddressEntity.getLng());
        setDestLat(destAddressEntity.getLat());
        setDestAreaCode(destAddressEntity.getAdCode());
    }

    /**
     * Mirrors initDest for the origin side, with the same field mapping and the same early return
     * on null. originUuid is not set.
     */
    private void initOrigin(AddressEntity originAddressEntity) {
        if (originAddressEntity == null) return;
        setOriginCity(originAddressEntity.getCity());
        setOriginAddress(originAddressEntity.getAddressTitle());
        setOriginDetailAddress(originAddressEntity.getAddress());
        setOriginLng(originAddressEntity.getLng());
        setOriginLat(originAddressEntity.getLat());
        setOriginAreaCode(originAddressEntity.getAdCode());
    }

    /**
     * 给乘车人信息赋值，如果为null，则视为为自己预约
     *
     * @param passenger 乘车人信息
     */
    private void initPassenger(PassengerVO passenger) {
        // In this branch only typeSelf changes; passengerName and passengerMobile keep whatever
        // they held before.
        if (passenger == null) {
            setTypeSelf(1);
        } else {
            // Converts the view object with toEntity, then maps nickname to passengerName and
            // mobile to passengerMobile, with typeSelf 2 marking someone else as the rider.
            PassengerEntity entity = passenger.toEntity();
            setTypeSelf(2);
            setPassengerName(entity.getNickname());
            setPassengerMobile(entity.getMobile());
        }
    }

    /**
     * 从参数化对象中进行字段转化
     *
     * @param params 源参数对象
     */
    public void initParam(BookingPresenter params) {
        // source and typeEnt are always 1 from this method. Because nothing is reset first,
        // calling initParam twice on one object can leave values from the first call, such as dest
        // fields when the second call is a RENT order.
        setSource(1);
        setTypeEnt(1);
        // The module code is derived from the presenter's ServiceType through ServiceType.getCode.
        setTypeModule(ServiceType.getCode(params.getServiceType()));
        // With the extra fee flag, typeTime becomes 2 and deparTime takes the scheduled time.
        // Otherwise typeTime is 1 and deparTime is not cleared, so an earlier value stays.
        if (params.isExtraFee()) {
            setTypeTime(2);
            setDeparTime(params.getScheduledTime());
        } else {
            setTypeTime(1);
        }
        // Only TAXI orders fill serviceFare and remark. For other service types serviceFare stays
        // 0.0 and remark keeps its prior value.
        if (params.getServiceType() == ServiceType.TAXI) {
            setServiceFare(params.getSeatCount());
            setRemark(params.getCouponCode());
        }
        // getOriginAddress() is dereferenced before initOrigin, so it must be non-null here.
        // initOrigin's own check covers only a null result of toEntity.
        initOrigin(params.getOriginAddress().toEntity());
        // RENT orders skip the destination entirely, leaving dest fields null. For every other
        // mode getDestAddress() must be non-null.
        if (params.getOrderMode() != RideType.RENT) {
            initDest(params.getDestAddress().toEntity());
        }
        // Passenger data is applied last. A null detail sets typeSelf to 1 and leaves the name and
        // mobile fields unchanged.
        initPassenger(params.getPassengerDetail());
    }

    public void setActualMobile(String actualMobile) {
        this.actualMobile = actualMobile;
    }

    public void setActualName(String actualName) {
        this.actualName = actualName;
    }

    public void setAdultNum(int adultNum) {
        this.adultNum = adultNum;
    }

    public void setCarModelUuid(String carModelUuid) {
        this.carModelUuid = carModelUuid;
    }

    public void setCarModelValuationUuid(String carModelValuationUuid) {
        this.carModelValuationUuid = carModelValuationUuid;
    }

    /**
     * Accepts null, which initParam never passes itself but a caller may use to clear the time.
     */
    public void setDeparTime(Long deparTime) {
        this.deparTime = deparTime;
    }

    public void setDestAddress(String destAddress) {
        this.destAddress = destAddress;
    }

    public void setDestAreaCode(String destAreaCode) {
        this.destAreaCode = destAreaCode;
    }

    public void setDestCity(String destCity) {
        this.destCity = destCity;
    }

    public void setDestDetailAddress(String destDetailAddress) {
        this.destDetailAddress = destDetailAddress;
    }

    public void setDestLat(Double destLat) {
        this.destLat = destLat;
    }

    public void setDestLng(Double destLng) {
        this.destLng = destLng;
    }

    public void setDestUuid(String destUuid) {
        this.destUuid = destUuid;
    }

    public void setDiu(String diu) {
        this.diu = diu;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setOrderDemand(int orderDemand) {
        this.orderDemand = orderDemand;
    }

    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public void setOriginAreaCode(String originAreaCode) {
        this.originAreaCode = originAreaCode;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    public void setOriginDetailAddress(String originDetailAddress) {
        this.originDetailAddress = originDetailAddress;
    }

    public void setOriginLat(Double originLat) {
        this.originLat = originLat;
    }

    public void setOriginLng(Double originLng) {
        this.originLng = originLng;
    }

    public void setOriginUuid(String originUuid) {
        this.originUuid = originUuid;
    }

    public void setPassengerLat(Double passengerLat) {
        this.passengerLat = passengerLat;
    }

    public void setPassengerLng(Double passengerLng) {
        this.passengerLng = passengerLng;
    }

    public void setPassengerMobile(String passengerMobile) {
        this.passengerMobile = passengerMobile;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public void setPlanDuration(Integer planDuration) {
        this.planDuration = planDuration;
    }

    public void setPlanTrip(Double planTrip) {
        this.planTrip = planTrip;
    }

    public void setPrepayType(int prepayType) {
        this.prepayType = prepayType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Stores the list reference as given, so changes to that list after this call also appear in
     * getRemarkTag.
     */
    public void setRemarkTag(ArrayList<String> remarkTag) {
        this.remarkTag = remarkTag;
    }

    /**
     * 设置所选服务价格
     * 目前仅用于打车业务
     *
     * @param serviceFare 服务价格
     */
    public void setServiceFare(double serviceFare) {
        this.serviceFare = serviceFare;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setTypeEnt(int typeEnt) {
        this.typeEnt = typeEnt;
    }

    public void setTypeJoin(int typeJoin) {
        this.typeJoin = typeJoin;
    }

    public void setTypeModule(int typeModule) {
        this.typeModule = typeModule;
    }

    /**
     * initPassenger writes only 1 (no passenger detail) or 2 (passenger detail present).
     */
    public void setTypeSelf(int typeSelf) {
        this.typeSelf = typeSelf;
    }

    /**
     * initParam writes only 1 (no extra fee) or 2 (extra fee with a departure time).
     */
    public void setTypeTime(int typeTime) {
        this.typeTime = typeTime;
    }

    public void setTypeTrip(int typeTrip) {
        this.typeTrip = typeTrip;
    }
}
