/*
 * Drives the detail screen of one order: it fetches the order, pushes its status to the view and
 * the map bubble controller, runs polling timers while the trip is live, and sends the pay,
 * rating, feedback, call and location requests. loadOrderStatus is the hub: onResume, payment
 * success, several error codes, socket event 102 and the dialog confirm all lead into it.
 * applyOrderStatus then stores subStatus, driverUuid, driver and passengerVo, which callDriver and
 * the EventBus handlers read later. onViewAttached must run before onSocketEvent and onPayEvent
 * receive anything, and preferences is set by member injection after construction.
 */
package com.zenmevex.passenger.module.detail.special;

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

public class SpecialDetailPresenter extends BasePresenter implements Listener {

    /**
     * The view is also cast to Fragment, and in callServiceHotline to SpecialDetailFragment, to
     * get a Context and strings, so the dialing and dialog paths need the injected view to be that
     * fragment.
     */
    private SpecialDetailView view;
    private MapBubbleController mapController;
    private OrderRepository orderRepo;
    /**
     * Supplies the city name for ad requests and receives each new subStatus in applyOrderStatus.
     */
    private final BookingPresenter statusHelper;
    private HomeRepository adRepo;
    private ConfigManager userRepo;
    private final LocationRepository locationService;
    private final SupportRepository serviceRepo;
    private PassengerRepository helperRepo;
    /**
     * Package-private so SpecialDetailPresenter_MembersInjector can assign it; it stays null until
     * injectMembers runs, so every preference reader depends on injection.
     */
    PreferenceUtils preferences;

    /**
     * driver and passengerVo are set only when a fetched order carries a driver entity, and the
     * else branch does not clear them, so callDriver keeps seeing the last driver that was
     * assigned.
     */
    private DriverVO driver;
    private PassengerVO passengerVo;
    /**
     * Null when the latest order has no driver entity; onLocationTick posts nothing while it is
     * null, and each 201 event copies it into the new CarVO.
     */
    private String driverUuid;
    private String orderUuid;
    /**
     * Sent with the rating and pay requests; it is only reassigned when an order with main status
     * 3 is applied.
     */
    private String couponUuid;
    /**
     * Both timer subscriptions are kept here so the start and stop methods can find a running one;
     * each is also added to disposables.
     */
    private Subscription locationTimer;
    private Subscription fareTimer;
    /**
     * Latest order sub status. Values in (100, 500] make callDriver dial the driver, and 210, 220,
     * 300 and 400 choose the timer and map actions in applyOrderStatus and onSocketEvent.
     */
    private int subStatus;
    private PassengerEntity passengerEntity;
    /**
     * Replaced on every 201 socket event and read by onFareTick for the waiting display.
     */
    private CarVO car;
    private ServiceType orderType;
    /**
     * Seconds counter: onFareTick adds one per tick and applyWaitFare overwrites it with the
     * server value.
     */
    private int waitTime = 0;
    private double waitFare = 0.00;
    /**
     * Set from the wait detail response and from non-zero 201 event extras, then shown on the map
     * while sub status is 300 or 400.
     */
    private double totalFare = 0.00;

    /**
     * The constructor sets only the injected collaborators; preferences comes later from the
     * members injector.
     */
    public SpecialDetailPresenter(SpecialDetailView view, MapBubbleController mapController, OrderRepository orderRepo, BookingPresenter statusHelper, HomeRepository adRepo, ConfigManager userRepo, LocationRepository locationService, SupportRepository serviceRepo, PassengerRepository helperRepo) {
        this.view = view;
        this.mapController = mapController;
        this.orderRepo = orderRepo;
        this.statusHelper = statusHelper;
        this.adRepo = adRepo;
        this.userRepo = userRepo;
        this.locationService = locationService;
        this.serviceRepo = serviceRepo;
        this.helperRepo = helperRepo;
    }

