/*
 * Puts a local preference-backed source, a remote API source and a locator behind one
 * AddressDataSource. Searches, airports, nearby cars and saves of home or company go to the remote
 * source. Session state, history, city and location go to the local one. Home and company are read
 * local-first, with the remote result written back into the local cache. The city name falls back
 * to a fresh location fix, and that city is then cached locally.
 */
package com.zenmevex.passenger.repository.address;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.zenmevex.passenger.repository.address.local.AddressLocalSource;
import com.zenmevex.passenger.repository.address.remote.AddressRemoteSource;
import com.zenmevex.passenger.data.entity.AddressEntity;
import com.zenmevex.passenger.data.entity.AirportEntity;
import com.zenmevex.passenger.data.entity.CarEntity;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.location.LocationRepository;

import rx.Observable;

import java.util.List;

public class AddressRepository implements AddressDataSource {

    private final AddressDataSource localSource;
    private final AddressDataSource remoteSource;
    private final LocationRepository locator;

    /**
     * Takes the concrete local and remote classes but stores them as AddressDataSource, so after
     * construction only interface methods are reachable.
     */
    public AddressRepository(AddressLocalSource localSource, AddressRemoteSource remoteSource, LocationRepository locator) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
        this.locator = locator;
    }

    @Override
    public Observable<List<AddressEntity>> searchAddresses(String query) {
        return remoteSource.searchAddresses(query);
    }

    @Override
    public Observable<List<AddressEntity>> getHistory() {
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
    public Observable<LatLng> getCurrentLocation() {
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
    public Observable<List<AirportEntity>> searchAirports(String city) {
        return remoteSource.searchAirports(city);
    }

    @Override
    public void clearAddresses() {
        localSource.clearAddresses();
    }

    @Override
    public Observable<AddressEntity> getDestination() {
        return localSource.getDestination();
    }

    @Override
    public Observable<List<CarEntity>> getNearbyCars(ServiceType serviceType, double longitude, double latitude) {
        return remoteSource.getNearbyCars(serviceType, longitude, latitude);
    }

    @Override
    public Observable<AddressEntity> getHome() {
        // concat subscribes to the local source first, and takeFirst with the non-null test stops
        // there if a stored home is emitted. Otherwise the remote call runs and its value is
        // cached through localSource.saveHome, whose return value doOnNext discards. Example: with
        // no home in memory or preferences, the local source emits null, takeFirst skips it, and
        // the server is queried.
        return Observable.concat(
                localSource.getHome(),
                remoteSource.getHome().doOnNext(localSource::saveHome)
        ).takeFirst(address -> address != null);
    }

    @Override
    public Observable<String> getCityName() {
        // The locator runs only when the local source completes without a city. The located city
        // is stored through setCity, so the next call answers locally.
        return localSource.getCityName().switchIfEmpty(
                locator.locate()
                        .map(AMapLocation::getCity)
                        .doOnNext(this::setCity)
        );
    }

    @Override
    public Observable<AddressEntity> getPickup() {
        return localSource.getPickup();
    }

    @Override
    public void setLocation(LatLng latLng) {
        localSource.setLocation(latLng);
    }

    @Override
    public Observable<AddressEntity> getCompany() {
        // Same local-first, remote-fallback chain as getHome, caching the company address through
        // saveCompany.
        return Observable.concat(
                localSource.getCompany(),
                remoteSource.getCompany().doOnNext(localSource::saveCompany)
        ).takeFirst(address -> address != null);
    }

    @Override
    public Observable<AddressEntity> saveHome(AddressEntity address) {
        // Writes go only to the server, and the local cached home is not updated here.
        return remoteSource.saveHome(address);
    }

    @Override
    public Observable<AddressEntity> saveCompany(AddressEntity address) {
        return remoteSource.saveCompany(address);
    }

    @Override
    public Observable<AddressEntity> getStopover() {
        return localSource.getStopover();
    }

    @Override
    public void setDestination(AddressEntity destination) {
        localSource.setDestination(destination);
    }
}
