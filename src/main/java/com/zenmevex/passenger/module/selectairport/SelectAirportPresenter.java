/*
 * Loads the airports for the chosen city and the risk limit, handing both to the view, and records
 * a picked address as stopover or destination. setDefaultCity must run before onResume, since the
 * search uses cityName. Subscriptions go into the inherited disposables.
 */
package com.zenmevex.passenger.module.selectairport;

import com.orhanobut.logger.Logger;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.model.AddressType;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.LimitVO;
import com.zenmevex.utils.RxTransformers;

public class SelectAirportPresenter extends BasePresenter implements Listener {

    private final SelectAirportView view;
    private final AddressRepository addressRepository;
    private final ConfigManager limitRepository;

    /**
     * Null until setDefaultCity is called; it is passed as is to searchAirports.
     */
    private String cityName;

    public SelectAirportPresenter(SelectAirportView view,
                                  AddressRepository addressRepository,
                                  ConfigManager limitRepository) {
        this.view = view;
        this.addressRepository = addressRepository;
        this.limitRepository = limitRepository;
    }

    private void showLoading() {
        view.setLoading(false);
    }

    private void onSearchError(Throwable error) {
        handleError(error, R.string.search_address_error, view);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        if (active) {
            // Flattens the emitted list, maps each entity to an AddressVO and gathers them back
            // into one list, so showAirports gets a single call. The loading hooks wrap the
            // request.
            disposables.add(addressRepository.searchAirports(cityName).flatMapIterable(ListToIterable.INSTANCE)
                    .map(AddressVO::createFrom).toList().compose(RxTransformers.throttleClick())
                    .doOnSubscribe(() -> showLoading())
                    .doAfterTerminate(view::hideLoading)
                    .subscribe(view::showAirports, error -> onSearchError(error)));
        }

        // Requested on each resume whether or not active is set; errors are only logged through
        // Logger.d.
        disposables.add(limitRepository.getRiskLimit().compose(RxTransformers.throttleClick())
                .map(LimitVO::createFrom)
                .subscribe(view::onLimitLoaded, Logger::d));
    }

    public void saveAddress(AddressType addressType, AddressVO vo) {
        // Only ORIGIN_PICK and DEST_SEND store anything, other types are ignored, and a null type
        // throws NullPointerException.
        switch (addressType) {
            case ORIGIN_PICK:
                addressRepository.setStopover(vo.toEntity());
                break;
            case DEST_SEND:
                addressRepository.setDestination(vo.toEntity());
                break;
        }
    }

    public void setDefaultCity(String str) {
        cityName = str;
    }

}
