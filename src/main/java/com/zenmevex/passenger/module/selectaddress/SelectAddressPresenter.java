package com.zenmevex.passenger.module.selectaddress;

import android.text.TextUtils;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.data.entity.AddressEntity;
import com.zenmevex.passenger.data.entity.CarpoolPointMatchedByAreaSiteCheckEntity;
import com.zenmevex.passenger.model.AddressType;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.LimitVO;
import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.repository.location.LocationRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.utils.RxTransformers;

import b.e.a.a_2;

import h.c_2;
import h.l.b_2;

import java.util.List;

/**
 * 地址选择页面的 Presenter：搜索地址、加载常用地址并保存选中的地址
 */
public class SelectAddressPresenter extends BasePresenter implements Listener {

    private final LocationRepository addressRepository;
    private final PassengerRepository accountManager;
    private final AddressRepository addressStore;
    private final ConfigManager limitRepository;
    private final CarpoolRepository geoCoder;
    private final BookingPresenter orderInfo;
    private SelectAddressView view;
    private String cityCode;

    public SelectAddressPresenter(LocationRepository addressRepository,
                                  PassengerRepository accountManager,
                                  AddressRepository addressStore,
                                  ConfigManager limitRepository,
                                  SelectAddressView view,
                                  CarpoolRepository geoCoder,
                                  BookingPresenter orderInfo) {
        this.addressRepository = addressRepository;
        this.accountManager = accountManager;
        this.addressStore = addressStore;
        this.limitRepository = limitRepository;
        this.geoCoder = geoCoder;
        this.view = view;
        this.orderInfo = orderInfo;
    }

    /**
     * 搜索地址列表
     */
    public void searchAddress(String cityName, String address) {

        c_2<List<AddressEntity>> stream = TextUtils.isEmpty(cityName) ? addressStore.getHistory() :
                addressRepository.searchAddresses(cityName, address);


        disposables.b(stream
                .t(SelectAddressListMapper.INSTANCE)
                .C(AddressVO::createFrom)
                .a0()
                .a(RxTransformers.throttleClick())
                .m(this::hideLoading)
                .j(this::onSearchFinished)
                .Q(this::onSearchResult, this::onSearchError));
    }

    private void hideLoading() {
        view.setLoading(false);
    }

    private void onSearchFinished() {
        view.hideLoading();
    }

    private void onSearchResult(List<AddressVO> data) {
        view.onAddressListLoaded(data);
    }

    private void onSearchError(Throwable throwable) {
        handleError(throwable, R.string.search_address_error, view);
    }

    /**
     * 保存地址
     */
    public void saveAddress(AddressType addressType, AddressVO address) {

        h.s.b_2 target = disposables;
        c_2<?> observable;
        b_2 onSuccess;
        b_2 onError;
        switch (addressType) {
            case HOME:
                target = disposables;
                observable = addressStore.saveHome(address.toEntity()).a(RxTransformers.throttleClick());
                onSuccess = (b_2<AddressEntity>) this::onHomeAddressSet;
                onError = (b_2<Throwable>) this::onHomeAddressError;
                break;
            case COMPANY:
                target = disposables;
                observable = addressStore.saveCompany(address.toEntity()).a(RxTransformers.throttleClick());
                onSuccess = (b_2<AddressEntity>) this::onCompanyAddressSet;
                onError = (b_2<Throwable>) this::onCompanyAddressError;
                break;
            case ORIGIN:
                // 拼车和货运需先校验地址是否在服务区域内
                if (view.getServiceType() == ServiceType.CARPOOL || view.getServiceType() == ServiceType.GOODS) {
                    observable = geoCoder.checkPointMatched(address.getLat(), address.getLng(), cityCode, null)
                            .a(RxTransformers.throttleClick());
                    onSuccess = (b_2<CarpoolPointMatchedByAreaSiteCheckEntity>) match -> checkOriginMatch(address, match);
                    onError = (b_2<Throwable>) this::onOriginMatchError;
                    observable.Q(onSuccess, onError);
                } else {
                    addressStore.setPickup(address.toEntity());
                    addressStore.addHistory(address.toEntity());
                    view.onAddressSaved(null);
                }
                return;
            case DESTINATION:
                if (view.getServiceType() == ServiceType.CARPOOL || view.getServiceType() == ServiceType.GOODS) {
                    observable = geoCoder.checkPointMatched(address.getLat(), address.getLng(), cityCode, null)
                            .a(RxTransformers.throttleClick());
                    onSuccess = (b_2<CarpoolPointMatchedByAreaSiteCheckEntity>) match -> checkDestinationMatch(address, match);
                    onError = (b_2<Throwable>) this::onDestinationMatchError;
                    observable.Q(onSuccess, onError);
                } else {
                    addressStore.setDestination(address.toEntity());
                    addressStore.addHistory(address.toEntity());
                    view.onAddressSaved(null);
                }
                return;
            default:
                return;
        }

        target.b(observable.Q(onSuccess, onError));

    }

