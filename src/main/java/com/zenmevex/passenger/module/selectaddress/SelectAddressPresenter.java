/*
 * Drives the address selection screen through SelectAddressView. searchAddress loads either saved
 * history or POI results and delivers them as AddressVO. saveAddress stores a chosen address
 * according to its type, first checking the site through CarpoolRepository for carpool and goods
 * services. onResume reloads history, the input text, home and company addresses, and a risk
 * limit. Every subscription goes into the disposables collection inherited from BasePresenter.
 */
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
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.utils.RxTransformers;

import com.orhanobut.logger.Logger;

import rx.Observable;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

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
    /**
     * Sent with every site check in saveAddress; it stays null until setCityCode is called.
     */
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

        // An empty or null cityName selects saved history and ignores address; otherwise this is a
        // POI query for address in that city. onResume passes (null, null) to show history.
        Observable<List<AddressEntity>> stream = TextUtils.isEmpty(cityName) ? addressStore.getHistory() :
                addressRepository.poi(cityName, address);


        // The list is flattened into single entities, each is converted, and they are gathered
        // back into one list. The view therefore gets one onAddressListLoaded call per search, and
        // an empty result still arrives as an empty list. The loading state starts on subscribe
        // and ends after either completion or error.
        disposables.add(stream
                .flatMapIterable(SelectAddressListMapper.INSTANCE)
                .map(AddressVO::createFrom)
                .toList()
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::showLoading)
                .doAfterTerminate(this::onSearchFinished)
                .subscribe(this::onSearchResult, this::onSearchError));
    }

    private void showLoading() {
        view.setLoading(false);
    }

    private void onSearchFinished() {
        view.hideLoading();
    }

    private void onSearchResult(List<AddressVO> data) {
        view.onAddressListLoaded(data);
    }

    private void onSearchError(Throwable throwable) {
        // Search failures go to the inherited handler with the search-error string.
        handleError(throwable, R.string.search_address_error, view);
    }

    /**
     * 保存地址
     */
    public void saveAddress(AddressType addressType, AddressVO address) {

        // Every branch that subscribes uses disposables, so the subscription is tracked with the
        // presenter's others.
        CompositeSubscription target = disposables;
        Observable<?> observable;
        Action1 onSuccess;
        Action1 onError;
        // HOME and COMPANY break to the shared subscribe at the end. ORIGIN and DESTINATION
        // subscribe or finish on their own and then return. Any other type does nothing.
        switch (addressType) {
            case HOME:
                target = disposables;
                observable = addressStore.saveHome(address.toEntity()).compose(RxTransformers.throttleClick());
                // The raw Action1 casts let one pair of variables hold callbacks with different
                // element types. Each callback's type must match what its observable emits.
                onSuccess = (Action1<AddressEntity>) this::onHomeAddressSet;
                onError = (Action1<Throwable>) this::onHomeAddressError;
                break;
            case COMPANY:
                target = disposables;
                observable = addressStore.saveCompany(address.toEntity()).compose(RxTransformers.throttleClick());
                onSuccess = (Action1<AddressEntity>) this::onCompanyAddressSet;
                onError = (Action1<Throwable>) this::onCompanyAddressError;
                break;
            case ORIGIN:
                // 拼车和货运需先校验地址是否在服务区域内
                if (view.getCarType() == ServiceType.CARPOOL || view.getCarType() == ServiceType.GOODS) {
                    observable = geoCoder.checkSiteMatch(address.getLat(), address.getLng(), cityCode, null)
                            .compose(RxTransformers.throttleClick());
                    onSuccess = (Action1<CarpoolPointMatchedByAreaSiteCheckEntity>) match -> checkOriginMatch(address, match);
                    onError = (Action1<Throwable>) this::onOriginMatchError;
                    target.add(observable.subscribe(onSuccess, onError));
                } else {
                    addressStore.setPickup(address.toEntity());
                    addressStore.addHistory(address.toEntity());
                    view.onAddressSaved(null);
                }
                // Returning here skips the shared subscribe, whose variables were never assigned
                // on the direct-save path.
                return;
            case DESTINATION:
                // This mirrors ORIGIN but stores the address as the destination.
                if (view.getCarType() == ServiceType.CARPOOL || view.getCarType() == ServiceType.GOODS) {
                    observable = geoCoder.checkSiteMatch(address.getLat(), address.getLng(), cityCode, null)
                            .compose(RxTransformers.throttleClick());
                    onSuccess = (Action1<CarpoolPointMatchedByAreaSiteCheckEntity>) match -> checkDestinationMatch(address, match);
                    onError = (Action1<Throwable>) this::onDestinationMatchError;
                    target.add(observable.subscribe(onSuccess, onError));
                } else {
                    addressStore.setDestination(address.toEntity());
                    addressStore.addHistory(address.toEntity());
                    view.onAddressSaved(null);
                }
                return;
            default:
                return;
        }

        target.add(observable.subscribe(onSuccess, onError));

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

    /**
     * On a match, a GOODS order keeps the address on the BookingPresenter through
     * setFavoriteAddress instead of storing it as pickup with history. Both paths then notify the
     * view with null. A failed match only shows a message and saves nothing.
     */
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

    /**
     * Same flow as checkOriginMatch, except GOODS addresses go to setRecentAddress and other
     * addresses become the destination.
     */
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

    /**
     * When this is non-empty, onResume fills the input with it instead of loading the city name.
     */
    private String initialAddress;


    public void setInitialAddress(String initialAddress) {
        this.initialAddress = initialAddress;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // active is inherited from BasePresenter, and history is reloaded only while it is set.
        if (active) {
            searchAddress(null, null);
        }

        if (!TextUtils.isEmpty(initialAddress)) {
            view.setInputText(initialAddress, true);
        } else {
            disposables.add(addressStore.getCityName()
                    .compose(RxTransformers.throttleClick())
                    .subscribe(this::showCity, this::onLocateError));
        }

        // Home and company addresses load only for logged-in users. An empty result becomes an
        // error, so the view receives null for that slot.
        if (accountManager.isLoggedIn()) {
            disposables.add(addressStore.getHome()
                    .switchIfEmpty(Observable.error(new Throwable("data is null")))
                    .compose(RxTransformers.throttleClick())
                    .subscribe(this::onOriginLoaded, this::onOriginError));

            disposables.add(addressStore.getCompany()
                    .switchIfEmpty(Observable.error(new Throwable("data is null")))
                    .compose(RxTransformers.throttleClick())
                    .subscribe(this::onDestinationLoaded, this::onDestinationError));
        }

        // A failed limit load is only logged and never reaches the view.
        disposables.add(limitRepository.getRiskLimit().compose(RxTransformers.throttleClick())
                .map(LimitVO::createFrom)
                .subscribe(this::checkLimit, Logger::d));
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
        // The limit reaches the view only for service types other than carpool, goods and airport
        // line.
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
        // Clears the stored addresses without re-running the search, so the shown list is
        // unchanged until the next load.
        addressStore.clearAddresses();
    }
}
