/*
 * Runs the special-car home screen through its HOME, CONFIRM and WAITING states; the current
 * state, addresses and order mode are kept in the shared BookingPresenter rather than here.
 * onResume restores each state: it resolves pickup and destination addresses, reloads car models,
 * passenger and flight, or resumes the answer countdown and refetches the order. Pricing follows a
 * chain (loadRoute, onRouteFound, estimatePrice, applyCost) whose distance, minutes and valuation
 * id are kept in fields and later copied into the order by buildOrderParam. EventBus envelopes
 * reach the three @Subscribe handlers only between onResume and onPause, and each Rx subscription
 * is added to the inherited disposables container.
 */
package com.zenmevex.passenger.module.home.special;

import rx.Observable;
import rx.Subscription;

import com.orhanobut.logger.Logger;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.zenmevex.network.RequestError;
import com.zenmevex.network.RetrofitRequestTool;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.data.entity.AddressEntity;
import com.zenmevex.passenger.data.entity.BusinessEntity;
import com.zenmevex.passenger.data.entity.ConfigValueEntity;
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
import com.zenmevex.passenger.module.vo.CostVO;
import com.zenmevex.passenger.module.vo.FlightNoVO;
import com.zenmevex.passenger.module.vo.LimitVO;
import com.zenmevex.passenger.module.vo.PassengerVO;
import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.util.ResultCodeChecker;
import com.zenmevex.passenger.util.RetryPolicy;
import com.zenmevex.utils.DecimalUtils;
import com.zenmevex.utils.DeviceIdUtils;
import com.zenmevex.utils.PreferenceUtils;
import com.zenmevex.utils.RxTransformers;
import com.zenmevex.view.base.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页Presenter
 */

public class SpecialHomePresenter extends OrderPresenter implements Listener {

    /**
     * Read for the stored open-city list, the RecordingAuth flag and the uuid passed to
     * RetrofitRequestTool.
     */
    PreferenceUtils carType;
    private final SpecialHomeView view;
    private final LocationRepository locationRepo;
    private final AddressRepository routeRepo;
    private final PassengerRepository passengerRepo;
    private final OrderRepository orderRepo;
    private final BookingPresenter bookingPresenter;
    private final ConfigManager configRepo;
    private final HomeRepository flightRepo;

    /**
     * Both subscriptions are also added to disposables, but they are kept here so the countdown
     * and the nearby-car polling can each be stopped on their own, without touching the other
     * subscriptions.
     */
    private Subscription countdownDisposable, estimateDisposable;
    /**
     * Distance bounds from getRiskLimit. While this is still null, estimatePrice only checks that
     * the distance is positive.
     */
    private LimitVO limit;
    /**
     * Route length in kilometres, set by onRouteFound and reset to 0 by resetOrderState. A value
     * of 0 or less makes estimatePrice disable the button and return.
     */
    private double planDistance;
    /**
     * Route duration in whole minutes. It is sent as planTime in the estimate and as the plan
     * duration of the order.
     */
    private int departTime;
    /**
     * Number of the selected flight, stored by onFlightNumberChosen and cleared by
     * resetOrderState. It is copied into the order unchanged, so it may be null.
     */
    private String flightNumber;
    private String carModelUuid;   // 下单时需要
    private String carModelValuationUuid; // 下单时需要,费用接口返回
    private String rentCarModelUuid;   // 预估费用接口需要
    /**
     * Filled by loadTripTypeNames and null until that runs.
     */
    private String[] tripTypeNames;
    /**
     * Starts empty, so isInServiceCity rejects every address until onResume copies in the
     * resources of the SPECIAL entry from the stored open-city list.
     */
    private List<ResourcesEntity> resources = new ArrayList<>();

    /**
     * A value of 5 makes onResume load the stopover address as the pickup and makes estimatePrice
     * send orderType 9. setTripType sets it back to 1 for NOW and BOOKING.
     */
    private int tripType = 1;

    /**
     * Last estimate passed to applyCost.
     */
    CostVO cost;

    /**
     * Only stores the collaborators. Nothing subscribes and nothing registers on EventBus until
     * onResume.
     */
    public SpecialHomePresenter(SpecialHomeView view,
                                LocationRepository locationRepo,
                                AddressRepository routeRepo,
                                PassengerRepository passengerRepo,
                                OrderRepository orderRepo,
                                BookingPresenter bookingPresenter,
                                ConfigManager configRepo,
                                HomeRepository flightRepo) {
        this.view = view;
        this.locationRepo = locationRepo;
        this.routeRepo = routeRepo;
        this.passengerRepo = passengerRepo;
        this.orderRepo = orderRepo;
        this.bookingPresenter = bookingPresenter;
        this.configRepo = configRepo;
        this.flightRepo = flightRepo;
    }

    /**
     * Only moves the map to the stopover position. Unlike the pickup handlers, it changes neither
     * the origin nor the city.
     */
    private void applyAddressToLocate(AddressVO addressVO) {
        bookingPresenter.postLatLng(addressVO.getLatlng());
    }