    public void setOrderType(ServiceType orderType) {
        this.orderType = orderType;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    /**
     * A null argument is ignored, so the last known passenger is kept; onResume uses this as its
     * subscriber, and callDriver reads the mobile from it.
     */
    public void setPassengerEntity(PassengerEntity passengerEntity) {
        if (passengerEntity != null) {
            this.passengerEntity = passengerEntity;
        }
    }

    /**
     * Reads the object stored under "payBean" and returns its channel list; it needs preferences
     * injected.
     */
    public List<Integer> getPayChannels() {
        return preferences.getObject("payBean", ConfigValueEntity.PayBean.class).getChannel();
    }

    /**
     * Locates the device once and maps the result to an AddressVO; only its lat/lng is logged and
     * the view is not updated.
     */
    public void loadCurrentAddress() {
        disposables.add(
            locationService.locate()
                .compose(RxTransformers.throttleClick())
                .map(AddressVO::createFrom)
                .subscribe(location -> {
                    Logger.d(location.getLatlng());
                }, Logger::d)
        );
    }

    /**
     * Asks for ads for the booking city, flattens the list into single entities with the identity
     * function, maps each to AdFixedVO and collects them again, so 3 entities come out as one
     * 3-element list.
     */
    public void loadAds() {
        disposables.add(
            adRepo.getAds(statusHelper.getCityName(), null, 4)
                .flatMapIterable(IdentityListFunction.INSTANCE)
                .map(AdFixedVO::createFrom)
                .toList()
                .compose(RxTransformers.throttleClick())
                .subscribe(this::showAdList, Logger::d)
        );
    }

    private void showAdList(List ads) {
        view.showAds(ads);
    }

    /**
     * Same flatten, map and collect pattern as loadAds; the loading state is set on subscribe and
     * hidden after the stream ends, on success or error alike.
     */
    public void loadTags() {
        disposables.add(
            adRepo.getRecommendTags()
                .flatMapIterable(ListPostProcessor.INSTANCE)
                .map(TagVO::createFrom)
                .toList()
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::showAdLoading)
                .doAfterTerminate(this::hideAdLoadingView)
                .subscribe(this::showTagList, this::handleTagError)
        );
    }

    private void hideAdLoadingView() {
        view.hideLoading();
    }

    private void hideWaitLoadingView() {
        view.hideLoading();
    }

