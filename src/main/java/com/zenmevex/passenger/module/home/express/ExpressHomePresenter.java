/*
 * Drives the express-ride home screen through its home, confirm and waiting states. It reads and
 * writes the shared booking state held in the BookingPresenter passed in as homeState, and pushes
 * results to an ExpressView. onResume registers on the default EventBus (onPause unregisters) and,
 * depending on the current state and the inherited active flag, loads the pickup and destination,
 * the default passenger, a driving route or the pending order. A loaded route fills planDistance
 * and planDuration, which estimateCost checks against the loaded LimitVO before requesting a fare
 * whose values submitOrder later sends. Map, UI and socket envelopes arriving on the main thread
 * drive reverse geocoding, page switches, the waiting countdown and resets, and every Rx
 * subscription is collected in the inherited disposables.
 */
package com.zenmevex.passenger.module.home.express;

import rx.Observable;

import com.orhanobut.logger.Logger;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.zenmevex.network.RequestError;
import com.zenmevex.network.RetrofitRequestTool;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.model.RideType;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.data.entity.AddressEntity;
import com.zenmevex.passenger.data.entity.BusinessEntity;
import com.zenmevex.passenger.data.entity.OrderEntity;
import com.zenmevex.passenger.data.entity.ResourcesEntity;
import com.zenmevex.passenger.data.params.OrderParam;
import com.zenmevex.passenger.envelope.CodePayloadEnvelope;
import com.zenmevex.passenger.envelope.FullEnvelope;
import com.zenmevex.passenger.envelope.TripleEnvelope;
import com.zenmevex.passenger.module.home.HomeState;
import com.zenmevex.passenger.module.home.OrderPresenter;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.CarVO;
import com.zenmevex.passenger.module.vo.CostVO;
import com.zenmevex.passenger.module.vo.LimitVO;
import com.zenmevex.passenger.module.vo.PassengerVO;
import com.zenmevex.passenger.util.ResultCodeChecker;
import com.zenmevex.passenger.util.RetryPolicy;
import com.zenmevex.utils.DecimalUtils;
import com.zenmevex.utils.RxTransformers;
import com.zenmevex.utils.PreferenceUtils;
import com.zenmevex.view.base.AlertDialogBuilder;

import rx.Subscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Its subscription container, active flag and the handleError and requestOrder helpers are not
 * declared here and come from its supertypes.
 */
public class ExpressHomePresenter extends OrderPresenter implements Listener {

    private ExpressView view;
    private LocationRepository locator;
    private AddressRepository addressRepo;
    private PassengerRepository passengerRepo;
    private OrderRepository expressRepo;
    private BookingPresenter homeState;
    /**
     * Service resources of the express business taken from the stored open-city list.
     * isInServiceCity matches reverse-geocoded adcodes against their city ids, so an empty list
     * rejects every address.
     */
    private List<ResourcesEntity> resources = new ArrayList<ResourcesEntity>();
    /**
     * Countdown timer started by startCountdown, kept so that a restart or onOrderUuid can
     * unsubscribe the earlier timer.
     */
    private Subscription locateSubscription;
    /**
     * Nearby-car polling started by startEstimatePolling and stopped by cancelEstimate.
     */
    private Subscription estimateSubscription;
    /**
     * Route duration in whole minutes set by onRouteLoaded and zeroed by resetState.
     */
    private int planDuration;
    /**
     * Route distance in kilometres rounded to two decimals; estimateCost refuses to quote while it
     * is zero or below.
     */
    private double planDistance;
    /**
     * Package-visible, unlike the other fields; read for the open-city list, the recording flag
     * and the request uuid.
     */
    PreferenceUtils prefs;
    /**
     * Sent as the order's trip type; the NOW and BOOKING modes both set it to 1.
     */
    private int tripType = 1;
    private double actPaid;
    private Double couponMoney;
    private double totalFare;
    /**
     * Last fare result; onCostLoaded copies its parts into actPaid, carModelUuid, totalFare and
     * couponMoney.
     */
    public CostVO cost;
    /**
     * Valuation id from the latest estimate, cleared on estimate errors; submitOrder sends it for
     * every mode except RENT.
     */
    private String carModelUuid;
    /**
     * Package id given to loadCost; submitOrder sends this one instead in RENT mode.
     */
    private String rentValuationUuid;
    private ConfigManager limitRepo;
    /**
     * Distance bounds from the risk-limit call. While it is still null, estimateCost applies no
     * bounds at all.
     */
    private LimitVO limit;