    private void handleLocateFailure(Throwable throwable) {
        handleError(throwable, R.string.locate_error, view);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pairs with the register call in onResume, so the map, socket and UI handlers get no
        // envelopes while paused. EventBus rejects a second register of the same subscriber, so
        // the two calls must stay balanced.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        // Registration comes first, so envelope 1001, which this method may post further down,
        // also reaches this presenter's own onMapEvent.
        EventBus.getDefault().register(this);

        // The service type and the visible page are set from the stored state before anything
        // loads, so the view matches the state that is being restored.
        bookingPresenter.setServiceType(ServiceType.SPECIAL);
        view.switchPage(bookingPresenter.getState());

        // The risk limits arrive asynchronously. Any estimate made before setLimit runs skips the
        // distance bounds.
        disposables.add(configRepo.getRiskLimit()
                .compose(RxTransformers.throttleClick())
                .map(LimitVO::createFrom)
                .subscribe(this::setLimit, Logger::d));

        //初始化也需要恢复之前的状态
        setTripType(bookingPresenter.getOrderMode());

        // The loading indicator is requested only when the restored state is HOME.
        bookingPresenter.postLoading(bookingPresenter.getState() == HomeState.HOME);
        //开通城市列表
        if (active) {
            // Takes the resources of the first stored business entry whose type equals the SPECIAL
            // code. If the list is absent or has no such entry, resources keeps its earlier value.
            List<BusinessEntity> temp = carType.getList("LaunchActivity#OPEN_CITY_LIST", BusinessEntity.class);
            if (temp != null) {
                for (BusinessEntity entity : temp) {
                    if (ServiceType.getCode(ServiceType.SPECIAL) == entity.getType()) {
                        resources = entity.getResources();
                        break;
                    }
                }
            }
        }

        // When active and on HOME with no origin yet, the user is located. onNext adopts the
        // address, an error shows the locate error, and completion runs onRentAddressEnsured. If
        // an origin already exists, it is shown again and re-posted as envelope 1001, which leads
        // to a reverse geocode in onMapChangedStatus.
        if (active && bookingPresenter.getState() == HomeState.HOME) {
            if (bookingPresenter.getOriginAddress() == null) {
                disposables.add(locationRepo.locate()
                        .map(AddressVO::createFrom)
                        .compose(RxTransformers.throttleClick())
                        .subscribe(this::onHomeAddressSelected, this::handleLocateFailureOnHome, this::onRentAddressEnsured));
            } else {
                view.showDestAddress(bookingPresenter.getOriginAddress());
                EventBus.getDefault().post(new FullEnvelope(1001, bookingPresenter.getOriginAddress().getLatlng()));
            }
        }

        // When not active, the pickup is restored from storage. For a transfer with tripType 5 it
        // is the stopover; otherwise it is the stored pickup, or the current location when none is
        // stored.
        if (!active && bookingPresenter.getState() == HomeState.HOME) {
            if (bookingPresenter.getOrderMode() == RideType.TRANSFER && tripType == 5) {
                disposables.add(routeRepo.getStopover()
                        .map(AddressVO::createFrom)
                        .compose(RxTransformers.throttleClick())
                        .subscribe(this::onStopoverAddressLoaded, this::handleStopoverFailure));
            } else {
                disposables.add(routeRepo.getPickup()
                        .map(AddressVO::createFrom)
                        .switchIfEmpty(locationRepo.locate().map(AddressVO::createFrom))
                        .compose(RxTransformers.throttleClick())
                        .subscribe(this::onPickupAddressLoaded, this::handlePickupFailure));
            }
            // Every mode except RENT needs a destination. An empty result is turned into an error
            // with the message "No DestAddress", which handleDestAddressFailure treats as having
            // no destination rather than as a failure. RENT has no destination, so only the
            // passenger is loaded.
            if (bookingPresenter.getOrderMode() != RideType.RENT) {
                disposables.add(routeRepo.getDestination()
                        .map(AddressVO::createFrom)
                        .switchIfEmpty(Observable.error(new Throwable("No DestAddress")))
                        .compose(RxTransformers.throttleClick())
                        .subscribe(this::onDestAddressLoaded, this::handleDestAddressFailure));
            } else {
                loadPassengerInfo();
            }
        }

        //处于确认订单界面，但是没有拿到价格，需要重新拉取
        if (active && bookingPresenter.getState() == HomeState.CONFIRM) {
            bookingPresenter.showConfirm();
            loadCarModels();
        }

        // On CONFIRM the passenger reloads whether or not the flag is active. Only TRANSFER orders
        // also restore the selected flight.
        if (bookingPresenter.getState() == HomeState.CONFIRM) {
            loadPassengerInfo();

            //获取当前航班号
            if (bookingPresenter.getOrderMode() == RideType.TRANSFER) {
                loadCurrentOrder();
            }
        }

        //处于等待应答页面需要重新获取订单状态
        if (bookingPresenter.getState() == HomeState.WAITING) {
            // The countdown resumes from the recorded start time before the order is refetched.
            startCountdown();

            //首先删除订单本地缓存
            orderRepo.deleteOrder(bookingPresenter.getOrderId());

            // A sub-status that ResultCodeChecker rejects sends the screen back to home. Fetch
            // errors are only logged.
            disposables.add(orderRepo.fetchOrder(ServiceType.SPECIAL, bookingPresenter.getOrderId())
                    .compose(RxTransformers.throttleClick())
                    .subscribe(this::onOrderStatusChanged, Logger::d));
        }
    }

