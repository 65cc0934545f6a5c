/*
 * Drives the taxi home screen through its HOME, CONFIRM and WAITING states. Order details are kept
 * in the shared BookingPresenter (homeStore), and results are pushed to TaxiHomeView. onResume
 * registers with EventBus and, depending on the state and the inherited active flag, starts
 * location, address, passenger, service-level and order lookups; onPause unregisters, so the two
 * calls must stay paired. Map, socket and UI events arrive through the @Subscribe handlers on the
 * main thread. The presenter also receives the 1001 events it posts itself, which trigger a
 * reverse geocode of the pickup point. RxJava subscriptions go into the inherited disposables,
 * while the countdown and the nearby-car poll keep their own handles so they can be restarted or
 * stopped.
 */
package com.zenmevex.passenger.module.home.taxi;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.model.LatLng;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.data.entity.AddressEntity;
import com.zenmevex.passenger.data.entity.BusinessEntity;
import com.zenmevex.passenger.data.entity.OrderEntity;
import com.zenmevex.passenger.data.entity.ResourcesEntity;
import com.zenmevex.passenger.data.params.OrderParam;
import com.zenmevex.passenger.envelope.CodePayloadEnvelope;
import com.zenmevex.passenger.envelope.FullEnvelope;
import com.zenmevex.passenger.envelope.TripleEnvelope;
import com.zenmevex.passenger.model.RideType;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.home.HomeState;
import com.zenmevex.passenger.module.home.OrderPresenter;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.CarVO;
import com.zenmevex.passenger.module.vo.PassengerVO;
import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.util.ResultCodeChecker;
import com.zenmevex.passenger.util.RetryPolicy;
import com.zenmevex.utils.PreferenceUtils;
import com.zenmevex.utils.RxTransformers;
import com.zenmevex.view.base.AlertDialogBuilder;

import com.orhanobut.logger.Logger;

