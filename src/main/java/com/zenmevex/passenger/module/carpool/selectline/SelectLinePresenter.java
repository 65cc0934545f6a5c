/*
 * Loads carpool lines for a selection screen, groups them by city for display, and records the
 * line the user picks. Both search methods fetch a list from CarpoolRepository and toggle the
 * view's loading state around the request. They then pass the result to a grouping helper, which
 * builds one parent entity per city and hands the list to view.showLines. onLineSelected writes
 * the choice into CarpoolRepository, AddressRepository or BookingPresenter, depending on the
 * service type and on which end of the trip was picked.
 */
package com.zenmevex.passenger.module.carpool.selectline;

import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.data.entity.CarpoolLineEntity;
import com.zenmevex.passenger.model.AddressType;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.vo.CarpoolLineVO;
import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.utils.RxTransformers;
import com.orhanobut.logger.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectLinePresenter extends BasePresenter implements Listener {

    private final SelectLineView view;
    private final CarpoolRepository repository;
    private final BookingPresenter bookingState;
    private final AddressRepository navigator;

    SelectLinePresenter(SelectLineView view, CarpoolRepository repository,
                        AddressRepository navigator, BookingPresenter bookingState) {
        this.view = view;
        this.repository = repository;
        this.navigator = navigator;
        this.bookingState = bookingState;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
    }

    /**
     * Airports are searched, with the current page number, only when BookingPresenter reports both
     * zone id 2 and page number 2; any other combination searches cities by name. The request runs
     * on the io scheduler and delivers on the main thread. Loading is switched on at subscribe and
     * hidden after success or error, and errors are only logged.
     */
    public void searchLines(String name) {
        // A fresh list per call, so results of an earlier search never carry over into this one.
        List<CarpoolLineEntity> cities = new ArrayList<>();
        (bookingState.getZoneId() == 2 && bookingState.getPageNumber() == 2 ? repository.getAirports(name, bookingState.getPageNumber()) :  repository.getCities(name))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(this::showLoading)
                .doAfterTerminate(view::hideLoading)
                .subscribe(lineEntities -> groupLinesByCity(cities, lineEntities), Logger::d);
    }

    /**
     * Queries lines near the given coordinates, using BookingPresenter's zone id and page number
     * and a last argument of 0. The stream passes through RxTransformers.throttleClick, shows
     * loading on subscribe and hides it once the stream ends.
     */
    public void searchLinesNearby(double lat, double lng) {
        List<CarpoolLineEntity> cities = new ArrayList<>();
        repository.getNearLines(lat, lng, bookingState.getZoneId(), bookingState.getPageNumber(), 0)
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::showLoadingOnFinish)
                .doAfterTerminate(view::hideLoading)
                .subscribe(lineEntities -> groupLinesByCityOnLoad(cities, lineEntities), Logger::d);

    }

    private void showLoading() {
        view.setLoading(true);
    }

    private void showLoadingOnFinish() {
        view.setLoading(true);
    }


    /**
     * Groups lines by city name. For entities in cities A, B, A it builds A→[first, third] and
     * B→[second], then appends two parent entities whose area lists hold those groups. HashMap
     * fixes no city order, and entities with a null city name share one null-keyed group. An empty
     * input still calls showLines, with an empty list.
     */
    private void groupLinesByCity(List<CarpoolLineEntity> addressEntityList, List<CarpoolLineEntity> carpoolEntities) {
        Map<String, List<CarpoolLineEntity>> map = new HashMap<>();
        for(CarpoolLineEntity entity : carpoolEntities) {
            if (map.get(entity.getCityName()) == null){
                List<CarpoolLineEntity> innerEntities = new ArrayList<>();
                innerEntities.add(entity);
                map.put(entity.getCityName(), innerEntities);
            } else {
                map.get(entity.getCityName()).add(entity);
            }
        }
        for(String city : map.keySet()) {
            CarpoolLineEntity cityEntity = new CarpoolLineEntity();
            cityEntity.setCityName(city);
            cityEntity.setAreaList(map.get(city));
            addressEntityList.add(cityEntity);
        }
        view.showLines(addressEntityList);
    }


    /**
     * Same grouping as groupLinesByCity, applied to the nearby-search results.
     */
    private void groupLinesByCityOnLoad(List<CarpoolLineEntity> addressEntityList, List<CarpoolLineEntity> carpoolEntities) {
        Map<String, List<CarpoolLineEntity>> map = new HashMap<>();
        for(CarpoolLineEntity entity : carpoolEntities) {
            if (map.get(entity.getCityName()) == null){
                List<CarpoolLineEntity> innerEntities = new ArrayList<>();
                innerEntities.add(entity);
                map.put(entity.getCityName(), innerEntities);
            } else {
                map.get(entity.getCityName()).add(entity);
            }
        }
        for(String city : map.keySet()) {
            CarpoolLineEntity cityEntity = new CarpoolLineEntity();
            cityEntity.setCityName(city);
            cityEntity.setAreaList(map.get(city));
            addressEntityList.add(cityEntity);
        }
        view.showLines(addressEntityList);
    }

    /**
     * Only CARPOOL and AIRPORT_LINE bookings store the line in CarpoolRepository, and both
     * branches store it under the given address type. Picking ORIGIN or ORIGIN_PICK then resets
     * the rest. For non-GOODS services this clears the pickup, the destination and the stored
     * destination line. For GOODS the line becomes the main carpool line, and the favorite
     * address, alternate line and recent address are cleared. For any other type only the
     * destination is cleared; for GOODS the line is set as the alternate line instead and the
     * recent address is cleared.
     */
    public void onLineSelected(AddressType addressType, CarpoolLineEntity model) {
        if (bookingState.getServiceType() == ServiceType.CARPOOL || bookingState.getServiceType() == ServiceType.AIRPORT_LINE  ){
            if (addressType != AddressType.ORIGIN && addressType != AddressType.ORIGIN_PICK){
                repository.setLine(addressType, model);
            }else{
                repository.setLine(addressType == AddressType.ORIGIN_PICK ? AddressType.ORIGIN_PICK : addressType,model);
            }
        }
        CarpoolLineVO vo = CarpoolLineVO.createFrom(model);
        if (addressType == AddressType.ORIGIN || addressType == AddressType.ORIGIN_PICK) {
            if (bookingState.getServiceType() != ServiceType.GOODS) {
                navigator.setPickup(null);
                navigator.setDestination(null);
                repository.setLine(AddressType.DESTINATION, null);
            } else {
                bookingState.setCarpoolLine(vo);
                bookingState.setFavoriteAddress(null);
                bookingState.setCarpoolLineAlt(null);
                bookingState.setRecentAddress(null);
            }
        } else {
            if (bookingState.getServiceType() != ServiceType.GOODS) {
                navigator.setDestination(null);
            } else {
                bookingState.setCarpoolLineAlt(vo);
                bookingState.setRecentAddress(null);
            }
        }
    }

}
