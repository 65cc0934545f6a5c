/*
 * Drives the carpool home, confirm and waiting screens by resolving the origin line from a fresh
 * location or a map move, restoring or clearing stored origin and destination lines and addresses,
 * loading car models, departure-time config, cost and the default passenger, and submitting the
 * reservation. Results arrive on RxJava subscriptions and are written into the view and into the
 * shared BookingPresenter, whose zone id, page number, state and chosen addresses other methods
 * read back. It exchanges events with other screens through EventBus: it registers in onResume,
 * unregisters in onPause, reacts to map, socket and UI envelopes, and posts FullEnvelope codes.
 * Both lines must be set before loadCarpoolInfo or fetchCost can do any work, and fetchCost must
 * run before createOrder.
 */
package com.zenmevex.passenger.module.home.carpool;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.orhanobut.logger.Logger;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.zenmevex.network.RequestError;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.data.entity.CarTypeData;
import com.zenmevex.passenger.data.entity.CarpoolLineEntity;
import com.zenmevex.passenger.data.entity.CarpoolOrderEntity;
import com.zenmevex.passenger.data.entity.DeparTimeConfigEntity;
import com.zenmevex.passenger.data.entity.OrderEntity;
import com.zenmevex.passenger.data.params.OrderParam;
import com.zenmevex.passenger.envelope.FullEnvelope;
import com.zenmevex.passenger.envelope.TripleEnvelope;
import com.zenmevex.passenger.envelope.CodePayloadEnvelope;
import com.zenmevex.passenger.model.AddressType;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.home.HomeState;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.CarpoolLineVO;
import com.zenmevex.passenger.module.vo.CostVO;
import com.zenmevex.passenger.module.vo.PassengerVO;
import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.carpool.CarpoolRepository;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.order.OrderRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.util.ResUtils;
import com.zenmevex.passenger.util.ResultCodeChecker;
import com.zenmevex.passenger.util.RetryPolicy;
import com.zenmevex.utils.RxTransformers;
import com.zenmevex.view.admanager.AdFixedVO;
import com.zenmevex.view.base.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uses disposables, active, handleRequestError, handleError and onPause from BasePresenter.
 */
public class CarpoolPresenter extends BasePresenter implements Listener {
    private final CarpoolView view;
    private final LocationRepository locationRepository;
    private final PassengerRepository passengerRepository;
    private final OrderRepository orderRepository;
    private final BookingPresenter booking;
    private final CarpoolRepository carpoolRepository;
    private final AddressRepository addressRepository;
    private final HomeRepository homeRepository;
    private final ConfigManager configManager;

    /**
     * Current origin line, assigned wherever a line is resolved and cleared by handleCityError and
     * resetOrigin. It supplies the origin uuid to loadCarpoolInfo and fetchCost, and its centre is
     * the reference point for the movement check in onMapEvent.
     */
    private CarpoolLineVO originLine;
    /**
     * Destination line, assigned only by onDestinationLoaded and, in the confirm state, by
     * onResume from the booking's pending line.
     */
    private CarpoolLineVO destinationLine;
    /**
     * Stored by onDepartTimeConfig and returned by getDepartTimeConfig; it stays null until that
     * request succeeds.
     */
    private DeparTimeConfigEntity departTimeConfig;
    /**
     * Assigned only in fetchCost and reused by createOrder, so a cost must be requested before an
     * order is created.
     */
    private OrderParam orderParam;
    /**
     * Set through setDepartTime and copied into the order by createOrder. It is separate from
     * setDepartureTime, which writes the booking's scheduled end time.
     */
    private Long departTime;
    /**
     * Starts at 1 and is changed only by setCarTypeByName.
     */
    private int carType =1;


    /**
     * booking is the shared holder of zone, page, state, addresses and lines, and it is read and
     * written throughout.
     */
    CarpoolPresenter(
            CarpoolView view,
            LocationRepository locationRepository,
            PassengerRepository passengerRepository,
            OrderRepository orderRepository,
            BookingPresenter booking,
            CarpoolRepository carpoolRepository,
            AddressRepository addressRepository,
            HomeRepository homeRepository,
            ConfigManager configManager) {
        this.view = view;
        this.locationRepository = locationRepository;
        this.passengerRepository = passengerRepository;
        this.orderRepository = orderRepository;
        this.booking = booking;
        this.carpoolRepository = carpoolRepository;
        this.addressRepository = addressRepository;
        this.homeRepository = homeRepository;
        this.configManager = configManager;
    }

    /**
     * Second step of the car-model chain started by loadCarpoolInfo. After the view shows the car
     * levels, it requests the departure-time config for the same two lines, and a successful
     * config opens the confirm page.
     */
    private void onCarTypesLoaded(ArrayList list) {
        view.showCarTypes(list);
        loadDepartTimeConfig(originLine.getUuid(), destinationLine.getUuid());
    }

