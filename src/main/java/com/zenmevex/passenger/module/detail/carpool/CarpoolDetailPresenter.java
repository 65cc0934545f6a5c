/*
 * Drives the carpool order detail screen. It fetches the order from CarpoolRepository, maps it to
 * a CarpoolOrderVO and, in bindOrder, derives an OrderStatus that decides what the view shows,
 * which map calls run and which timers run. Two interval timers share state with socket events
 * received over EventBus: a five-second poll posts driver-location requests, and location events
 * (code 201) redraw the car and, on ARRIVE, start a one-second waiting-time counter. User actions
 * such as calling the driver, cancel, pay, feedback and callPolice each run one repository call
 * and feed the result or error back to the view, often reloading the order. registerEventBus must
 * be called for the @Subscribe handlers to fire, and onResume triggers the first load.
 */
package com.zenmevex.passenger.module.detail.carpool;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.model.LatLng;
import com.zenmevex.network.RequestError;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.data.entity.CarpoolOrderEntity;
import com.zenmevex.passenger.data.entity.ConfigValueEntity;
import com.zenmevex.passenger.data.entity.PassengerEntity;
import com.zenmevex.passenger.data.entity.PrivateNumberEntity;
import com.zenmevex.passenger.envelope.FullEnvelope;
import com.zenmevex.passenger.envelope.PlainEnvelope;
import com.zenmevex.passenger.envelope.TripleEnvelope;
import com.zenmevex.passenger.model.OrderStatus;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.vo.CarVO;
import com.zenmevex.passenger.module.vo.CarpoolOrderVO;
import com.zenmevex.passenger.module.vo.DriverVO;
import com.zenmevex.passenger.module.vo.LocationVO;
import com.zenmevex.passenger.module.vo.PassengerVO;
import com.zenmevex.passenger.module.vo.TagVO;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.map.MapBubbleController;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.service.socket.SocketData;
import com.zenmevex.passenger.util.PhoneUtil;
import com.zenmevex.utils.PhoneUtils;
import com.zenmevex.utils.PreferenceUtils;
import com.zenmevex.utils.RxTransformers;
import com.zenmevex.utils.ToastUtils;
import com.zenmevex.view.admanager.AdFixedVO;
import com.zenmevex.view.base.AlertDialogBuilder;

import rx.Observable;
import rx.Subscription;

import rx.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

public class CarpoolDetailPresenter extends BasePresenter implements Listener {
    private final CarpoolDetailView view;
    private final MapBubbleController mapManager;
    private final OrderRepository orderRepository;
    private final BookingPresenter socketRepository;
    private final HomeRepository adRepository;
    private final ConfigManager privacyRepository;
    private final LocationRepository locationService;
    private final CarpoolRepository paymentRepository;
    private final PassengerRepository userRepository2;
    /**
     * Package-private so CarpoolDetailPresenter_MembersInjector can set it after construction; it
     * is still null while the constructor runs.
     */
    PreferenceUtils preferences;
    private CarVO car;
    private DriverVO driver;
    /**
     * Join status of the last bound order; callDriver and callDriverFallback use it to choose
     * between the driver's own number and the service line.
     */
    private int jionStatus;
    /**
     * Five-second driver-location poll; at most one runs, because startPolling stops the old one
     * first.
     */
    private Subscription refreshSubscription;
    /**
     * One-second waiting-time ticker; startCarTracking will not start a second one while this one
     * is live.
     */
    private Subscription countdownSubscription;
    private CarpoolOrderVO order;
    private String orderUuid;
    /**
     * Last driver position from a code-201 socket event; null until one arrives, and passed as is
     * to the map calls in bindOrder and updateMapRoute.
     */
    private LatLng driverLatLng;
    private PassengerVO passenger;
    private String driverUuid;
    /**
     * Counter shown as the driver's waiting time; onCountdownTick adds one per tick, and server
     * values overwrite it once a minute.
     */
    private int driverWaitTime = 0;
    private PassengerEntity passengerEntity;
    private String couponUuid;
    /**
     * Null until the first order binds; onSocketEvent checks for that, but updateMapRoute switches
     * on it directly.
     */
    private OrderStatus orderStatus;