import rx.Observable;
import rx.Subscription;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaxiHomePresenter extends OrderPresenter implements Listener {

    private TaxiHomeView view;
    private LocationRepository locationRepository;
    private AddressRepository carRepository;
    private PassengerRepository passengerRepository;
    private OrderRepository orderRepository;
    private HomeRepository wordRepository;
    private BookingPresenter homeStore;
    /**
     * Handle to the current waiting countdown. It is kept so that a restart or a created order can
     * cancel the previous timer.
     */
    private Subscription countdownDisposable;
    /**
     * Handle to the current nearby-car poll. cancelNearbyPolling stops it, and at most one poll
     * runs at a time.
     */
    private Subscription nearbyDisposable;
    /**
     * Trip type sent with the order. setOrderMode sets 1 for both NOW and BOOKING, so the value
     * only differs after setTypeTrip is called directly.
     */
    private int typeTrip = 1;
    /**
     * Open-city entries for the taxi service. The list is empty until onResume loads it while
     * active, and while it is empty isInOpenCity rejects every address.
     */
    private List<ResourcesEntity> cityResources = new ArrayList<>();

    /**
     * Package-private so that TaxiHomePresenterMembersInjector can set it after the constructor
     * runs; it is still null inside the constructor.
     */
    PreferenceUtils prefs;

    public TaxiHomePresenter(TaxiHomeView view, LocationRepository locationRepository, AddressRepository carRepository,
                             PassengerRepository passengerRepository, OrderRepository orderRepository,
                             HomeRepository wordRepository, BookingPresenter homeStore) {
        this.view = view;
        this.locationRepository = locationRepository;
        this.carRepository = carRepository;
        this.passengerRepository = passengerRepository;
        this.orderRepository = orderRepository;
        this.wordRepository = wordRepository;
        this.homeStore = homeStore;
    }

    public void requestLocation() {
        // throttleFirst keeps only the first location in each one-second window. Each result is
        // broadcast as a code-106 FullEnvelope rather than handed to the view.
        disposables.add(locationRepository.locate()
                .compose(RxTransformers.throttleClick())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aMapLocation -> {
                    EventBus.getDefault().post(new FullEnvelope(106, aMapLocation));
                }, this::onLocateFailed));
    }

    private void onLocateFailed(Throwable throwable) {
        handleError(throwable, R.string.locate_error, view);
    }

    /**
     * 初始化倒计时
     */
    private void startCountdown() {

        // A start value of 0 means no countdown is running, so nothing is scheduled.
        if (homeStore.getCountdownStart() == 0) {
            return;
        }
        // Elapsed whole seconds since the countdown began. A start time in the future gives a
        // negative value, which the next line clamps to 0.
        int duration = (int) ((System.currentTimeMillis() - homeStore.getCountdownStart()) / 1000);
        duration = duration < 0 ? 0 : duration;
        // The wait is capped at 300 seconds. Exactly 300 shows the no-driver dialog at once, more
        // than 300 sends the store back home, and less resumes the timer from the elapsed time.
        if (duration== 300) {
            view.showNoDriverDialog();
        } else if (duration < 300) {
            int offset = duration;
            // Any running timer is cancelled first, so two countdowns never tick into the view
            // together.
            if (countdownDisposable != null && !countdownDisposable.isUnsubscribed()) {
                countdownDisposable.unsubscribe();
            }
            // interval fires at once and then every second, and take limits it to the seconds
            // left. Example: started 120 s ago, so the offset is 120 and take(180) emits ticks 0
            // to 179. The view then shows 120 to 299, and completion opens the no-driver dialog.
            countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .compose(RxTransformers.throttleClick())
                    .take(300 - duration)
                    .subscribe(seconds -> {
                        onCountdownTick(offset, seconds);
                    }, this::onCountdownError, this::onCountdownFinished);
            disposables.add(countdownDisposable);
        } else {
            homeStore.backToHome();
        }
    }

    // 判断地址是否在开通城市范围内
    private Boolean isInOpenCity(AddressEntity value) {
        // An address matches in two ways: its ad code equals the city ID, or its first four
        // characters plus "00" start with the city ID. For example, ad code 110105 becomes 110100,
        // which passes for city ID 110100 or 1101. The check expects an ad code of at least four
        // characters.
        for (int m = 0; m < cityResources.size(); m++) {
            if (value.getAdCode().equals(cityResources.get(m).getCityID())) {
                return true;
            }
            String code = value.getAdCode().substring(0, 4) + "00";
            if (code.startsWith(cityResources.get(m).getCityID())) {
                return true;
            }
        }
        return false;
    }

    private void onAddressResolved(AddressEntity addressEntity) {
        //通过逆向地理编码返回locationAddress
        carRepository.setPickup(addressEntity);
    }

    private void onAddressFailed(Throwable throwable) {
        // A failed lookup leaves no pickup stored, rather than keeping the previous one.
        carRepository.setPickup(null);
    }

    private void onPickupAddressChanged(AddressVO addressVO) {
        view.setAddress(addressVO);
        homeStore.setCityName(addressVO.getAdCode());
        // Code 200 is posted only after the address has passed the open-city check.
        EventBus.getDefault().post(new FullEnvelope(200));
    }

    /**
     * The city name is cleared on any failure. The first message is the one RxJava 1's first()
     * raises for an empty source, meaning no geocoded address passed the open-city filter. That
     * case, or the null-string read, resets the home view and posts 201; every other error clears
     * the address and posts 202.
     */
    private void onCityCheckFailed(Throwable throwable) {
        homeStore.setCityName(null);
        if ("Sequence contains no elements".equals(throwable.getMessage()) ||
                "Attempt to read from field 'int java.lang.String.count' on a null object reference".equals(throwable.getMessage())) {
            view.initHomeView();
            EventBus.getDefault().post(new FullEnvelope(201));
        } else {
            view.setAddress(null);
            EventBus.getDefault().post(new FullEnvelope(202));
        }
    }

    private void onOrderCreated(String order) {
        //取消定时任务
        if (countdownDisposable != null && !countdownDisposable.isUnsubscribed()) {
            countdownDisposable.unsubscribe();
        }
        homeStore.backToHome();
    }

    private void onCountdownFinished() {
        view.showNoDriverDialog();
    }

    private void onCountdownTick(int offset, Long seconds) {
        // Adds the seconds already waited before this timer started, so the shown time continues
        // from there instead of restarting at 0.
        view.setWaitingTime(offset + seconds.intValue());
    }

    private void onCountdownError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    private void onWordLoaded(String city) {
        view.setServiceLevel(city);
    }

    private void onWordError(Throwable err) {
        // Only an empty selected-city result clears the service level. Other errors are ignored
        // and leave the level as it was.
        if ("no word".equals(err.getMessage())) {
            view.setServiceLevel(null);
        }
    }

    private void onNetworkError(Throwable err) {
        handleError(err, R.string.network_error, view);
    }

    private void onPassengerLoaded(PassengerVO passengerVO) {
        view.setPassenger(passengerVO);
        homeStore.setPassengerDetail(passengerVO);
    }

    private void onBookingRetry() {
        view.setLoading(true);
    }

    private void onOrderWaiting(OrderEntity entity) {
        // Any sub-status that ResultCodeChecker does not accept sends the store back to home.
        if (!ResultCodeChecker.isSuccessCode(entity.getSubStatus())) {
            homeStore.resetToHome();
        }
    }

    /**
     * Used when no origin is stored. It updates the view, the pickup repository and the store,
     * then posts 1001 with the new point so that onMapEvent checks the city.
     */
    private void onLocationConfirmed(AddressVO addressVO) {
        view.setAddress(addressVO);
        carRepository.setPickup(addressVO.toEntity());
        homeStore.setCityName(addressVO.getAdCode());
        homeStore.setOriginAddress(addressVO);
        homeStore.postLatLng(addressVO.getLatlng());
        EventBus.getDefault().post(new FullEnvelope(1001, homeStore.getOriginAddress().getLatlng()));
    }

    private void onLocationError(Throwable err) {
        handleError(err, R.string.locate_error, view);
    }

    /**
     * Unlike onLocationConfirmed, this sets no pickup or city name and posts nothing.
     */
    private void onStartAddressLoaded(AddressVO addressVO) {
        view.setAddress(addressVO);
        homeStore.setOriginAddress(addressVO);
        homeStore.postLatLng(addressVO.getLatlng());
    }

    private void onStartAddressError(Throwable err) {
        handleError(err, R.string.locate_error, view);
    }

    /**
     * A stored destination moves the screen to confirmation and stops any nearby-car polling.
     */
    private void onDestinationLoaded(AddressVO addressVO) {
        homeStore.setDestAddress(addressVO);
        //改变UI状态为确认行程
        homeStore.showConfirm();
        cancelNearbyPolling();
    }

    private void onDestinationError(Throwable err) {
        // The message matches the error that onResume substitutes for an empty destination. In
        // that case the map's locations are only cleared, and no error is reported.
        if ("No DestAddresss".equals(err.getMessage())) {
            homeStore.postClearLocations();
        } else {
            handleError(err, R.string.locate_error, view);
        }
    }

    private void onSocketConfirmDialog(AlertDialogBuilder builder) {
        builder.dismiss();
        homeStore.backToHome();
    }

    private void onBookingStarted() {
        view.setLoading(true);
    }

    private void refreshLocation() {
        view.hideLoading();
    }


    private void onOrderStatusLoaded(OrderEntity orderEntity) {
        // A success sub-status starts the order with its uuid. Otherwise the uuid is kept and the
        // store goes back home.
        if (ResultCodeChecker.isSuccessCode(orderEntity.getSubStatus())) {
            homeStore.startOrder(orderEntity.getUuid());
        } else {
            homeStore.setOrderId(orderEntity.getUuid());
            homeStore.resetToHome();
        }

    }

    private void onOrderFailed(Throwable err) {
        handleError(err, R.string.network_error, view);
    }

    /**
     * Clears everything chosen for the last order before a new state is shown: view fields,
     * selected city, default passenger, seat count and passenger detail.
     */
    private void resetOrderState() {
        view.refreshConfirm();
        view.setPassenger(null);
        view.setServiceLevel(null);
        wordRepository.setSelectedCity(null);
        //重置非透传参数
        passengerRepository.setDefaultPassenger(null);
        homeStore.setSeatCount(0);
        homeStore.setPassengerDetail(null);
        view.hideLoading();
    }

    private void resetView() {
        view.hideLoading();
    }

    private void cancelNearbyPolling() {
        if (nearbyDisposable != null && !nearbyDisposable.isUnsubscribed()) {
            nearbyDisposable.unsubscribe();
        }
    }

    /*
     * 切换预约模式
     *===================================================*/


    public void setOrderMode(RideType mode) {
        // The store keeps the mode. Any mode other than NOW or BOOKING, null included, is replaced
        // by NOW through a single recursive call.
        homeStore.setOrderMode(mode);
        if (mode == RideType.NOW) {
            setTypeTrip(1);
            view.setHoldersEnabled(false);
            homeStore.setExtraFee(false);
        } else if (mode == RideType.BOOKING) {
            setTypeTrip(1);
            // Only scheduled rides enable the holders and carry the extra fee, and the stored
            // scheduled time is shown.
            view.setHoldersEnabled(true);
            homeStore.setExtraFee(true);
            view.setDepTime(homeStore.getScheduledTime());
        } else {
            this.setOrderMode(RideType.NOW);
        }

    }

    public void submitOrder() {
        // Builds the order from the store's current values plus typeTrip and the last known
        // position. The location repository must already hold a last location before this is
        // called.
        OrderParam param = new OrderParam();
        param.initParam(homeStore);
        param.setTypeTrip(typeTrip);
        param.setPassengerLng(locationRepository.getLastLocation().getLongitude());
        param.setPassengerLat(locationRepository.getLastLocation().getLatitude());
        requestOrder(view, param);
    }

    public void requestTaxi() {
        // deleteOrder is called with the stored order ID before getOrder asks for that same ID.
        // Loading shows on subscribe and is hidden after the request ends, whether it succeeded or
        // failed.
        orderRepository.deleteOrder(homeStore.getOrderId());
        disposables.add(orderRepository.getOrder(ServiceType.TAXI, homeStore.getOrderId())
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::onBookingStarted)
                .doAfterTerminate(this::refreshLocation)
                .subscribe(this::onOrderStatusLoaded, this::onOrderFailed));

    }


    /*
     * 设置预约时间
     *===================================================*/

    public void setBookingTime(long time) {
        // The store and the view get the same value; the WAITING transition later resets it to 0.
        homeStore.setScheduledTime(time);
        view.setDepTime(time);
    }

    /*
     * 设置乘客信息，用于创建订单
     *===================================================*/

    public void setPassenger(PassengerVO passenger) {
        homeStore.setPassengerDetail(passenger);
    }

    public void setCarLevel(int level) {
        homeStore.setSeatCount(level);
    }

    /*
     * 填写备注，用于创建订单
     *===================================================*/

    public void setRemark(String remark) {
        homeStore.setCouponCode(remark);
    }

    public void setTypeTrip(int typeTrip) {
        this.typeTrip = typeTrip;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register call in onResume. EventBus throws if a subscriber registers
        // again without unregistering first.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        EventBus.getDefault().register(this);
        // Marks the shared store as taxi before any state-based work, then syncs the view with the
        // stored state and mode. Loading shows only in HOME.
        homeStore.setServiceType(ServiceType.TAXI);
        view.setHomeState(homeStore.getState());
        setOrderMode(homeStore.getOrderMode());
        homeStore.postLoading(homeStore.getState() == HomeState.HOME);

        // The open-city list is read from preferences only while active. The first entry whose
        // type equals the taxi code wins, and a missing list leaves the previous cityResources in
        // place.
        if (active) {
            List<BusinessEntity> openCityList = prefs.getList("LaunchActivity#OPEN_CITY_LIST", BusinessEntity.class);
            if (openCityList != null) {
                for (BusinessEntity item : openCityList) {
                    if (ServiceType.getCode(ServiceType.TAXI) == item.getType()) {
                        cityResources = item.getResources();
                        break;
                    }
                }
            }
        }

        if (active) {
            if (homeStore.getState() == HomeState.HOME) {
                // With no stored origin, the device is located and the result becomes the pickup.
                // Otherwise the stored origin is shown again, and posting 1001 re-runs the city
                // check through onMapEvent.
                if (homeStore.getOriginAddress() == null) {
                    disposables.add(locationRepository.locate()
                            .map(AddressVO::createFrom)
                            .compose(RxTransformers.throttleClick())
                            .subscribe(this::onLocationConfirmed, this::onLocationError));
                } else {
                    if (homeStore.getDestAddress() == null) {
                        // When an origin exists without a destination, the map's locations are
                        // cleared.
                        homeStore.postClearLocations();
                    }
                    view.setAddress(homeStore.getOriginAddress());
                    EventBus.getDefault().post(new FullEnvelope(1001, homeStore.getOriginAddress().getLatlng()));
                }
            }
        }

        // When not active, the pickup comes from the address repository, falling back to a fresh
        // location if that source is empty. A stored destination goes straight to confirmation
        // through onDestinationLoaded.
        if (!active) {
            if (homeStore.getState() == HomeState.HOME) {
                if (homeStore.getDestAddress() == null) {
                    homeStore.postClearLocations();
                }
                disposables.add(carRepository.getPickup()
                        .map(AddressVO::createFrom)
                        .switchIfEmpty(locationRepository.locate()
                                .map(AddressVO::createFrom))
                        .compose(RxTransformers.throttleClick())
                        .subscribe(this::onStartAddressLoaded, this::onStartAddressError));

                disposables.add(carRepository.getDestination()
                    .map(AddressVO::createFrom)
                    .compose(RxTransformers.throttleClick())
                    .switchIfEmpty(Observable.error(new Throwable("No DestAddresss")))
                    .subscribe(this::onDestinationLoaded, this::onDestinationError));
            }
        }

        if (active && homeStore.getState() == HomeState.CONFIRM) {
            homeStore.showConfirm();
        }

        if (homeStore.getState() == HomeState.CONFIRM) {
            // In CONFIRM the default passenger is loaded whether or not the presenter is active;
            // failures are only logged.
            disposables.add(passengerRepository.getDefaultPassenger()
                    .map(PassengerVO::createFrom)
                    .compose(RxTransformers.throttleClick())
                    .subscribe(this::onPassengerLoaded, Logger::d));
        }

        if (!active && homeStore.getState() == HomeState.CONFIRM) {
            disposables.add(wordRepository.getSelectedCity()
                    .compose(RxTransformers.throttleClick())
                    .switchIfEmpty(Observable.error(new Throwable("no word")))
                    .subscribe(this::onWordLoaded, this::onWordError));
        }

        // Resuming in WAITING restarts the countdown from the stored start, then checks the order
        // and goes home if its sub-status is not a success.
        if (homeStore.getState() == HomeState.WAITING) {
            startCountdown();
            orderRepository.deleteOrder(homeStore.getOrderId());
            disposables.add(orderRepository.fetchOrder(ServiceType.TAXI,homeStore.getOrderId())
                    .compose(RxTransformers.throttleClick())
                    .subscribe(this::onOrderWaiting, Logger::d));
        }

    }

    public void requestPaymentLoop() {
        // Requests payment for the stored order with a null second argument. Success runs
        // onOrderCreated, which stops the countdown and goes home.
        disposables.add(orderRepository.requestPayment(homeStore.getOrderId(), null)
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::onBookingRetry)
                .doAfterTerminate(this::resetView)
                .subscribe(this::onOrderCreated, this::onNetworkError));
    }

    /*
     * 附近车辆，每15秒刷新一次
     *===================================================*/
    public void startNearbyCarPolling(double lat, double lng) {
        // Any earlier poll is cancelled first, so only the latest coordinates are polled.
        cancelNearbyPolling();
        // Fires at once and then every 15 seconds. Each tick fetches the cars near the given point
        // and posts them as a single list in a code-114 FullEnvelope. An error ends the poll and
        // is only logged.
        nearbyDisposable = Observable.interval(0, 15, TimeUnit.SECONDS)
                .flatMap(tick -> fetchNearbyCars(lat, lng, tick))
                .compose(RxTransformers.throttleClick())
                .subscribe(carVOs -> {
                    EventBus.getDefault().post(new FullEnvelope(114, carVOs));
                }, Logger::d);
        disposables.add(nearbyDisposable);
    }

    private Observable fetchNearbyCars(double lat, double lng, Long aLong) {
        // flatMapIterable with ListPassThrough splits the returned list into single cars, each car
        // becomes a CarVO, and toList gathers them back into one list per fetch. An empty result
        // gives an empty list.
        return carRepository.getNearbyCars(ServiceType.TAXI, lat, lng)
                .flatMapIterable(ListPassThrough.INSTANCE)
                .map(CarVO::createFrom)
                .toList();
    }

    public boolean isRecordingAuthorized() {
        // Returns false when the key was never stored.
        return prefs.getBoolean("RecordingAuth", false);
    }

    public boolean isPassengerReady() {
        return passengerRepository.isLoggedIn();
    }

    /*
     * 地图事件
     *===================================================*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(FullEnvelope event) {
        // Only code 1001 is handled, and only in HOME. The geocoded address must pass
        // isInOpenCity, and first() takes the first address that does; RetryPolicy decides whether
        // to resubscribe. The pickup repository is updated or cleared as a side effect before the
        // view sees the address.
        switch (event.code) {
            case 1001:
                if (homeStore.getState() == HomeState.HOME) {
                    disposables.add(locationRepository.reverseGeocode((LatLng) event.payload)
                            //检测是否在开城城市范围内，如果不在则抛错
                            .filter(this::isInOpenCity)
                            .first().retryWhen(new RetryPolicy())
                            .doOnNext(this::onAddressResolved)
                            .doOnError(this::onAddressFailed)
                            .map(AddressVO::createFrom)
                            .compose(RxTransformers.throttleClick())
                            .subscribe(this::onPickupAddressChanged, this::onCityCheckFailed));
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(TripleEnvelope event) {
        switch (event.code) {
            // Code 101 resets to home only while waiting; in any other state it is only logged.
            case 101:
                if (homeStore.getState() == HomeState.WAITING) {
                    //订单被抢
                    homeStore.resetToHome();
                } else {
                    Logger.d("TaxiHomePresenter#onSocketEvent(): 不在等待应答页面，收到订单被抢的推送");
                }
                break;
            case 103:
                // Code 103 shows a dialog only while waiting and only when extra holds text. The
                // payload is the title and the extra is the content, and confirming dismisses the
                // dialog and goes home. The view must be a Fragment for the casts to succeed.
                if (homeStore.getState() == HomeState.WAITING && !TextUtils.isEmpty((String) event.extra)) {
                    new AlertDialogBuilder(((Fragment) view).getContext())
                            .build()
                            .setTitle((String) event.payload)
                            .setContent((String) event.extra)
                            .setConfirmButton(((Fragment) view).getString(R.string.confirm), this::onSocketConfirmDialog)
                            .show();
                }
                break;
            default:
                break;
        }
    }

    /*
     * UI事件
     *===================================================*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(CodePayloadEnvelope event) {
        switch (event.code) {
            case 8:
                view.showNoResponseDialog();
                break;
            case 100:
                // Code 100 clears the order state and opens the detail for the order ID carried as
                // the payload.
                resetOrderState();
                view.openOrderDetail((String) event.payload);
                break;
            case 3:
                // Code 3 returns to home and requests a fresh location, which is broadcast as code
                // 106.
                resetOrderState();
                view.setHomeState(HomeState.HOME);
                requestLocation();
                break;
            case 4:
                view.setHomeState(HomeState.CONFIRM);
                break;

            case 5:
                // Code 5 clears the order state, enters waiting and resets the scheduled departure
                // time to 0.
                resetOrderState();
                view.setHomeState(HomeState.WAITING);
                homeStore.setScheduledTime(0);
                view.setDepTime(homeStore.getScheduledTime());
                break;

            case 0xA://10
                // Code 10 restarts the countdown from the stored start time.
                startCountdown();
                break;
            default:
                break;
        }
    }

    public void postLayoutEvent() {
        // Posts code 102 with one fixed pair of values for CONFIRM and another for WAITING;
        // nothing is posted in HOME.
        if (homeStore.getState() == HomeState.CONFIRM) {
            EventBus.getDefault().post(new FullEnvelope(102, 96, 258));

        } else if (homeStore.getState() == HomeState.WAITING) {
            EventBus.getDefault().post(new FullEnvelope(102, 135, 50));
        }
    }


}