    /**
     * Only stores the collaborators; no work starts until onResume.
     */
    public ExpressHomePresenter(
            ExpressView view,
            LocationRepository locator,
            AddressRepository addressRepo,
            PassengerRepository passengerRepo,
            OrderRepository expressRepo,
            BookingPresenter homeState,
            ConfigManager limitRepo) {
        this.view = view;
        this.locator = locator;
        this.addressRepo = addressRepo;
        this.passengerRepo = passengerRepo;
        this.expressRepo = expressRepo;
        this.homeState = homeState;
        this.limitRepo = limitRepo;
    }

    public void onResume() {
        // Registered here and unregistered in onPause, so onMapEvent, onUIEvent and onSocketEvent
        // receive envelopes only between those two calls.
        EventBus.getDefault().register(this);
        homeState.setServiceType(ServiceType.EXPRESS);
        view.setPageState(homeState.getState());

        /*获取限制条件*/
        disposables.add(limitRepo.getRiskLimit()
                .compose(RxTransformers.throttleClick())
                .map(LimitVO::createFrom)
                .subscribe(this::onLimitLoaded, Logger::d));

        // Reapplies the stored order mode. For NOW or BOOKING in the confirm state this estimates
        // the fare at once, possibly before the limit requested just above has arrived.
        onOrderTypeChanged(homeState.getOrderMode());
        //判断是加载化骨牌还是首页
        homeState.postLoading(homeState.getState() == HomeState.HOME);
        //获取城市名，服务模式
        if (active) {
            // Takes the resources of the first entry whose type equals the express service code;
            // if no list is stored or no entry matches, resources keeps its earlier value.
            List<BusinessEntity> cityList = prefs.getList("LaunchActivity#OPEN_CITY_LIST",
                    BusinessEntity.class);
            if (cityList != null) {
                for (BusinessEntity businessEntity : cityList) {
                    if (ServiceType.getCode(ServiceType.EXPRESS) == businessEntity.getType()) {
                        resources = businessEntity.getResources();
                        break;
                    }
                }
            }
        }

        //重新获取定位信息
        if (active && homeState.getState() == HomeState.HOME) {
            // Without an origin the device is located, and the stream's completion runs
            // onRentFallback, which acts only in RENT mode.
            if (homeState.getOriginAddress() == null) {
                disposables.add(locator.locate()
                        .map(AddressVO::createFrom)
                        .compose(RxTransformers.throttleClick())
                        .subscribe(this::onCurrentLocationLoaded, this::onPositionError, this::onRentFallback));
            } else {
                // With an origin already set, locations are cleared only when no destination
                // exists, and then the kept origin is shown again.
                if (homeState.getDestAddress() == null) {
                    homeState.postClearLocations();
                }
                view.setAddress(homeState.getOriginAddress());

                // 由 onMapEvent() 处理
                EventBus.getDefault().post(new FullEnvelope(1001,
                        homeState.getOriginAddress().getLatlng()));
            }
        }

        // When not active, the saved pickup is used, falling back to a fresh device fix when none
        // is stored; onDestinationLocated then sets that address as the origin.
        if (!active && homeState.getState() == HomeState.HOME) {
            if (homeState.getDestAddress() == null) {
                homeState.postClearLocations();
            }
            disposables.add(addressRepo.getPickup()
                    .map(AddressVO::createFrom)
                    //拼接一个处理失败的结果
                    .switchIfEmpty(locator.locate().map(AddressVO::createFrom))
                    .compose(RxTransformers.throttleClick())
                    .subscribe(this::onDestinationLocated, this::onPositionError));
            // Outside RENT mode a saved destination moves to confirm and loads the route, while an
            // empty result becomes the "No DestAddresss" error that onDestinationError matches by
            // its message. In RENT mode only the passenger is loaded.
            if (homeState.getOrderMode() != RideType.RENT) {
                disposables.add(addressRepo.getDestination()
                        .map(AddressVO::createFrom)
                        //拼接一个处理失败的结果
                        .switchIfEmpty(Observable.error(new Throwable("No DestAddresss")))
                        .compose(RxTransformers.throttleClick())
                        .subscribe(this::onDestinationSet, this::onDestinationError));
            } else {
                loadPassenger();
            }
        }
        // In the confirm state both the active and inactive paths load the passenger below; only
        // the active path also shows the confirm view again and reloads the route.
        if (active && homeState.getState() == HomeState.CONFIRM) {
            homeState.showConfirm();
            loadRoute();
        }

        if (homeState.getState() == HomeState.CONFIRM) {
            loadPassenger();
        }

        // In the waiting state the countdown resumes from its stored start, then deleteOrder is
        // called for the current order id before that order is fetched again.
        if (homeState.getState() == HomeState.WAITING) {
            startCountdown();
            expressRepo.deleteOrder(homeState.getOrderId());
            disposables.add(expressRepo.fetchOrder(ServiceType.EXPRESS, homeState.getOrderId())
                    .compose(RxTransformers.throttleClick())
                    .subscribe(this::onOrderStatus, Logger::d));
        }
    }