    /**
     * Reports the last known longitude and then latitude with the order uuid; getLastLocation is
     * called once for each coordinate.
     */
    public void locateCurrentAddress() {
        disposables.add(orderRepo.getAddressByLocation(orderUuid, locationService.getLastLocation().getLongitude(), locationService.getLastLocation().getLatitude())
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::showCarLoading)
                .doAfterTerminate(this::hideCarLoadingView)
                .subscribe(this::onAddressLocated, this::handleAddressError));
    }

    /**
     * The returned address is not used; the view only gets the call_police_success string
     * resource.
     */
    private void onAddressLocated(String address) {
        view.showError(R.string.call_police_success);
    }

    private void showCarLoading() {
        view.setLoading(false);
    }

    private void hideCarLoadingView() {
        view.hideLoading();
    }

    private void showTagList(List tags) {
        view.showTags(tags);
    }

    private void handleTagError(Throwable error) {
        handleError(error, R.string.network_error, view);
    }

    private void handleAddressError(Throwable error) {
        handleError(error, R.string.network_error, view);
    }

    private void showAdLoading() {
        view.setLoading(false);
    }

    /**
     * On success onPayDone reloads the order and reports pay_success; errors go to
     * handleLoginError.
     */
    public void checkPay() {
        disposables.add(serviceRepo.checkPay(orderUuid)
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::showWaitLoading)
                .doAfterTerminate(this::hideWaitLoadingView)
                .subscribe(this::onPayDone, this::handleLoginError));
    }

    private void onPayDone(String order) {
        loadOrderStatus();
        view.showError(R.string.pay_success);
    }

    /**
     * Error codes 10001 and 10002 only trigger view.hideLoading3 and return early; any other
     * error, RequestError or not, goes to the shared handleError with network_error as the
     * fallback text.
     */
    private void handleLoginError(Throwable error) {
        if (error instanceof RequestError) {
            RequestError requestError = (RequestError) error;
            if (requestError.getErrCode() == 10001 || requestError.getErrCode() == 10002) {
                view.hideLoading3();
                return;
            }
        }
        handleError(error, R.string.network_error, view);
    }

    private void showWaitLoading() {
        view.setLoading(false);
    }

    /**
     * deleteOrder(orderUuid) is called before the fetch is built; the fetched order then goes
     * through OrderVO and applyOrderStatus, and failures are only logged.
     */
    private void loadOrderStatus() {
        orderRepo.deleteOrder(orderUuid);
        disposables.add(
            orderRepo.fetchOrder(orderType, orderUuid)
                .map(OrderVO::createFrom)
                .compose(RxTransformers.throttleClick())
                .subscribe(this::applyOrderStatus, Logger::d)
        );
    }

    /**
     * Applies a fetched order to every consumer: the status helper, the EventBus, the map
     * controller and the view, then picks timers, the route display and the coupon from the main
     * and sub status.
     */
    private void applyOrderStatus(OrderVO order) {
        // Stored before anything else so callDriver and the 201 event branch see the new sub
        // status.
        subStatus = order.getSubStatus();
        statusHelper.setStatusCode(subStatus);
        // Posts a FullEnvelope with code 308 on every order update.
        EventBus.getDefault().post(new FullEnvelope(308));
        if (order.getDriver() != null && order.getDriver().getEntity() != null) {
            driverUuid = order.getDriver().getEntity().getUuid();
            driver = order.getDriver();
            passengerVo = order.getPassenger();
        } else {
            driverUuid = null;
        }
        // driverUuid may be null here when the order has no driver.
        mapController.showMessage113(driverUuid);
        view.showDetail(TripStatus.fromCode(order.getMainStatus()));
        view.showOrder(order);   //详情
        view.showDriver(order.getDriver());
        mapController.setOrderStatus(TripStatus.fromCode(order.getMainStatus()));//气泡
        // Main status 2 with sub 210 or 220 starts the 15-second location timer; sub 300 or 400
        // loads the wait fare, which restarts that timer on success, and stops the fare timer;
        // main 3, 4 and 5 stop both timers. For main 2 and sub 220 only the location timer starts
        // here; the fare timer waits for a 201 event.
        switch (order.getMainStatus()) {
            case 2:
                // This local shadows the field but holds the same value just stored at the top.
                int subStatus = order.getSubStatus();
                if (subStatus == 210 || subStatus == 220) {
                    startLocationTimer();
                } else if (subStatus == 300 || subStatus == 400) {
                    loadWaitFare();
                    stopFareTimer();
                }
                break;
            case 3:
            case 4:
            case 5:
                stopLocationTimer();
                stopFareTimer();
                break;
            default:
                break;
        }
        LocationVO origin = new LocationVO(order.getOrigin(), order.getOriginAddress(), LocationVO.LocationVOType.ORIGIN);
        LocationVO dest = new LocationVO(order.getDest(), order.getDestAddress(), LocationVO.LocationVOType.DEST);
        // Route display choice: main 5 or sub 200, 210 or 220 use notifyRouteChanged304; otherwise
        // main 3 or 4 with trace points use notifyLocationMessage310; anything else uses
        // notifyRouteChanged302. For example main 3 and sub 300 with traces gives 310, and the
        // same order with empty traces gives 302.
        if (order.getMainStatus() == 5 || order.getSubStatus() == 200 || order.getSubStatus() == 210 || order.getSubStatus() == 220) {
            mapController.notifyRouteChanged304(origin, dest);
        } else {
            if (!TextUtils.isEmpty(order.getTracePoints()) && (order.getMainStatus() == 3 || order.getMainStatus() == 4)) {
                mapController.notifyLocationMessage310(origin, dest, order.getTracePoints());
            } else {
                mapController.notifyRouteChanged302(origin, dest);
            }

        }
        // For main status 3 the order's coupon uuid is used unless the map controller holds a
        // coupon, whose uuid then wins; showCoupon may receive null.
        if (order.getMainStatus() == 3) {
            couponUuid = order.getCouponUuid();
            if (mapController.getCoupon() != null) {
                couponUuid = mapController.getCoupon().getUuid();
            }
            view.showCoupon(mapController.getCoupon());
        }


    }

    private void loadActiveBiz() {
        List<ConfigValueEntity.HomeBean.ActiveBizBean> list;
        // Any exception while reading the home info falls back to an empty list, so the loop below
        // simply does nothing.
        try {
            list = userRepo.getHomeInfo().getActiveBiz();
        } catch (Exception e) {
            e.printStackTrace();
            list = new ArrayList<>();
        }
        for (ConfigValueEntity.HomeBean.ActiveBizBean activeBiz : list) {
            if (activeBiz.getBusinessType() == 2) {
                activeBiz.isRealTimeBilling();
            }
        }
    }

    /**
     * Queries the wait detail with ServiceType.SPECIAL regardless of orderType.
     */
    private void loadWaitFare() {
        disposables.add(
            orderRepo.getWaitDetail(ServiceType.SPECIAL, orderUuid)
                .map(WaitVO::createFrom)
                .compose(RxTransformers.throttleClick())
                .subscribe(this::applyTotalFare, this::handleWaitError)
        );
    }

    /**
     * Stores the total fare and restarts the location timer, so sub statuses 300 and 400 keep
     * posting driver location requests every 15 seconds.
     */
    private void applyTotalFare(WaitVO wait) {
        totalFare = wait.getTotalFare();
        startLocationTimer();
    }

    private void handleWaitError(Throwable error) {
        handleError(error, R.string.network_error, view);
    }

    /**
     * Sends rateOrder with the order uuid and the current couponUuid; the returned string goes to
     * view.showTitle and errors to handleCallError.
     */
    public void payWithWechat() {
        disposables.add(
                orderRepo.rateOrder(orderUuid, couponUuid)
                        .compose(RxTransformers.throttleClick())
                        .doOnSubscribe(this::showWechatLoading)
                        .doAfterTerminate(this::hideWechatLoading)
                        .subscribe(this::onCarCalled, this::handleCallError)
        );
    }

    private void onCarCalled(String driverUuid) {
        view.showTitle(driverUuid);
    }

    /**
     * Sends getShareToken with the order and coupon; success runs onPaySuccess, which reloads the
     * order, and errors go to handlePayError.
     */
    public void payWithAlipay() {
        disposables.add(orderRepo.getShareToken(orderUuid, couponUuid)
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::showAlipayLoading)
                .doAfterTerminate(this::hideAlipayLoading)
                .subscribe(this::onPaySuccess, this::handlePayError)
        );
    }

    /**
     * Requests WeChat pay parameters for the order and coupon and hands the WechatEntity to
     * view.showWechat; errors go to handleWechatError.
     */
    public void payWithBalance() {
        disposables.add(orderRepo.getWechatPayParams(orderUuid, couponUuid)
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::showBalanceLoading)
                .doAfterTerminate(this::hideBalanceLoading)
                .subscribe(this::onWechatEntity, this::handleWechatError));
    }

    private void onWechatEntity(WechatEntity result) {
        view.showWechat(result);
    }

    private void hideAlipayLoading() {
        view.hideLoading();
    }

    /**
     * Fire-and-forget request whose result and error are only logged; it is not added to
     * disposables.
     */
    private void refreshOrderStatus() {
        userRepo.getPrivateNumberStatus(orderUuid)
                .compose(RxTransformers.throttleClick())
                .subscribe(Logger::d, Logger::d);
    }

    /**
     * Same pattern as refreshOrderStatus, for the private number text.
     */
    private void refreshPayStatus() {
        userRepo.getPrivateNumberText(orderUuid)
                .compose(RxTransformers.throttleClick())
                .subscribe(Logger::d, Logger::d);
    }

    private void showBalanceLoading() {
        view.setLoading(false);
    }

    private void hideBalanceLoading() {
        view.hideLoading();
    }

    private void onPaySuccess(String result) {
        loadOrderStatus();
        view.showError(R.string.pay_success);
    }

    /**
     * Codes 30001 and 30002 reload the order and show the server message; 9000 shows the message
     * and returns without any refresh; 9001 reloads silently; other codes use the generic handler.
     * Every path except 9000 then calls refreshOrderStatus, so code 9001 gives loadOrderStatus
     * followed by refreshOrderStatus.
     */
    private void handlePayError(Throwable error) {
        if (error instanceof RequestError) {
            RequestError requestError = (RequestError) error;
            if (requestError.getErrCode() == 30001 || requestError.getErrCode() == 30002) {
                loadOrderStatus();
                view.showMessage(error.getMessage());
            } else if (requestError.getErrCode() == 9000) {
                view.showMessage(requestError.getMessage());
                return;
            } else if (requestError.getErrCode() == 9001) {
                loadOrderStatus();
            } else {
                handleError(error, R.string.network_error, view);
            }
            refreshOrderStatus();
        } else {
            handleError(error, R.string.network_error, view);
            refreshOrderStatus();
        }
    }

    private void showAlipayLoading() {
        view.setLoading(false);
    }

    private void showWechatLoading() {
        view.setLoading(false);
    }

    /**
     * Same code table as handlePayError, except that an error which is not a RequestError does not
     * call refreshOrderStatus.
     */
    private void handleWechatError(Throwable error) {
        if (error instanceof RequestError) {
            RequestError requestError = (RequestError) error;
            if (requestError.getErrCode() == 30001 || requestError.getErrCode() == 30002) {
                loadOrderStatus();
                view.showMessage(error.getMessage());
            } else if (requestError.getErrCode() == 9000) {
                view.showMessage(requestError.getMessage());
                return;
            } else if (requestError.getErrCode() == 9001) {
                loadOrderStatus();
            } else {
                handleError(error, R.string.network_error, view);
            }
            refreshOrderStatus();
        } else {
            handleError(error, R.string.network_error, view);
        }
    }

    /**
     * Same code table and refresh behavior as handlePayError.
     */
    private void handleCallError(Throwable error) {
        if (error instanceof RequestError) {
            RequestError requestError = (RequestError) error;
            if (requestError.getErrCode() == 30001 || requestError.getErrCode() == 30002) {
                loadOrderStatus();
                view.showMessage(error.getMessage());
            } else if (requestError.getErrCode() == 9000) {
                view.showMessage(requestError.getMessage());
                return;
            } else if (requestError.getErrCode() == 9001) {
                loadOrderStatus();
            } else {
                handleError(error, R.string.network_error, view);
            }
            refreshOrderStatus();
        } else {
            handleError(error, R.string.network_error, view);
            refreshOrderStatus();
        }
    }

    private void hideWechatLoading() {
        view.hideLoading();
    }


    /**
     * Does nothing until an order with a driver has been applied. With the privacy flag on it
     * binds a private number for the passenger's mobile and dials the returned number, falling
     * back on failure; otherwise subStatus 101 to 500 dials the driver and anything else dials the
     * service phone, so 100 and 501 reach the hotline while 210 reaches the driver.
     */
    public void callDriver() {
        if (passengerVo != null && driver != null) {
            if (isPrivacyNumber()) {
                // Runs on the io scheduler and delivers on the main thread because the dialers
                // need the fragment's Context; the result is not added to disposables.
                userRepo.bindPrivateNumber(orderUuid, passengerEntity.getMobile())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::callPrivateNumber, this::callDriverOrHotline);
            } else {
                if (subStatus > 100 && subStatus <= 500) {
                    PhoneUtil.dialPhone(((Fragment) view).getContext(), driver.getMobile());
                } else {
                    // An empty or null configured service phone falls back to the
                    // app_config_contact_us_phone string resource.
                    PhoneUtils.dialPhone(((Fragment) view).getContext(), TextUtils.isEmpty(getServicePhone()) ? ((Fragment) view).getString(R.string.app_config_contact_us_phone) : getServicePhone());
                }
            }
        }
    }

    private void callPrivateNumber(PrivateNumberEntity phone) {
        PhoneUtil.dialPhone(((Fragment) view).getContext(), phone.getPrivacyMobile());
    }

    /**
     * The error itself is ignored; the same sub status rule as the direct branch of callDriver
     * picks driver or hotline.
     */
    private void callDriverOrHotline(Throwable error) {
        if (subStatus > 100 && subStatus <= 500) {
            PhoneUtil.dialPhone(((Fragment) view).getContext(), driver.getMobile());
        } else {
            PhoneUtils.dialPhone(((Fragment) view).getContext(), TextUtils.isEmpty(getServicePhone()) ? ((Fragment) view).getString(R.string.app_config_contact_us_phone) : getServicePhone());
        }
    }

    /**
     * Starts two independent requests: one reports the last known position and shows
     * call_police_success, the other loads the risk limit and dials a hotline from it.
     */
    public void locateCurrentCity() {
        disposables.add(orderRepo.getAddressByLocation(orderUuid, locationService.getLastLocation().getLongitude(), locationService.getLastLocation().getLatitude())
            .compose(RxTransformers.throttleClick())
            .doOnSubscribe(this::showPayLoading)
            .doAfterTerminate(this::hideLoadingView)
            .subscribe(this::onPoliceCalled, this::handleLocationError));
        disposables.add(userRepo.getRiskLimit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::callServiceHotline, throwable -> Logger.d(throwable)));
    }

    /**
     * The alarm number wins when it is non-empty; with an empty alarm number the service number is
     * dialed instead.
     */
    private void callServiceHotline(LimitEntity entity) {
        String  servicePhone= entity.getServiceTelphone();
        String  alarmPhone = entity.getAlarmTelphone();
        servicePhone = TextUtils.isEmpty(alarmPhone) ? servicePhone : alarmPhone;
        PhoneUtil.dialPhone(((SpecialDetailFragment) view).getContext(), servicePhone);
    }

    private void onPoliceCalled(String string) {
        view.showError(R.string.call_police_success);
    }

    private void showPayLoading() {
        view.setLoading(false);
    }

    private void hideLoadingView() {
        view.hideLoading();
    }

    private void handleLocationError(Throwable error) {
        handleError(error, R.string.network_error, view);
    }

    /**
     * With the map coupon cleared, the next order with main status 3 uses the coupon uuid from the
     * order itself.
     */
    public void clearCoupon() {
        mapController.setCoupon(null);
    }

    public void stopCarMonitor() {
        mapController.refreshBubble();
    }

    public void openCarDetail() {
        view.showError(orderUuid);
    }

    public void onViewAttached() {
        EventBus.getDefault().register(this);
        loadActiveBiz();
    }

    public void onViewDetached() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        // Posts TripleEnvelope code 1 only while the inherited active flag is set.
        if (active) {
            EventBus.getDefault().post(new TripleEnvelope(1));
        }
        // Refreshes the current passenger (null results are ignored by setPassengerEntity) and
        // then reloads the order on every resume.
        helperRepo.getCurrentPassenger().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setPassengerEntity, Logger::d);
        loadOrderStatus();
    }

    /**
     * Checks for null and an already ended subscription, so it can be called before any start or
     * many times.
     */
    private void stopLocationTimer() {
        if (locationTimer != null && !locationTimer.isUnsubscribed()) {
            locationTimer.unsubscribe();
        }
    }

    private void stopFareTimer() {
        if (fareTimer != null && !fareTimer.isUnsubscribed()) {
            fareTimer.unsubscribe();
        }
    }

    /**
     * Stops any running timer first so only one is active. The interval fires at 0 s and then
     * every 15 s, so a start at t=0 ticks at 0, 15 and 30; each tick posts a driver location
     * request once driverUuid is known.
     */
    private void startLocationTimer() {
        stopLocationTimer();
        locationTimer = Observable.interval(0L, 15L, TimeUnit.SECONDS)
                .compose(RxTransformers.throttleClick())
                .subscribe(this::onLocationTick, Logger::d);
        // Also tracked in disposables, so clearing that collection ends the timer too.
        disposables.add(locationTimer);
    }

    /**
     * Returns early when a fare timer is running, so repeated 201 events during sub status 220
     * keep the current count instead of restarting it; ticks come every second from 0 s.
     */
    private void startFareTimer(CarVO car) {
        if (fareTimer != null && !fareTimer.isUnsubscribed()) {
            return;
        }
        this.car = car;
        fareTimer = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .compose(RxTransformers.throttleClick())
                .subscribe(this::onFareTick, Logger::d);
        disposables.add(fareTimer);
    }

    private void onLocationTick(Long tick) {
        if (driverUuid != null) {
            EventBus.getDefault().post(new TripleEnvelope(302, orderUuid, driverUuid));
        }
    }

    /**
     * A sync starts on tick 0 and whenever waitTime is a multiple of 60. From waitTime 0 the first
     * tick syncs, shows 0 and moves to 1; at 59 it shows 59 and moves to 60, so the next tick
     * syncs again.
     */
    private void onFareTick(Long tick) {
        // Re-sync the wait fare from the server on the first tick and once a minute
        if (tick == 0 || waitTime % 60 == 0) {
            orderRepo.getWaitInfo(orderUuid)
                    .compose(RxTransformers.throttleClick())
                    .subscribe(this::applyWaitFare, Logger::d);
        }
        // The display uses the value from before this tick's increment, and a server sync started
        // above lands on a later tick.
        mapController.showWaitingTimeAndMoney(car, waitTime, waitFare);
        waitTime++;

    }

    /**
     * Both values come from the server and replace the local counter, so the next tick counts on
     * from the server's wait time.
     */
    private void applyWaitFare(WaitEntity wait) {
        waitFare = WaitVO.createFrom(wait).getWaitFare();
        waitTime = WaitVO.createFrom(wait).getWaitTime();
    }


    /**
     * May return empty or null; callers fall back to the built-in contact phone resource.
     */
    public String getServicePhone() {
        return userRepo.getServiceTelephone();
    }

    /**
     * Submits feedback with the state, reason and consiltal. On success those three values go to
     * view.showStatus; error 4001 toasts the server message with a fixed label and the error data;
     * other RequestErrors use the generic handler, and any other error is only logged.
     */
    public void searchAddress(int state, String reason, String consiltal) {
        disposables.add(
                orderRepo.submitFeedback(orderUuid, state, reason, consiltal)
                        .compose(RxTransformers.throttleClick())
                        .subscribe(result -> onSearchResult(state, reason, consiltal, result), error -> {
                            if (error instanceof RequestError) {
                                RequestError requestError = (RequestError) error;
                                if (requestError.getErrCode() == 4001) {
                                    ToastUtils.getInstance().show(requestError.getMessage() + ",敏感词：" + requestError.getData());
                                } else {
                                    handleError(error, R.string.network_error, view);
                                }
                            } else {
                                Logger.d(error);
                            }
                        })
        );
    }

    /**
     * The server result is not used; stars, comment and tips receive the state, reason and
     * consiltal from searchAddress.
     */
    private void onSearchResult(int stars, String comment, String tips, String result) {
        view.showStatus(stars, comment, tips);
    }

    /**
     * Stores false under the first-use key, so isPrivatNumberFirst returns false from then on;
     * before any write it returns true.
     */
    public void openPrivacyCall() {
        preferences.putBoolean("LaunchActivity#PRIVATE_NUMBER_FIRST", Boolean.FALSE);
    }

    public boolean isPrivatNumberFirst() {
        return preferences.getBoolean("LaunchActivity#PRIVATE_NUMBER_FIRST", true);
    }

    /**
     * Defaults to false when unset, so callDriver dials directly unless the flag was stored as
     * true.
     */
    public boolean isPrivacyNumber() {
        return preferences.getBoolean("isPrivacyNumber", false);
    }

    /**
     * Runs on the main thread. Code 102 reloads the order; 103 and 104 show a dialog whose title
     * and content are the payload and extra cast to String; 201 carries the driver's LatLng; other
     * codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(TripleEnvelope event) {
        switch (event.code) {
            case 102:
                loadOrderStatus();
                break;
            case 103:
            case 104:
                // The confirm button dismisses the dialog and reloads the order through
                // onConfirmClick.
                AlertDialogBuilder builder = new AlertDialogBuilder(((Fragment) view).getContext());
                builder.build()
                        .setTitle((String) event.payload)
                        .setContent((String) event.extra)
                        .setConfirmButton(((Fragment) view).getString(R.string.confirm), this::onConfirmClick)
                        .show();
                break;

            case 201:
                // A new CarVO is built from the event position on every 201 event, even when no
                // branch below uses it.
                car = new CarVO((LatLng) event.payload, ServiceType.SPECIAL, driverUuid);
                if (subStatus == 210) {
                    mapController.showRouteDistanceAndTime(car);
                }
                if (subStatus == 220) {
                    startFareTimer(car);
                }
                if (subStatus == 300 || subStatus == 400) {
                    // extra must be a Double or null; null or 0 keeps the previous totalFare, so
                    // an extra of 0.0 still shows the last known fare.
                    Double size = (Double) event.extra;
                    if (size != null && size != 0) {
                        totalFare = size;
                    }
                    // Passes the real-time pay tip setting for business type 2 along with the
                    // fare.
                    mapController.showSpecialRouteDistanceTimeMoney(car, totalFare, userRepo.isRealTimePayTip(2));
                }
                break;
        }
    }

    private void onConfirmClick(AlertDialogBuilder builder) {
        builder.dismiss();
        loadOrderStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PlainEnvelope event) {
        // Code 1 refreshes the private number text and code 3 the private number status; case 3
        // falls through into the empty default, and other codes do nothing.
        switch (event.code) {
            case 1:
                refreshPayStatus();
                break;
            case 3:
                refreshOrderStatus();
            default:
                break;
        }
    }
}
