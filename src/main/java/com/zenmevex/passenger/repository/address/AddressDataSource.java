package com.zenmevex.passenger.repository.address;

import com.amap.api.maps.model.LatLng;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.data.entity.AddressEntity;
import com.zenmevex.passenger.data.entity.AirportEntity;
import com.zenmevex.passenger.data.entity.CarEntity;

import h.c_2;

import java.util.List;

public interface AddressDataSource {

    c_2<List<AddressEntity>> searchAddresses(String query);

    c_2<List<AddressEntity>> getHistory();

    void setCity(String city);

    void addHistory(AddressEntity address);

    c_2<LatLng> getCurrentLocation();

    void setPickup(AddressEntity address);

    void clearHistory();

    boolean hasNoDestination();

    void setStopover(AddressEntity address);

    c_2<List<AirportEntity>> searchAirports(String city);

    void clearAddresses();

    c_2<AddressEntity> getDestination();

    c_2<List<CarEntity>> getNearbyCars(ServiceType serviceType, double longitude, double latitude);

    c_2<AddressEntity> getHome();

    c_2<String> getCityName();

    c_2<AddressEntity> getPickup();

    void setLocation(LatLng latLng);

    c_2<AddressEntity> getCompany();

    c_2<AddressEntity> saveHome(AddressEntity address);

    c_2<AddressEntity> saveCompany(AddressEntity address);

    c_2<AddressEntity> getStopover();

    void setDestination(AddressEntity destination);
}
