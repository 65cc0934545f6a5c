/*
 * Drives the taxi trip detail screen: it loads the current order, hands it to the view and the map
 * controller, and keeps both current through timers and event-bus envelopes. refreshOrderStatus is
 * the central path: it fetches the order, and onOrderLoaded stores the sub-status and driver,
 * draws the route for the status, and starts or stops a 15-second driver-location poll and a
 * one-second wait timer. Socket and pay envelopes arrive on the main thread and trigger reloads,
 * car markers or dialogs. User actions such as confirmPayment, payByWechat, cancelOrder and
 * checkPay each run one request with loading shown, then reload the order or route the failure
 * through an error handler. setOrderUuid and setServiceType should be called before onResume,
 * because every request is built from them.
 */
package com.zenmevex.passenger.module.detail.taxi;

import com.orhanobut.logger.Logger;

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

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaxiDetailPresenter extends BasePresenter implements Listener {
    private MapBubbleController mapController;
    private OrderRepository orderApi;
    private final BookingPresenter orderStatusStore;
    private HomeRepository paymentApi;
    private ConfigManager privacyApi;
    private final LocationRepository locationManager;
    private SupportRepository cancelApi;
    private PassengerRepository userApi;

    /**
     * Sent with the cancelOrder, confirmPayment and payByWechat requests; it is set when a loaded
     * order has main status 3, and the map controller's coupon, when present, takes precedence.
     */
    private String couponUuid;
    /**
     * Subscription of the 15-second poll whose ticks post driver-location envelopes; kept so a new
     * poll can end the old one first.
     */
    private Subscription orderPollTimer;
    private TaxiDetailView view;
    private String orderUuid;
    private CarVO car;
    private ServiceType serviceType;
    /**
     * Last sub-status taken from onOrderLoaded; socket events and callDriver branch on it, so it
     * is 0 until the first order loads.
     */
    private int subStatus;
    private DriverVO driver;
    private PassengerVO passenger;
    private PassengerEntity passengerEntity;
    /**
     * Null when the loaded order has no driver entity, and while it is null the poll ticks post
     * nothing.
     */
    private String driverUuid;
    /**
     * Seconds shown on the map while waiting; each wait tick adds one, and each wait-info reply
     * overwrites it with the server's value.
     */
    private int waitTime = 0;
    private double waitFare = 0d;
    private Subscription waitTimer;
    /**
     * Filled by the members injector after the constructor runs, so it is still null inside the
     * constructor.
     */
    PreferenceUtils settings;

    /**
     * Only stores the collaborators; no request or timer starts until onResume or a public action
     * is called.
     */
    public TaxiDetailPresenter(
            TaxiDetailView view,
            MapBubbleController mapController,
            OrderRepository orderApi,
            BookingPresenter orderStatusStore,
            HomeRepository paymentApi,
            ConfigManager privacyApi,
            LocationRepository locationManager,
            SupportRepository cancelApi,
            PassengerRepository userApi
    ) {
        this.view = view;
        this.mapController = mapController;
        this.orderApi = orderApi;
        this.orderStatusStore = orderStatusStore;
        this.paymentApi = paymentApi;
        this.privacyApi = privacyApi;
        this.locationManager = locationManager;
        this.cancelApi = cancelApi;
        this.userApi = userApi;
    }

    /**
     * Dials the alarm number when the risk-limit entity has one, otherwise the service number; the
     * cast requires the view to be a TaxiDetailFragment.
     */
    private void callServiceOrAlarmPhone(LimitEntity entity) {
        String servicePhone = entity.getServiceTelphone();
        String alarmPhone = entity.getAlarmTelphone();
        PhoneUtil.dialPhone(((TaxiDetailFragment) view).getContext(), !TextUtils.isEmpty(alarmPhone) ? alarmPhone : servicePhone);
    }

    /**
     * A null result is ignored, so the last passenger that loaded is kept for private-number
     * binding in callDriver.
     */
    private void setPassengerEntity(PassengerEntity entity) {
        if (entity != null) passengerEntity = entity;
    }

    /**
     * Each call issues a fresh fetch for orderUuid under serviceType, sending the mapped order to
     * onOrderLoaded and any failure to the not-found error.
     */
    private void refreshOrderStatus() {
        orderApi.deleteOrder(orderUuid);

        disposables.add(
                orderApi.fetchOrder(serviceType, orderUuid)
                        .map(OrderVO::createFrom)
                        .compose(RxTransformers.throttleClick())
                        .subscribe(this::onOrderLoaded, this::onCurrentOrderError)
        );
    }

    /**
     * The sub-status is stored and published first and the driver fields next, so the map and view
     * calls below already see the new driver; timer control, route drawing and coupon handling
     * follow.
     */
    private void onOrderLoaded(OrderVO vo) {
        subStatus = vo.getSubStatus();
        orderStatusStore.setStatusCode(subStatus);
        EventBus.getDefault().post(new FullEnvelope(308));

        // Driver and passenger are replaced only when a driver entity is present; otherwise they
        // keep their previous values and only driverUuid is cleared.
        if(vo.getDriver() != null && vo.getDriver().getEntity() != null) {
            driverUuid = vo.getDriver().getEntity().getUuid();
            driver = vo.getDriver();
            passenger = vo.getPassenger();
        } else {
            driverUuid = null;
        }
        mapController.showMessage113(driverUuid);
        view.showOrderDetail(TripStatus.fromCode(vo.getMainStatus()));
        view.showOrder(vo);
        view.showDriver(vo.getDriver());
        mapController.setOrderStatus(TripStatus.fromCode(vo.getMainStatus()));

        // Main status 2 with sub-status 210 or 220 (re)starts the poll, and 300 or 400 also ends
        // the wait timer; other sub-statuses of 2 leave both timers as they are. Main statuses 3,
        // 4 and 5 end both, and any other main status changes neither.
        switch (vo.getMainStatus()) {
            case 2:
                int subStatus2 = vo.getSubStatus();
                if (subStatus2 == 210 || subStatus2 == 220) {
                    startOrderPolling();
                } else if (subStatus2 == 300 || subStatus2 == 400) {
                    startOrderPolling();
                    stopWaitTimer();
                }
                break;
            case 3:
            case 4:
            case 5:
                stopOrderPolling();
                stopWaitTimer();
                break;
        }

        LocationVO start = new LocationVO(vo.getOrigin(), vo.getOriginAddress(), LocationVO.LocationVOType.ORIGIN);
        LocationVO end = new LocationVO(vo.getDest(), vo.getDestAddress(), LocationVO.LocationVOType.DEST);
        // Route choice, traced: main 5, or sub-status 200, 210 or 220, uses notifyRouteChanged304;
        // otherwise main 3 or 4 with a non-empty trace uses notifyLocationMessage310; everything
        // else, for example main 4 with an empty trace, uses notifyRouteChanged302.
        if (vo.getMainStatus() == 5 || vo.getSubStatus() == 200 || vo.getSubStatus() == 210 || vo.getSubStatus() == 220) {
            mapController.notifyRouteChanged304(start, end);
        } else {
            if (!TextUtils.isEmpty(vo.getTracePoints()) && (vo.getMainStatus() == 3 || vo.getMainStatus() == 4)) {
                mapController.notifyLocationMessage310(start, end, vo.getTracePoints());
            } else {
                mapController.notifyRouteChanged302(start, end);
            }
        }

        // The map controller's coupon, when present, replaces the order's couponUuid, and the view
        // shows that coupon even when it is null.
        if (vo.getMainStatus() == 3) {
            couponUuid = vo.getCouponUuid();
            if (mapController.getCoupon() != null) {
                couponUuid = mapController.getCoupon().getUuid();
            }
            view.showCoupon(mapController.getCoupon());
        }
    }

    private void onCurrentOrderError(Throwable error) {
        handleError(error, R.string.current_order_not_found_error, view);
    }

    /**
     * Does nothing when the timer was never started or is already stopped; waitTime and waitFare
     * keep their values.
     */
    private void stopWaitTimer() {
        if (waitTimer != null && !waitTimer.isUnsubscribed()) {
            waitTimer.unsubscribe();
        }
    }

    /**
     * Does nothing when no poll was started or it is already stopped.
     */
    private void stopOrderPolling() {
        if (orderPollTimer != null && !orderPollTimer.isUnsubscribed()) {
            orderPollTimer.unsubscribe();
        }
    }

    /**
     * Ending the previous poll first keeps a single 15-second poll across repeated order loads;
     * the initial delay of 0 makes the first tick fire at once.
     */
    private void startOrderPolling() {
        stopOrderPolling();

        orderPollTimer = Observable.interval(0L, 15L, TimeUnit.SECONDS)
                .compose(RxTransformers.throttleClick())
                .subscribe(this::postDriverLocationEvent, Logger::d);
        disposables.add(orderPollTimer);
    }

    /**
     * Starts only when no wait timer is running, so repeated socket events don't stack timers;
     * waitTime and waitFare are not reset, so a restarted timer counts on from the last values.
     */
    private void startWaitTimer(CarVO car) {
        if (waitTimer == null || waitTimer.isUnsubscribed()) {
            this.car = car;
            waitTimer = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .compose(RxTransformers.throttleClick())
                    .subscribe(this::onWaitTick, Logger::d);
            disposables.add(waitTimer);
        }
    }

    /**
     * The reply sets both the fare and the elapsed seconds, replacing the local count.
     */
    private void updateWaitFare(WaitEntity entity) {
        waitFare = WaitVO.createFrom(entity).getWaitFare();
        waitTime = WaitVO.createFrom(entity).getWaitTime();
    }

    /**
     * A wait-info request goes out on tick 0 and whenever waitTime is a multiple of 60. For
     * example, if a reply sets waitTime to 125, the count climbs by one per tick and the next
     * request goes out when it reaches 180. The reply lands asynchronously, so a tick may show the
     * old values first.
     */
    private void onWaitTick(Long tick) {
        if (tick == 0 || waitTime % 60 == 0) {
            orderApi.getWaitInfo(orderUuid)
                    .compose(RxTransformers.throttleClick())
                    .subscribe(this::updateWaitFare, Logger::d);
        }
        mapController.showWaitingTimeAndMoney(car, waitTime, waitFare);
        waitTime++;
    }

    /**
     * Ticks post nothing until an order with a driver entity has loaded.
     */
    private void postDriverLocationEvent(Long tick) {
        if (driverUuid != null)
            EventBus.getDefault().post(new TripleEnvelope(301, driverUuid));
    }

    /**
     * On success the view shows the submitted index, content and type. A RequestError with code
     * 4001 becomes a toast of its message with the returned data appended after the label; other
     * RequestErrors go to handleError, and any other error is only logged.
     */
    public void submitSensitiveCheck(final int sensitiveIndex, final String content, final String type) {
        disposables.add(
                orderApi.submitFeedback(orderUuid, sensitiveIndex, content, type)
                        .compose(RxTransformers.throttleClick())
                        .subscribe(result -> onSensitiveCheckResult(sensitiveIndex, content, type, result), error -> {
                            if (error instanceof RequestError) {
                                RequestError reqError = (RequestError) error;
                                if (reqError.getErrCode() == 4001) {
                                    ToastUtils.getInstance().show(reqError.getMessage() + ",敏感词：" + reqError.getData());
                                } else {
                                    handleError(error, R.string.network_error, view);
                                }
                            } else {
                                Logger.d(error);
                            }
                        })
        );
    }

    private void onSensitiveCheckResult(int sensitiveIndex, String content, String type, String result2) {
        view.showStatus(sensitiveIndex, content, type);
    }

    /**
     * onPayEvent and onSocketEvent receive envelopes only while registered, so each register call
     * needs a matching unregisterEventBus.
     */
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    public void openOrderDetail() {
        view.showTitle(orderUuid);
    }

    public void clearMapRoute() {
        mapController.refreshBubble();
    }

    /**
     * Sends rateOrder with orderUuid and couponUuid. Loading shows on subscribe and hides after
     * either outcome; the server's success message goes to showError and failures go to
     * handleOrderError.
     */
    public void cancelOrder() {
        disposables.add(
                orderApi.rateOrder(orderUuid, couponUuid)
                        .compose(RxTransformers.throttleClick())
                        .doOnSubscribe(this::showLoadingForCancel)
                        .doAfterTerminate(this::hideLoadingForCancel)
                        .subscribe(this::onCancelSuccess, this::handleOrderError)
        );
    }

    private void showLoadingForCancel() {
        view.setLoading(false);
    }

    private void hideLoadingForCancel() {
        view.hideLoading();
    }

    private void onCancelSuccess(String message) {
        view.showError(message);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Success reloads the order and then shows pay_success; failures go to handlePayError.
     */
    public void confirmPayment() {
        disposables.add(
                orderApi.getShareToken(orderUuid, couponUuid)
                        .compose(RxTransformers.throttleClick())
                        .doOnSubscribe(this::showLoadingForPay)
                        .doAfterTerminate(this::hideLoadingForPay)
                        .subscribe(this::onPaySuccess, this::handlePayError)
        );
    }

    private void showLoadingForPay() {
        view.setLoading(false);
    }

    private void hideLoadingForPay() {
        view.hideLoading();
    }

    private void onPaySuccess(String message) {
        refreshOrderStatus();
        view.showError(R.string.pay_success);
    }

    /**
     * The returned WeChat parameters go straight to the view; failures go to handlePaymentError.
     */
    public void payByWechat() {
        disposables.add(
                orderApi.getWechatPayParams(orderUuid, couponUuid)
                        .compose(RxTransformers.throttleClick())
                        .doOnSubscribe(this::showLoadingForPrivacy)
                        .doAfterTerminate(this::hideLoadingForPrivacy)
                        .subscribe(this::onWechatPayParams, this::handlePaymentError)
        );
    }

    private void showLoadingForPrivacy() {
        view.setLoading(false);
    }

    private void hideLoadingForPrivacy() {
        view.hideLoading();
    }

    private void onWechatPayParams(WechatEntity entity) {
        view.showWechat(entity);
    }

    /**
     * The resume envelope is posted only while active. The passenger is read on the io thread and
     * applied on the main thread, and the order reloads on every resume.
     */
    @Override
    public void onResume() {
        if (active) EventBus.getDefault().post(new TripleEnvelope(1));
        userApi.getCurrentPassenger()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setPassengerEntity, Logger::d);
        refreshOrderStatus();
    }

    /**
     * Two requests run independently: one reports the last known location for the order, the other
     * fetches the risk limit and dials, so dialing does not wait for the report. The last location
     * must be non-null when this is called.
     */
    public void callPoliceAndService() {
        disposables.add(orderApi.getAddressByLocation(orderUuid, locationManager.getLastLocation().getLongitude(), locationManager.getLastLocation().getLatitude())
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::showLoadingForContact)
                .doAfterTerminate(this::hideLoadingForContact)
                .subscribe(this::onPoliceCallNotified, this::onContactFailed));
        disposables.add(privacyApi.getRiskLimit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::callServiceOrAlarmPhone, e -> Logger.d(e)));
    }

    private void showLoadingForContact() {
        view.setLoading(false);
    }

    private void hideLoadingForContact() {
        view.hideLoading();
    }

    private void onPoliceCallNotified(String s) {
        view.showError(R.string.call_police_success);
    }

    private void onContactFailed(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    /**
     * Sends the same location report as callPoliceAndService but dials no number.
     */
    public void callPoliceOnly() {
        orderApi.getAddressByLocation(orderUuid, locationManager.getLastLocation().getLongitude(), locationManager.getLastLocation().getLatitude())
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::showLoadingForCall)
                .doAfterTerminate(this::hideLoadingForCall)
                .subscribe(this::onPoliceCallSuccess, this::onPoliceCallError);
    }

    private void showLoadingForCall() {
        view.setLoading(false);
    }

    private void hideLoadingForCall() {
        view.hideLoading();
    }

    private void onPoliceCallSuccess(String s) {
        view.showError(R.string.call_police_success);
    }

    private void onPoliceCallError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    /**
     * Returns until an order with a driver has loaded. When the privacy-number setting is on and
     * the passenger is known, a private number is bound for the passenger's mobile and dialed;
     * otherwise, or when binding fails, the number is dialed directly.
     */
    public void callDriver() {
        if(passenger==null||driver==null) return;
        if (isPrivacyNumber() && passengerEntity != null) {
            privacyApi.bindPrivateNumber(orderUuid, passengerEntity.getMobile())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::callPrivateNumber, this::onPrivateCallError);
        } else {
            // Sub-status 300, for example, dials the driver's mobile; 100 or 0 dials the
            // configured service phone, or the contact-us string resource when that phone is
            // empty.
            if (subStatus > 100 && subStatus <= 500)
                PhoneUtil.dialPhone(((Fragment) view).getContext(), driver.getMobile());
            else
                PhoneUtils.dialPhone(((Fragment) view).getContext(),
                        TextUtils.isEmpty(getServicePhone()) ? ((Fragment) view).getString(R.string.app_config_contact_us_phone) : getServicePhone());
        }
    }

    private void callPrivateNumber(PrivateNumberEntity entity) {
        PhoneUtil.dialPhone(((Fragment) view).getContext(), entity.getPrivacyMobile());
    }

    /**
     * On a binding failure the error is logged and the same direct-dial rule as in callDriver
     * applies.
     */
    private void onPrivateCallError(Throwable e) {
        Logger.d(e);
        //触发原拨号逻辑
        if (subStatus > 100 && subStatus <= 500)
            PhoneUtil.dialPhone(((Fragment) view).getContext(), driver.getMobile());
        else
            PhoneUtils.dialPhone(((Fragment) view).getContext(),
                    TextUtils.isEmpty(getServicePhone()) ? ((Fragment) view).getString(R.string.app_config_contact_us_phone) : getServicePhone());
    }

    /**
     * Writes false under the key that isPrivateNumberFirst reads with a default of true.
     */
    public void disablePrivateNumberFirst() {
        settings.putBoolean("LaunchActivity#PRIVATE_NUMBER_FIRST", Boolean.FALSE);
    }

    public void setOrderUuid(String uuid) {
        orderUuid = uuid;
    }

    /**
     * Success reloads the order and shows pay_success; failures go to handleLoginError.
     */
    public void checkPay() {
        disposables.add(cancelApi.checkPay(orderUuid)
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::showLoadingForRequest)
                .doAfterTerminate(this::hideLoadingForRequest)
                .subscribe(this::onPayCompleted, this::handleLoginError));
    }

    private void hideLoadingForLimit() {
        view.hideLoading();
    }

    private void showLoadingForLimit() {
        view.setLoading(false);
    }

    private void showLoadingForRequest() {
        view.setLoading(false);
    }

    private void hideLoadingForRequest() {
        view.hideLoading();
    }

    /**
     * Codes 10001 and 10002 only hide the progress indicator and show no message; every other
     * error goes to handleError.
     */
    private void handleLoginError(Throwable e) {
        if (e instanceof RequestError && (((RequestError) e).getErrCode() == 10001 || ((RequestError) e).getErrCode() == 10002)) {
            view.hideProgress();
        } else {
            handleError(e, R.string.network_error, view);
        }
    }

    private void onPayCompleted(String s) {
        refreshOrderStatus();
        view.showError(R.string.pay_success);
    }

    public void setServiceType(ServiceType type) {
        serviceType = type;
    }

    public void clearRoute() {
        mapController.setCoupon(null);
    }

    /**
     * The channels come from the PayBean object stored under payBean in preferences.
     */
    public List<Integer> getPayChannels() {
        return settings.getObject("payBean", ConfigValueEntity.PayBean.class).getChannel();
    }

    public String getServicePhone() {
        return privacyApi.getServiceTelephone();
    }

    /**
     * Triggered by a pay envelope with code 1; the result and any error are only logged.
     */
    private void refreshPaymentState() {
        privacyApi.getPrivateNumberText(orderUuid)
                .compose(RxTransformers.throttleClick())
                .subscribe(Logger::d, Logger::d);
    }

    /**
     * Triggered by a pay envelope with code 3 and after most request errors; the result is only
     * logged.
     */
    private void refreshCouponState() {
        privacyApi.getPrivateNumberStatus(orderUuid)
                .compose(RxTransformers.throttleClick())
                .subscribe(Logger::d, Logger::d);
    }

    /**
     * Codes 30001 and 30002 reload the order and show the server message; 9000 shows its message
     * and returns before the coupon-state refresh; 9001 reloads silently; any other code goes to
     * handleError. Each RequestError except 9000 then refreshes the coupon state, while
     * non-request errors only reach handleError.
     */
    private void handleOrderError(Throwable error) {
        if (error instanceof RequestError) {
            if (((RequestError) error).getErrCode() == 30001 || ((RequestError) error).getErrCode() == 30002) {
                refreshOrderStatus();
                view.showMessage(error.getMessage());
            } else if (((RequestError) error).getErrCode() == 9000) {
                view.showMessage(((RequestError) error).getMessage());
                return;
            } else if (((RequestError) error).getErrCode() == 9001) {
                refreshOrderStatus();
            } else {
                handleError(error, R.string.network_error, view);
            }
            refreshCouponState();
        } else {
            handleError(error, R.string.network_error, view);
        }
    }

    /**
     * Uses the same branching as handleOrderError, applied to confirmPayment failures.
     */
    private void handlePayError(Throwable error) {
        if (error instanceof RequestError) {
            if (((RequestError) error).getErrCode() == 30001 || ((RequestError) error).getErrCode() == 30002) {
                refreshOrderStatus();
                view.showMessage(error.getMessage());
            } else if (((RequestError) error).getErrCode() == 9000) {
                view.showMessage(((RequestError) error).getMessage());
                return;
            } else if (((RequestError) error).getErrCode() == 9001) {
                refreshOrderStatus();
            } else {
                handleError(error, R.string.network_error, view);
            }
            refreshCouponState();
        } else {
            handleError(error, R.string.network_error, view);
        }
    }

    /**
     * Uses the same branching as handleOrderError, applied to payByWechat failures.
     */
    private void handlePaymentError(Throwable error) {
        if (error instanceof RequestError) {
            if (((RequestError) error).getErrCode() == 30001 || ((RequestError) error).getErrCode() == 30002) {
                refreshOrderStatus();
                view.showMessage(error.getMessage());
            } else if (((RequestError) error).getErrCode() == 9000) {
                view.showMessage(((RequestError) error).getMessage());
                return;
            } else if (((RequestError) error).getErrCode() == 9001) {
                refreshOrderStatus();
            } else {
                handleError(error, R.string.network_error, view);
            }
            refreshCouponState();
        } else {
            handleError(error, R.string.network_error, view);
        }
    }

    public boolean isPrivateNumberFirst() {
        return settings.getBoolean("LaunchActivity#PRIVATE_NUMBER_FIRST", true);
    }

    /**
     * Defaults to false, so callDriver binds a private number only after true has been stored.
     */
    public boolean isPrivacyNumber() {
        return settings.getBoolean("isPrivacyNumber", false);
    }

    /**
     * Delivered on the main thread; codes other than 1 and 3 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PlainEnvelope envelope) {
        switch (envelope.code) {
            case 1:
                refreshPaymentState();
                break;
            case 3:
                refreshCouponState();
                break;
        }
    }

    /**
     * Code 102 reloads the order. Code 201 carries a LatLng and rebuilds the car each time:
     * sub-status 210 shows distance and time, 220 starts the wait timer once, and 300 or 400 moves
     * the car marker. Codes 103 and 104 carry a title and content as strings and show a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(final TripleEnvelope envelope) {
        switch (envelope.code) {
            case 102:
                refreshOrderStatus();
                break;
            case 201:
                car = new CarVO((LatLng) envelope.payload, ServiceType.TAXI, driverUuid);
                if (subStatus == 210) mapController.showRouteDistanceAndTime(car);
                if (subStatus == 220) startWaitTimer(car);
                if (subStatus == 300 || subStatus == 400) mapController.showCarMarker(car);
                break;
            case 103:
            case 104:
                new AlertDialogBuilder(((Fragment) view).getContext())
                        .build()
                        .setTitle((String) envelope.payload)
                        .setContent((String) envelope.extra)
                        .setConfirmButton(((Fragment) view).getString(R.string.confirm), this::onSocketConfirmClick)
                        .show();
                break;
        }
    }

    /**
     * Confirming closes the dialog and reloads the order.
     */
    private void onSocketConfirmClick(AlertDialogBuilder dialog) {
        dialog.dismiss();
        refreshOrderStatus();
    }

    /**
     * The located address is mapped and only its coordinates are logged.
     */
    public void loadCurrentAddress() {
        disposables.add(
                locationManager.locate()
                        .compose(RxTransformers.throttleClick())
                        .map(AddressVO::createFrom)
                        .subscribe(vo -> Logger.d(vo.getLatlng()), Logger::d)
        );
    }

    /**
     * Each tag is mapped and toList collects them, emitting one list only once the source
     * completes.
     */
    public void loadTags() {
        disposables.add(
                paymentApi.getRecommendTags()
                        // emit the list items one by one so each can be mapped
                        .flatMapIterable(list -> list)
                        .map(TagVO::createFrom)
                        .toList()
                        .compose(RxTransformers.throttleClick())
                        .doOnSubscribe(this::showLoadingForLimit)
                        .doAfterTerminate(this::hideLoadingForLimit)
                        .subscribe(this::showTags, this::onTagError)
        );
    }

    private void showTags(List<TagVO> vos) {
        view.showTags(vos);
    }

    private void onTagError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    /**
     * The city name comes from the booking presenter; failures are only logged.
     */
    public void loadAds() {
        disposables.add(
                paymentApi.getAds(orderStatusStore.getCityName(), null, 4)
                        // emit the list items one by one so each can be mapped
                        .flatMapIterable(list -> list)
                        .map(AdFixedVO::createFrom)
                        .toList()
                        .compose(RxTransformers.throttleClick())
                        .subscribe(this::showAdList, Logger::d)
        );
    }

    private void showAdList(List<AdFixedVO> s) {
        view.showAds(s);
    }
}