    /**
     * Only stores collaborators; preferences and the base-class fields are filled in afterwards by
     * the members injector.
     */
    public CarpoolDetailPresenter(CarpoolDetailView view, MapBubbleController mapManager, OrderRepository orderRepository, BookingPresenter socketRepository,
                                  HomeRepository adRepository, ConfigManager privacyRepository, LocationRepository locationService,
                                  CarpoolRepository paymentRepository, PassengerRepository userRepository2) {
        this.view = view;
        this.mapManager = mapManager;
        this.orderRepository = orderRepository;
        this.socketRepository = socketRepository;
        this.adRepository = adRepository;
        this.privacyRepository = privacyRepository;
        this.locationService = locationService;
        this.paymentRepository = paymentRepository;
        this.userRepository2 = userRepository2;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setPassengerEntity(PassengerEntity entity) {
        // A null entity is ignored, so a failed or empty lookup keeps the previous passenger.
        if(entity != null) {
            this.passengerEntity = entity;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        if (this.active) {
            EventBus.getDefault().post(new TripleEnvelope(1));
        }
        // The passenger lookup and the order reload below run independently, so either may finish
        // first; the privacy path in callDriver reads passengerEntity's mobile from here or from
        // setPassengerEntity.
        userRepository2.getCurrentPassenger()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setPassengerEntity, Logger::d);
        reloadOrder();
    }

    /**
     * Called on every five-second poll tick; no request is posted while no driver is bound
     * (driverUuid null).
     */
    private void sendDriverLocationRequest(Long tick) {
        if (driverUuid != null) {
            EventBus.getDefault().post(new TripleEnvelope(301, driverUuid));
        }
    }

    private void onCountdownTick(Long tick) {
        // refresh the driver's waiting time from the server once a minute
        if (tick == 0 || tick % 60 == 0) {
            paymentRepository.getOrder(orderUuid)
                    .compose(RxTransformers.throttleClick())
                    .subscribe(this::updateWaitTime, Logger::d);
        }
        // The value shown is the one before this tick's increment, so the first tick shows the
        // starting value.
        mapManager.showWaitingTime(car, driverWaitTime, 0);
        driverWaitTime++;
    }

    private void updateWaitTime(CarpoolOrderEntity entity) {
        driverWaitTime = entity.getDriverWaitTime();
    }

    /**
     * Reads a stored flag that defaults to false when absent; preferences must already be
     * injected.
     */
    public boolean isPrivacyNumberEnabled() {
        return preferences.getBoolean("isPrivacyNumber", false);
    }

    public void callDriver() {
        // Both fields are set only by bindOrder when the order has a driver, so a call before a
        // driver is assigned does nothing.
        if (passenger == null || driver == null) {
            return;
        }

        if(isPrivacyNumberEnabled()) {
            // Privacy path: binds a private number for this order and the passenger's mobile,
            // dials the returned number on success and falls back to the direct choice on any
            // error.
            privacyRepository.bindPrivateNumber(orderUuid, passengerEntity.getMobile())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::callPrivateNumber,
                            this::callDriverFallback);
        } else {
            // Join statuses 101 to 599 dial the driver's mobile; any other status dials the
            // service telephone, or the bundled contact string when that is empty. Example:
            // jionStatus 300 dials driver.getMobile(), while 100 or 600 dials getContactPhone().
            if (jionStatus > 100 && jionStatus < 600) {
                PhoneUtil.dialPhone(((Fragment) view).getContext(), driver.getMobile());
            } else {
                PhoneUtils.dialPhone(((Fragment) view).getContext(), TextUtils.isEmpty(getContactPhone()) ? ((Fragment) view).getString(R.string.app_config_contact_us_phone) : getContactPhone());
            }
        }
    }

    /**
     * Makes the same choice as the non-privacy branch of callDriver.
     */
    private void callDriverFallback(Throwable throwable) {
        if (jionStatus > 100 && jionStatus < 600) {
            PhoneUtil.dialPhone(((Fragment) view).getContext(), driver.getMobile());
        } else {
            PhoneUtils.dialPhone(((Fragment) view).getContext(), TextUtils.isEmpty(getContactPhone()) ? ((Fragment) view).getString(R.string.app_config_contact_us_phone) : getContactPhone());
        }
    }

    private void callPrivateNumber(PrivateNumberEntity entity) {
        PhoneUtil.dialPhone(((Fragment) view).getContext(), entity.getPrivacyMobile());
    }