    private void onHomeAddressSet(AddressEntity address) {
        view.onAddressSaved(address);
    }

    private void onHomeAddressError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    private void onCompanyAddressSet(AddressEntity address) {
        view.onAddressSaved(address);
    }

    private void onCompanyAddressError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    private void checkOriginMatch(AddressVO address, CarpoolPointMatchedByAreaSiteCheckEntity isMatched) {
        if (isMatched.getIsMatchOk()) {
            if (orderInfo.getServiceType() == ServiceType.GOODS) {
                orderInfo.setFavoriteAddress(address);
            } else {
                addressStore.setPickup(address.toEntity());
                addressStore.addHistory(address.toEntity());
            }

            view.onAddressSaved(null);
        } else {
            view.showMessage("该地址不在该区域范围，请重新选择！");
        }
    }

    private void onOriginMatchError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    private void checkDestinationMatch(AddressVO address, CarpoolPointMatchedByAreaSiteCheckEntity isMatched) {
        if (isMatched.getIsMatchOk()) {
            if (orderInfo.getServiceType() == ServiceType.GOODS) {
                orderInfo.setRecentAddress(address);
            } else {
                addressStore.setDestination(address.toEntity());
                addressStore.addHistory(address.toEntity());
            }

            view.onAddressSaved(null);
        } else {
            view.showMessage("该地址不在该区域范围，请重新选择！");
        }
    }

    private void onDestinationMatchError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    private String initialAddress;


    public void setInitialAddress(String initialAddress) {
        this.initialAddress = initialAddress;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void onDismiss() {
        if (active) {
            searchAddress(null, null);
        }

        if (!TextUtils.isEmpty(initialAddress)) {
            view.setInputText(initialAddress, true);
        } else {
            disposables.b(addressStore.getCityName()
                    .a(RxTransformers.throttleClick())
                    .Q(this::showCity, this::onLocateError));
        }

        if (accountManager.isLoggedIn()) {
            disposables.b(addressStore.getHome()
                    .T(c_2.p(new Throwable("data is null")))
                    .a(RxTransformers.throttleClick())
                    .Q(this::onOriginLoaded, this::onOriginError));

            disposables.b(addressStore.getCompany()
                    .T(c_2.p(new Throwable("data is null")))
                    .a(RxTransformers.throttleClick())
                    .Q(this::onDestinationLoaded, this::onDestinationError));
        }

        disposables.b(limitRepository.getRiskLimit().a(RxTransformers.throttleClick())
                .C(LimitVO::createFrom)
                .Q(this::checkLimit, a_2::c));
    }

    private void onLocateError(Throwable throwable) {
        handleError(throwable, R.string.locate_error, view);
    }

    private void showCity(String s) {
        view.setInputText(s, true);
    }

    private void onDestinationError(Throwable throwable) {
        view.onCompanyAddressLoaded(null);
    }

    private void onDestinationLoaded(AddressEntity addressEntity) {
        view.onCompanyAddressLoaded(AddressVO.createFrom(addressEntity));
    }

    private void onOriginError(Throwable throwable) {
        view.onHomeAddressLoaded(null);
    }

    private void onOriginLoaded(AddressEntity originAddress) {
        view.onHomeAddressLoaded(AddressVO.createFrom(originAddress));
    }

    private void checkLimit(LimitVO limit) {
        if (orderInfo.getServiceType() != ServiceType.CARPOOL &&
                orderInfo.getServiceType() != ServiceType.GOODS &&
                orderInfo.getServiceType() != ServiceType.AIRPORT_LINE) {
            view.onLimitVerified(limit);
        }
    }

    /**
     * 清理历史地址
     */
    public void clearHistory() {
        addressStore.clearAddresses();
    }
}
