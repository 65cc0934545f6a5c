/*
 * Represents one car for map display: a position as an AMap LatLng, a ServiceType, an id, a
 * heading angle, and a distance and duration. createFrom fills the first four from a CarEntity and
 * takes the id from the entity's driver uuid. Distance and duration are set only through their
 * setters and stay 0 until then.
 */
package com.zenmevex.passenger.module.vo;

import com.amap.api.maps.model.LatLng;
import com.zenmevex.passenger.data.entity.CarEntity;
import com.zenmevex.passenger.model.ServiceType;

public class CarVO {

    private LatLng mLatLng;
    private ServiceType mCarType;
    private String mCarId;
    /**
     * A boxed Float that neither constructor sets, so it is null until createFrom or setAngle
     * gives it a value.
     */
    private Float angle;
    private double distance;
    private double duration;

    public CarVO() {
    }

    public CarVO(LatLng latLng, ServiceType carType, String carId) {
        mLatLng = latLng;
        mCarType = carType;
        mCarId = carId;
    }

    public static CarVO createFrom(CarEntity carEntity) {
        CarVO carVO = new CarVO();
        carVO.angle = carEntity.getAngle();
        carVO.mCarId = carEntity.getDriverUuid();
        // Latitude and longitude are copied into a new LatLng, so later changes to the entity's
        // coordinate do not move this car.
        carVO.mLatLng = new LatLng(carEntity.getCoordinate().getLat(), carEntity.getCoordinate()
            .getLng());
        carVO.mCarType = ServiceType.fromCode(carEntity.getType());
        return carVO;
    }

    public Float getAngle() {
        return angle;
    }

    public String getCarId() {
        return mCarId;
    }

    public ServiceType getCarType() {
        return mCarType;
    }

    public double getDistance() {
        return distance;
    }

    public double getDuration() {
        return duration;
    }

    public LatLng getLatLng() {
        return mLatLng;
    }

    public void setAngle(Float angle) {
        this.angle = angle;
    }

    public void setCarId(String carId) {
        mCarId = carId;
    }

    public void setCarType(ServiceType carType) {
        mCarType = carType;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setLatLng(LatLng latLng) {
        mLatLng = latLng;
    }
}