    /**
     * Runs orderRepository.rateOrder with the current coupon uuid; success goes to
     * view.showOrderCanceled and errors go to handleCancelError, which may reload the order.
     */
    public void confirmCancel() {
        disposables.add(
                orderRepository.rateOrder(orderUuid, couponUuid)
                        .compose(RxTransformers.throttleClick())
                        .doOnSubscribe(this::showLoadingOnCancel)
                        .doAfterTerminate(view::hideLoading)
                        .subscribe(view::showOrderCanceled, this::handleCancelError));
    }

    private void showLoadingOnCancel() {
        view.setLoading(false);
    }

    /**
     * A RequestError goes through handleRequestError's code table; any other failure gets the
     * generic network-error message.
     */
    private void handleCancelError(Throwable e) {
        if (e instanceof RequestError) {
            handleRequestError((RequestError) e);
        } else {
            handleError(e, R.string.network_error, view);
        }
    }

    /**
     * Queries the order state with a fixed label string; on success the order is reloaded, so the
     * screen reflects whatever the server now holds.
     */
    public void cancelOrder() {
        disposables.add(
                paymentRepository.queryOrderState(orderUuid, "取消订单")
                        .compose(RxTransformers.throttleClick())
                        .subscribe(this::reloadOrderOnCancel, this::handleCancelRetry));
    }

    /**
     * After this, shouldShowPrivateNumberTip returns false because it reads the same key.
     */
    public void markPrivateNumberTipShown() {
        preferences.putBoolean("LaunchActivity#PRIVATE_NUMBER_FIRST", false);
    }

    private void reloadOrderOnCancel(String state) {
        reloadOrder();
    }

    /**
     * Central refresh: fetches the order, maps it to a CarpoolOrderVO and rebinds everything in
     * bindOrder. Socket code 102, dialogs, payment success and several error codes all call this,
     * and each call adds another subscription to disposables.
     */
    private void reloadOrder() {
        disposables.add(
                paymentRepository.getOrder(orderUuid)
                    .map(CarpoolOrderVO::createFrom)
                    .compose(RxTransformers.throttleClick())
                    .subscribe(this::bindOrder, this::handleOrderNotFound));
    }

    /**
     * A failed fetch leaves the previously bound state, timers included, as it was.
     */
    private void handleOrderNotFound(Throwable e) {
        handleError(e, R.string.current_order_not_found_error, view);
    }

    public void clearMapState() {
        mapManager.setCoupon(null);
    }

    private void handleCancelRetry(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    /**
     * Calls getShareToken with the order and coupon; success reloads the order and shows the
     * pay-success message, and errors go through handlePayError.
     */
    public void confirmPay() {
        disposables.add(
                orderRepository.getShareToken(orderUuid, couponUuid)
                        .compose(RxTransformers.throttleClick())
                        .doOnSubscribe(this::showLoadingAfterPay)
                        .doAfterTerminate(this::hideLoadingAfterPay)
                        .subscribe(this::onPaySuccess, this::handlePayError));
    }

    private void handlePayError(Throwable e) {
        if (e instanceof RequestError) {
            handleRequestError((RequestError) e);
        } else {
            handleError(e, R.string.network_error, view);
        }
    }

    /**
     * Requests getWechatPayParams for the order and coupon and hands the result to
     * view.showWechat; loading is hidden when the request ends, whether it succeeded or failed.
     */
    public void completeOrder() {
        disposables.add(
                orderRepository.getWechatPayParams(orderUuid, couponUuid)
                        .compose(RxTransformers.throttleClick())
                        .doOnSubscribe(this::showLoadingOnCall)
                        .doAfterTerminate(view::hideLoading)
                        .subscribe(view::showWechat, this::handleCompleteError));
    }

    private void showLoadingOnCall() {
        view.setLoading(false);
    }

    private void handleCompleteError(Throwable e) {
        if (e instanceof RequestError) {
            handleRequestError((RequestError) e);
        } else {
            handleError(e, R.string.network_error, view);
        }
    }

    public void callPolice() {
        // getLastLocation is read twice, first for longitude and then for latitude, before the
        // request is built, so it must return a location here.
        disposables.add(orderRepository.getAddressByLocation(orderUuid, locationService.getLastLocation().getLongitude(), locationService.getLastLocation().getLatitude())
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::showLoadingOnPolice)
                .doAfterTerminate(view::hideLoading)
                .subscribe(this::onCallPoliceSuccess, this::handlePoliceError));
    }

    private void showLoadingOnPolice() {
        view.setLoading(false);
    }

