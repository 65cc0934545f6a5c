/*
 * Drives an express-trip detail screen: it fetches the current order, copies its status, driver
 * and passenger into fields, and pushes them to the view and the map helper. The order's main and
 * sub status then decide which of two RxJava interval timers run. A 15-second timer posts position
 * requests over EventBus while a driver UUID is known, and a 1-second timer counts waiting seconds
 * and periodically refetches the wait fare. Socket and pay events arrive through EventBus between
 * onStart and onStop, and most of them end in refreshOrder, which re-runs applyOrder. Payment,
 * feedback, ad and tag requests add their subscriptions to the inherited disposables.
 */
package com.zenmevex.passenger.module.detail.express;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.model.LatLng;
import com.zenmevex.network.RequestError;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.data.entity.ConfigValueEntity;
import com.zenmevex.passenger.data.entity.LimitEntity;
import com.zenmevex.passenger.data.entity.PassengerEntity;
import com.zenmevex.passenger.data.entity.PrivateNumberEntity;
import com.zenmevex.passenger.data.entity.WaitEntity;
import com.zenmevex.passenger.data.entity.WechatEntity;
import com.zenmevex.passenger.envelope.FullEnvelope;
import com.zenmevex.passenger.envelope.PlainEnvelope;
import com.zenmevex.passenger.envelope.TripleEnvelope;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.model.TripStatus;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.CarVO;
import com.zenmevex.passenger.module.vo.DriverVO;
import com.zenmevex.passenger.module.vo.LocationVO;
import com.zenmevex.passenger.module.vo.OrderVO;
import com.zenmevex.passenger.module.vo.PassengerVO;
import com.zenmevex.passenger.module.vo.TagVO;
import com.zenmevex.passenger.module.vo.WaitVO;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.map.MapBubbleController;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.support.SupportRepository;
import com.zenmevex.passenger.util.PhoneUtil;
import com.zenmevex.utils.PhoneUtils;
import com.zenmevex.utils.PreferenceUtils;
import com.zenmevex.utils.RxTransformers;
import com.zenmevex.utils.ToastUtils;
import com.zenmevex.view.admanager.AdFixedVO;
import com.zenmevex.view.base.AlertDialogBuilder;