    /**
     * Makes the located address the origin and sets the city from its adCode. Envelope 1001 then
     * comes back through onMapEvent, so the address is reverse-geocoded and checked against the
     * service cities.
     */
    private void onHomeAddressSelected(AddressVO addressVO) {
        view.showDestAddress(addressVO);

        bookingPresenter.setCityName(addressVO.getAdCode());
        bookingPresenter.setOriginAddress(addressVO);
        bookingPresenter.postLatLng(addressVO.getLatlng());
        EventBus.getDefault().post(new FullEnvelope(1001, bookingPresenter.getOriginAddress().getLatlng()));

    }
    private void handleLocateFailureOnHome(Throwable throwable) {
        handleError(throwable, R.string.locate_error, view);
    }

    /**
     * Runs when locating completes. Only RENT resets the home holder and shows the stored
     * scheduled time.
     */
    private void onRentAddressEnsured() {
        if (bookingPresenter.getOrderMode() == RideType.RENT) {
            view.resetHomeHolder();
            view.updateTimer(bookingPresenter.getScheduledTime());
        }
    }

    /**
     * The stopover becomes the origin, but the city name is left as it was.
     */
    private void onStopoverAddressLoaded(AddressVO addressVO) {
        view.showPickupAddress(addressVO);
        bookingPresenter.setOriginAddress(addressVO);
        bookingPresenter.postLatLng(addressVO.getLatlng());
    }

    private void handleStopoverFailure(Throwable throwable) {
        handleError(throwable, R.string.locate_error, view);
    }

    /**
     * Same as onHomeAddressSelected except that envelope 1001 is not posted, so no reverse geocode
     * follows.
     */
    private void onPickupAddressLoaded(AddressVO addressVO) {
        view.showDestAddress(addressVO);
        bookingPresenter.setCityName(addressVO.getAdCode());
        bookingPresenter.setOriginAddress(addressVO);
        bookingPresenter.postLatLng(addressVO.getLatlng());
    }

    private void handlePickupFailure(Throwable throwable) {
        handleError(throwable, R.string.locate_error, view);
    }

    /**
     * A known destination moves the flow to CONFIRM. It stops the nearby-car polling and reloads
     * the car models for the new state.
     */
    private void onDestAddressLoaded(AddressVO addressVO) {
        bookingPresenter.setDestAddress(addressVO);
        bookingPresenter.showConfirm();
        cancelEstimateTimer();
        loadCarModels();
    }

    // 没有终点时不算错误
    private void handleDestAddressFailure(Throwable throwable) {
        // Matches the exact message built in onResume. Any other error shows the locate error.
        if ("No DestAddress".equals(throwable.getMessage())) {
            bookingPresenter.postClearLocations();
        } else {
            handleError(throwable, R.string.locate_error, view);
        }
    }

    private void loadCurrentOrder() {
        // Loads the selected flight, shows it and stores its number for buildOrderParam. Errors
        // are only logged.
        disposables.add(flightRepo.getSelectedFlight()
                .compose(RxTransformers.throttleClick())
                .subscribe(this::onFlightNumberChosen, Logger::d));
    }
    private void onFlightNumberChosen(FlightNoVO vo) {
        view.showFlightNo(vo);
        flightNumber = vo.getNumber();
    }

    private void loadPassengerInfo() {
        // The default passenger is shown and also stored in the booking presenter, which initParam
        // later reads into the order.
        disposables.add(passengerRepo.getDefaultPassenger()
                .map(PassengerVO::createFrom)
                .compose(RxTransformers.throttleClick())
                .subscribe(this::onPassengerChosen, Logger::d));

    }
    private void onPassengerChosen(PassengerVO vo) {
        view.showPassenger(vo);
        bookingPresenter.setPassengerDetail(vo);
    }

    private void startCountdown() {
        // A start of 0 means no countdown was recorded, so nothing is shown or timed.
        long start = bookingPresenter.getCountdownStart();
        if (start == 0) {
            return;
        }
        //已经经过时长
        int passed = (int) ((System.currentTimeMillis() - start) / 1000);
        // At exactly 300 seconds the no-driver dialog shows at once and no timer starts.
        if (passed == 5 * 60) {
            view.showNoDriverDialog();
        } else if (passed < 5 * 60) {
            //继续计时
            if (countdownDisposable != null && !countdownDisposable.isUnsubscribed()) {
                countdownDisposable.unsubscribe();
            }
            // The interval ticks 0, 1, 2 and so on from now, and take stops after 300 minus passed
            // ticks; completion then opens the no-driver dialog. With passed 125 there are 175
            // ticks, showing 125 up to 299.
            countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .compose(RxTransformers.throttleClick())
                    .take(5 * 60 - passed)
                    .subscribe(aLong -> updateCountdown(passed, aLong),
                            this::handleCountdownError,
                             view::showNoDriverDialog);

            disposables.add(countdownDisposable);
        } else {
            //结束计时
            bookingPresenter.backToHome();
        }
    }
    private void updateCountdown(int passed, Long aLong) {
        // Shows total seconds since the countdown start, not seconds since this timer began.
        view.showWaitingTime(passed + aLong.intValue());
    }
    private void handleCountdownError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    /**
     * 加载周边车辆
     */
    private Observable buildCarList(double lng, double lat, Long ignored) {
        // Emits one list of CarVO for the cars near lng/lat. The query is subscribed on the io
        // scheduler.
        return routeRepo.getNearbyCars(ServiceType.SPECIAL, lng, lat)
                .subscribeOn(RxTransformers.ioScheduler())
                .flatMapIterable(list -> list)
                .map(CarVO::createFrom)
                .toList();
    }
    /**
     * 加载车型列表
     */
    public void loadCarModels() {
        // flatMapIterable and toList gather every car type into one list for the view. Errors show
        // the network error.
        disposables.add(orderRepo.getCarTypes(ServiceType.SPECIAL)
                .flatMapIterable(list -> list)
                .toList()
                .compose(RxTransformers.throttleClick())
                .subscribe(view::showCarTypes, this::handleCarListError));
    }