    /**
     * Saves the fix as the pickup, sets the city and origin from it, then posts 1001 so that
     * onMapEvent reverse-geocodes it and checks it against the service resources.
     */
    private void onCurrentLocationLoaded(AddressVO address) {
        view.setAddress(address);
        addressRepo.setPickup(address.toEntity());
        homeState.setCityName(address.getAdCode());
        homeState.setOriginAddress(address);
        homeState.postLatLng(address.getLatlng());
        EventBus.getDefault().post(new FullEnvelope(
                1001, homeState.getOriginAddress().getLatlng()));
    }

    private void onHistoryRequestEnd() {
        view.hideLoading();
    }

    /**
     * Completion handler of the device fix in onResume; outside RENT mode it does nothing.
     */
    private void onRentFallback() {
        if (homeState.getOrderMode() == RideType.RENT) {
            view.resetHome();
            view.setTimestamp(homeState.getScheduledTime());
        }
    }

    /**
     * Only a non-success sub-status acts, returning to home; a success leaves the waiting state
     * alone.
     */
    private void onOrderStatus(OrderEntity order) {
        if (!ResultCodeChecker.isSuccessCode(order.getSubStatus())) {
            homeState.resetToHome();
        }
    }

    /**
     * Same steps as onCurrentLocationLoaded, minus saving the pickup and posting 1001.
     */
    private void onDestinationLocated(AddressVO address) {
        view.setAddress(address);
        homeState.setCityName(address.getAdCode());
        homeState.setOriginAddress(address);
        homeState.postLatLng(address.getLatlng());
    }

    private void onPositionError(Throwable error) {
        handleError(error, R.string.locate_error, view);
    }

    /**
     * Stops any nearby-car polling, then routes; the route result in turn triggers the fare
     * estimate.
     */
    private void onDestinationSet(AddressVO address) {
        homeState.setDestAddress(address);
        homeState.showConfirm();
        cancelEstimate();
        loadRoute();
    }

    /**
     * The message must match the error built in onResume character for character; any other
     * failure is shown as a location error.
     */
    private void onDestinationError(Throwable error) {
        if ("No DestAddresss".equals(error.getMessage())) {
            homeState.postClearLocations();
        } else {
            handleError(error, R.string.locate_error, view);
        }
    }

    private void loadPassenger() {
        disposables.add(passengerRepo.getDefaultPassenger()
                .map(PassengerVO::createFrom)
                .compose(RxTransformers.throttleClick())
                .subscribe(this::onPassengerLoaded, Logger::d));
    }

    private void onPassengerLoaded(PassengerVO passenger) {
        view.setPassenger(passenger);
        homeState.setPassengerDetail(passenger);
    }