import com.orhanobut.logger.Logger;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExpressDetailPresenter extends BasePresenter implements Listener {

    /**
     * Key for every order, payment and feedback request, so setOrderUuid must run before onResume
     * triggers the first refreshOrder.
     */
    private String orderUuid;

    /**
     * Passed to fetchOrder on each refresh; set through setServiceType.
     */
    private ServiceType serviceType;

    /**
     * Package-private so the members injector can assign it after construction; it is null until
     * injectMembers runs, so the preference-backed methods must not be called earlier.
     */
    PreferenceUtils configStore;

    /**
     * Only ever replaced by a non-null value (see setPassenger); callDriver needs its mobile
     * number to bind a private number.
     */
    private PassengerEntity passenger;

    /**
     * The 1-second waiting timer; it is started only by a position event while subStatus is 220,
     * and an active one is never restarted.
     */
    private Subscription locationTimer;

    /**
     * The 15-second position-request timer; startSocketTimer cancels any previous one first, so at
     * most one runs.
     */
    private Subscription socketTimer;

    /**
     * Sub status copied from the last applied order; it is 0 until the first fetch succeeds, and
     * it routes both position events and callDriver.
     */
    private int subStatus;

    private ExpressDetailView view;

    /**
     * Null whenever the last order had no driver entity, which makes sendSocketTick skip its post.
     */
    private String driverUuid;

    /**
     * Set together with driverUuid, but unlike driverUuid it is kept when a later order has no
     * driver.
     */
    private DriverVO driver;

    private MapBubbleController mapHelper;

    private OrderRepository orderApi;

    /**
     * Receives every fetched sub status and supplies the city name for the ad request.
     */
    private final BookingPresenter orderStatusStore;

    private HomeRepository homeRepository;

    private ConfigManager apiService;

    /**
     * Local count of waiting seconds: each tick increments it, and each wait-info response
     * overwrites it with the server's value.
     */
    private int waitTime = 0;

    private double waitFare = 0.0;

    /**
     * Set from the wait detail and from any non-zero fare carried by a position event, then shown
     * on the map for sub status 300 or 400.
     */
    private double totalFare = 0.0;

    private PassengerVO passengerInfo;

    private SupportRepository paymentApi;

    /**
     * Sent with every pay request; applyOrder refreshes it only when the main status is 3.
     */
    private String couponUuid;

    /**
     * Stays true unless loadActiveBiz finds a business-type-4 entry.
     */
    private boolean realTimeBilling = true;

    private final LocationRepository locator;

    private PassengerRepository passengerRepository;

    private CarVO car;

    /**
     * All collaborators come from the generated factory; configStore and the base-class fields are
     * filled afterwards by the members injector.
     */
    public ExpressDetailPresenter(ExpressDetailView view, MapBubbleController mapHelper, OrderRepository orderApi, BookingPresenter orderStatusStore, HomeRepository homeRepository, ConfigManager apiService, LocationRepository locator, SupportRepository paymentApi, PassengerRepository passengerRepository) {
        this.view = view;
        this.mapHelper = mapHelper;
        this.orderApi = orderApi;
        this.orderStatusStore = orderStatusStore;
        this.homeRepository = homeRepository;
        this.apiService = apiService;
        this.locator = locator;
        this.paymentApi = paymentApi;
        this.passengerRepository = passengerRepository;
    }

    /**
     * Registers before anything else so onPayEvent and onSocketEvent receive events on the main
     * thread until onStop unregisters.
     */
    public void onStart() {
        EventBus.getDefault().register(this);
        loadActiveBiz();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {

        // Posts a code-1 TripleEnvelope only while the inherited active flag is set.
        if (active) {
            EventBus.getDefault().post(new TripleEnvelope(1));
        }

        // The passenger is loaded on the io scheduler and applied on the main thread; a failure is
        // only logged and keeps the previous passenger.
        passengerRepository.getCurrentPassenger()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setPassenger, E -> Logger.d(E));
        // Runs regardless of whether the passenger lookup has finished, since the order refresh
        // does not depend on it.
        refreshOrder();
    }

    public void openNeedHelp() {
        view.showNeedHelp(orderUuid);
    }

    public void stopWaitTimer() {
        mapHelper.refreshBubble();
    }

    /**
     * Calls rateOrder with the current coupon; the loading state is shown on subscribe and hidden
     * after either outcome, and errors go through handleCancelError.
     */
    public void payOrderByPoint() {
        disposables.add(orderApi.rateOrder(orderUuid, couponUuid)
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::showWaitLoading)
                .doAfterTerminate(this::hideWaitLoading)
                .subscribe(this::showWaitInfoMessage, this::handleCancelError));
    }

    /**
     * 拨打电话
     */
    public void callDriver() {

        // Does nothing until an order carrying a driver has been applied, because applyOrder sets
        // driver and passengerInfo together.
        if (passengerInfo != null && driver != null) {
            // With the privacy preference on, a private number is bound for the passenger's mobile
            // and that number is dialed; if binding fails, handleCallError falls back to direct
            // dialing.
            if (isPrivacyNumber()) {
                // Returns silently if onResume has not yet delivered a passenger.
                if (passenger == null) {
                    return;
                }
                apiService.bindPrivateNumber(orderUuid, passenger.getMobile())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::dialPrivateNumber,this::handleCallError);
            } else {
                // Sub statuses 101 to 500 inclusive dial the driver directly, so 220 calls the
                // driver while 600 calls the service line.
                if (subStatus > 100 && subStatus <= 500) {
                    PhoneUtil.dialPhone(((Fragment) view).getContext(), driver.getMobile());
                } else {
                    // TextUtils.isEmpty covers both null and empty, so the bundled string resource
                    // is used whenever the config has no service number.
                    PhoneUtils.dialPhone(((Fragment) view).getContext(), TextUtils.isEmpty(getServicePhone()) ?
                            ((Fragment) view).getString(R.string.app_config_contact_us_phone) : getServicePhone());
                }
            }
        }
    }

    public void payOrderByCoupon() {

        // Sends the coupon through getShareToken; success refetches the order and shows the
        // pay-success text.
        disposables.add(orderApi.getShareToken(orderUuid, couponUuid)
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::showPayLoading)
                .doAfterTerminate(this::hidePayLoading)
                .subscribe(this::showCouponPaySuccess, this::handleCouponPayError));
    }

    public void markPrivateNumberFirst() {
        // After this write isPrivateNumberFirst returns false; before it, the default true
        // applies.
        configStore.putBoolean("LaunchActivity#PRIVATE_NUMBER_FIRST", false);
    }

    public void payOrderByBalance() {

        // Only fetches WeChat pay parameters for the view; the payment outcome comes back later as
        // a PlainEnvelope handled by onPayEvent.
        disposables.add(orderApi.getWechatPayParams(orderUuid, couponUuid)
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::showBalanceLoading)
                .doAfterTerminate(this::hideBalanceLoading)
                .subscribe(this::handleWechatPay,
                        this::handleBalancePayError));
    }

    /**
     * Uses doOnTerminate, so the loading state is hidden before the success or error callback
     * runs, whereas the other pay calls hide it afterwards.
     */
    public void checkPay() {
        disposables.add(paymentApi.checkPay(orderUuid)
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::showStatusLoading)
                .doOnTerminate(this::hideStatusLoading)
                .subscribe(this::showPaySuccessAndRefresh, this::handleOrderError));

    }

    public void loadServicePhone() {

        // Sends the last known location for the order; success and failure only show a message.
        orderApi.getAddressByLocation(orderUuid, locator.getLastLocation().getLongitude(), locator.getLastLocation().getLatitude())
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::showAddressLoading)
                .doAfterTerminate(this::hideAddressLoading)
                .subscribe(this::showServicePhone, this::showNetworkError);

        // Independent of the request above; the risk-limit response is dialed directly, and its
        // subscription is not added to disposables.
        apiService.getRiskLimit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::dialServicePhone, v -> Logger.d(v));

    }

    public void stopRouteDrawing() {
        // Clearing the map helper's coupon makes the next applyOrder at main status 3 fall back to
        // the order's own coupon.
        mapHelper.setCoupon(null);
    }

    public void loadServicePhoneAlt() {
        // Same location request as loadServicePhone, but without dialing and with its own loading
        // and error callbacks.
        orderApi.getAddressByLocation(orderUuid, locator.getLastLocation().getLongitude(), locator.getLastLocation().getLatitude())
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::showLocateLoading)
                .doAfterTerminate(this::hideLocateLoading)
                .subscribe(this::showServicePhoneAlt, this::handleLocateError);

    }


    public void loadAdList() {

        // Flattens the ad response into single items, maps each to AdFixedVO and regathers them;
        // toList emits one list only when the source completes.
        disposables.add(homeRepository.getAds(orderStatusStore.getCityName(), null, 4)
                .flatMapIterable(ExpressDetailListMapper.INSTANCE)
                .map(AdFixedVO::createFrom)
                .toList()
                .compose(RxTransformers.throttleClick())
                .subscribe(this::showAdList, Logger::d));

    }


    public void loadTagList() {

        // ExpressAdMapper returns the list unchanged, so flatMapIterable emits each TagEntity,
        // which is mapped to TagVO and collected back into one list.
        disposables.add(homeRepository.getRecommendTags()
                .flatMapIterable(ExpressAdMapper.INSTANCE)
                .map(TagVO::createFrom)
                .toList()
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::showTagLoading)
                .doAfterTerminate(this::hideTagLoading)
                .subscribe(this::showTagList,
                        this::handleTagError));

    }

    public List<Integer> getPayChannels() {

        // Reads the stored "payBean" object from preferences and returns its channel list.
        return configStore.getObject("payBean", ConfigValueEntity.PayBean.class).getChannel();
    }


    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getServicePhone() {
        return apiService.getServiceTelephone();
    }

    public void setServiceType(ServiceType serviceType) {
        this.serviceType = serviceType;
    }

    public boolean isPrivateNumberFirst() {
        return configStore.getBoolean("LaunchActivity#PRIVATE_NUMBER_FIRST", true);
    }

    /**
     * Ignores null so an empty lookup cannot erase a passenger already loaded.
     */
    public void setPassenger(PassengerEntity passenger) {
        if (passenger != null) {
            this.passenger = passenger;
        }
    }

    public void loadAddressAndLocate() {

        // The located address is only logged; nothing is stored or shown.
        disposables.add(locator.locate()
                .compose(RxTransformers.throttleClick())
                .map(AddressVO::createFrom)
                .subscribe(info -> Logger.d(info.getLatlng()),
                        Logger::d));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PlainEnvelope event) {
        // Code 1 reports private-number text and code 3 reports private-number status; any other
        // code is ignored.
        switch (event.code) {
            case 1:
                refreshPaySuccess();
                break;
            case 3:
                refreshPayFailed();
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(TripleEnvelope event) {

        // 102 refetches the order, 103 and 104 show a dialog whose title is the payload and
        // content the extra, and 201 carries a driver position.
        switch (event.code) {
            case 102:
                refreshOrder();
                break;

            case 103:
            case 104:
                new AlertDialogBuilder(((Fragment) view).getContext())
                        .build()
                        .setTitle((String) event.payload)
                        .setContent((String) event.extra)
                        .setConfirmButton(((Fragment) view)
                                .getString(R.string.confirm), c -> onSocketDialogConfirm(c))
                        .show();
                break;

            case 201:
                // The car is rebuilt from every position event before the sub-status checks, so
                // both the map and the waiting timer use the newest position.
                car = new CarVO((LatLng) event.payload,
                        ServiceType.EXPRESS,
                        driverUuid);

                if (subStatus == 210) {
                    mapHelper.showRouteDistanceAndTime(car);
                }

                // Repeated position events while sub status is 220 do not restart the timer, since
                // startLocationTimer returns early when one is active.
                if (subStatus == 220) {
                    startLocationTimer(car);
                }

                if (subStatus == 300 || subStatus == 400) {
                    Double mpriceVO = (Double) event.extra;
                    // A null or 0.0 fare keeps the previous total, e.g. extra 23.5 sets totalFare
                    // to 23.5 while 0.0 leaves the value from loadWaitInfo.
                    if (mpriceVO != null && mpriceVO != 0.0) {
                        totalFare = mpriceVO;
                    }

                    mapHelper.showSpecialRouteDistanceTimeMoney(car,
                            totalFare,
                            apiService.isRealTimePayTip(4));
                }

                break;
        }
    }

    public boolean isPrivacyNumber() {
        return configStore.getBoolean("isPrivacyNumber", false);
    }


    /**
     * Dismisses first, then refetches so the screen reflects the state the dialog announced.
     */
    private void onSocketDialogConfirm(AlertDialogBuilder dialog) {
        dialog.dismiss();
        refreshOrder();
    }


    /************************************************************************
     *                         LOADING                                      *
     ************************************************************************/

    private void showNetworkError(Throwable E) {
        handleError(E, R.string.network_error, view);
    }

    private void showAddressLoading() {
        view.setLoading(false);
    }

    private void showTagLoading() {
        view.setLoading(false);
    }

    private void showLocateLoading() {
        view.setLoading(false);
    }

    private void hideTagLoading() {
        view.hideLoading();
    }

    private void hideLocateLoading() {
        view.hideLoading();
    }


    private void showTagList(List list) {
        view.showTags(list);
    }

    private void showAdList(List list) {
        view.showAds(list);
    }

    private void showServicePhone(String serviceNumber) {
        view.showError(R.string.call_police_success);
    }

    private void showServicePhoneAlt(String serviceNumber) {
        view.showError(R.string.call_police_success);
    }


    private void hideAddressLoading() {
        view.hideLoading();
    }

    private void handleTagError(Throwable E) {
        handleError(E, R.string.network_error, view);
    }


    private void handleLocateError(Throwable E) {
        handleError(E, R.string.network_error, view);
    }


    private void dialServicePhone(LimitEntity limitEntity) {

        // The alarm number wins whenever it is non-empty; with an empty alarm number the service
        // number is dialed.
        String phone = limitEntity.getServiceTelphone();
        String problemPhone = limitEntity.getAlarmTelphone();
        phone = TextUtils.isEmpty(problemPhone) ? phone : problemPhone;

        PhoneUtil.dialPhone(((ExpressDetailFragment)view).getContext(), phone);

    }


    private void showWaitLoading() {
        view.setLoading(false);
    }

    private void hideWaitLoading() {
        view.hideLoading();
    }


    /**
     * Repeats callDriver's non-private routing; driver is non-null here because callDriver checked
     * it before binding.
     */
    private void handleCallError(Throwable E) {
        Logger.d(E);

        if (subStatus > 100 && subStatus <= 500) {
            PhoneUtil.dialPhone(((Fragment) view).getContext(), driver.getMobile());
        } else {
            PhoneUtils.dialPhone(((Fragment) view).getContext(), TextUtils.isEmpty(getServicePhone()) ?
                    ((Fragment) view).getString(R.string.app_config_contact_us_phone) : getServicePhone());
        }

    }




    private void dialPrivateNumber(PrivateNumberEntity privateNumberEntity) {
        PhoneUtil.dialPhone(((Fragment) view).getContext(),privateNumberEntity.getPrivacyMobile());
    }



    private void handleWechatPay(WechatEntity wechatPayBean) {
        view.showWechat(wechatPayBean);
    }



    private void showBalanceLoading() {
        view.setLoading(false);
    }

    private void hideBalanceLoading() {
        view.hideLoading();
    }

    private void showPayLoading() {
        view.setLoading(false);
    }

    private void hidePayLoading() {
        view.hideLoading();
    }


    /**
     * 30001 or 30002 refetches and shows the message, 9001 refetches silently, other errors show
     * the generic network message; 9000 shows its message and returns, so it is the only path that
     * skips refreshPayFailed.
     */
    private void handleBalancePayError(Throwable E) {

        if (E instanceof RequestError) {
            RequestError RequestError = (RequestError) E;

            if (RequestError.getErrCode() == 30001 ||
                    RequestError.getErrCode() == 30002) {
                refreshOrder();
                view.showMessage(E.getMessage());
            } else if (RequestError.getErrCode() == 9000) {
                view.showMessage(RequestError.getMessage());
                return;
            } else if (RequestError.getErrCode() == 9001) {
                refreshOrder();
            } else {
                handleError(E, R.string.network_error, view);
            }
            refreshPayFailed();
        } else {
            handleError(E, R.string.network_error, view);
            refreshPayFailed();
        }
    }


    private void showPaySuccessAndRefresh(String commonValue) {
        refreshOrder();
        view.showError(R.string.pay_success);
    }


    /**
     * Error codes 10001 and 10002 call hideLoading2 instead of showing the generic network
     * message.
     */
    private void handleOrderError(Throwable E) {

        if (E instanceof RequestError) {
            RequestError RequestError = (RequestError) E;

            if (RequestError.getErrCode() == 10001 || RequestError.getErrCode() ==
                    10002) {
                view.hideLoading2();
            } else {
                handleError(E, R.string.network_error, view);
            }
        } else {
            handleError(E, R.string.network_error, view);
        }
    }


    private void showStatusLoading() {
        view.setLoading(false);
    }

    private void hideStatusLoading() {
        view.hideLoading();
    }


    private void showCouponPaySuccess(String data) {
        refreshOrder();
        view.showError(R.string.pay_success);
    }


    /**
     * Requests private-number text for the order; the result is only logged.
     */
    private void refreshPaySuccess() {
        apiService.getPrivateNumberText(orderUuid)
                .compose(RxTransformers.throttleClick())
                .subscribe(data -> Logger.d(data),
                        R -> Logger.d(R));
    }

    /**
     * Requests private-number status for the order; the result is only logged.
     */
    private void refreshPayFailed() {
        apiService.getPrivateNumberStatus(orderUuid)
                .compose(RxTransformers.throttleClick())
                .subscribe(data -> Logger.d(data),
                        R -> Logger.d(R));
    }

    /**
     * Same routing as handleBalancePayError: every outcome except code 9000 ends in
     * refreshPayFailed.
     */
    private void handleCouponPayError(Throwable E) {
        if (E instanceof RequestError) {
            RequestError RequestError = (RequestError) E;

            if (RequestError.getErrCode() == 30001 || RequestError.getErrCode() == 30002) {
                refreshOrder();
                view.showMessage(E.getMessage());
            } else if (RequestError.getErrCode() == 9000) {
                view.showMessage(RequestError.getMessage());
                return;
            } else if (RequestError.getErrCode() == 9001) {
                refreshOrder();
            } else {
                handleError(E, R.string.network_error, view);
            }
            refreshPayFailed();
        } else {
            handleError(E, R.string.network_error, view);
            refreshPayFailed();
        }
    }


    /**
     * The server's reply is ignored; the view gets back the reason it submitted.
     */
    private void showCancelStatus(int reasonCode, String reasonContent, String reasonTag, String data) {
        view.showStatus(reasonCode, reasonContent, reasonTag);
    }

    public void loadCancelReason(int reasonCode, String reasonContent, String reasonTag) {

        // Success echoes the submitted reason to the view; a RequestError with code 4001 toasts
        // its message followed by the returned data, and non-RequestError failures are only
        // logged.
        disposables.add(orderApi.submitFeedback(orderUuid, reasonCode, reasonContent, reasonTag)
                .compose(RxTransformers.throttleClick())
                .subscribe(data -> showCancelStatus(reasonCode, reasonContent, reasonTag, data),
                        E -> {
                            if (E instanceof RequestError) {
                                RequestError RequestError = (RequestError) E;

                                if (RequestError.getErrCode() == 4001) {
                                    ToastUtils.getInstance().show(RequestError.getMessage() + ",敏感词：" + RequestError.getData());
                                } else {
                                    handleError(E, R.string.network_error, view);
                                }

                            } else {
                                Logger.d(E);
                            }
                        }));

    }


    private void loadActiveBiz() {

        List<ConfigValueEntity.HomeBean.ActiveBizBean> activeBizBeans;

        // Any exception while reading the home config is treated as an empty list, leaving
        // realTimeBilling at its current value.
        try {
            activeBizBeans = apiService.getHomeInfo().getActiveBiz();
        } catch (Exception e) {
            e.printStackTrace();
            activeBizBeans = new ArrayList<>();
        }

        // If several entries have business type 4, the last one decides realTimeBilling.
        for (ConfigValueEntity.HomeBean.ActiveBizBean activeBizBean : activeBizBeans) {
            if (activeBizBean.getBusinessType() == 4) {
                realTimeBilling = activeBizBean.isRealTimeBilling();
            }
        }

    }


    /************************************************************************
     *                             TIMERS                                   *
     ************************************************************************/

    private void startSocketTimer() {
        // Cancelling first keeps one timer alive; the old subscription stays in disposables but is
        // already unsubscribed.
        cancelSocketTimer();
        // Initial delay 0, so the first position request goes out immediately and then every 15
        // seconds.
        socketTimer = Observable.interval(0, 15, TimeUnit.SECONDS)
                .compose(RxTransformers.throttleClick())
                .subscribe(this::sendSocketTick, S -> Logger.d(S));
        disposables.add(socketTimer);
    }


    private void sendSocketTick(Long l) {
        if (driverUuid != null) {
            EventBus.getDefault().post(new TripleEnvelope(302,
                    orderUuid, driverUuid));
        }
    }


    private void cancelSocketTimer() {
        if (socketTimer != null && !socketTimer.isUnsubscribed()) {
            socketTimer.unsubscribe();
        }
    }


    /**
     * Returns early if a timer is still running, so the waiting count is not reset by repeated
     * position events.
     */
    private void startLocationTimer(CarVO car) {
        if (locationTimer != null && !locationTimer.isUnsubscribed()) {
            return;
        }
        this.car = car;
        locationTimer = Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxTransformers.throttleClick())
                .subscribe(this::updateFareTick, Q -> Logger.d(Q));
        disposables.add(locationTimer);
    }

    private void updateFareTick(Long aLong) {

        // Fetches on the first tick and whenever the counter is a multiple of 60; because each
        // response overwrites the counter, a server value of 125 moves the next fetch to when the
        // counter reaches 180.
        if (aLong == 0 || waitTime % 60 == 0) {
            orderApi.getWaitInfo(orderUuid)
                    .compose(RxTransformers.throttleClick())
                    .subscribe(this::updateWaitFare,
                            C -> Logger.d(C));

        }

        // The map shows the count before it is incremented, so the first tick displays 0.
        mapHelper.showWaitingTimeAndMoney(car,waitTime, waitFare);

        waitTime++;

    }

    private void updateWaitFare(WaitEntity waitEntity) {

        waitFare = WaitVO.createFrom(waitEntity).getWaitFare();
        // Overwriting waitTime resynchronizes the local counter with the server.
        waitTime = WaitVO.createFrom(waitEntity).getWaitTime();
    }

    private void loadWaitInfo() {

        // The fetched total fare is stored, and only then does updateTotalFare start the socket
        // timer.
        disposables.add(orderApi.getWaitDetail(ServiceType.EXPRESS, orderUuid)
                .map(WaitVO::createFrom)
                .compose(RxTransformers.throttleClick())
                .subscribe(this::updateTotalFare,
                        this::handleWaitError));
    }

    private void updateTotalFare(WaitVO waitVO) {
        totalFare = waitVO.getTotalFare();
        startSocketTimer();
    }

    private void handleWaitError(Throwable E) {
        handleError(E, R.string.network_error, view);
    }

    private void showWaitInfoMessage(String message) {

        view.showMessage2(message);
    }


    private void cancelLocationTimer() {
        if (locationTimer != null && !locationTimer.isUnsubscribed()) {
            locationTimer.unsubscribe();
        }
    }

    /**
     * Same error routing as the pay handlers: 9000 shows its message and returns without
     * refreshPayFailed.
     */
    private void handleCancelError(Throwable E) {
        if (E instanceof RequestError) {
            RequestError RequestError = (RequestError) E;

            if (RequestError.getErrCode() == 30001 || RequestError.getErrCode() == 30002) {
                refreshOrder();
                view.showMessage(E.getMessage());
            } else {

                if (RequestError.getErrCode() == 9000) {
                    view.showMessage(RequestError.getMessage());
                    return;
                }

                if (RequestError.getErrCode() == 9001) {
                    refreshOrder();
                } else {
                    handleError(E, R.string.network_error, view);
                }
            }
            refreshPayFailed();
        } else {
            handleError(E, R.string.network_error, view);
            refreshPayFailed();
        }
    }

    private void refreshOrder() {
        // Calls deleteOrder for the order before fetching it again.
        orderApi.deleteOrder(orderUuid);
        // Failure shows the order-not-found message; success always flows through applyOrder.
        disposables.add(orderApi.fetchOrder(serviceType, orderUuid)
                .map(OrderVO::createFrom)
                .compose(RxTransformers.throttleClick())
                .subscribe(this::applyOrder,
                        O -> handleCurrentOrderError(O)));
    }

    private void handleCurrentOrderError(Throwable E) {
        handleError(E, R.string.current_order_not_found_error, view);
    }

    private void applyOrder(OrderVO orderVO) {

        // The sub status is stored and forwarded, and a FullEnvelope with code 308 is posted,
        // before any view or map update.
        subStatus = orderVO.getSubStatus();
        orderStatusStore.setStatusCode(orderVO.getSubStatus());
        EventBus.getDefault().post(new FullEnvelope(308));

        // Driver and passenger are replaced only when the order carries a driver entity; otherwise
        // only driverUuid is cleared, which stops the socket posts.
        if (orderVO.getDriver() != null && orderVO.getDriver().getEntity() != null) {
            driverUuid = orderVO.getDriver().getEntity().getUuid();
            driver = orderVO.getDriver();
            passengerInfo = orderVO.getPassenger();
        } else {
            driverUuid = null;
        }

        mapHelper.showMessage113(driverUuid);

        view.showPayment(TripStatus.fromCode(orderVO.getMainStatus()));

        view.showOrder(orderVO);
        view.showDriver(orderVO.getDriver());
        mapHelper.setOrderStatus(TripStatus.fromCode(orderVO.getMainStatus()));

        // 取消连接
        switch (orderVO.getMainStatus()) {
            // Main status 2 with sub status 210 or 220 starts the position timer; 300 or 400 loads
            // wait info, which restarts that timer, and stops the waiting timer.
            case 2:

                // Local copy with the same value as the field set at the top.
                int subStatus = orderVO.getSubStatus();
                if (subStatus == 210 || subStatus == 220) {
                    startSocketTimer();
                } else if (subStatus == 300 || subStatus == 400) {
                    loadWaitInfo();
                    cancelLocationTimer();
                }
                break;

            // Main statuses 3, 4 and 5 stop both timers.
            case 3:
            case 4:
            case 5:
                cancelSocketTimer();
                cancelLocationTimer();
                break;

        }


        LocationVO originVO = new LocationVO(orderVO.getOrigin(),
                orderVO.getOriginAddress(), LocationVO.LocationVOType.ORIGIN);

        LocationVO destVO = new LocationVO(orderVO.getDest(),
                orderVO.getDestAddress(), LocationVO.LocationVOType.DEST);

        // Main status 5 or sub statuses 200, 210 and 220 use notifyRouteChanged304; main 3 or 4
        // with trace points use notifyLocationMessage310; everything else uses
        // notifyRouteChanged302.
        if (orderVO.getMainStatus() == 5 || orderVO.getSubStatus() == 200 ||
                orderVO.getSubStatus() == 210 || orderVO.getSubStatus() == 220) {

            mapHelper.notifyRouteChanged304(originVO, destVO);
        } else if (!TextUtils.isEmpty(orderVO.getTracePoints()) && (orderVO.getMainStatus() == 3 || orderVO.getMainStatus() == 4)) {
            mapHelper.notifyLocationMessage310(originVO, destVO, orderVO.getTracePoints());
        } else {
            mapHelper.notifyRouteChanged302(originVO, destVO);
        }


        // At main status 3 the order's coupon is used unless the map helper holds one, which
        // overrides it; the view is given the map helper's coupon, possibly null.
        if (orderVO.getMainStatus() == 3) {

            couponUuid = orderVO.getCouponUuid();

            if (mapHelper.getCoupon() != null) {
                couponUuid = mapHelper.getCoupon().getUuid();
            }

            view.showCoupon(mapHelper.getCoupon());
        }

    }

}