    public void loadCarModelsByUuid(String uuid) {
        // The uuid is stored before the request, so it stays the order's car model even if loading
        // its resources fails.
        carModelUuid = uuid;
        disposables.add(orderRepo.getResources(ServiceType.SPECIAL, bookingPresenter.getCityName(), uuid)
                .compose(RxTransformers.throttleClick())
                .subscribe(view::showResources, this::handleOrderFailure));
    }

    private void handleOrderFailure(Throwable throwable) {
        // A failed resource load disables the order button and shows the error message in the time
        // text.
        view.setButtonEnabled(false);
        view.showTimeText(throwable.getMessage());
    }

    private void handleCarListError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    public void cancelOrderConfirm() {
        // The loading indicator shows on subscribe and hides after success or error. Success stops
        // the countdown and returns to home.
        disposables.add(orderRepo.getPayStatus(bookingPresenter.getOrderId(), null)
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::showLoadingOnCancel)
                .doAfterTerminate(view::hideLoading)
                .subscribe(this::handleCancelConfirmResult, this::handleCheckNetworkError));
    }

    private void showLoadingOnCancel() {
        view.setLoading(true);
    }

    private void handleCancelConfirmResult(String data) {
        // Unsubscribing first keeps the waiting timer from firing the no-driver dialog after the
        // screen has left WAITING.
        if (countdownDisposable != null && !countdownDisposable.isUnsubscribed()) {
            countdownDisposable.unsubscribe();
        }

        bookingPresenter.backToHome();
    }

    private void handleCheckNetworkError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    /**
     * 取消订单
     */
    public void cancelOrder() {
        // Same flow as cancelOrderConfirm but through requestPayment. Success stops the countdown
        // and returns to home.
        disposables.add(orderRepo.requestPayment(bookingPresenter.getOrderId(), null)
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::showLoadingOnCheck)
                .doAfterTerminate(view::hideLoading)
                .subscribe(this::handleCancelTimerResult, this::handleRequestNetworkError));
    }

    private void showLoadingOnCheck() {
        view.setLoading(true);
    }

    private void handleCancelTimerResult(String data) {
        if (countdownDisposable != null && !countdownDisposable.isUnsubscribed()) {
            countdownDisposable.unsubscribe();
        }

        bookingPresenter.backToHome();
    }

    private void handleRequestNetworkError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    /**
     * 获取当前位置
     */
    public void loadDriverLocation() {
        // Posts the raw located position as envelope 106 and leaves the stored origin alone. UI
        // event 3 calls this after returning to home.
        disposables.add(locationRepo.locate()
                .compose(RxTransformers.throttleClick())
                .subscribe(location -> EventBus.getDefault().post(new FullEnvelope(106, location)),
                        this::handleLocateFailureOnFeed));
    }

    private void handleLocateFailureOnFeed(Throwable throwable) {
        handleError(throwable, R.string.locate_error, view);
    }

    /**
     * 等待应答时订单状态变化
     */
    private void onOrderStatusChanged(OrderEntity orderEntity) {
        // Any sub-status that ResultCodeChecker does not accept ends the wait and resets to home.
        if (!ResultCodeChecker.isSuccessCode(orderEntity.getSubStatus())) {
            bookingPresenter.resetToHome();
        }
    }

    /**
     * 刷新订单状态
     */
    public void refreshOrder() {
        // The cached order is deleted before getOrder. An accepted sub-status starts the order
        // with the returned uuid; otherwise the uuid is stored and the screen resets to home.
        orderRepo.deleteOrder(bookingPresenter.getOrderId());
        disposables.add(orderRepo.getOrder(ServiceType.SPECIAL, bookingPresenter.getOrderId())
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::showLoadingOnRefresh)
                .doAfterTerminate(view::hideLoading)
                .subscribe(this::onOrderRefreshed, this::handleRefreshError));
    }

    private void showLoadingOnRefresh() {
        view.setLoading(true);
    }

    private void onOrderRefreshed(OrderEntity orderEntity) {
        if (ResultCodeChecker.isSuccessCode(orderEntity.getSubStatus())) {
            bookingPresenter.startOrder(orderEntity.getUuid());
        } else {
            bookingPresenter.setOrderId(orderEntity.getUuid());
            bookingPresenter.resetToHome();
        }
    }

    private void handleRefreshError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    /**
     * 加载路线
     */
    public void loadRoute(String carModelUuid) {
        // Both addresses must already be set, since their coordinates are read at once.
        AddressVO origin = bookingPresenter.getOriginAddress();
        AddressVO destination = bookingPresenter.getDestAddress();

        //用户选择的预约时间
        long scheduledTime = bookingPresenter.isExtraFee() ? bookingPresenter.getScheduledTime() : 0L;

        LatLonPoint originPoint = new LatLonPoint(origin.getLat(), origin.getLng());
        LatLonPoint destinationPoint = new LatLonPoint(destination.getLat(), destination.getLng());

        // Stored before routing so that onRouteFound estimates with this car model.
        this.carModelUuid = carModelUuid;

        // Only the first driving path is used. RetryPolicy decides resubscription on errors before
        // handleRouteError sees them.
        disposables.add(locationRepo.driveRoute(originPoint, destinationPoint, null)
                .map(result -> result.getPaths().get(0))
                .compose(RxTransformers.throttleClick())
                .retryWhen(new RetryPolicy())
                .subscribe(drivePath -> onRouteFound(scheduledTime, drivePath), this::handleRouteError));
    }
    /**
     * Error path of onMapChangedStatus. The city is cleared in every case, and RENT also shows
     * that the model is not open.
     */
    private void handleAddressFailure(Throwable throwable) {
        bookingPresenter.setCityName(null);
        if (bookingPresenter.getOrderMode() == RideType.RENT) {
            view.showTimeText("该车型暂未开通，无法获取价格");
        }
        // "Sequence contains no elements" is the error from first() when no geocoded address
        // passes isInServiceCity. That case and the null-string read message reset home and post
        // envelope 201. Other errors blank the shown address and post 202.
        if (!"Sequence contains no elements".equals(throwable.getMessage())
                && !"Attempt to read from field 'int java.lang.String.count' on a null object reference".equals(throwable.getMessage())) {
            view.showDestAddress(null);
            EventBus.getDefault().post(new FullEnvelope(202));
        } else {
            view.resetHome();
            EventBus.getDefault().post(new FullEnvelope(201));
        }
    }

    /**
     * 加载费用
     */
    public void loadCost(String carModelUuid) {
        // Kept as the valuation id that buildOrderParam sends for RENT orders, in place of the one
        // from the estimate.
        rentCarModelUuid = carModelUuid;
        disposables.add(orderRepo.getCostEstimate(ServiceType.SPECIAL, carModelUuid)
                .map(CostVO::createFrom)
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::showLoadingOn)
                .doAfterTerminate(this::hideLoadingOn)
                .subscribe(this::applyCost, this::handleCostFailure));
    }

    private void showLoadingOn() {
        view.setButtonEnabled(true);
    }

    private void hideLoadingOn() {
        view.setButtonEnabled(false);
    }

    private void handleCostFailure(Throwable throwable) {
        // The valuation id is cleared first, so after a failed estimate buildOrderParam sends null
        // rather than an earlier value.
        carModelValuationUuid = null;
        if (throwable instanceof RequestError) {
            RequestError err = (RequestError) throwable;
            // Codes 20001 and 20002 show the server's own message. Every other failure shows the
            // generic estimate failure text.
            if (err.getErrCode() == 20001 || err.getErrCode() == 20002) {
                view.showTimeText(throwable.getMessage());
                return;
            }
        }

        view.showTimeText(view.getMessage(R.string.estimates_of_failure));
    }


    /**
     * 费用估算
     */
    public void estimatePrice(long pickUpTime, String carModelUuid) {
        // The car model is stored even when the guards below stop the estimate, so a later
        // onSelectedTime reuses it.
        this.carModelUuid = carModelUuid;
        // Zero or less means no route has been planned since the last reset.
        if (planDistance <= 0) {
            view.setButtonEnabled(false);
            return;
        }
        // Example: with a maximum of 50 and planDistance 63.2, the button is disabled, the message
        // names 50, and no request is sent.
        if (null != limit)
            if (planDistance > limit.getMaxDistance()) {
                view.setButtonEnabled(false);
                view.showTimeText("很抱歉，暂不支持大于" + limit.getMaxDistance() + "公里的行程");
                return;
            } else if (planDistance < limit.getMinDistance()) {
                view.setButtonEnabled(false);
                view.showTimeText("很抱歉，暂不支持小于" + limit.getMinDistance() + "公里的行程");
                return;
            }
        HashMap<String, Object> params = new HashMap<>();
        params.put("planTrip", planDistance);
        params.put("planTime", departTime);
        // The uuid key is added only when the stored value is non-empty.
        String uuid = RetrofitRequestTool.getUuid(carType);
        if (!TextUtils.isEmpty(uuid)) {
            params.put("uuid", uuid);
        }

        params.put("departTime", pickUpTime); //受用户设置的时间影响
        params.put("carModelUuid", carModelUuid);

        // Origin and destination must both be set here, because their coordinates are read without
        // null checks.
        params.put("adCode", bookingPresenter.getCityName());
        params.put("originLng", bookingPresenter.getOriginAddress().getLng());
        params.put("originLat", bookingPresenter.getOriginAddress().getLat());
        params.put("destLng", bookingPresenter.getDestAddress().getLng());
        params.put("destLat", bookingPresenter.getDestAddress().getLat());
        // The device id is read again for the value and is added only when non-empty.
        if (!TextUtils.isEmpty(DeviceIdUtils.getDeviceId(((Fragment) view).getContext()))) {
            params.put("diu", DeviceIdUtils.getDeviceId(((Fragment) view).getContext()));
        }
        // Only TRANSFER sends orderType: 9 when tripType is 5 and 8 otherwise. Other modes omit
        // the key.
        if (bookingPresenter.getOrderMode() == RideType.TRANSFER) {
            params.put("orderType", (tripType == 5) ? 9 : 8);
        }

        disposables.add(orderRepo.calculateCost(ServiceType.SPECIAL, params)
                .map(CostVO::createFrom)
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::showLoadingOff)
                .doAfterTerminate(this::hideLoadingOff)
                .subscribe(this::applyCost, this::handleEstimateFailure));

    }

    private void showLoadingOff() {
        view.setButtonEnabled(true);
    }

    private void hideLoadingOff() {
        view.setButtonEnabled(false);
    }

    /**
     * Unlike handleCostFailure, only code 20001 shows the server message. Other RequestErrors show
     * the generic text, and any other throwable replaces the text with a single space.
     */
    private void handleEstimateFailure(Throwable throwable) {
        carModelValuationUuid = null;
        if (throwable instanceof RequestError) {
            RequestError err = (RequestError) throwable;
            if (err.getErrCode() == 20001) {
                view.showTimeText(throwable.getMessage());
                return;
            }
            view.showTimeText(view.getMessage(R.string.estimates_of_failure));
        } else {
            view.showTimeText(" ");
        }
    }

    /**
     * 费用估算成功
     */
    private void applyCost(CostVO cost) {
        // The valuation id from the response is what buildOrderParam sends for every mode except
        // RENT.
        this.cost = cost;
        double actPaid = cost.getActPaid();
        carModelValuationUuid = this.cost.getCarModelValuationUuid();
        // 优惠券抵扣金额
        Double couponMoney = this.cost.getCouponMoney();
        // 价差
        double priceDifference = this.cost.getDifferFare();

        // The view receives the amount to pay, the coupon deduction and the price difference, in
        // that order.
        view.showPrice(actPaid, couponMoney, priceDifference);
    }

    /**
     * 加载社会车辆
     */
    public void loadDriverLocationOrCarPolling(double lng, double lat) {
        // Any earlier polling is stopped, so at most one poll runs from this field.
        cancelEstimateTimer();
        // Ticks at once and then every 15 seconds. Each tick loads nearby cars and posts the list
        // as envelope 114. An error is logged and ends the polling.
        estimateDisposable = Observable.interval(0L, 15L, TimeUnit.SECONDS)
                .flatMap(aLong -> buildCarList(lng, lat, aLong))
                .compose(RxTransformers.throttleClick())
                .subscribe(vos -> EventBus.getDefault().post(new FullEnvelope(114, vos)), Logger::d);

        disposables.add(estimateDisposable);
    }

    /**
     * 取消周边车辆轮询
     */
    private void cancelEstimateTimer() {
        // Also called when a destination loads, so polling stops once the flow moves to CONFIRM.
        if (estimateDisposable != null && !estimateDisposable.isUnsubscribed()) {
            estimateDisposable.unsubscribe();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(FullEnvelope event) {
        // Only code 1001 is handled, and its payload must be a LatLng. Other codes are ignored.
        switch (event.code) {
            case 1001:
                onMapChangedStatus((LatLng) event.payload);
                break;
        }
    }

    //地图拖动后的行为
    private void onMapChangedStatus(LatLng latLng) {
        // Map moves change the pickup only on the home page.
        if (bookingPresenter.getState() != HomeState.HOME) {
            return;
        }

        // Reverse-geocodes with retries, keeps the first result inside a service city, and stores
        // it as the pickup. Any error clears the stored pickup before handleAddressFailure runs.
        disposables.add(locationRepo.reverseGeocode(latLng)
                .retryWhen(new RetryPolicy())
                .filter(this::isInServiceCity)
                .first()
                .retryWhen(new RetryPolicy())
                .doOnNext(routeRepo::setPickup)
                .doOnError(this::clearCityLookup)
                .map(AddressVO::createFrom)
                .compose(RxTransformers.throttleClick())
                .subscribe(this::onHomeAddressChanged, this::handleAddressFailure));
    }
    private Boolean isInServiceCity(AddressEntity vo) {
        // An address matches when its adCode equals a resource city id, or when a 6-character code
        // cut to its first 4 characters plus "00" starts with that id. For example, "123456"
        // becomes "123400". With no resources, no address matches.
        for (int i = 0; i < resources.size(); i++) {
            if (vo.getAdCode().equals(resources.get(i).getCityID())) {
                return true;
            }

            // Assumes adCode has at least 4 characters; substring throws on a shorter one.
            String cityID = vo.getAdCode().substring(0, 4) + "00";
            if (cityID.startsWith(resources.get(i).getCityID())) {
                return true;
            }
        }
        return false;
    }
    private void clearCityLookup(Throwable throwable) {
        // Mirrors the setPickup on success: a failed lookup leaves no stored pickup.
        routeRepo.setPickup(null);
    }
    private void onHomeAddressChanged(AddressVO addressVO) {
        //如果所属城市变化则需要重新拉取车型
        if (bookingPresenter.getOrderMode() == RideType.RENT && !addressVO.getAdCode().equals(bookingPresenter.getCityName())) {
            loadCarModels();
        }
        view.showDestAddress(addressVO);
        bookingPresenter.setCityName(addressVO.getAdCode());
        bookingPresenter.setOriginAddress(addressVO);

        // Envelope 200 is posted after the origin and city are updated.
        EventBus.getDefault().post(new FullEnvelope(200));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(TripleEnvelope event) {
        switch (event.code) {
            // Code 101 resets to home only while WAITING; in any other state it is logged and
            // ignored.
            case 101:
                if (bookingPresenter.getState() != HomeState.WAITING){
                    Logger.d("SpecialHomePresenter#onSocketEvent(): 不在等待应答页面，收到订单被抢的推送");
                    return;
                }

                bookingPresenter.resetToHome();
                break;
            // Code 103 needs the WAITING state and a non-empty extra string. The payload becomes
            // the dialog title and the extra its content.
            case 103:
                if (bookingPresenter.getState() != HomeState.WAITING) {
                    return;
                }
                if (TextUtils.isEmpty((String) event.extra)){
                    return;
                }
                new AlertDialogBuilder(((Fragment) view).getContext())
                        .build()
                        .setTitle((String) event.payload)
                        .setContent((String) event.extra)
                        .setConfirmButton(((Fragment) view).getString(R.string.confirm), this::dismissDialog)
                        .show();
                break;
        }
    }

    //  弹窗确认后返回首页
    private void dismissDialog(AlertDialogBuilder builder) {
        // The dialog is closed before returning to home.
        builder.dismiss();
        bookingPresenter.backToHome();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(CodePayloadEnvelope event) {
        switch (event.code) {
            case 100:
                // The order-related fields and view holders are cleared before the order detail
                // opens for the uuid in the payload.
                resetOrderState();
                view.openOrderDetail((String) event.payload);
                break;
            case 10:
                //继续等待计时
                startCountdown();
                break;
            case 8:
                //弹出弹框提示
                view.showNoResponseDialog();
                break;
            case 4:
                //弹出确认订单界面
                view.switchPage(HomeState.CONFIRM);
                break;
            case 3:
                //回到首页
                resetOrderState();
                view.switchPage(HomeState.HOME);
                loadDriverLocation();
                break;
            case 5:
                //进入等待应答界面
                resetOrderState();
                view.switchPage(HomeState.WAITING);
                // Entering the wait clears the scheduled time, so the timer shows 0.
                bookingPresenter.setScheduledTime(0L);
                view.updateTimer(bookingPresenter.getScheduledTime());
                break;
        }
    }

    /**
     * Clears the route results, flight and passenger in the fields, the view and both
     * repositories, then hides loading. UI events 100, 3 and 5 call this.
     */
    private void resetOrderState() {
        departTime = 0;
        planDistance = 0;
        flightNumber = null;
        view.resetConfirmHolder();
        view.showPassenger(null);
        view.showFlightNo(null);
        passengerRepo.setDefaultPassenger(null);
        bookingPresenter.setPassengerDetail(null);
        flightRepo.setSelectedFlight(null);

        view.hideLoading();
    }

    public void loadTripTypeNames() {
        // The first two labels are always the immediate and scheduled options; more are appended
        // after them.
        List<String> types = new ArrayList<>();
        types.add("现在");
        types.add("预约");

        List<ConfigValueEntity.HomeBean.ActiveBizBean> activeBizBeans;
        // Any exception while reading the home config leaves only those two labels.
        try {
            activeBizBeans =  configRepo.getHomeInfo().getActiveBiz();
        } catch (Exception e) {
            activeBizBeans = new ArrayList<>();
            e.printStackTrace();
        }
        for (int i = 0; i < activeBizBeans.size(); i++) {

            // Only business type 2 entries add labels: airport transfer first, then daily rental.
            if (activeBizBeans.get(i).getBusinessType() == 2) {
                if (activeBizBeans.get(i).getTripType().isAirportTransportation()) {
                    types.add("接送机");
                }
                if (activeBizBeans.get(i).getTripType().isCarRental()) {
                    types.add("日租");
                }
            }
        }
        tripTypeNames = types.toArray(new String[0]);
    }
    public String[] getTripTypeNames() {
        return tripTypeNames;
    }


    /**
     * 选中预约或实时
     */
    public void onSelectedTime(long scheduledTime) {
        // The time is stored and shown in every state. It is re-priced only on CONFIRM, where
        // planDistance must already be positive or estimatePrice disables the button.
        bookingPresenter.setScheduledTime(scheduledTime);
        view.updateTimer(scheduledTime);
        if (bookingPresenter.getState() == HomeState.CONFIRM) {
            estimatePrice(scheduledTime, carModelUuid);
        }
    }

    /**
     * 确认订单
     */
    public void buildOrderParam() {
        OrderParam param = new OrderParam();
        // initParam copies the booking presenter's data; the fields set below then fill in route,
        // car and flight details.
        param.initParam(bookingPresenter);
        param.setTypeTrip(tripType);
        // Uses the last known location as the passenger position.
        param.setPassengerLng(locationRepo.getLastLocation().getLongitude());
        param.setPassengerLat(locationRepo.getLastLocation().getLatitude());
        param.setPlanTrip(planDistance);
        param.setPlanDuration(departTime); //路线规划时的到达时间
        param.setCarModelUuid(carModelUuid);
        if (!TextUtils.isEmpty(DeviceIdUtils.getDeviceId(((Fragment) view).getContext()))) {
            param.setDiu(DeviceIdUtils.getDeviceId(((Fragment) view).getContext()));
        }
        // RENT sends the id stored by loadCost. Every other mode sends the id from the last
        // estimate, which is null after a failed one.
        param.setCarModelValuationUuid(bookingPresenter.getOrderMode() == RideType.RENT ? rentCarModelUuid : carModelValuationUuid   );

        param.setFlightNumber(flightNumber);

        // requestOrder is inherited from OrderPresenter.
        requestOrder(view, param);
    }
    public void onPassengerUpdated(PassengerVO vo) {
        bookingPresenter.setPassengerDetail(vo);
    }
    public boolean isRecordingAuthorized() {
        // Defaults to false when the preference was never stored.
        return carType.getBoolean("RecordingAuth", false);
    }
    public boolean isLoggedIn() {
        return passengerRepo.isLoggedIn();
    }
    public void setRecording(boolean extraFee) {
        // Stored as the booking's extra-fee flag, which loadRoute and showSocketOrderTips read.
        bookingPresenter.setExtraFee(extraFee);
    }
    public boolean hasExtraFee() {
        return bookingPresenter.isExtraFee();
    }
    public void setTripTypeValue(int tripType) {
        this.tripType = tripType;
    }
    private void setLimit(LimitVO limit) {
        this.limit = limit;
    }
    public RideType getOrderMode() {
        return bookingPresenter.getOrderMode();
    }

    public void setTripType(RideType type) {
        // The mode is stored before the switch, so the default case can call this method again
        // with NOW.
        bookingPresenter.setOrderMode(type);
        long pickUpTime = 0;
        switch (type) {
            // NOW clears the extra fee and re-prices with pickup time 0, but only on CONFIRM; any
            // other state returns without estimating.
            case NOW:
                setTripTypeValue(1);
                view.setLoading2(false);
                bookingPresenter.setExtraFee(false);
                showSocketOrderTips();
                if (bookingPresenter.getState() == HomeState.CONFIRM) {
                    pickUpTime = 0;
                } else {
                    return;
                }
                break;
            // RENT turns the extra fee on and returns without an estimate, because RENT pricing
            // comes from loadCost.
            case RENT:
                view.resetHomeHolder();
                bookingPresenter.setExtraFee(true);
                view.updateTimer(bookingPresenter.getScheduledTime());
                return;
            // BOOKING turns the extra fee on. On CONFIRM it re-prices with the stored scheduled
            // time.
            case BOOKING:
                setTripTypeValue(1);
                view.setLoading2(true);
                bookingPresenter.setExtraFee(true);
                view.updateTimer(bookingPresenter.getScheduledTime());
                showSocketOrderTips();
                if (bookingPresenter.getState() == HomeState.CONFIRM) {
                    pickUpTime = bookingPresenter.getScheduledTime();
                } else {
                    return;
                }
                break;
            // TRANSFER sets the extra fee only when active, leaves tripType as it is, and returns
            // without estimating.
            case TRANSFER:
                view.clearHomeHolder();
                if (active) {
                    bookingPresenter.setExtraFee(true);
                }
                view.updateTimer(bookingPresenter.getScheduledTime());
                showSocketOrderTips();
                return;
            // Any other mode is handled as NOW.
            default:
                setTripType(RideType.NOW);
                return;
        }

        // Reached only for NOW or BOOKING while on CONFIRM.
        estimatePrice(pickUpTime, carModelUuid);
    }

    public void onLocateStartOrder() {
        // Only when not active and on HOME is the stored stopover loaded and its position posted.
        if (!active && bookingPresenter.getState() == HomeState.HOME) {
            disposables.add(routeRepo.getStopover()
                    .map(AddressVO::createFrom)
                    .compose(RxTransformers.throttleClick())
                    .subscribe(this::applyAddressToLocate, this::handleLocateFailure)
            );
        }
    }

    public void showSocketOrderTips() {
        if (bookingPresenter.getState() == HomeState.CONFIRM) {
            // The bottom value is 218, plus 45 with the extra fee, giving 263. WAITING posts the
            // fixed pair 135 and 50, and other states post nothing.
            int bottomPadding = bookingPresenter.isExtraFee() ? 45 : 0;
            bottomPadding += 218;

            EventBus.getDefault().post(new FullEnvelope(102, 96, bottomPadding));
        } else if (bookingPresenter.getState() == HomeState.WAITING) {
            EventBus.getDefault().post(new FullEnvelope(102, 135, 50));
        }
    }

    private void handleRouteError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }
    private void onRouteFound(long pickUpTime, DrivePath path) {
        // Metres become kilometres, formatted to two decimals: 12,000 m gives 12.0.
        planDistance = Double.parseDouble(DecimalUtils.formatTwoDecimals(path.getDistance() / 1000.0F));
        // The duration is cast to int and then divided as an integer: 1,519 seconds gives 25
        // minutes.
        departTime = (int) path.getDuration() / 60;
        // Prices with the pickup time chosen in loadRoute and the car model stored there.
        estimatePrice(pickUpTime, carModelUuid);
    }

}
