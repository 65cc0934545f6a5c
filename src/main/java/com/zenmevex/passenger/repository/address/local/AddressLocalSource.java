/*
 * Holds address session state in memory and persists history, home and company through
 * PreferenceUtils under fixed keys. History, home and company load lazily from preferences on
 * first read and are then served from fields. Pickup, stopover, destination, city and location
 * exist only in fields. Unset field-only getters return an empty Observable, which the
 * repository's switchIfEmpty relies on, while home and company emit null instead. Operations that
 * belong to the server return null here.
 */
package com.zenmevex.passenger.repository.address.local;

import com.amap.api.maps.model.LatLng;
import com.zenmevex.passenger.repository.address.AddressDataSource;
import com.zenmevex.passenger.data.entity.AddressEntity;
import com.zenmevex.passenger.data.entity.AirportEntity;
import com.zenmevex.passenger.data.entity.CarEntity;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.utils.PreferenceUtils;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public class AddressLocalSource implements AddressDataSource {

    /**
     * Lazy cache for history; null means not yet loaded, nothing stored, or just cleared.
     */
    private List<AddressEntity> historyAddresses;
    private String cityName;
    private LatLng location;
    private AddressEntity pickupAddress;
    private AddressEntity companyAddress;
    private AddressEntity homeAddress;
    private AddressEntity stopoverAddress;
    private AddressEntity destinationAddress;

    /**
     * Preference keys for the three persisted values; changing them orphans data already saved
     * under the old keys.
     */
    private static final String PREF_HISTORY = "AddressLocalSource#HISTORY_ADDRESSES";
    private static final String PREF_COMPANY = "AddressLocalSource#COMPANY_ADDRESS";
    private static final String PREF_HOME = "AddressLocalSource#HOME_ADDRESS";

    /**
     * Package-private so AddressLocalSourceInjector can assign it after construction.
     */
    PreferenceUtils prefs;

    AddressLocalSource(PreferenceUtils prefs) {
        this.prefs = prefs;
    }

    @Override
    public Observable<List<AddressEntity>> getHistory() {
        if (historyAddresses != null) {
            return Observable.just(historyAddresses);
        }
        List<AddressEntity> addresses = prefs.getList(PREF_HISTORY, AddressEntity.class);
        // The cache may be set to null here, so a missing preference is read again on the next
        // call.
        historyAddresses = addresses;
        if (addresses != null) {
            return Observable.just(addresses);
        }
        return Observable.empty();
    }

    @Override
    public void addHistory(AddressEntity address) {
        // Loads lazily so the duplicate check and the trim below see the stored history.
        if (historyAddresses == null) {
            historyAddresses = prefs.getList(PREF_HISTORY, AddressEntity.class);
        }
        if (historyAddresses == null) {
            historyAddresses = new ArrayList<>();
        }
        // Duplicates are judged by title alone, and a repeated title is ignored rather than moved
        // to the front. A null title in the stored list would throw on equals.
        for (int i = 0; i < this.historyAddresses.size(); i++) {
            if (this.historyAddresses.get(i).getAddressTitle().equals(address.getAddressTitle())) {
                return;
            }
        }

        // Newest first, at most 10 entries. Example: with 10 stored, inserting makes 11 and the
        // entry at index 10, the oldest, is removed.
        this.historyAddresses.add(0, address);
        if (historyAddresses.size() > 10) {
            historyAddresses.remove(10);
        }
        // The whole list is written back on every accepted addition.
        prefs.putList(PREF_HISTORY, this.historyAddresses);
    }

    @Override
    public void clearHistory() {
        // Clearing history also wipes home and company, in memory and in preferences.
        saveHome(null);
        saveCompany(null);
        this.historyAddresses = null;
        prefs.putList(PREF_HISTORY, null);
    }

    @Override
    public Observable<List<AddressEntity>> searchAddresses(String query) {
        return null;
    }

    @Override
    public void setCity(String city) {
        this.cityName = city;
    }

    @Override
    public Observable<LatLng> getCurrentLocation() {
        if (this.location != null) {
            return Observable.just(this.location);
        }
        return Observable.empty();
    }

    @Override
    public void setLocation(LatLng latLng) {
        this.location = latLng;
    }

    @Override
    public void setPickup(AddressEntity address) {
        this.pickupAddress = address;
    }

    @Override
    public Observable<AddressEntity> getPickup() {
        if (pickupAddress != null) {
            return Observable.just(pickupAddress);
        }
        return Observable.empty();
    }

    @Override
    public Observable<AddressEntity> getHome() {
        if (this.homeAddress != null) {
            return Observable.just(this.homeAddress);
        }
        // While no home is found, the field stays null, so preferences are read again on every
        // call. A missing home is emitted as null rather than as empty, and the repository's
        // takeFirst filter depends on that to fall through to the server.
        this.homeAddress = prefs.getObject(PREF_HOME, AddressEntity.class);
        return Observable.just(this.homeAddress);
    }

    @Override
    public Observable<AddressEntity> getCompany() {
        if (this.companyAddress != null) {
            return Observable.just(this.companyAddress);
        }
        this.companyAddress = prefs.getObject(PREF_COMPANY, AddressEntity.class);
        return Observable.just(this.companyAddress);
    }

    @Override
    public Observable<AddressEntity> saveHome(AddressEntity address) {
        // Updates the field and preferences at once and returns null instead of an Observable, so
        // the result cannot be subscribed to. The repository only uses it as a side effect.
        homeAddress = address;
        prefs.putObject(PREF_HOME, address);
        return null;
    }

    @Override
    public Observable<AddressEntity> saveCompany(AddressEntity address) {
        companyAddress = address;
        prefs.putObject(PREF_COMPANY, companyAddress);
        return null;
    }

    @Override
    public Observable<String> getCityName() {
        // An empty result is what makes the repository ask the locator for a city.
        if (cityName != null) {
            return Observable.just(cityName);
        }
        return Observable.empty();
    }

    @Override
    public boolean hasNoDestination() {
        return this.destinationAddress == null;
    }

    @Override
    public Observable<AddressEntity> getStopover() {
        if (stopoverAddress != null) {
            return Observable.just(stopoverAddress);
        }
        return Observable.empty();
    }

    @Override
    public void setStopover(AddressEntity address) {
        this.stopoverAddress = address;
    }

    @Override
    public Observable<AddressEntity> getDestination() {
        if (this.destinationAddress != null) {
            return Observable.just(this.destinationAddress);
        }
        return Observable.empty();
    }

    @Override
    public void setDestination(AddressEntity address) {
        this.destinationAddress = address;
    }

    @Override
    public Observable<List<CarEntity>> getNearbyCars(ServiceType serviceType, double longitude, double latitude) {
        return null;
    }

    @Override
    public Observable<List<AirportEntity>> searchAirports(String city) {
        return null;
    }

    @Override
    public void clearAddresses() {
        // Clears home and company only; history, city, location and trip points stay as they are.
        this.saveHome(null);
        this.saveCompany(null);
    }
}
