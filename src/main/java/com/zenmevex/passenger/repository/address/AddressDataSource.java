/*
 * Contract shared by the repository and by its local and remote sources for address search,
 * history, home and company, trip points, location, city, airports and nearby cars. Reads return
 * RxJava Observables, while setters and clears return nothing. This lets one type stand for
 * in-memory state or for server calls, and the repository picks which implementation answers each
 * call.
 */
package com.zenmevex.passenger.repository.address;

import com.amap.api.maps.model.LatLng;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.data.entity.AddressEntity;
import com.zenmevex.passenger.data.entity.AirportEntity;
import com.zenmevex.passenger.data.entity.CarEntity;

import rx.Observable;

import java.util.List;

public interface AddressDataSource {

    Observable<List<AddressEntity>> searchAddresses(String query);

    Observable<List<AddressEntity>> getHistory();

    void setCity(String city);

    void addHistory(AddressEntity address);

    Observable<LatLng> getCurrentLocation();

    void setPickup(AddressEntity address);

    void clearHistory();

    /**
     * The name is negated, so true means no destination is currently held.
     */
    boolean hasNoDestination();

    void setStopover(AddressEntity address);

    Observable<List<AirportEntity>> searchAirports(String city);

    void clearAddresses();

    Observable<AddressEntity> getDestination();

    /**
     * Longitude comes before latitude in this signature.
     */
    Observable<List<CarEntity>> getNearbyCars(ServiceType serviceType, double longitude, double latitude);

    Observable<AddressEntity> getHome();

    Observable<String> getCityName();

    Observable<AddressEntity> getPickup();

    void setLocation(LatLng latLng);

    Observable<AddressEntity> getCompany();

    /**
     * Unlike the plain setters, the save methods return an Observable of the address.
     */
    Observable<AddressEntity> saveHome(AddressEntity address);

    Observable<AddressEntity> saveCompany(AddressEntity address);

    Observable<AddressEntity> getStopover();

    void setDestination(AddressEntity destination);
}