    /**
     * A success sub-status starts the order with its uuid; otherwise the uuid is stored and the
     * page returns home. Loading shows on subscribe and hides once the stream terminates.
     */
    public void loadOrderStatus() {
        expressRepo.deleteOrder(homeState.getOrderId());
        disposables.add(expressRepo.getOrder(ServiceType.EXPRESS, homeState.getOrderId())
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::showPending)
                .doAfterTerminate(this::onOrderFinished)
                .subscribe(this::onOrderLoaded, this::onOrderError));
    }

    /**
     * Needs both origin and destination set, since their coordinates are read directly. The
     * departure time is the scheduled time only when extra fee is flagged (BOOKING and RENT),
     * otherwise 0; it is captured now and passed to onRouteLoaded. Only the first path is used,
     * and failures retry under RetryPolicy.
     */
    public void loadRoute() {
        AddressVO origin = homeState.getOriginAddress();
        AddressVO dest = homeState.getDestAddress();
        long at = homeState.isExtraFee() ? homeState.getScheduledTime() : 0;
        LatLonPoint from = new LatLonPoint(origin.getLat(), origin.getLng());
        LatLonPoint to = new LatLonPoint(dest.getLat(), dest.getLng());
        disposables.add(locator.driveRoute(from, to, null)
                .map(result -> result.getPaths().get(0))
                .compose(RxTransformers.throttleClick())
                .retryWhen(new RetryPolicy())
                .subscribe(path -> onRouteLoaded(at, path), this::onRouteError));
    }

    /**
     * Distance arrives in metres and is divided by 1000, so 12345 m gives 12.345 km, then is
     * formatted to two decimals and parsed back. Duration seconds are truncated to minutes by
     * integer division, so 1799 s gives 29.
     */
    private void onRouteLoaded(long at, DrivePath path) {
        String formatTwoDecimals = DecimalUtils.formatTwoDecimals(path.getDistance() / 1000.0F);
        planDistance = Double.parseDouble(formatTwoDecimals);
        planDuration = (int) path.getDuration() / 60;
        estimateCost(at);
    }

    private void onRouteError(Throwable error) {
        handleError(error, R.string.network_error, view);
    }

    private void showPending() {
        view.setLoading(true);
    }

    private void hidePending() {
        view.setLoading(true);
    }

    private void onOrderLoaded(OrderEntity order) {
        if (ResultCodeChecker.isSuccessCode(order.getSubStatus())) {
            homeState.startOrder(order.getUuid());
        } else {
            homeState.setOrderId(order.getUuid());
            homeState.resetToHome();
        }
    }

    private void onOrderFinished() {
        view.hideLoading();
    }

    private void onOrderError(Throwable error) {
        handleError(error, R.string.network_error, view);
    }

    /**
     * Resumes a five-minute wait measured from the stored start and returns at once when that
     * start is 0. Exactly 300 elapsed seconds resets the waiting view, more goes home, and fewer
     * emits one tick per remaining second. For example, a start 120 s ago gives 180 ticks showing
     * 120, 121 … 299, then onCountdownEnd.
     */
    private void startCountdown() {
        if (homeState.getCountdownStart() == 0) {
            return;
        }
        long now = System.currentTimeMillis();
        int sec = (int) ((now - homeState.getCountdownStart()) / 1000);
        if (sec == 5 * 60) {
            view.resetWaiting();
        } else if (sec < 5 * 60) {
            long max = 5 * 60 - sec;
            // Unsubscribes a previous timer, so repeated calls from onResume or UI event 10 do not
            // run two countdowns.
            if (locateSubscription != null && !locateSubscription.isUnsubscribed()) {
                locateSubscription.unsubscribe();
            }
            disposables.add(locateSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .compose(RxTransformers.throttleClick())
                    .take((int) max)
                    .subscribe(i -> onCountdownTick(sec, i), this::onCountdownError, this::onCountdownEnd));
        } else {
            homeState.backToHome();
        }
    }

    private void onCountdownEnd() {
        view.resetWaiting();
    }

    /**
     * Shows elapsed seconds, counting up from the value computed at start.
     */
    private void onCountdownTick(int sec, Long i) {
        view.setWaitingCount(sec + i.intValue());
    }

    private void onCountdownError(Throwable error) {
        handleError(error, R.string.network_error, view);
    }

    public void onPassengerChanged(PassengerVO passenger) {
        homeState.setPassengerDetail(passenger);
    }

    /**
     * In RENT mode, moving into another adcode refreshes that city's resources first. In every
     * mode the address then becomes the origin and event 200 is posted.
     */
    public void onLocationChanged(AddressVO address) {
        //异地租车日租逻辑
        if (homeState.getOrderMode() == RideType.RENT) {
            if (!address.getAdCode().equals(homeState.getCityName())) {
                //换成地方查询服务资源
                homeState.setCityName(address.getAdCode());
                loadCityResources();
            }
        }
        view.setAddress(address);
        homeState.setCityName(address.getAdCode());
        homeState.setOriginAddress(address);
        EventBus.getDefault().post(
                new FullEnvelope(200));
    }

    /**
     * Uses whatever city name homeState holds at call time; results go straight to the view, and
     * errors show as the remark text.
     */
    public void loadCityResources() {
        disposables.add(expressRepo.getResources(ServiceType.EXPRESS, homeState.getCityName(), null)
                .compose(RxTransformers.throttleClick())
                .subscribe(this::showCityResources, this::showError));
    }

    private void showError(Throwable e) {
        view.setRemark(e.getMessage());
    }

    private void showCityResources(List<ResourcesEntity> resourcesEntityList) {
        view.showResources(resourcesEntityList);
    }

    /**
     * Error handler of the reverse-geocode chain in onMapEvent, and it always clears the city
     * name. The empty-sequence error that first() raises when no address passes isInServiceCity,
     * and a null-string read, clear the address and post 201; any other error sets a null address
     * and posts 202.
     */
    private void onLocationFailed(Throwable error) {
        homeState.setCityName(null);
        if (homeState.getOrderMode() == RideType.RENT) {
            view.setRemark("暂无套餐");
        }
        if ("Sequence contains no elements".equals(error.getMessage())
                || "Attempt to read from field 'int java.lang.String.count' on a null object reference"
                .equals(error.getMessage())) {
            view.clearAddress();
            EventBus.getDefault().post(
                    new FullEnvelope(201));
        } else {
            view.setAddress(null);
            EventBus.getDefault().post(
                    new FullEnvelope(202));
        }
    }

    public boolean isPassengerBusy() {
        return passengerRepo.isLoggedIn();
    }

    /**
     * Reads a stored flag, which is false when it was never saved.
     */
    public boolean isRecordingAuth() {
        return prefs.getBoolean("RecordingAuth", false);
    }

    //选择模式
    public void onOrderTypeChanged(RideType type) {
        // Stores the mode, then adjusts the view and the extra-fee flag. NOW and BOOKING
        // re-estimate only in the confirm state, NOW with departure 0 and BOOKING with the
        // scheduled time. RENT resets the home view and never estimates, and any other value is
        // handled as NOW by a recursive call.
        homeState.setOrderMode(type);
        long at;
        switch (type) {
            case NOW:
                at = 0;
                setTripType(1);
                view.setBusy(false);
                homeState.setExtraFee(false);
                showOrderHint();
                if (homeState.getState() != HomeState.CONFIRM) {
                    return;
                }
                break;
            case BOOKING:
                setTripType(1);
                view.setBusy(true);
                homeState.setExtraFee(true);
                view.setTimestamp(homeState.getScheduledTime());
                showOrderHint();
                if (homeState.getState() != HomeState.CONFIRM) {
                    return;
                }
                at = homeState.getScheduledTime();
                break;
            case RENT:
                view.resetHome();
                homeState.setExtraFee(true);
                view.setTimestamp(homeState.getScheduledTime());
                return;
            default:
                onOrderTypeChanged(RideType.NOW);
                return;
        }
        estimateCost(at);

    }


    /**
     * Posts event 102 with one of two number pairs for the confirm or waiting state; in the home
     * state nothing is posted.
     */
    public void showOrderHint() {
        if (homeState.getState() == HomeState.CONFIRM) {
            EventBus.getDefault().post(new FullEnvelope(102, 96, 218));
        } else if (homeState.getState() == HomeState.WAITING) {
            EventBus.getDefault().post(
                    new FullEnvelope(102, 135, 50));
        }
    }

    public void onLimitLoaded(LimitVO response) {
        limit = response;
    }


    public void setTripType(int tripType) {
        this.tripType = tripType;
    }


    /**
     * Remembers the package id before the request, so submitOrder sends it in RENT mode even if
     * this estimate fails.
     */
    public void loadCost(String uuid) {
        rentValuationUuid = uuid;
        disposables.add(expressRepo.getCostEstimate(ServiceType.EXPRESS, uuid)
                .map(CostVO::createFrom)
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::showEstimateLoading)
                .doAfterTerminate(this::hideEstimateLoading)
                .subscribe(this::onCostLoaded, this::onCostError));
    }

    private void showEstimateLoading() {
        view.setEditable(true);
    }

    private void hideEstimateLoading() {
        view.setEditable(false);
    }

    /**
     * 费用信息
     *
     * @param response 返回的费用信息
     */
    private void onCostLoaded(CostVO response) {
        cost = response;
        actPaid = cost.getActPaid();
        carModelUuid = cost.getCarModelValuationUuid();
        totalFare = cost.getTotalFare();
        couponMoney = cost.getCouponMoney();
        view.updatePrice(actPaid, couponMoney, cost.getDifferFare());
    }

    /**
     * 计费
     */
    private void onCostError(Throwable response) {
        // Clearing the valuation id means a later submitOrder outside RENT sends null. Error code
        // 20001 shows the server's own message; anything else shows the generic failure text.
        carModelUuid = null;
        if (response instanceof RequestError) {
            if (((RequestError) response).getErrCode() == 20001) {
                view.setRemark(response.getMessage());
            } else {
                view.setRemark(view.getMessage(R.string.estimates_of_failure));
            }
        } else {
            view.setRemark(view.getMessage(R.string.estimates_of_failure));
        }
    }

    /**
     * 计算费用
     *
     * @param at 出发时间
     */
    public void estimateCost(long at) {
        // Quotes only after a route exists, so a distance of 0 (before any route or after
        // resetState) disables input and returns. With a limit of, say, 1 to 100 km, a 0.5 or 120
        // km trip shows the matching message and stops; with no limit loaded, no bounds apply.
        if (planDistance <= 0) {
            view.setEditable(false);
            return;
        }
        //判断距离限制
        if (limit != null) {
            if (planDistance > limit.getMaxDistance()) {
                view.setEditable(false);
                view.setRemark("很抱歉，暂不支持大于" + limit.getMaxDistance() + "公里的行程");
                return;
            } else if (planDistance < limit.getMinDistance()) {
                view.setEditable(false);
                view.setRemark("很抱歉，暂不支持小于" + limit.getMinDistance() + "公里的行程");
                return;
            }
        }
        // The request carries distance in km, duration in minutes, the departure time, the request
        // uuid only when it is non-empty, and the city adcode.
        HashMap<String, Object> params = new HashMap<>();
        params.put("planTrip", planDistance);
        params.put("planTime", planDuration);
        params.put("departTime", at);

        String uuid = RetrofitRequestTool.getUuid(prefs);
        if (!TextUtils.isEmpty(uuid)) {
            params.put("uuid", uuid);
        }
        params.put("adCode", homeState.getCityName());
        disposables.add(expressRepo.calculateCost(ServiceType.EXPRESS, params)
                .map(CostVO::createFrom)
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::showCostLoading)
                .doAfterTerminate(this::hideCostLoading)
                .subscribe(this::onCostLoaded, this::onEstimateError));
    }

    private void showCostLoading() {
        view.setEditable(true);
    }

    private void hideCostLoading() {
        view.setEditable(false);
    }

    /**
     * Same outcome as onCostError, with the two checks folded into one condition.
     */
    private void onEstimateError(Throwable response) {
        carModelUuid = null;
        if (response instanceof RequestError && ((RequestError) response).getErrCode() == 20001) {
            view.setRemark(response.getMessage());
        } else {
            view.setRemark(view.getMessage(R.string.estimates_of_failure));
        }
    }

    /**
     * Builds the order from the shared booking state, then sets the trip type, the last device
     * location, the planned route and the valuation id chosen by mode. getLastLocation is read
     * twice, so it must not return null here.
     */
    public void submitOrder() {
        OrderParam param = new OrderParam();
        param.initParam(homeState);
        param.setTypeTrip(tripType);
        param.setPassengerLng(locator.getLastLocation().getLongitude());
        param.setPassengerLat(locator.getLastLocation().getLatitude());
        param.setPlanTrip(planDistance);
        param.setPlanDuration(planDuration);
        param.setCarModelValuationUuid(
                homeState.getOrderMode() == RideType.RENT ? rentValuationUuid : carModelUuid);
        requestOrder(view, param);
    }

    /**
     * Calls requestPayment for the current order. On success, onOrderUuid stops the countdown and
     * returns home; failures show a network error.
     */
    public void loadHistory() {
        disposables.add(expressRepo.requestPayment(homeState.getOrderId(), null)
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::hidePending)
                .doAfterTerminate(this::onHistoryRequestEnd)
                .subscribe(this::onOrderUuid, this::onLimitError));
    }

    private void onLimitError(Throwable e) {
        handleError(e, R.string.network_error, view);
    }

    private void onOrderUuid(String orderId) {
        if (locateSubscription != null && !locateSubscription.isUnsubscribed()) {
            locateSubscription.unsubscribe();
        }
        homeState.backToHome();
    }

    /**
     * Restarts polling: any earlier poll is cancelled, then nearby cars are fetched at once and
     * every 15 seconds, and each list is posted as event 114. Because of flatMap, a slow request
     * can overlap the next tick.
     */
    public void startEstimatePolling(double lng, double lat) {
        cancelEstimate();
        disposables.add(
                estimateSubscription =
                        Observable.interval(0, 15, TimeUnit.SECONDS)
                .flatMap(i -> fetchCars(lng, lat, i))
                .compose(RxTransformers.throttleClick())
                        .subscribe(cars -> EventBus.getDefault().post(new FullEnvelope(114, cars)), Logger::d));
    }

    private void cancelEstimate() {
        if (estimateSubscription != null && !estimateSubscription.isUnsubscribed()) {
            estimateSubscription.unsubscribe();
        }
    }

    /**
     * Flattens the response, maps each entity to a CarVO and gathers them back into one list per
     * request.
     */
    private Observable<List<CarVO>> fetchCars(double lng, double lat, Long i) {
        return addressRepo.getNearbyCars(ServiceType.EXPRESS, lng, lat)
                .subscribeOn(RxTransformers.ioScheduler())
                .flatMapIterable(x -> x)
                .map(CarVO::createFrom)
                .toList();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must pair with the register call in onResume, since EventBus throws when the same
        // subscriber registers twice.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Re-estimates only in the confirm state, using the new time directly instead of the extra-fee
     * check that loadRoute applies.
     */
    public void onDepartTimeChanged(long departTime) {
        homeState.setScheduledTime(departTime);
        view.setTimestamp(departTime);
        if (homeState.getState() == HomeState.CONFIRM) {
            estimateCost(departTime);
        }
    }

    /**
     * Posts each raw location as event 106, at most one per second.
     */
    public void startLocating() {
        disposables.add(locator.locate()
                .compose(RxTransformers.throttleClick())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(location -> EventBus.getDefault().post(new FullEnvelope(
                        106, location)),
                        this::onLocateError));
    }


    private void onLocateError(Throwable error) {
        handleError(error, R.string.locate_error, view);
    }

    /**
     * Acts on code 1001 only in the home state. It reverse-geocodes the coordinates and keeps the
     * first result in a served city, retrying on failure. It saves that result as the pickup, or
     * clears the pickup on error, then applies it through onLocationChanged or onLocationFailed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(FullEnvelope event) {
        if (event.code == 1001) {
            if (homeState.getState() == HomeState.HOME) {
                disposables.add(locator.reverseGeocode((LatLng) event.payload)
                        .filter(this::isInServiceCity)
                        .first().retryWhen(new RetryPolicy())
                        .doOnNext(this::saveAddress)
                        .doOnError(this::clearAddress)
                        .map(AddressVO::createFrom)
                        .compose(RxTransformers.throttleClick())
                        .subscribe(this::onLocationChanged, this::onLocationFailed));
            }
        }
    }

    private void saveAddress(AddressEntity address) {
        addressRepo.setPickup(address);
    }

    private void clearAddress(Throwable e) {
        addressRepo.setPickup(null);
    }

    /**
     * Accepts an exact adcode match, or a match where the adcode with its last two digits replaced
     * by 00 starts with the resource's city id. For example, 110105 becomes 110100, matching a
     * city id of 110100 or a prefix such as 1101. An adcode shorter than four characters throws.
     */
    private Boolean isInServiceCity(AddressEntity addressEntity) {
        for (int i = 0; i < resources.size(); i++) { //遍历服务资源的城市
            if (addressEntity.getAdCode().equals(resources.get(i).getCityID())) {
                return true;
            } else if ((addressEntity.getAdCode().substring(0, 4) + "00")
                    .startsWith(
                            resources.get(i).getCityID())) { //根据前4位截取 截取之后和城市adcode对比
                return true;
            }
        }
        return false;
    }

    /**
     * 3 resets, shows home and starts locating; 4 shows confirm; 5 resets, shows waiting and
     * zeroes the scheduled time; 8 stops the waiting view; 10 resumes the countdown; 100 resets
     * and opens the order detail from the payload string. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(CodePayloadEnvelope event) {
        switch (event.code) {
            case 3:
                resetState();
                view.setPageState(HomeState.HOME);
                startLocating();
                break;
            case 4:
                view.setPageState(HomeState.CONFIRM);
                break;
            case 5:
                resetState();
                view.setPageState(HomeState.WAITING);
                homeState.setScheduledTime(0);
                view.setTimestamp(homeState.getScheduledTime());
                break;
            case 8:
                view.stopWaiting();
                break;
            case 10:
                startCountdown();
                break;
            case 100:
                resetState();
                view.openOrderDetail((String) event.payload);
                break;
        }
    }

    /**
     * Zeroing the plan makes estimateCost refuse to quote until a new route arrives; the default
     * passenger is cleared both in the repository and in the shared state.
     */
    private void resetState() {
        planDuration = 0;
        planDistance = 0;
        view.dismissConfirm();
        passengerRepo.setDefaultPassenger(null);
        homeState.setPassengerDetail(null);
        view.hideLoading();
    }


    /**
     * 101 returns home only while waiting. 103 while waiting with a non-empty extra shows a dialog
     * titled by the payload, whose confirm button goes home. The view is cast to Fragment, so it
     * must be one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(TripleEnvelope event) {
        switch (event.code) {
            case 101:
                if (homeState.getState() == HomeState.WAITING) {
                    homeState.resetToHome();
                } else {
                    Logger.d("ExpressHomePresenter#onSocketEvent(): 不在等待应答页面，收到订单被抢的推送");
                }
                break;
            case 103:
                if (homeState.getState() == HomeState.WAITING) {
                    if (!TextUtils.isEmpty((String) event.extra)) {
                        new AlertDialogBuilder(((Fragment) view).getContext())
                                .build()
                                .setTitle((String) event.payload)
                                .setContent((String) event.extra)
                                .setConfirmButton(((Fragment) view).getString(R.string.confirm),
                                        this::onDialogConfirm)
                                .show();
                    }
                }
                break;
        }
    }

    private void onDialogConfirm(AlertDialogBuilder dialog) {
        dialog.dismiss();
        homeState.backToHome();
    }
}