    private void onCallPoliceSuccess(final String address) {
        view.showError(R.string.call_police_success);
    }

    private void handlePoliceError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    /**
     * Requests ads for socketRepository's city name, flattens the list, maps each item to
     * AdFixedVO and collects them back into one list; failures are only logged, so the ad area
     * stays as it was.
     */
    public void loadAds() {
        disposables.add(
                adRepository.getAds(socketRepository.getCityName(), null, 4)
                        .flatMapIterable(list -> list)
                        .map(AdFixedVO::createFrom)
                        .toList()
                        .compose(RxTransformers.throttleClick())
                        .subscribe(view::showAds, Logger::d));
    }

    /**
     * Same flatten, map and collect shape as loadAds, but loading is shown while it runs and
     * errors are reported to the view.
     */
    public void loadTags() {
        disposables.add(
                adRepository.getRecommendTags()
                        .flatMapIterable(list -> list)
                        .map(TagVO::createFrom)
                        .toList()
                        .compose(RxTransformers.throttleClick())
                        .doOnSubscribe(this::showLoading)
                        .doAfterTerminate(view::hideLoading)
                        .subscribe(view::showTags, this::handleNetworkError));
    }

    public List<Integer> getPayChannels() {
        // Dereferences the stored payBean object directly, so it must have been stored before this
        // is called.
        return preferences.getObject("payBean", ConfigValueEntity.PayBean.class).getChannel();
    }

    private void showLoading() {
        view.setLoading(false);
    }

    private void handleNetworkError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    /**
     * Submits feedback for the order; on success payway and the two feedback values go to
     * view.showPayResult. Error code 4001 shows a toast with the server message and its data
     * appended, other RequestErrors get the generic network message, and any other error is only
     * logged.
     */
    public void payOrder(final int payway, final String feedBackId, final String feedBackCategoryId) {
        disposables.add(
                orderRepository.submitFeedback(orderUuid, payway, feedBackId, feedBackCategoryId)
                        .compose(RxTransformers.throttleClick())
                        .subscribe(generatedId -> onPayResult(payway, feedBackId, feedBackCategoryId, generatedId),
                                e -> {
                                    if (e instanceof RequestError) {
                                        RequestError re = ((RequestError) e);
                                        if(re.getErrCode() == 4001){
                                            ToastUtils.getInstance().show(re.getMessage() + ",敏感词：" + re.getData());
                                        } else {
                                            handleError(e, R.string.network_error, view);
                                        }
                                    } else {
                                        Logger.d(e);
                                    }
                                }));
    }

