package com.zenmevex.passenger.repository.address;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.zenmevex.passenger.repository.address.local.AddressLocalSource;
import com.zenmevex.passenger.repository.address.remote.AddressRemoteSource;
import com.zenmevex.passenger.data.entity.AddressEntity;
import com.zenmevex.passenger.data.entity.AirportEntity;
import com.zenmevex.passenger.data.entity.CarEntity;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.repository.location.LocationRepository;

import h.c_2;

import java.util.List;

public class AddressRepository implements AddressDataSource {

    private final AddressDataSource localSource;
    private final AddressDataSource remoteSource;
    private final LocationRepository locator;

    public AddressRepository(AddressLocalSource localSource, AddressRemoteSource remoteSource, LocationRepository locator) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
        this.locator = locator;
    }

    @Override
    public c_2<List<AddressEntity>> searchAddresses(String query) {
        return remoteSource.searchAddresses(query);
    }

    @Override
    public c_2<List<AddressEntity>> getHistory() {
        return localSource.getHistory();
    }

    @Override
    public void setCity(String city) {
        localSource.setCity(city);
    }

    @Override
    public void addHistory(AddressEntity address) {
        localSource.addHistory(address);
    }

    @Override
    public c_2<LatLng> getCurrentLocation() {
        return localSource.getCurrentLocation();
    }

    @Override
    public void setPickup(AddressEntity address) {
        localSource.setPickup(address);
    }

    @Override
    public void clearHistory() {
        localSource.clearHistory();
    }

    @Override
    public boolean hasNoDestination() {
        return localSource.hasNoDestination();
    }

    @Override
    public void setStopover(AddressEntity address) {
        localSource.setStopover(address);
    }

    @Override
    public c_2<List<AirportEntity>> searchAirports(String city) {
        return remoteSource.searchAirports(city);
    }

    @Override
    public void clearAddresses() {
        localSource.clearAddresses();
    }

    @Override
    public c_2<AddressEntity> getDestination() {
        return localSource.getDestination();
    }

    @Override
    public c_2<List<CarEntity>> getNearbyCars(ServiceType serviceType, double longitude, double latitude) {
        return remoteSource.getNearbyCars(serviceType, longitude, latitude);
    }

    @Override
    public c_2<AddressEntity> getHome() {
        return c_2.e(
                localSource.getHome(),
                remoteSource.getHome().l(localSource::saveHome)
        ).V(address -> address != null);
    }

    @Override
    public c_2<String> getCityName() {
        return localSource.getCityName().T(
                locator.getLocation()
                        .C(AMapLocation::getCity)
                        .l(this::setCity)
        );
    }

    @Override
    public c_2<AddressEntity> getPickup() {
        return localSource.getPickup();
    }

    @Override
    public void setLocation(LatLng latLng) {
        localSource.setLocation(latLng);
    }

    @Override
    public c_2<AddressEntity> getCompany() {
        return c_2.e(
                localSource.getCompany(),
                remoteSource.getCompany().l(localSource::saveCompany)
        ).V(address -> address != null);
    }

    @Override
    public c_2<AddressEntity> saveHome(AddressEntity address) {
        return remoteSource.saveHome(address);
    }

    @Override
    public c_2<AddressEntity> saveCompany(AddressEntity address) {
        return remoteSource.saveCompany(address);
    }

    @Override
    public c_2<AddressEntity> getStopover() {
        return localSource.getStopover();
    }

    @Override
    public void setDestination(AddressEntity destination) {
        localSource.setDestination(destination);
    }
}
