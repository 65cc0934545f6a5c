package com.zenmevex.passenger.repository.address.remote;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.zenmevex.passenger.api.AccountApi;
import com.zenmevex.passenger.api.OrderApi2;
import com.zenmevex.passenger.repository.address.AddressDataSource;
import com.zenmevex.passenger.data.entity.AddressEntity;
import com.zenmevex.passenger.data.entity.AirportEntity;
import com.zenmevex.passenger.data.entity.CarEntity;
import com.zenmevex.passenger.model.ServiceType;

import h.c_2;

import java.util.List;

public class AddressRemoteSource implements AddressDataSource {

    private AccountApi addressApi;
    private final OrderApi2 airportApi;

    public AddressRemoteSource(AccountApi addressApi, OrderApi2 airportApi) {
        this.addressApi = addressApi;
        this.airportApi = airportApi;
    }

    @Override
    public c_2<List<AddressEntity>> searchAddresses(String query) {
        return addressApi.searchAddress(query);
    }

    @Override
    public c_2<List<AddressEntity>> getHistory() {
        return c_2.o();
    }

    @Override
    public void setCity(String city) {
    }

    @Override
    public void addHistory(AddressEntity address) {
    }

    @Override
    public c_2<LatLng> getCurrentLocation() {
        return null;
    }

    @Override
    public void setPickup(AddressEntity address) {
    }

    @Override
    public void clearHistory() {
    }

    @Override
    public boolean hasNoDestination() {
        return false;
    }

    @Override
    public void setStopover(AddressEntity address) {
    }

    @Override
    public c_2<List<AirportEntity>> searchAirports(String city) {
        JSONObject obj = new JSONObject();
        obj.put("city", city);
        return airportApi.getAirports(obj);
    }

    @Override
    public void clearAddresses() {
    }

    @Override
    public c_2<AddressEntity> getDestination() {
        return c_2.o();
    }

    @Override
    public c_2<List<CarEntity>> getNearbyCars(ServiceType serviceType, double longitude, double latitude) {
        return addressApi.getNearbyCars(ServiceType.codeOf(serviceType), longitude, latitude);
    }

    // 0 = home, 1 = company
    @Override
    public c_2<AddressEntity> getHome() {
        return addressApi.getCommonAddress(0);
    }

    @Override
    public c_2<String> getCityName() {
        return null;
    }

    @Override
    public c_2<AddressEntity> getPickup() {
        return c_2.o();
    }

    @Override
    public void setLocation(LatLng latLng) {
    }

    @Override
    public c_2<AddressEntity> getCompany() {
        return addressApi.getCommonAddress(1);
    }

    @Override
    public c_2<AddressEntity> saveHome(AddressEntity address) {
        return addressApi.saveCommonAddress(0, address.getProvince(), address.getCity(), address.getAddress(), address.getAddressTitle(),
                address.getLng(), address.getLat(), address.getAdCode());
    }

    @Override
    public c_2<AddressEntity> saveCompany(AddressEntity address) {
        return addressApi.saveCommonAddress(1, address.getProvince(), address.getCity(), address.getAddress(), address.getAddressTitle(),
                address.getLng(), address.getLat(), address.getAdCode());
    }

    @Override
    public c_2<AddressEntity> getStopover() {
        return c_2.o();
    }

    @Override
    public void setDestination(AddressEntity destination) {
    }
}
