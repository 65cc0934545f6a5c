/*
 * Maps address operations onto two server APIs: AccountApi for search, home and company reads and
 * writes, and nearby cars, and OrderApi2 for airports. Methods for local session state are empty,
 * return empty Observables, or return null or false. The repository routes only the network-backed
 * calls here.
 */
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

import rx.Observable;

import java.util.List;

public class AddressRemoteSource implements AddressDataSource {

    private AccountApi addressApi;
    private final OrderApi2 airportApi;

    public AddressRemoteSource(AccountApi addressApi, OrderApi2 airportApi) {
        this.addressApi = addressApi;
        this.airportApi = airportApi;
    }

    @Override
    public Observable<List<AddressEntity>> searchAddresses(String query) {
        return addressApi.getAddressList(query);
    }

    @Override
    public Observable<List<AddressEntity>> getHistory() {
        return Observable.empty();
    }

    @Override
    public void setCity(String city) {
    }

    @Override
    public void addHistory(AddressEntity address) {
    }

    @Override
    public Observable<LatLng> getCurrentLocation() {
        // Returns null rather than an Observable; the repository reads location from the local
        // source instead.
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
    public Observable<List<AirportEntity>> searchAirports(String city) {
        // Airport search sends a JSON object with a single city key.
        JSONObject obj = new JSONObject();
        obj.put("city", city);
        return airportApi.getAirports(obj);
    }

    @Override
    public void clearAddresses() {
    }

    @Override
    public Observable<AddressEntity> getDestination() {
        return Observable.empty();
    }

    @Override
    public Observable<List<CarEntity>> getNearbyCars(ServiceType serviceType, double longitude, double latitude) {
        // The ServiceType is converted with ServiceType.getCode before it is passed to the API,
        // and longitude still comes before latitude.
        return addressApi.getNearbyCars(ServiceType.getCode(serviceType), longitude, latitude);
    }

    // 0 = home, 1 = company
    @Override
    public Observable<AddressEntity> getHome() {
        return addressApi.getAddressInfo(0);
    }

    @Override
    public Observable<String> getCityName() {
        // Returns null rather than an Observable; the repository gets the city from the local
        // source or the locator instead.
        return null;
    }

    @Override
    public Observable<AddressEntity> getPickup() {
        return Observable.empty();
    }

    @Override
    public void setLocation(LatLng latLng) {
    }

    @Override
    public Observable<AddressEntity> getCompany() {
        return addressApi.getAddressInfo(1);
    }

    @Override
    public Observable<AddressEntity> saveHome(AddressEntity address) {
        // The address is sent as separate fields with type 0. A null address throws
        // NullPointerException before any request is built.
        return addressApi.addAddress(0, address.getProvince(), address.getCity(), address.getAddress(), address.getAddressTitle(),
                address.getLng(), address.getLat(), address.getAdCode());
    }

    @Override
    public Observable<AddressEntity> saveCompany(AddressEntity address) {
        // Same request as saveHome, with type 1 for company.
        return addressApi.addAddress(1, address.getProvince(), address.getCity(), address.getAddress(), address.getAddressTitle(),
                address.getLng(), address.getLat(), address.getAdCode());
    }

    @Override
    public Observable<AddressEntity> getStopover() {
        return Observable.empty();
    }

    @Override
    public void setDestination(AddressEntity destination) {
    }
}