    /**
     * Runs on a fresh fix. It posts the coordinate to booking, then requests nearby lines for the
     * current zone and page and takes the first entry whose getMatchCurPoint is true, saving it
     * under getOriginType before converting it. For example, if only the second of three lines
     * matches, the second line is used. If none match, or the list is empty, the stream fails with
     * the city-not-open error and ends in handleCityError.
     */
    private void onLocationReceived(AMapLocation location) {
        booking.postLatLng(new LatLng(location.getLatitude(), location.getLongitude()));

        carpoolRepository
                .getNearLines(location.getLatitude(), location.getLongitude(), getZoneId(), booking.getPageNumber(), 1)
                .flatMap(list -> {
                    // Same matching loop as in onLineError and onMapEvent; a change to the match
                    // rule must be made in all three places.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getMatchCurPoint()) {
                            return Observable.just(list.get(i))
                                    .doOnNext(entity -> carpoolRepository.setLine(getOriginType(), entity))
                                    .map(CarpoolLineVO::createFrom);
                        }
                    }

                    return cityNotOpen();
                })
                .compose(RxTransformers.throttleClick())
                .subscribe(vo -> applyLocatedLine(location, vo), this::handleCityError);
    }

    /**
     * Server code 20002 shows the message in a one-button dialog, and the view must be a
     * CarpoolFragment for that cast to succeed. Code 5002 passes the message to the cancel-order
     * dialog. Anything else, including errors that are not a RequestError, goes to the shared
     * handler.
     */
    private void handleOrderError(Throwable error) {
        if (error instanceof RequestError && ((RequestError) error).getErrCode() == 20002) {
            new AlertDialogBuilder(((CarpoolFragment) view).getActivity())
                    .build()
                    .setContent(error.getMessage())
                    .setConfirmButton("好的", AlertDialogBuilder::dismiss)
                    .show();
        } else if (error instanceof RequestError && ((RequestError) error).getErrCode() == 5002) {
            String message = error.getMessage();
            view.showCancelOrderDialog(message);
        } else {
            handleRequestError(error, view);
        }
    }

    private void onLocateError(Throwable error) {
        handleError(error, R.string.locate_error, view);
    }

    /**
     * Builds the failure that marks a location with no matching line. handleCityError recognises
     * it by its message text, so both places must use the same city_not_open string.
     */
    private Observable<CarpoolLineVO> cityNotOpen() {
        return Observable.error(new Error(ResUtils.getString(R.string.city_not_open)));
    }

    /**
     * Clears the origin, then chooses the view by cause. The city-not-open message shows loading
     * in zone 2 on page 1 and the error view elsewhere, then posts 307; any other error posts 203.
     * resetOrigin runs in both cases, so destination data is cleared as well.
     */
    private void handleCityError(Throwable error) {
        originLine = null;
        boolean isOutOfRange = ResUtils.getString(R.string.city_not_open).equals(error.getMessage());

        resetOrigin();

        if (isOutOfRange) {
            if (booking.getZoneId() == 2 && booking.getPageNumber() == 1) {
                view.showLoading();
            } else {
                view.showError();
            }
            EventBus.getDefault().post(new FullEnvelope(307));
        } else {
            EventBus.getDefault().post(new FullEnvelope(203));
        }
    }

    /**
     * 处理定位成功结果时，视图都要做的通用行为
     */
    private void applyLocatedLine(AMapLocation location, CarpoolLineVO line) {
        view.showCarpoolLine(line);
        originLine = line;
        booking.setReturnLine(line);

        // A type 1 line takes its origin from reverse geocoding the actual fix, so only a plain
        // 200 is posted. Other types use the line itself as the origin address and post 200 with
        // the line name.
        if (originLine.getType() == 1) {
            geocode(new LatLng(location.getLatitude(), location.getLongitude()));
            EventBus.getDefault().post(new FullEnvelope(200));
        } else {
            booking.setOriginAddress(AddressVO.createFrom(originLine));
            EventBus.getDefault().post(new FullEnvelope(200, line.getName()));
        }
    }

    /**
     * Shows a stored pickup address and pushes its area code, the address and its coordinate into
     * booking.
     */
    private void applyLocatedAddress(AddressVO vo) {
        view.showAddress(vo);
        booking.setCityName(vo.getAdCode());
        booking.setOriginAddress(vo);
        booking.postLatLng(vo.getLatlng());
    }

    /**
     * Handles a line read back through loadLine. For type 1 with an origin already set, it reads
     * the stored pickup: an empty store becomes the 'no address' error, which onAddressLookupError
     * turns into an empty address view, and checkAddressPresent drops a null mapped address. With
     * no origin set, the line centre is reverse geocoded instead. Other types use the line as the
     * origin and post 200 without a name.
     */
    private void onLineSelected(CarpoolLineVO line) {
        originLine = line;
        view.showCarpoolLine(line);
        booking.setReturnLine(originLine);

        if (line.getType() == 1) {
            if (booking.getOriginAddress() != null) {
                addressRepository.getPickup()
                        .map(AddressVO::createFrom)
                        .switchIfEmpty(Observable.error(new Throwable("no address")))
                        .compose(RxTransformers.throttleClick())
                        .filter(this::checkAddressPresent)
                        .subscribe(vo -> applyCurrentAddress(vo)
                                , error -> onAddressLookupError(error));
            } else {
                geocode(new LatLng(originLine.getCenterLat(), originLine.getCenterLng()));
            }
        } else {
            booking.setOriginAddress(AddressVO.createFrom(line));
            view.showAddress(null);
            EventBus.getDefault().post(new FullEnvelope(200));
        }
    }

    private void applyCurrentAddress(AddressVO vo) {
        view.showAddress(vo);
        booking.setCityName(vo.getAdCode());
        booking.setOriginAddress(vo);
        booking.postLatLng(vo.getLatlng());
        EventBus.getDefault().post(new FullEnvelope(200));
    }

    /**
     * Filter predicate with a side effect: a null address clears the address view before it is
     * dropped.
     */
    private Boolean checkAddressPresent(AddressVO vo) {
        if (vo == null) {
            view.showAddress(null);
        }
        return vo != null;
    }

    /**
     * The error message selects the branch. 'no airport' shows loading. The Chinese locate-failure
     * text repeats the nearby-line lookup from the last known location and applies the result
     * through applyOriginLine. Anything else goes to the shared handler.
     */
    private void onLineError(Throwable error) {
        if ("no airport".equals(error.getMessage())) {
            cityNotOpen();
            view.showLoading();
        } else if ("定位失败".equals(error.getMessage())) {//定位失败时按上次位置查找线路
            carpoolRepository
                    .getNearLines(locationRepository.getLastLocation().getLatitude(), locationRepository.getLastLocation().getLongitude(), getZoneId(), booking.getPageNumber(), 1)
                    .flatMap(list -> {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getMatchCurPoint()) {
                                return Observable.just(list.get(i))
                                        .doOnNext(entity -> carpoolRepository.setLine(getOriginType(), entity))
                                        .map(CarpoolLineVO::createFrom);
                            }
                        }
                        return cityNotOpen();
                    })
                    .compose(RxTransformers.throttleClick())
                    .subscribe(vo -> applyOriginLine(vo), this::handleCityError);
        } else {
            handleRequestError(error, view);
        }
    }

    private void startLoading() {
        view.setLoading(true);
    }

    private void startSubmitLoading() {
        view.setLoading(true);
    }

    /**
     * Keeps the config for later reads through getDepartTimeConfig and opens the confirm page; it
     * is reached from loadDepartTimeConfig.
     */
    private void onDepartTimeConfig(DeparTimeConfigEntity config) {
        departTimeConfig = config;
        view.showConfirmPage();
    }

    private void onDepartTimeConfigError(Throwable error) {
        handleRequestError(error, view);
    }

    /**
     * Stores the new order uuid in booking, then calls resetToHome. onResume later reads that id
     * in the waiting state.
     */
    private void onOrderCreated(CarpoolOrderEntity entity) {
        booking.setOrderId(entity.getUuid());
        booking.resetToHome();
    }

    private void onAddressError(Throwable error) {
        handleRequestError(error, view);
    }

    private void onSiteInfoError(Throwable error) {
        handleRequestError(error, view);
    }

    private void applyOrigin(AddressVO vo) {
        view.showAddress(vo);
        booking.setOriginAddress(vo);
    }

    private void applyPassenger(PassengerVO vo) {
        view.showPassenger(vo);
        booking.setPassengerDetail(vo);
    }

    /**
     * Records the page in booking before reading the stored line, because getOriginType uses the
     * page number to choose between ORIGIN_PICK and ORIGIN.
     */
    public void loadLine(int page) {
        booking.setPageNumber(page);
        carpoolRepository.getLine(getOriginType())
                .map(CarpoolLineVO::createFrom)
                .compose(RxTransformers.throttleClick())
                .subscribe(vo -> onLineSelected(vo), throwable -> onLineError(throwable));
    }

    /**
     * Each fix is rebroadcast as code 106 with the location as payload. throttleFirst passes only
     * the first fix in each one-second window, so two fixes 300 ms apart produce one post.
     */
    public void observeLocation() {
        disposables.add(locationRepository.locate()
                .compose(RxTransformers.throttleClick())
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(location -> {
                    EventBus.getDefault().post(new FullEnvelope(106, location));
                }, throwable -> {
                    onLocationObserveError(throwable);
                }));
    }

    private void onLocationObserveError(Throwable error) {
        // 监听用户位置失败
        handleRequestError(error, view);
    }

    /**
     * The confirm state posts 102 with 96 and 320, the waiting state posts 102 with 135 and 50,
     * and any other state posts nothing.
     */
    public void postSheetSize() {
        if (booking.getState() == HomeState.CONFIRM) {
            EventBus.getDefault().post(new FullEnvelope(102, 96, 320));
        } else if (booking.getState() == HomeState.WAITING) {
            EventBus.getDefault().post(new FullEnvelope(102, 135, 50));
        }
    }

    private void disableSubmit() {
        view.setSubmitEnabled(false);
    }

    private void enableSubmit() {
        view.setSubmitEnabled(true);
    }

    /**
     * Code 20001 shows the server's own message as a tip; any other failure shows the generic
     * estimate-failure string.
     */
    private void onEstimateError(Throwable error) {
        if (error instanceof RequestError && ((RequestError) error).getErrCode() == 20001) {
            view.showTip(error.getMessage());
        } else {
            view.showTip(view.getMessage(R.string.estimates_of_failure));
        }
    }

    private void applyCost(CostVO vo) {
        view.showCost(vo);
    }

    /**
     * Completes the destination step for a type 1 destination line: store the address, show
     * confirm, then load car info, the default passenger, the remarks and the seat count.
     * onDestinationLoaded repeats the same sequence for other line types.
     */
    private void applyDestination(AddressVO vo) {
        booking.setDestAddress(vo);
        booking.showConfirm();
        loadCarpoolInfo();
        loadDefaultPassenger();
        view.showRemarks(booking.getMessageText(), booking.getMessages());
        view.setSeatCount(booking.getSeatLimit());
    }

    /**
     * Error hook for geocode. It forgets the stored pickup, and the error still travels on to the
     * subscriber.
     */
    private void clearPickup(Throwable error) {
        addressRepository.setPickup(null);
    }

    /**
     * Reverse geocodes one coordinate. first() takes a single result, retries follow RetryPolicy,
     * and the raw result is stored as the pickup before it is converted and applied as the origin.
     * If the source completes empty, first() fails with the 'Sequence contains no elements'
     * message that onGeocodeError tests for.
     */
    private void geocode(LatLng latLng) {
        locationRepository
                .reverseGeocode(latLng)
                .first()
                .retryWhen(new RetryPolicy())
                .doOnNext(addressRepository::setPickup)
                .doOnError(this::clearPickup)
                .map(AddressVO::createFrom)
                .compose(RxTransformers.throttleClick())
                .subscribe(vo -> applyOrigin(vo), this::onGeocodeError);
    }

    /**
     * An empty geocode shows the error view and posts 307; any other failure clears the address
     * view and posts 202.
     */
    private void onGeocodeError(Throwable error) {
        if ("Sequence contains no elements".equals(error.getMessage())) {
            view.showError();
            EventBus.getDefault().post(new FullEnvelope(307));
        } else {
            view.showAddress(null);
            EventBus.getDefault().post(new FullEnvelope(202));
        }
    }

    /**
     * An order whose sub-status is not a success code sends the booking back to home; a success
     * code leaves the state unchanged.
     */
    private void checkOrderStatus(OrderEntity entity) {
        if (!ResultCodeChecker.isSuccessCode(entity.getSubStatus())) {
            booking.resetToHome();
        }
    }

    /**
     * Clears the destination from booking's pending line, the view, the stored destination address
     * and the stored destination line. The destinationLine field itself is not touched.
     */
    private void clearDestination() {
        booking.setPendingCarpoolLine(null);
        view.updateCarpoolLine(null);
        addressRepository.setDestination(null);
        carpoolRepository.setLine(AddressType.DESTINATION, null);
    }

    /**
     * On page 2 the whole origin is wiped: the field, booking's line and address, the view, the
     * stored pickup and the ORIGIN line. Other pages clear only the ORIGIN_PICK line, so page 1 in
     * zone 2 keeps originLine and the origin address. The destination is cleared in both cases.
     */
    private void resetOrigin() {
        if (booking.getPageNumber() == 2) {
            originLine = null;
            booking.setReturnLine(null);
            booking.setOriginAddress(null);
            view.showCarpoolLine(null);
            view.showAddress(null);
            addressRepository.setPickup(null);

            carpoolRepository.setLine(AddressType.ORIGIN, null);
        } else {
            carpoolRepository.setLine(AddressType.ORIGIN_PICK, null);
        }
        clearDestination();
    }

    /**
     * Storage key for the origin line. Only zone 2 on page 1 gives ORIGIN_PICK; for example, zone
     * 2 on page 2 and zone 1 on page 1 both give ORIGIN.
     */
    private AddressType getOriginType() {
        return booking.getZoneId() == 2 && booking.getPageNumber() == 1 ? AddressType.ORIGIN_PICK : AddressType.ORIGIN;
    }

    private void applyMaxSeats(CarTypeData data) {
        booking.setMaxSeats(data.getMaxPassengerSeats());
    }

    public void backToHome() {
        booking.backToHome();
    }

    /**
     * Returns without any request unless both lines are set. It then starts two independent
     * requests. The car-model request runs on the io scheduler, stores max seats, and passes the
     * car level list to onCarTypesLoaded, with errors only logged. The line-model request shows
     * its result as site info.
     */
    public void loadCarpoolInfo() {
        if (originLine == null || destinationLine == null) {
            return;
        }

        carpoolRepository
                .getCarModels(originLine.getUuid(), destinationLine.getUuid())
                .subscribeOn(Schedulers.io())
                .doOnNext(data -> applyMaxSeats(data))
                .flatMap(carTypeData -> Observable.just(carTypeData.getCarLevelList()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> onCarTypesLoaded(list), Logger::d);

        carpoolRepository
                .getLineModels(originLine.getUuid(), destinationLine.getUuid())
                .compose(RxTransformers.throttleClick())
                .subscribe(view::showSiteInfo, this::onSiteInfoError);
    }

    /**
     * Restores a stored origin line when the presenter is inactive and centres booking on the line
     * midpoint. A type 1 line reloads the stored pickup, and an empty store becomes the 'no
     * address' error routed to onLocatedAddressError. Other types use the line as the origin and
     * forget any stored pickup.
     */
    private void onOriginLineLoaded(CarpoolLineVO line) {
        originLine = line;
        view.showCarpoolLine(originLine);
        booking.setReturnLine(originLine);

        booking.postLatLng(new LatLng(originLine.getCenterLat(), originLine.getCenterLng()));

        if (line.getType() == 1) {
            addressRepository.getPickup()
                    .map(AddressVO::createFrom)
                    .compose(RxTransformers.throttleClick())
                    .switchIfEmpty(Observable.error(new Throwable("no address")))
                    .filter(this::checkAddressExists)
                    .subscribe(this::applyLocatedAddress, this::onLocatedAddressError);
        } else {
            booking.setOriginAddress(AddressVO.createFrom(line));
            view.showAddress(null);
            addressRepository.setPickup(null);
        }
    }

    private Boolean checkAddressExists(AddressVO vo) {
        if (vo == null) {
            view.showAddress(null);
        }
        return vo != null;
    }

    private void onOriginLoadError(Throwable error) {
        handleRequestError(error, view);
    }

    /**
     * Keeps the destination both in the field and as booking's pending line, which onResume reads
     * back in the confirm state. A type 1 line reads the stored destination address; other types
     * build the address from the line.
     */
    private void onDestinationLoaded(CarpoolLineVO destinationLine) {
        this.destinationLine = destinationLine;
        booking.setPendingCarpoolLine(destinationLine);

        if (destinationLine.getType() == 1) {
            view.updateCarpoolLine(destinationLine);
            disposables.add(addressRepository.getDestination()
                    .map(AddressVO::createFrom)
                    .compose(RxTransformers.throttleClick())
                    .subscribe(this::applyDestination, this::onAddressError));
        } else {
            booking.setDestAddress(AddressVO.createFrom(destinationLine));
            booking.showConfirm();
            loadCarpoolInfo();
            loadDefaultPassenger();
            view.showRemarks(booking.getMessageText(), booking.getMessages());
            view.setSeatCount(booking.getSeatLimit());
        }
    }

    /**
     * After reporting the error, clears all destination data through clearDestination.
     */
    private void onDestinationError(Throwable error) {
        handleRequestError(error, view);

        clearDestination();
    }

    public int getZoneId() {
        return this.booking.getZoneId();
    }

    /**
     * Sends both site uuids as a JSON body under the keys originSiteUuid and destSiteUuid. Loading
     * is shown on subscribe and hidden after either success or error.
     */
    public void loadDepartTimeConfig(String startUuid, String endUuid) {
        JSONObject object = new JSONObject();
        object.put("originSiteUuid", startUuid);
        object.put("destSiteUuid", endUuid);

        carpoolRepository
                .getDepartureConfig(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> startLoading())
                .doAfterTerminate(() -> view.hideLoading())
                .subscribe(this::onDepartTimeConfig, this::onDepartTimeConfigError);
    }

    /**
     * Writes the time as booking's scheduled end time and shows it. createOrder reads departTime
     * from setDepartTime instead of this value.
     */
    public void setDepartureTime(long departTime) {
        booking.setScheduledEndTime(departTime);
        view.setDepartureTime(departTime);
    }

    public DeparTimeConfigEntity getDepartTimeConfig() {
        return departTimeConfig;
    }

    public void createOrder() {//创建一个拼车订单
        // Fills the param kept by fetchCost, so fetchCost must have run first or orderParam is
        // null. The source is fixed at 1, and the departure time comes from setDepartTime.
        orderParam.setOrderSource(1);
        orderParam.setDeparTime(departTime);

        // Origin, destination and passenger fields are copied only when present. Missing ones keep
        // their earlier values; for example, origin lat and lng stay as fetchCost set them.
        if (booking.getOriginAddress() != null) {
            orderParam.setOriginAreaCode(booking.getOriginAddress().getAdCode());
            orderParam.setOriginCity(booking.getOriginAddress().getCity());
            orderParam.setOriginAddress(booking.getOriginAddress().getTitle());
            orderParam.setOriginDetailAddress(booking.getOriginAddress().getAddress());
            orderParam.setOriginLat(booking.getOriginAddress().getLat());
            orderParam.setOriginLng(booking.getOriginAddress().getLng());
        }

        if (booking.getDestAddress() != null) {
            orderParam.setDestCity(booking.getDestAddress().getCity());
            orderParam.setDestAddress(booking.getDestAddress().getTitle());
            orderParam.setDestDetailAddress(booking.getDestAddress().getAddress());
            orderParam.setDestLat(booking.getDestAddress().getLat());
            orderParam.setDestLng(booking.getDestAddress().getLng());
        }

        if (booking.getPassengerDetail() != null) {
            orderParam.setActualName(booking.getPassengerDetail().getName());
            orderParam.setActualMobile(booking.getPassengerDetail().getMobile());
        }

        // The passenger position comes from the last known location, not from the chosen origin.
        orderParam.setPassengerLat(locationRepository.getLastLocation().getLatitude());
        orderParam.setPassengerLng(locationRepository.getLastLocation().getLongitude());
        // Loading shows while the request runs. Success stores the order id, and errors go through
        // handleOrderError.
        carpoolRepository
                .reserveOrder(orderParam)
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(() -> startSubmitLoading())
                .doAfterTerminate(() -> view.hideLoading())
                .subscribe(this::onOrderCreated, this::handleOrderError);
    }

    public int getMaxSeats() {
        return booking.getMaxSeats();
    }

    public void setPassenger(PassengerVO vo) {
        booking.setPassengerDetail(vo);
    }

    public String getAppVersion() {
        return configManager.getServiceTelephone();
    }

    public void setMessageText(String text) {
        booking.setMessageText(text);
    }

    /**
     * Requests tags for the carpool service code with arguments 1 and 3 and shows them on the main
     * thread; errors are only logged.
     */
    public void loadCarpoolTags() {
        carpoolRepository
                .getTags(ServiceType.getCode(ServiceType.CARPOOL), 1, 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showCarpoolTags, Logger::d);
    }

    public void setMessages(List<String> messages) {
        booking.setMessages(messages);
    }

    public int getCarType() {
        return carType;
    }

    public boolean isLoggedIn() {
        return passengerRepository.isLoggedIn();
    }

    private void onAddressLookupError(Throwable error) {
        if ("no address".equals(error.getMessage())) {
            view.showAddress(null);
        } else {
            handleRequestError(error, view);
        }
    }

    /**
     * Shows and stores the default passenger; errors are only logged.
     */
    public void loadDefaultPassenger() {
        disposables.add(passengerRepository
                .getDefaultPassenger()
                .map(PassengerVO::createFrom)
                .compose(RxTransformers.throttleClick())
                .subscribe(this::applyPassenger, Logger::d));
    }

    public void setSeatLimit(int seatLimit) {
        booking.setSeatLimit(seatLimit);
    }

    public void setDepartTime(Long departTime) {
        this.departTime = departTime;
    }

    /**
     * Maps a display name to a car type: 经济拼车 gives 1, 二人快车 gives 4 and 包车 gives 2. Any other name
     * leaves carType unchanged. The view's passenger count is set to carType either way, so
     * choosing 二人快车 sets it to 4.
     */
    public void setCarTypeByName(String items) {
        switch (items) {
            case "经济拼车":
                carType = 1;
                break;
            case "二人快车":
                carType = 4;
                break;
            case "包车":
                carType = 2;
                break;
        }
        view.setPassengerCount(carType);
    }

    /**
     * Fills the caller's param with both line uuids, both addresses' coordinates and the zone id
     * as order demand, then keeps the param for createOrder. originLine, destinationLine and both
     * booking addresses must be non-null here.
     */
    public void fetchCost(OrderParam orderParam) {
        orderParam.setOriginUuid(originLine.getUuid());
        orderParam.setDestUuid(destinationLine.getUuid());
        orderParam.setOriginLat(booking.getOriginAddress().getLat());
        orderParam.setOriginLng(booking.getOriginAddress().getLng());
        orderParam.setDestLat(booking.getDestAddress().getLat());
        orderParam.setDestLng(booking.getDestAddress().getLng());
        orderParam.setOrderDemand(getZoneId());
        this.orderParam = orderParam;

        carpoolRepository
                .getOrderCost(orderParam)
                .map(CostVO::createFrom)
                .compose(RxTransformers.throttleClick())
                .doOnSubscribe(() -> enableSubmit())
                .doAfterTerminate(() -> disableSubmit())
                .subscribe(this::applyCost, this::onEstimateError);
    }

    /**
     * Applies a line found from the last known location after a locate failure. It follows
     * applyLocatedLine but geocodes the last location rather than a fresh fix.
     */
    private void applyOriginLine(CarpoolLineVO vo) {
        view.showCarpoolLine(vo);
        originLine = vo;
        booking.setReturnLine(originLine);

        if (originLine.getType() == 1) {
            geocode(new LatLng(locationRepository.getLastLocation().getLatitude(), locationRepository.getLastLocation().getLongitude()));
            EventBus.getDefault().post(new FullEnvelope(200));
        } else {
            booking.setOriginAddress(AddressVO.createFrom(originLine));
            EventBus.getDefault().post(new FullEnvelope(200, vo.getName()));
        }
    }

    /**
     * Saves a matched line under the origin key that getOriginType gives when the line is emitted.
     */
    private void saveMatchedLine(CarpoolLineEntity entity) {
        carpoolRepository.setLine(getOriginType(), entity);
    }

    private void onLocatedAddressError(Throwable error) {
        handleRequestError(error, view);
    }

    /**
     * Returns order inputs to their defaults: no passenger, no destination or return line, empty
     * remarks, one seat and no departure time, with the view back on home content. The default
     * passenger stored in passengerRepository is cleared as well.
     */
    private void resetOrderState() {
        view.showPassenger(null);
        view.updateCarpoolLine(null);
        carpoolRepository.setLine(AddressType.DESTINATION, null);
        passengerRepository.setDefaultPassenger(null);
        booking.setPassengerDetail(null);
        booking.setReturnLine(null);
        booking.setPendingCarpoolLine(null);
        booking.setMessageText("");
        booking.setMessages(new ArrayList<>());
        booking.setSeatLimit(1);
        view.hideLoading();
        view.resetOrder();
        view.setDepartureTime(0L);
        booking.setScheduledEndTime(null);
        view.showHomeContent();
    }

    //处理经纬度LatLng变化之后再处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(FullEnvelope event) {
        // Only code 1001 is handled, and only in the home state; the payload is cast to LatLng.
        if (event.code == 1001 && booking.getState() == HomeState.HOME) {
            LatLng now = (LatLng) event.payload;// carpool 的事件为经纬度
            if (now == null) {
                return;
            }

            // With no origin line the reference point is 0,0, so almost any position counts as
            // moved.
            double oldLat = originLine != null ? originLine.getCenterLat() : 0;
            double oldLng = originLine != null ? originLine.getCenterLng() : 0;

            // 位置几乎未变时不重新查找线路
            if (Math.abs(oldLat - now.latitude) < 5e-6 && Math.abs(oldLng - now.longitude) < 5e-6) {
                // The threshold above is 5e-6 degrees, roughly half a metre of latitude. For
                // example, a centre at 30.000000 and a new latitude of 30.000003 differ by 3e-6,
                // so no lookup runs and 200 is posted again, with the line name for type 2.
                if (originLine.getType() == 2) {
                    EventBus.getDefault().post(new FullEnvelope(200, originLine.getName()));
                } else {
                    EventBus.getDefault().post(new FullEnvelope(200));
                }

                return;
            }

            // Otherwise the nearby-line lookup runs on the io scheduler, and its result returns on
            // the main thread to onMapLineResolved. The event is passed along so the moved
            // coordinate can be geocoded.
            carpoolRepository
                    .getNearLines(now.latitude, now.longitude, getZoneId(), booking.getPageNumber(), 1)
                    .subscribeOn(Schedulers.io())
                    .flatMap(list -> {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getMatchCurPoint()) {
                                return Observable.just(list.get(i))
                                        .doOnNext(CarpoolPresenter.this::saveMatchedLine)
                                        .map(CarpoolLineVO::createFrom);
                            }
                        }

                        return cityNotOpen();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(vo -> onMapLineResolved(event, vo), this::handleCityError);
        }
    }

    /**
     * Code 101 in the waiting state returns booking to home; in any other state the push is only
     * logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(TripleEnvelope envelope) {
        if (envelope.code == 101) {
            if (booking.getState() == HomeState.WAITING) {
                booking.resetToHome();
            } else {
                Logger.d("CarpoolHomePresenter#onSocketEvent(): 不在等待应答页面，收到订单被抢的推送");
            }
        }
    }

    /**
     * Code 3 resets the order state, shows home and restarts location observation. Code 4 shows
     * confirm without a reset. Code 5 resets and shows waiting. Code 100 resets and opens order
     * detail with the payload cast to String. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(CodePayloadEnvelope event) {
        switch (event.code) {
            case 3:
                resetOrderState();
                view.showPage(HomeState.HOME);
                observeLocation();
                break;
            case 4:
                view.showPage(HomeState.CONFIRM);
                break;
            case 5:
                resetOrderState();
                view.showPage(HomeState.WAITING);
                break;
            case 100:
                resetOrderState();
                view.openOrderDetail((String) event.payload);
                break;
            default:
                break;
        }
    }

    /**
     * A line whose uuid differs from the current one, or any line when none is set, replaces
     * originLine and clears all destination data; the same line leaves the destination intact. A
     * type 1 line then geocodes the moved coordinate, and other types post the line name.
     */
    private void onMapLineResolved(FullEnvelope event, CarpoolLineVO vo) {
        if (originLine == null || !originLine.getUuid().equals(vo.getUuid())) {
            view.showCarpoolLine(vo);

            originLine = vo;
            booking.setReturnLine(originLine);
            clearDestination();
        }

        if (vo.getType() == 1) {
            EventBus.getDefault().post(new FullEnvelope(200));
            geocode((LatLng) event.payload);
        } else {
            EventBus.getDefault().post(new FullEnvelope(200, vo.getName()));
        }
    }

    /**
     * Unregisters so that map, socket and UI events stop reaching the paused presenter; onResume
     * registers again.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Registers first so that the 1001 event posted below can reach onMapEvent. The service type
     * is chosen by zone: 1 gives CARPOOL and any other zone gives AIRPORT_LINE. The blocks below
     * then run by state and by the active flag.
     */
    @Override
    public void onResume() {
        EventBus.getDefault().register(this);

        booking.setServiceType(booking.getZoneId() == 1 ? ServiceType.CARPOOL : ServiceType.AIRPORT_LINE);
        view.showPage(booking.getState());
        booking.postLoading(booking.getState() == HomeState.HOME);

        // In the home state when active: with no origin address a fresh locate starts the
        // onLocationReceived path; with one, the address is shown and posted again as 1001 so
        // onMapEvent compares it with originLine.
        if (active && booking.getState() == HomeState.HOME) {

            if (booking.getOriginAddress() == null) {
                disposables.add(locationRepository.locate()
                        .compose(RxTransformers.throttleClick())
                        .subscribe(this::onLocationReceived, this::onLocateError));
            } else {
                view.showAddress(booking.getOriginAddress());
                EventBus.getDefault().post(new FullEnvelope(1001, booking.getOriginAddress().getLatlng()));
            }
        }

        // In the home state when not active, the stored origin and destination lines are restored.
        // An empty origin store becomes the 'no line' error handled by onOriginLoadError.
        if (!active && booking.getState() == HomeState.HOME) {
            disposables.add(carpoolRepository
                    .getLine(getOriginType())
                    .map(CarpoolLineVO::createFrom)
                    .compose(RxTransformers.throttleClick())
                    .switchIfEmpty(Observable.error(new Throwable("no line")))
                    .subscribe(this::onOriginLineLoaded, this::onOriginLoadError));

            disposables.add(carpoolRepository
                    .getLine(AddressType.DESTINATION)
                    .map(CarpoolLineVO::createFrom)
                    .compose(RxTransformers.throttleClick())
                    .subscribe(this::onDestinationLoaded, this::onDestinationError));
        }

        // In the confirm state when active, both lines are taken back from booking before loading
        // car info, because loadCarpoolInfo returns early without them.
        if (active && booking.getState() == HomeState.CONFIRM) {
            booking.showConfirm();
            destinationLine = booking.getPendingCarpoolLine();
            originLine = booking.getReturnLine();
            loadCarpoolInfo();
        }

        if (booking.getState() == HomeState.CONFIRM) {
            loadDefaultPassenger();
            view.showRemarks(booking.getMessageText(), booking.getMessages());
            view.setSeatCount(booking.getSeatLimit());
        }


        // In the waiting state, deleteOrder is called for the booking's order id and then the
        // order is fetched; checkOrderStatus resets to home when the sub-status is not a success
        // code.
        if (booking.getState() == HomeState.WAITING) {
            orderRepository.deleteOrder(booking.getOrderId());
            // 查询订单状态
            disposables.add(orderRepository
                    .fetchOrder(ServiceType.CARPOOL, booking.getOrderId())
                    .compose(RxTransformers.throttleClick())
                    .subscribe(this::checkOrderStatus, Logger::d));
        }

        // In the home state, ads are loaded for the booking's city with 7 as the third argument,
        // and each is converted to AdFixedVO into one list for the view; failures are only logged.
        if (booking.getState() == HomeState.HOME) {
            homeRepository.getAds(booking.getCityName(), null, 7)
                    .subscribeOn(Schedulers.io())
                    .flatMapIterable(list -> list)
                    .map(AdFixedVO::createFrom)
                    .toList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(view::showAds, Logger::d);
        }
    }
}