    private void onPayResult(int payway, String dataJson, String feedbackTag, String generatedId) {
        view.showPayResult(payway, dataJson, feedbackTag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PlainEnvelope event) {
        // Only codes 1 and 3 are handled, and any other PlainEnvelope code is ignored; both
        // lookups only log their results.
        switch (event.code) {
            case 1:
                loadPayInfo();
                break;
            case 3:
                loadPayment();
                break;
        }
    }

    private void hideLoadingAfterPay() {
        view.hideLoading();
    }

    private void showLoadingAfterPay() {
        view.setLoading(false);
    }

    private void onPaySuccess(final String orderUuid) {
        reloadOrder();
        view.showError(R.string.pay_success);
    }

    private void loadPayInfo() {
        privacyRepository.getPrivateNumberText(orderUuid)
                .compose(RxTransformers.throttleClick())
                .subscribe(s -> Logger.d(s), Logger::d);
    }

    private void loadPayment() {
        privacyRepository.getPrivateNumberStatus(orderUuid)
                .compose(RxTransformers.throttleClick())
                .subscribe(e -> Logger.d(e), Logger::d);
    }

    /**
     * Error-code table: 30001 and 30002 reload the order and show the server message, 9000 shows
     * the message and returns early, 9001 reloads without a message, and any other code shows the
     * generic network error. Every branch except 9000 then calls loadPayment; for example, code
     * 9001 runs reloadOrder followed by loadPayment.
     */
    private void handleRequestError(RequestError error) {
        if(error.getErrCode() == 30001 || error.getErrCode() == 30002) {
            reloadOrder();
            view.showMessage(error.getMessage());
        } else if (error.getErrCode() == 9000) {
            view.showMessage(error.getMessage());
            return;
        } else if(error.getErrCode() == 9001) {
            reloadOrder();
        }else {
            handleError(error, R.string.network_error, view);
        }
        loadPayment();
    }

    public void loadCarpoolInfo() {
        view.showContactPhone(orderUuid);
    }

    /**
     * Applies one fetched order in a fixed order: the envelope carrying the main join status goes
     * out first, then state is updated, timers are adjusted, the view and map are refreshed, and
     * coupon state is set last.
     */
    private void bindOrder(CarpoolOrderVO order) {
        EventBus.getDefault().post(new FullEnvelope(3016, order.getMainJoinStatus()));
        this.jionStatus = order.getJoinStatus();
        this.order = order;
        // With no driver only driverUuid is cleared; driver and passenger keep their earlier
        // values.
        if (order.getDriver() != null) {
            driverUuid = order.getDriver().getUuid();
            driver = order.getDriver();
            passenger = order.getPassenger();
        } else {
            driverUuid = null;
        }
        // Receives null when the order has no driver.
        this.mapManager.showMessage113(driverUuid);
        this.orderStatus = OrderStatus.fromCodes(order.getCloseStatus(), order.getJoinStatus());
        // ARRIVE and COME_OVER keep polling and leave the waiting-time counter running; ON_GOING
        // and PICK stop the counter but keep polling; every other status stops both. startPolling
        // restarts the poll on each bind, so its first request goes out at once.
        switch (this.orderStatus) {
            case ARRIVE:
            case COME_OVER:
                startPolling();
                break;
            case ON_GOING:
            case PICK:
                stopCarTracking();
                startPolling();
                break;
            default:
                stopCarTracking();
                stopPolling();
        }
        this.view.showOrderStatus(orderStatus, order.getUuid());
        view.showOrder(order);
        view.showDriver(order.getDriver());

        final LocationVO start = new LocationVO(order.getOriginLatLng(), order.getOriginAddress(), LocationVO.LocationVOType.ORIGIN);
        final LocationVO dest = new LocationVO(order.getDestLatLng(), order.getDestAddress(), LocationVO.LocationVOType.DEST);
        // Map update per status; PICK, ON_GOING and ARRIVE pass driverLatLng, which is null until
        // a code-201 event arrives. SET_OUT draws the route and also passes the order to the map,
        // and unlisted statuses fall back to notifyRouteChanged302.
        switch (orderStatus) {
            case APPOINTMENT:
            case PAYING:
            case ARRANGED:
                this.mapManager.notifyRouteChanged304(start, dest);
                break;
            case SET_OUT:
                this.mapManager.notifyRouteChanged304(start, dest);
                this.mapManager.notifyCarpoolEvent3001(order);
                break;
            case COME_OVER:
                this.mapManager.notifyCarpoolEvent3002(order);
                break;
            case PICK:
                this.mapManager.notifyCarpoolEvent3003(order, driverLatLng);
                break;
            case ON_GOING:
                this.mapManager.notifyCarpoolEvent3004(order, driverLatLng);
                break;
            case ARRIVE:
                this.mapManager.notifyLocationChanged311(start, driverLatLng);
                break;
            case EVALUATE:
            case COMPLETED:
                this.mapManager.notifyLocationMessage310(start, dest, order.getTracePoints());
                break;
            case CANCELED:
                this.mapManager.notifyLocationChanged309(start, dest);
                break;
            default:
                this.mapManager.notifyRouteChanged302(start, dest);
                break;
        }
        // Only join status 100 or 530 touches coupons: couponUuid starts as the order's coupon,
        // and a coupon held by the map manager overrides it. Example: order coupon "a" with map
        // coupon "b" gives couponUuid "b", and showCoupon receives the map coupon, which may be
        // null; in other statuses couponUuid keeps its earlier value.
        if (order.getJoinStatus() == 100 || order.getJoinStatus() == 530) {
            couponUuid = order.getCouponUuid();
            if (mapManager.getCoupon() != null) {
                couponUuid = mapManager.getCoupon().getUuid();
            }
            view.showCoupon(mapManager.getCoupon());
        }
    }

    public String getContactPhone() {
        return privacyRepository.getServiceTelephone();
    }

    public void requestViewRefresh() {
        view.onRefresh();
    }

    private void startCarTracking(CarVO car) {
        // A start while the ticker is live does nothing, so repeated arrival events do not restart
        // counting; a new ticker emits its first tick at once.
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            return;
        }
        this.car = car;
        countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxTransformers.throttleClick())
                .subscribe(this::onCountdownTick, Logger::d);
        disposables.add(countdownSubscription);
    }

    private void stopCarTracking() {
        // driverWaitTime is not reset here, so a later start resumes from the last value.
        if (this.countdownSubscription != null && !this.countdownSubscription.isUnsubscribed()) {
            this.countdownSubscription.unsubscribe();
        }
    }

    private void startPolling() {
        // Stopping first keeps a single poll even when bindOrder runs repeatedly.
        stopPolling();
        refreshSubscription = Observable.interval(0, 5, TimeUnit.SECONDS)
                .compose(RxTransformers.throttleClick())
                .subscribe(this::sendDriverLocationRequest, Logger::d);
        disposables.add(refreshSubscription);
    }

    private void stopPolling() {
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
        }
    }

    public boolean shouldShowPrivateNumberTip() {
        // Defaults to true until markPrivateNumberTipShown stores false.
        return preferences.getBoolean("LaunchActivity#PRIVATE_NUMBER_FIRST", true);
    }

    private void onDialogConfirm(AlertDialogBuilder dialog) {
        // The dialog is dismissed and the order reloaded, so the screen picks up the change the
        // event announced.
        dialog.dismiss();
        reloadOrder();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(TripleEnvelope event) {
        // Code 102 reloads the order; 201 carries the driver's LatLng; 103 and 104 show a dialog
        // with the payload as title and extra as content; 500 carries SocketData and is shown only
        // for this order. Other codes are ignored.
        switch (event.code) {
            case 102:
                reloadOrder();
                break;
            case 201:
                if(event.payload == null) {
                    return;
                }
                this.driverLatLng = (LatLng) event.payload;
                // The car is rebuilt on every location event, even before any order status exists,
                // so the ticker and later map calls use the newest position.
                this.car = new CarVO(this.driverLatLng, ServiceType.CARPOOL, this.driverUuid);
                if (this.orderStatus == null) {
                    return;
                }
                // Only these four statuses redraw the car; in every other status the position is
                // just stored.
                switch (this.orderStatus) {
                    case PICK:
                        this.mapManager.notifyCarpoolEvent3012(order, driverLatLng, orderStatus);
                        this.mapManager.showCarMarkerWithCallback(car, this.orderStatus);
                        break;
                    case ON_GOING:
                        this.mapManager.notifyCarpoolEvent3013(order, driverLatLng);
                        this.mapManager.showOngoingCar(order, this.car);
                        break;
                    case COME_OVER:
                        this.mapManager.notifyCarpoolEvent3012(order, driverLatLng, orderStatus);
                        this.mapManager.showCarMarkerWithCallback(car, this.orderStatus);
                        break;
                    case ARRIVE:
                        this.mapManager.showCarMarkerWithCallback(car, this.orderStatus);
                        // Only the first arrival event starts the counter, because later ones
                        // return early in startCarTracking; this.car above still refreshes the car
                        // the ticker shows.
                        startCarTracking(this.car);
                        break;
                }
                break;
            case 103:
            case 104:
                new AlertDialogBuilder(((Fragment) view).getContext()).build()
                        .setTitle((String) event.payload)
                        .setContent((String) event.extra)
                        .setConfirmButton(((Fragment) view).getString(R.string.confirm), this::onDialogConfirm)
                        .show();
                break;
            case 500:
                if(event.payload == null) {
                    return;
                }
                SocketData data = (SocketData) event.payload;
                // Messages for other orders are dropped; data.getOrderUuid() must be non-null.
                if(data.getOrderUuid().equals(this.orderUuid)) {
                    view.showSocketMessage(data.getContent());
                }
                break;
        }
    }

    public void registerEventBus() {
        // Required before onPayEvent and onSocketEvent receive anything; pair it with
        // unregisterEventBus.
        EventBus.getDefault().register(this);
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    public void updateMapRoute() {
        // orderStatus must be set by a bound order first, because a switch on a null enum throws
        // NullPointerException. For ON_GOING, ARRIVE and COME_OVER the route is redrawn with the
        // last driver position; other statuses only refresh the bubble.
        switch (orderStatus) {
            case ON_GOING:
            case ARRIVE:
            case COME_OVER:
                mapManager.notifyCarpoolEvent3015(order, driverLatLng, orderStatus);
                break;
            default:
                mapManager.refreshBubble();
                break;
        }
    }
}
