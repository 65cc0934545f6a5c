/*
 * Holds home-screen state in memory and reads ads, feedback and tag lists from an AccountApi.
 * Recent flight numbers live both in the flightNumbers field and in PreferenceUtils under the key
 * flight_number. The field is filled lazily from the cache on the first read or save, and each
 * save or clear writes the cache too. The selected city and selected flight are kept only in
 * memory. They are exposed as Observables that emit one value, or complete empty when unset.
 */
package com.zenmevex.passenger.repository.home;

import android.text.TextUtils;

import com.zenmevex.passenger.api.AccountApi;
import com.zenmevex.passenger.data.entity.CustomEntity;
import com.zenmevex.passenger.data.entity.FeedbackEntity;
import com.zenmevex.passenger.data.entity.TagEntity;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.vo.FlightNoVO;
import com.zenmevex.utils.PreferenceUtils;
import com.zenmevex.view.admanager.AdEntity;

import rx.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeRepository {

    private String selectedCity;

    private final AccountApi repository;

    /**
     * Package-private so the members injector can assign it after construction.
     */
    PreferenceUtils cache;

    /**
     * Null until first loaded, so null means the history has not yet been read from the cache, not
     * that it is empty.
     */
    private List<FlightNoVO> flightNumbers;
    private FlightNoVO selectedFlight;

    public HomeRepository(AccountApi repository, PreferenceUtils cache) {
        this.repository = repository;
        this.cache = cache;
    }

    public void setSelectedCity(String selectedCity) {
        this.selectedCity = selectedCity;
    }

    /**
     * Keeps at most five numbers, newest first. A number already present returns early and leaves
     * both order and cache unchanged, so a repeat is not moved to the front. Example: with five
     * saved, adding a new one makes six, and remove(5) drops the oldest.
     */
    public void saveFlightNo(FlightNoVO flight) {
        if (this.flightNumbers == null) {
            this.flightNumbers = cache.getList("flight_number", FlightNoVO.class);
        }
        if (this.flightNumbers == null) {
            this.flightNumbers = new ArrayList<>();
        }
        for (int i = 0; i < this.flightNumbers.size(); i++) {
            // Matching uses getNumber().equals on the stored entry, so a stored entry whose number
            // is null throws here.
            if (this.flightNumbers.get(i).getNumber().equals(flight.getNumber())) {
                return;
            }
        }
        this.flightNumbers.add(0, flight);
        if (this.flightNumbers.size() > 5) {
            this.flightNumbers.remove(5);
        }
        // Writes the whole list back to the cache after each accepted change.
        cache.putList("flight_number", this.flightNumbers);
    }

    public void setSelectedFlight(FlightNoVO flight) {
        this.selectedFlight = flight;
    }

    public void clearFlightNos() {
        this.flightNumbers = null;
        // Clears the cache key as well as the field, so the next read goes back to the cache
        // instead of using stale in-memory entries.
        cache.putList("flight_number", null);
    }

    public Observable<String> getCustomInfo(String type) {
        return repository.addFeedback(type, type);
    }

    public Observable<List<AdEntity>> getAds(String city, Integer modelId, int currentFlatNum) {
        if (TextUtils.isEmpty(city)) {
            // An empty or null city falls back to the cached AD_CODE. The original city value is
            // the default when that key is absent.
            city = cache.getString("AD_CODE", city);
        }
        return repository.getAdList(city, modelId, currentFlatNum);
    }

    public Observable<List<TagEntity>> getAirportTags() {
        return repository.getCancelMsgTags();
    }

    public Observable<List<TagEntity>> getStationTags() {
        return repository.getComplainTags();
    }

    public Observable<List<TagEntity>> getRecommendTags() {
        return repository.getEvaluateTags();
    }

    public Observable<List<FeedbackEntity>> getFeedbacks(int code) {
        return repository.getFeedbackList(code);
    }

    public Observable<FlightNoVO> getSelectedFlight() {
        if (selectedFlight != null) {
            return Observable.just(selectedFlight);
        }
        // When no flight has been set, subscribers get completion without a value.
        return Observable.empty();
    }

    public Observable<List<FlightNoVO>> getFlightNumbers() {
        if (flightNumbers != null) {
            return Observable.just(flightNumbers);
        }
        // Stores whatever the preference lookup returns, including null, so a null result makes
        // the next call consult the cache again.
        flightNumbers = cache.getList("flight_number", FlightNoVO.class);
        if (flightNumbers != null) {
            return Observable.just(flightNumbers);
        }
        return Observable.empty();
    }

    public Observable<List<CustomEntity>> getCustomEntities() {
        HashMap<String, String> params = new HashMap<>();
        // Sends an empty parameter map.
        return repository.getProblemTags(params);
    }

    public Observable<List<TagEntity>> getTagsByType(ServiceType serviceType) {
        Integer serviceCode = null;
        if (serviceType != null) {
            serviceCode = ServiceType.getCode(serviceType);
        }
        return repository.getTakeMsgTags(serviceCode);
    }

    public Observable<String> getSelectedCity() {
        if (selectedCity != null) {
            return Observable.just(selectedCity);
        }
        return Observable.empty();
    }
}
