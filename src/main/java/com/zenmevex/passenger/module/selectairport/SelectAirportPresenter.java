package com.zenmevex.passenger.module.selectairport;

import b.e.a.a_2;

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

    private String cityName;

    public SelectAirportPresenter(SelectAirportView view,
                                  AddressRepository addressRepository,
                                  ConfigManager limitRepository) {
        this.view = view;
        this.addressRepository = addressRepository;
        this.limitRepository = limitRepository;
    }

    private void dismissLoading() {
        view.setLoading(false);
    }

    private void onSearchError(Throwable error) {
        handleError(error, R.string.search_address_error, view);
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void onDismiss() {
        if (active) {
            disposables.b(addressRepository.searchAirports(cityName).t(ListToIterable.INSTANCE)
                    .C(AddressVO::createFrom).a0().a(RxTransformers.throttleClick())
                    .m(() -> dismissLoading())
                    .j(view::hideLoading)
                    .Q(view::showAirports, error -> onSearchError(error)));
        }

        disposables.b(limitRepository.getRiskLimit().a(RxTransformers.throttleClick())
                .C(LimitVO::createFrom)
                .Q(view::onLimitLoaded, a_2::c));
    }

    public void saveAddress(AddressType addressType, AddressVO vo) {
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
