/*
 * Drives a carpool order detail screen: it loads the order by id, turns its close and join codes
 * into an OrderStatus, and from that status updates the view, the map controller and two RxJava
 * interval timers. Order reloads start from onResume, from EventBus socket and pay envelopes, and
 * from the results of cancel, pay and request-error handling. Because of this, setOrderId must run
 * before any of them, and registerEventBus must be paired with unregisterEventBus. The driver
 * position, driver, order and status fields are shared between onOrderLoaded and onSocketEvent, so
 * the most recently loaded order decides how a new driver position is drawn. Most subscriptions go
 * into the base presenter's disposables, but the passenger load, the two private-number queries
 * and the timer's order poll are subscribed without being kept.
 */
package com.zenmevex.passenger.module.detail.goods;

import com.orhanobut.logger.Logger;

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
import com.zenmevex.passenger.util.PhoneUtil;
import com.zenmevex.utils.PhoneUtils;
import com.zenmevex.utils.PreferenceUtils;
import com.zenmevex.utils.RxTransformers;
import com.zenmevex.utils.ToastUtils;
import com.zenmevex.view.admanager.AdFixedVO;
import com.zenmevex.view.base.AlertDialogBuilder;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarpoolDetailPresenter extends BasePresenter implements Listener {

    private final GoodsDetailView view;
    private final PassengerRepository homeRepository;
    private final CarpoolRepository paymentRepository;
    private final MapBubbleController routeDrawer;
    private final OrderRepository orderApi;
    private final ConfigManager dataRepository;
    private final HomeRepository mainRepository;
    private final BookingPresenter adRepository;
    private final PreferenceUtils preferences;
    private final LocationRepository locationManager;

    /**
     * Car marker for the driver, rebuilt from each code-201 socket position and drawn by the
     * one-second tick.
     */
    private CarVO driverCar;
    /**
     * Fifteen-second interval that posts the driver uuid; onOrderLoaded starts it for COME_OVER,
     * ARRIVE, PICK and ON_GOING and cancels it for every other status.
     */
    private Subscription waitTimer;
    /**
     * One-second tracker started by a driver position while the status is ARRIVE; an order load
     * cancels it in any status except COME_OVER and ARRIVE.
     */
    private Subscription locationTimer;
    /**
     * Coupon sent with the finish, pay and reportDriver requests; it is only assigned when an
     * order loads with join status 100.
     */
    private String couponUuid;
    /**
     * Wait counter drawn on each tick: it grows by one every second and is replaced by the server
     * value on tick 0 and every 60th tick.
     */
    private int driverWaitTime;
    private OrderStatus orderStatus;
    /**
     * Join code of the last loaded order; callDriver dials the driver directly only for values 101
     * to 599.
     */
    private int joinStatus;
    /**
     * Last driver position from a socket event, null until one arrives; it is passed unchanged to
     * the map for ARRIVE, PICK and ON_GOING.
     */
    private LatLng driverLatLng;

    private String orderId;
    private String driverUuid;

    private PassengerEntity passengerEntity;
    private CarpoolOrderVO order;

    private PassengerVO passengerVO;
    private DriverVO driver;

    public CarpoolDetailPresenter(GoodsDetailView view,
                                  PassengerRepository homeRepository,
                                  CarpoolRepository carpoolRepository,
                                  MapBubbleController routeDrawer,
                                  OrderRepository orderApi,
                                  ConfigManager dataRepository,
                                  HomeRepository mainRepository,
                                  BookingPresenter adRepository,
                                  PreferenceUtils preferenceUtils,
                                  LocationRepository locationManager) {
        this.view = view;
        this.homeRepository = homeRepository;
        this.paymentRepository = carpoolRepository;
        this.routeDrawer = routeDrawer;
        this.orderApi = orderApi;
        this.dataRepository = dataRepository;
        this.mainRepository = mainRepository;
        this.adRepository = adRepository;
        this.preferences = preferenceUtils;
        this.locationManager = locationManager;
    }

    /**
     * A null result is ignored, so an earlier passenger stays in place.
     */
    public void onPassengerLoaded(PassengerEntity passengerEntity) {
        if (passengerEntity != null) {
            this.passengerEntity = passengerEntity;
        }
    }

    public void onOrderStatusChanged(ServiceType serviceType) {

    }

    /**
     * Posts a code-1 TripleEnvelope only while the base presenter's active flag is set, then
     * starts the passenger load and the order reload, which run independently of each other.
     */
    @Override
    public void onResume() {
        if (active) {
            EventBus.getDefault().post(new TripleEnvelope(1));
        }
        homeRepository.getCurrentPassenger()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPassengerLoaded, Logger::d);
        refreshOrder();
    }

    public void onViewAttached() {
    }

    /**
     * Clears the map controller's coupon, so the next order load at join status 100 keeps the
     * order's own coupon uuid.
     */
    public void onViewDetached() {
        routeDrawer.setCoupon(null);
    }

    /**
     * Does nothing until an order with a driver has loaded, because driver and passengerVO are
     * only set together in onOrderLoaded. When the privacy flag is on, it binds a private number
     * for this order and the passenger's mobile and dials that number. If binding fails,
     * fallbackCall makes the same choice as the branch below.
     */
    public void callDriver() {
        if (passengerVO != null && driver != null) {
            if (isPrivacyNumber()) {
                dataRepository
                        .bindPrivateNumber(orderId, passengerEntity.getMobile())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::callPrivateNumber, this::fallbackCall);
            } else {
                // Join status 101 to 599 dials the driver's mobile. Any other value, for example
                // 100 or 600, dials the configured service phone, or the app's contact-phone
                // string resource when that phone is empty.
                if (joinStatus > 100 && joinStatus < 600) {
                    PhoneUtil.dialPhone(((Fragment) view).getContext(), driver.getMobile());
                } else {
                    PhoneUtils.dialPhone(((Fragment) view).getContext(), TextUtils.isEmpty(getContactPhone()) ?
                            ((Fragment) view).getString(R.string.app_config_contact_us_phone) : getContactPhone());
                }
            }
        }
    }

    /**
     * Queries the order state with a fixed text label; success only reloads the order, so the new
     * state reaches the screen through onOrderLoaded.
     */
    public void cancelOrder() {
        disposables.add(paymentRepository
                .queryOrderState(orderId, "取消订单")
                .compose(RxTransformers.throttleClick())
                .subscribe(this::onCancelOrderResult, this::showCancelNetworkError));
    }

    /**
     * Writes false under the key that isPrivateNumberFirst reads, so afterwards that method
     * returns false instead of its default of true.
     */
    public void disablePrivateNumberFirst() {
        preferences.putBoolean("LaunchActivity#PRIVATE_NUMBER_FIRST", Boolean.FALSE);
    }

    /**
     * Requests ads for the booking presenter's city, converts each item with AdFixedVO.createFrom,
     * and hands the whole list to the view in one call; errors are only logged.
     */
    public void loadAds() {
        disposables.add(mainRepository
                .getAds(adRepository.getCityName(), null, 4)
                .flatMapIterable(list -> list)
                .map(AdFixedVO::createFrom)
                .toList()
                .compose(RxTransformers.throttleClick())
                .subscribe(view::showAds, Logger::d));
    }


    /**
     * Uses the same list mapping for recommended tags, but adds loading hooks and shows the
     * network error message on failure; hideLoading runs after either success or error.
     */
    public void loadTags() {
        disposables.add(mainRepository
                .getRecommendTags()
                .flatMapIterable(list -> list)
                .map(TagVO::createFrom)
                .toList()
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::showLoadingAfterAdd)
                .doAfterTerminate(view::hideLoading)
                .subscribe(view::showTags, this::showNetworkError));
    }

    /**
     * Sends the score, tag and text for the current order. On success the view's dialog receives
     * the same three values, and the server's result string is not used.
     */
    public void submitEvaluation(int score, String tag, String content) {
        disposables.add(orderApi.
                submitFeedback(orderId, score, tag, content)
                .compose(RxTransformers.throttleClick())
                .subscribe(s -> showPaymentResult(score, tag, content, s), throwable -> {
                    if (throwable instanceof RequestError) {
                        RequestError requestError = (RequestError) throwable;
                        // A RequestError with code 4001 shows the server message with the error's
                        // data appended; other request errors get the generic network message, and
                        // any other throwable is only logged.
                        if (requestError.getErrCode() == 4001) {
                            ToastUtils.getInstance().show(requestError.getMessage() + ",敏感词：" + requestError.getData());
                        } else {
                            handleError(requestError, R.string.network_error, view);
                        }
                    } else {
                        Logger.d(throwable);
                    }
                }));
    }

    public List<Integer> getPayChannels() {
        // Reads the pay configuration object stored under "payBean" and returns its channel list.
        return preferences.getObject("payBean", ConfigValueEntity.PayBean.class).getChannel();
    }

    public void registerEventBus() {
        // While registered, onPayEvent and onSocketEvent receive posts on the main thread;
        // unregisterEventBus must follow.
        EventBus.getDefault().register(this);
    }

    public String getContactPhone() {
        return dataRepository.getServiceTelephone();
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    public void setOrderId(String uuid) {
        // Every order request in this class passes this id, so it must be set before onResume or
        // any other action.
        this.orderId = uuid;
    }

    public boolean isPrivateNumberFirst() {
        return preferences.getBoolean("LaunchActivity#PRIVATE_NUMBER_FIRST", true);
    }

    public void openOrderDetail() {
        view.showTitle(orderId);
    }

    public boolean isPrivacyNumber() {
        // Defaults to false, so callDriver dials directly until the flag has been stored.
        return preferences.getBoolean("isPrivacyNumber", false);
    }

    /**
     * orderStatus must already be set by onOrderLoaded, because a switch on a null enum throws
     * NullPointerException.
     */
    public void refreshMapState() {
        switch (orderStatus) {
            case COME_OVER:
            case ARRIVE:
            case ON_GOING:
                // COME_OVER, ARRIVE and ON_GOING redraw from the last order and driver position;
                // every other status only refreshes the bubble.
                routeDrawer.notifyCarpoolEvent3015(order, driverLatLng, orderStatus);
                break;
            default:
                routeDrawer.refreshBubble();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PlainEnvelope envelope) {
        // Code 1 runs the private-number text query and code 3 runs the status query, and both
        // only log their results; any other code is ignored.
        switch (envelope.code) {
            case 1: {
                queryOrderStatus();
                break;
            }
            case 3: {
                queryPayResult();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(TripleEnvelope envelope) {
        switch (envelope.code) {
            // Code 201 carries a LatLng. The position and a new car marker are stored even before
            // any order has loaded, but drawing waits until a status exists.
            case 201:
                if (envelope.payload == null) {
                    return;
                }
                driverLatLng = (LatLng) envelope.payload;
                driverCar = new CarVO(driverLatLng, ServiceType.CARPOOL, driverUuid);
                if (orderStatus == null) {
                    return;
                }
                // COME_OVER and PICK redraw the route and the marker, ARRIVE draws the marker and
                // starts the one-second tracker, and ON_GOING draws the moving car; other statuses
                // only keep the stored position.
                switch (orderStatus) {
                    case COME_OVER:
                    case PICK:
                        routeDrawer.notifyCarpoolEvent3012(order, driverLatLng, orderStatus);
                        routeDrawer.showCarMarkerWithCallback(driverCar, orderStatus);
                        break;
                    case ARRIVE:
                        routeDrawer.showCarMarkerWithCallback(driverCar, orderStatus);
                        startDriverTracking(driverCar);
                        break;
                    case ON_GOING:
                        routeDrawer.notifyCarpoolEvent3013(order, driverLatLng);
                        routeDrawer.showOngoingCar(order, driverCar);
                        break;
                }
                break;
            // Code 102 reloads the order.
            case 102:
                refreshOrder();
                break;
            // Codes 103 and 104 expect String payload and extra values, used as the dialog's title
            // and body; pressing confirm reloads the order.
            case 103:
            case 104:
                new AlertDialogBuilder(((Fragment) view).getContext())
                        .build()
                        .setTitle((String) envelope.payload)
                        .setContent((String) envelope.extra)
                        .setConfirmButton(((Fragment) view).getString(R.string.confirm), this::onCancelConfirmed)
                        .show();
                break;
        }
    }

    /**
     * Sends the rating request with the order and coupon; success text goes to the view, and
     * request errors follow handleRequestError's rules.
     */
    public void finishOrder() {
        disposables.add(orderApi.rateOrder(orderId, couponUuid)
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::showLoadingAfterCancel)
                .doAfterTerminate(view::hideLoading)
                .subscribe(view::showMessage3, this::handleCancelError));
    }

    /**
     * On success this reloads the order and shows the pay-success text; request errors follow
     * handleRequestError.
     */
    public void payOrder() {
        disposables.add(orderApi.getShareToken(orderId, couponUuid)
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::showLoadingAfterPay)
                .doAfterTerminate(view::hideLoading)
                .subscribe(this::onPaySuccess, this::handlePayError));
    }

    /**
     * Fetches pay parameters for the order and coupon and passes the result to the view.
     */
    public void reportDriver() {
        disposables.add(orderApi.getWechatPayParams(orderId, couponUuid)
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::showLoadingAfterCall)
                .doAfterTerminate(view::hideLoading)
                .subscribe(view::showWechat, this::handleCallError));
    }

    /**
     * Requires the location repository to already hold a last location, because its result is
     * dereferenced directly for both longitude and latitude.
     */
    public void uploadLocation() {
        disposables.add(orderApi
                .getAddressByLocation(orderId
                        , locationManager.getLastLocation().getLongitude()
                        , locationManager.getLastLocation().getLatitude())
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::showLoadingAfterLocation)
                .doAfterTerminate(view::hideLoading)
                .subscribe(this::onCallPoliceSuccess, this::showLocationError));
    }

    /**
     * Returns early while a tracker is still running, so repeated code-201 positions during ARRIVE
     * do not stack timers.
     */
    private void startDriverTracking(CarVO carVO) {
        if (locationTimer != null && !locationTimer.isUnsubscribed()) {
            // already started
            return;
        }

        driverCar = carVO;

        // The first tick fires immediately, then one fires every second.
        locationTimer = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .compose(RxTransformers.throttleClick())
                .subscribe(this::onTimerTick, Logger::d);

        disposables.add(locationTimer);
    }

    private void showLoadingAfterAdd() {
        view.setLoading(false);
    }

    private void showLoadingAfterCancel() {
        view.setLoading(false);
    }

    /**
     * RequestErrors go through the code-specific rules; any other throwable gets the generic
     * network message.
     */
    private void handleCancelError(Throwable throwable) {
        if (throwable instanceof RequestError) {
            handleRequestError((RequestError) throwable);
        } else {
            handleError(throwable, R.string.network_error, view);
        }
    }

    private void showLoadingAfterPay() {
        view.setLoading(false);
    }

    private void onPaySuccess(String s) {
        refreshOrder();
        view.showError(R.string.pay_success);
    }

    private void handlePayError(Throwable throwable) {
        if (throwable instanceof RequestError) {
            handleRequestError((RequestError) throwable);
        } else {
            handleError(throwable, R.string.network_error, view);
        }
    }

    private void showLoadingAfterCall() {
        view.setLoading(false);
    }

    private void handleCallError(Throwable throwable) {
        if (throwable instanceof RequestError) {
            handleRequestError((RequestError) throwable);
        } else {
            handleError(throwable, R.string.network_error, view);
        }
    }

    private void showLoadingAfterLocation() {
        view.setLoading(false);
    }

    private void onCallPoliceSuccess(String s) {
        view.showError(R.string.call_police_success);
    }

    private void showLocationError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    /**
     * Confirm action for the 103/104 dialog: it closes the dialog and then reloads the order.
     */
    private void onCancelConfirmed(AlertDialogBuilder dialog) {
        dialog.dismiss();
        refreshOrder();
    }

    private void queryOrderStatus() {
        dataRepository.getPrivateNumberText(orderId)
                .compose(RxTransformers.throttleClick())
                .subscribe(Logger::d, Logger::d);
    }

    private void queryPayResult() {
        dataRepository.getPrivateNumberStatus(orderId)
                .compose(RxTransformers.throttleClick())
                .subscribe(Logger::d, Logger::d);
    }

    /**
     * Codes 30001 and 30002 reload the order and show the server message, 9000 shows the message
     * and returns, 9001 reloads silently, and any other code gets the generic network message.
     */
    private void handleRequestError(RequestError requestError) {
        if (requestError.getErrCode() == 30001 || requestError.getErrCode() == 30002) {
            refreshOrder();
            view.showMessage(requestError.getMessage());
        } else if (requestError.getErrCode() == 9000) {
            view.showMessage(requestError.getMessage());
            return;
        } else if (requestError.getErrCode() == 9001) {
            refreshOrder();
        } else {
            handleError(requestError, R.string.network_error, view);
        }
        // Reached by every branch except 9000, so most request errors also trigger a
        // private-number status query.
        queryPayResult();
    }

    private void showPaymentResult(int score, String tag, String content, String result) {
        view.showDialog(score, tag, content);
    }

    private void showCancelNetworkError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    private void onCancelOrderResult(String result) {
        refreshOrder();
    }

    private void callPrivateNumber(PrivateNumberEntity entity) {
        PhoneUtil.dialPhone(((Fragment) view).getContext(), entity.getPrivacyMobile());
    }

    /**
     * Runs when binding a private number fails and uses the same join-status range as callDriver;
     * driver is non-null here because callDriver checked it and onOrderLoaded never resets it to
     * null.
     */
    private void fallbackCall(Throwable throwable) {
        if (joinStatus > 100 && joinStatus < 600) {
            PhoneUtil.dialPhone(((Fragment) view).getContext(), driver.getMobile());
        } else {
            PhoneUtils.dialPhone(((Fragment) view).getContext(), TextUtils.isEmpty(getContactPhone()) ?
                    ((Fragment) view).getString(R.string.app_config_contact_us_phone) : getContactPhone());
        }
    }

    private void showOrderNotFound(Throwable throwable) {
        handleError(throwable, R.string.current_order_not_found_error, view);
    }

    /**
     * Tick 0 and every 60th tick fetch the order so its wait time can overwrite the counter. Every
     * tick draws the current value and then adds one. Because the fetch is asynchronous, the count
     * at tick 60 keeps climbing, for example to 61 or 62, until the response replaces it.
     */
    private void onTimerTick(Long i) {
        if (i == 0 || i % 60 == 0) {
            paymentRepository
                    .getOrder(orderId)
                    .compose(RxTransformers.throttleClick())
                    .subscribe(this::updateDriverWaitTime, Logger::d);
        }
        routeDrawer.showWaitingTime(driverCar, driverWaitTime, 0.0);
        driverWaitTime = driverWaitTime + 1;
    }

    private void startWaitTimer() {
        // Cancelling first means each order reload in COME_OVER, ARRIVE, PICK or ON_GOING restarts
        // the 15-second cycle from tick 0 instead of adding a second timer.
        cancelWaitTimer();

        waitTimer = Observable.interval(0L, 15L, TimeUnit.SECONDS)
                .compose(RxTransformers.throttleClick())
                .subscribe(this::notifyPrivateNumberChanged, Logger::d);

        disposables.add(waitTimer);
    }

    /**
     * Posts code 301 with the driver uuid on every tick, and is skipped while no driver is known.
     */
    private void notifyPrivateNumberChanged(Long i) {
        if (driverUuid != null) {
            EventBus.getDefault().post(new TripleEnvelope(301, driverUuid));
        }
    }

    private void cancelWaitTimer() {
        if (waitTimer != null && !waitTimer.isUnsubscribed()) {
            waitTimer.unsubscribe();
        }
    }

    private void cancelLocationTimer() {
        if (locationTimer != null && !locationTimer.isUnsubscribed()) {
            locationTimer.unsubscribe();
        }
    }

    private void updateDriverWaitTime(CarpoolOrderEntity entity) {
        // Replaces the local count with the server value; onTimerTick then continues counting up
        // from it.
        driverWaitTime = entity.getDriverWaitTime();
    }

    /**
     * Converts the order to a view object and passes it to onOrderLoaded; any failure shows the
     * order-not-found message.
     */
    private void refreshOrder() {
        disposables.add(paymentRepository
                .getOrder(orderId)
                .map(CarpoolOrderVO::createFrom)
                .compose(RxTransformers.throttleClick())
                .subscribe(this::onOrderLoaded, this::showOrderNotFound));
    }

    private void showNetworkError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    public void onOrderLoaded(CarpoolOrderVO vo) {
        // Posts code 3016 with the main join status before any state changes.
        EventBus.getDefault().post(new FullEnvelope(3016, vo.getMainJoinStatus()));
        joinStatus = vo.getJoinStatus();
        order = vo;

        // Only an order with a driver updates driver and passengerVO. Without one, only the uuid
        // is cleared, so the earlier driver and passenger values remain.
        if (vo.getDriver() != null) {
            driverUuid = vo.getDriver().getUuid();
            driver = vo.getDriver();
            passengerVO = vo.getPassenger();
        } else {
            driverUuid = null;
        }

        routeDrawer.showMessage113(driverUuid);

        // The status depends on both the close code and the join code, and both switches below
        // branch on it.
        orderStatus = OrderStatus.fromCodes(vo.getCloseStatus(), vo.getJoinStatus());

        // PICK and ON_GOING cancel the one-second tracker and then fall into the COME_OVER and
        // ARRIVE case, so all four start the 15-second timer. COME_OVER and ARRIVE leave a running
        // tracker alone.
        switch (orderStatus) {
            case PICK:
            case ON_GOING:
                cancelLocationTimer();
                // falls through: these states also run the wait timer
            case COME_OVER:
            case ARRIVE:
                startWaitTimer();
                break;
            default:
                cancelLocationTimer();
                cancelWaitTimer();
                break;
        }

        view.showStatus(orderStatus);
        view.showCarpoolOrder(vo);
        view.showDriver(vo.getDriver());

        LocationVO origin = new LocationVO(vo.getOriginLatLng(), vo.getOriginAddress(), LocationVO.LocationVOType.ORIGIN);
        LocationVO dest = new LocationVO(vo.getDestLatLng(), vo.getDestAddress(), LocationVO.LocationVOType.DEST);

        // ARRIVE, PICK and ON_GOING pass driverLatLng, which stays null until a code-201 position
        // arrives.
        switch (orderStatus) {
            case SET_OUT:
                routeDrawer.notifyRouteChanged304(origin, dest);
                routeDrawer.notifyCarpoolEvent3001(vo);
                break;
            case CANCELED:
                routeDrawer.notifyLocationChanged309(origin, dest);
                break;
            case PAYING:
            case ARRANGED:
            case APPOINTMENT:
                routeDrawer.notifyRouteChanged304(origin, dest);
                break;
            case COMPLETED:
            case EVALUATE:
                routeDrawer.notifyLocationMessage310(origin, dest, vo.getTracePoints());
                break;
            case ARRIVE:
                routeDrawer.notifyLocationChanged311(origin, driverLatLng);
                break;
            case PICK:
                routeDrawer.notifyCarpoolEvent3003(vo, driverLatLng);
                break;
            case COME_OVER:
                routeDrawer.notifyCarpoolEvent3002(vo);
                break;
            case ON_GOING:
                routeDrawer.notifyCarpoolEvent3004(vo, driverLatLng);
                break;
            default:
                routeDrawer.notifyRouteChanged302(origin, dest);
                break;
        }

        // At join status 100, a coupon held by the map controller overrides the order's coupon
        // uuid. The view is given the controller's coupon, which may be null.
        if (vo.getJoinStatus() == 100) {
            couponUuid = vo.getCouponUuid();
            if (routeDrawer.getCoupon() != null) {
                couponUuid = routeDrawer.getCoupon().getUuid();
            }
            view.showCoupon(routeDrawer.getCoupon());
        }
    }

}
