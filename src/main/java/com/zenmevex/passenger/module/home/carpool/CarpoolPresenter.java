package com.zenmevex.passenger.module.home.carpool;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.zenmevex.network.RequestError;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.data.entity.CarTypeData;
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

    private CarpoolLineVO originLine;
    private CarpoolLineVO destinationLine;
    private DeparTimeConfigEntity departTimeConfig;
    private OrderParam orderParam;
    private Long departTime;
    private int carType =1;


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

    private void onCarTypesLoaded(ArrayList list) {
        view.showCarTypes(list);
        loadDepartTimeConfig(originLine.getUuid(), destinationLine.getUuid());
    }

    private void onLocationReceived(AMapLocation location) {
        booking.postLatLng(new LatLng(location.getLatitude(), location.getLongitude()));

        carpoolRepository
                .getNearbyLines(location.getLatitude(), location.getLongitude(), getZoneId(), booking.getPageNumber(), 1)
                .s(list -> {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getMatchCurPoint()) {
                            return h.c_2.z(list.get(i))
                                    .l(entity -> carpoolRepository.setLine(getOriginType(), entity))
                                    .C(CarpoolLineVO::createFrom);
                        }
                    }

                    return cityNotOpen();
                })
                .a(RxTransformers.throttleClick())
                .Q(vo -> applyLocatedLine(location, vo), this::handleCityError);
    }

    private void handleOrderError(Throwable error) {
        if (error instanceof RequestError && ((RequestError) error).getErrCode() == 20002) {
            new AlertDialogBuilder(((CarpoolFragment) view).getActivity())
                    .build()
                    .setContent(error.getMessage())
                    .setConfirmButton("好的", AlertDialogBuilder::dismiss)
                    .show();
        } else if (error instanceof RequestError && ((RequestError) error).getErrCode() == 5002) {
            String message = error.getMessage();
            view.showExistingOrder(message);
        } else {
            handleRequestError(error, view);
        }
    }

    private void onLocateError(Throwable error) {
        handleError(error, R.string.locate_error, view);
    }

    private h.c_2<CarpoolLineVO> cityNotOpen() {
        return h.c_2.p(new Error(ResUtils.getString(R.string.city_not_open)));
    }

    private void handleCityError(Throwable error) {
        originLine = null;
        boolean isOutOfRange = ResUtils.getString(R.string.city_not_open).equals(error.getMessage());

        resetOrigin();

        if (isOutOfRange) {
            if (booking.getZoneId() == 2 && booking.getPageNumber() == 1) {
                view.showAirportNotOpen();
            } else {
                view.showCityNotOpen();
            }
            EventBus.c().k(new FullEnvelope(307));
        } else {
            EventBus.c().k(new FullEnvelope(203));
        }
    }

    /**
     * 处理定位成功结果时，视图都要做的通用行为
     */
    private void applyLocatedLine(AMapLocation location, CarpoolLineVO line) {
        view.showOriginLine(line);
        originLine = line;
        booking.setReturnLine(line);

        if (originLine.getType() == 1) {
            geocode(new LatLng(location.getLatitude(), location.getLongitude()));
            EventBus.c().k(new FullEnvelope(200));
        } else {
            booking.setOriginAddress(AddressVO.createFrom(originLine));
            EventBus.c().k(new FullEnvelope(200, line.getName()));
        }
    }

    private void applyLocatedAddress(AddressVO vo) {
        view.showOriginAddress(vo);
        booking.setCityName(vo.getAdCode());
        booking.setOriginAddress(vo);
        booking.postLatLng(vo.getLatlng());
    }

    private void onLineSelected(CarpoolLineVO line) {
        originLine = line;
        view.showOriginLine(line);
        booking.setReturnLine(originLine);

        if (line.getType() == 1) {
            if (booking.getOriginAddress() != null) {
                addressRepository.getPickup()
                        .C(AddressVO::createFrom)
                        .T(h.c_2.p(new Throwable("no address")))
                        .a(RxTransformers.throttleClick())
                        .q(this::checkAddressPresent)
                        .Q(vo -> applyCurrentAddress(vo)
                                , error -> onAddressLookupError(error));
            } else {
                geocode(new LatLng(originLine.getCenterLat(), originLine.getCenterLng()));
            }
        } else {
            booking.setOriginAddress(AddressVO.createFrom(line));
            view.showOriginAddress(null);
            EventBus.c().k(new FullEnvelope(200));
        }
    }

    private void applyCurrentAddress(AddressVO vo) {
        view.showOriginAddress(vo);
        booking.setCityName(vo.getAdCode());
        booking.setOriginAddress(vo);
        booking.postLatLng(vo.getLatlng());
        EventBus.c().k(new FullEnvelope(200));
    }

    private Boolean checkAddressPresent(AddressVO vo) {
        if (vo == null) {
            view.showOriginAddress(null);
        }
        return vo != null;
    }

    private void onLineError(Throwable error) {
        if ("no airport".equals(error.getMessage())) {
            cityNotOpen();
            view.showAirportNotOpen();
        } else if ("定位失败".equals(error.getMessage())) {//定位失败时按上次位置查找线路
            carpoolRepository
                    .getNearbyLines(locationRepository.getLastLocation().getLatitude(), locationRepository.getLastLocation().getLongitude(), getZoneId(), booking.getPageNumber(), 1)
                    .s(list -> {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getMatchCurPoint()) {
                                return h.c_2.z(list.get(i))
                                        .l(entity -> carpoolRepository.setLine(getOriginType(), entity))
                                        .C(CarpoolLineVO::createFrom);
                            }
                        }
                        return cityNotOpen();
                    })
                    .a(RxTransformers.throttleClick())
                    .Q(vo -> applyOriginLine(vo), this::handleCityError);
        } else {
            handleRequestError(error, view);
        }
    }

    private void startLoading() {
        view.showLoading(true);
    }

    private void startSubmitLoading() {
        view.showLoading(true);
    }

    private void onDepartTimeConfig(DeparTimeConfigEntity config) {
        departTimeConfig = config;
        view.refreshDepartTime();
    }

    private void onDepartTimeConfigError(Throwable error) {
        handleRequestError(error, view);
    }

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
        view.showOriginAddress(vo);
        booking.setOriginAddress(vo);
    }

    private void applyPassenger(PassengerVO vo) {
        view.showPassenger(vo);
        booking.setPassengerDetail(vo);
    }

    public void loadLine(int page) {
        booking.setPageNumber(page);
        carpoolRepository.getLine(getOriginType())
                .C(CarpoolLineVO::createFrom)
                .a(RxTransformers.throttleClick())
                .Q(vo -> onLineSelected(vo), throwable -> onLineError(throwable));
    }

    public void observeLocation() {
        disposables.b(locationRepository.locate()
                .a(RxTransformers.throttleClick())
                .W(1L, TimeUnit.SECONDS)
                .Q(location -> {
                    EventBus.c().k(new FullEnvelope(106, location));
                }, throwable -> {
                    onLocationObserveError(throwable);
                }));
    }

    private void onLocationObserveError(Throwable error) {
        // 监听用户位置失败
        handleRequestError(error, view);
    }

    public void postSheetSize() {
        if (booking.getHomeState() == HomeState.CONFIRM) {
            EventBus.c().k(new FullEnvelope(102, 96, 320));
        } else if (booking.getHomeState() == HomeState.WAITING) {
            EventBus.c().k(new FullEnvelope(102, 135, 50));
        }
    }

    private void disableSubmit() {
        view.setSubmitEnabled(false);
    }

    private void enableSubmit() {
        view.setSubmitEnabled(true);
    }

    private void onEstimateError(Throwable error) {
        if (error instanceof RequestError && ((RequestError) error).getErrCode() == 20001) {
            view.showCostError(error.getMessage());
        } else {
            view.showCostError(view.getString(R.string.estimates_of_failure));
        }
    }

    private void applyCost(CostVO vo) {
        view.showCost(vo);
    }

    private void applyDestination(AddressVO vo) {
        booking.setDestAddress(vo);
        booking.showConfirm();
        loadCarpoolInfo();
        loadDefaultPassenger();
        view.showMessages(booking.getMessageText(), booking.getMessages());
        view.showSeatLimit(booking.getSeatLimit());
    }

    private void clearPickup(Throwable error) {
        addressRepository.setPickup(null);
    }

    private void geocode(LatLng latLng) {
        locationRepository
                .reverseGeocode(latLng)
                .r()
                .J(new RetryPolicy())
                .l(addressRepository::setPickup)
                .k(this::clearPickup)
                .C(AddressVO::createFrom)
                .a(RxTransformers.throttleClick())
                .Q(vo -> applyOrigin(vo), this::onGeocodeError);
    }

    private void onGeocodeError(Throwable error) {
        if ("Sequence contains no elements".equals(error.getMessage())) {
            view.showCityNotOpen();
            EventBus.c().k(new FullEnvelope(307));
        } else {
            view.showOriginAddress(null);
            EventBus.c().k(new FullEnvelope(202));
        }
    }

    private void checkOrderStatus(OrderEntity entity) {
        if (!ResultCodeChecker.isSuccessCode(entity.getSubStatus())) {
            booking.resetToHome();
        }
    }

    private void clearDestination() {
        booking.setPendingCarpoolLine(null);
        view.showDestinationLine(null);
        addressRepository.setDestination(null);
        carpoolRepository.setLine(AddressType.DESTINATION, null);
    }

    private void resetOrigin() {
        if (booking.getPageNumber() == 2) {
            originLine = null;
            booking.setReturnLine(null);
            booking.setOriginAddress(null);
            view.showOriginLine(null);
            view.showOriginAddress(null);
            addressRepository.setPickup(null);

            carpoolRepository.setLine(AddressType.ORIGIN, null);
        } else {
            carpoolRepository.setLine(AddressType.ORIGIN_PICK, null);
        }
        clearDestination();
    }

    private AddressType getOriginType() {
        return booking.getZoneId() == 2 && booking.getPageNumber() == 1 ? AddressType.ORIGIN_PICK : AddressType.ORIGIN;
    }

    private void applyMaxSeats(CarTypeData data) {
        booking.setMaxSeats(data.getMaxPassengerSeats());
    }

    public void backToHome() {
        booking.backToHome();
    }

    public void loadCarpoolInfo() {
        if (originLine == null || destinationLine == null) {
            return;
        }

        carpoolRepository
                .getCarType(originLine.getUuid(), destinationLine.getUuid())
                .S(h.q.a_2.c())
                .l(data -> applyMaxSeats(data))
                .s(carTypeData -> h.c_2.z(carTypeData.getCarLevelList()))
                .E(rx.android.c.a_2.a())
                .Q(list -> onCarTypesLoaded(list), b.e.a.a_2::c);

        carpoolRepository
                .getSiteInfo(originLine.getUuid(), destinationLine.getUuid())
                .a(RxTransformers.throttleClick())
                .Q(view::showSiteInfo, this::onSiteInfoError);
    }

    private void onOriginLineLoaded(CarpoolLineVO line) {
        originLine = line;
        view.showOriginLine(originLine);
        booking.setReturnLine(originLine);

        booking.postLatLng(new LatLng(originLine.getCenterLat(), originLine.getCenterLng()));

        if (line.getType() == 1) {
            addressRepository.getPickup()
                    .C(AddressVO::createFrom)
                    .a(RxTransformers.throttleClick())
                    .T(h.c_2.p(new Throwable("no address")))
                    .q(this::checkAddressExists)
                    .Q(this::applyLocatedAddress, this::onLocatedAddressError);
        } else {
            booking.setOriginAddress(AddressVO.createFrom(line));
            view.showOriginAddress(null);
            addressRepository.setPickup(null);
        }
    }

    private Boolean checkAddressExists(AddressVO vo) {
        if (vo == null) {
            view.showOriginAddress(null);
        }
        return vo != null;
    }

    private void onOriginLoadError(Throwable error) {
        handleRequestError(error, view);
    }

    private void onDestinationLoaded(CarpoolLineVO destinationLine) {
        this.destinationLine = destinationLine;
        booking.setPendingCarpoolLine(destinationLine);

        if (destinationLine.getType() == 1) {
            view.showDestinationLine(destinationLine);
            disposables.b(addressRepository.getDestination()
                    .C(AddressVO::createFrom)
                    .a(RxTransformers.throttleClick())
                    .Q(this::applyDestination, this::onAddressError));
        } else {
            booking.setDestAddress(AddressVO.createFrom(destinationLine));
            booking.showConfirm();
            loadCarpoolInfo();
            loadDefaultPassenger();
            view.showMessages(booking.getMessageText(), booking.getMessages());
            view.showSeatLimit(booking.getSeatLimit());
        }
    }

    private void onDestinationError(Throwable error) {
        handleRequestError(error, view);

        clearDestination();
    }

    public int getZoneId() {
        return this.booking.getZoneId();
    }

    public void loadDepartTimeConfig(String startUuid, String endUuid) {
        JSONObject object = new JSONObject();
        object.put("originSiteUuid", startUuid);
        object.put("destSiteUuid", endUuid);

        carpoolRepository
                .getDeparTimeConfig(object)
                .S(h.q.a_2.c())
                .E(rx.android.c.a_2.a())
                .m(() -> startLoading())
                .j(() -> view.hideLoading())
                .Q(this::onDepartTimeConfig, this::onDepartTimeConfigError);
    }

    public void setDepartureTime(long departTime) {
        booking.setScheduledEndTime(departTime);
        view.showDepartTime(departTime);
    }

    public DeparTimeConfigEntity getDepartTimeConfig() {
        return departTimeConfig;
    }

    public void createOrder() {//创建一个拼车订单
        orderParam.setOrderSource(1);
        orderParam.setDeparTime(departTime);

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

        orderParam.setPassengerLat(locationRepository.getLastLocation().getLatitude());
        orderParam.setPassengerLng(locationRepository.getLastLocation().getLongitude());
        carpoolRepository
                .createOrder(orderParam)
                .a(RxTransformers.throttleClick())
                .m(() -> startSubmitLoading())
                .j(() -> view.hideLoading())
                .Q(this::onOrderCreated, this::handleOrderError);
    }

    public int getMaxSeats() {
        return booking.getMaxSeats();
    }

    public void setPassenger(PassengerVO vo) {
        booking.setPassengerDetail(vo);
    }

    public String getAppVersion() {
        return configManager.getAppVersion();
    }

    public void setMessageText(String text) {
        booking.setMessageText(text);
    }

    public void loadCarpoolTags() {
        carpoolRepository
                .getTags(ServiceType.getCode(ServiceType.CARPOOL), 1, 3)
                .S(h.q.a_2.c())
                .E(rx.android.c.a_2.a())
                .Q(view::showTags, b.e.a.a_2::c);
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
            view.showOriginAddress(null);
        } else {
            handleRequestError(error, view);
        }
    }

    public void loadDefaultPassenger() {
        disposables.b(passengerRepository
                .getDefaultPassenger()
                .C(PassengerVO::createFrom)
                .a(RxTransformers.throttleClick())
                .Q(this::applyPassenger, b.e.a.a_2::c));
    }

    public void setSeatLimit(int seatLimit) {
        booking.setSeatLimit(seatLimit);
    }

    public void setDepartTime(Long departTime) {
        this.departTime = departTime;
    }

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
        view.showCarType(carType);
    }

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
                .getCost(orderParam)
                .C(CostVO::createFrom)
                .a(RxTransformers.throttleClick())
                .m(() -> enableSubmit())
                .j(() -> disableSubmit())
                .Q(this::applyCost, this::onEstimateError);
    }

    private void applyOriginLine(CarpoolLineVO vo) {
        view.showOriginLine(vo);
        originLine = vo;
        booking.setReturnLine(originLine);

        if (originLine.getType() == 1) {
            geocode(new LatLng(locationRepository.getLastLocation().getLatitude(), locationRepository.getLastLocation().getLongitude()));
            EventBus.c().k(new FullEnvelope(200));
        } else {
            booking.setOriginAddress(AddressVO.createFrom(originLine));
            EventBus.c().k(new FullEnvelope(200, vo.getName()));
        }
    }

    private void saveMatchedLine(CarpoolLineEntity entity) {
        carpoolRepository.setLine(getOriginType(), entity);
    }

    private void onLocatedAddressError(Throwable error) {
        handleRequestError(error, view);
    }

    private void resetOrderState() {
        view.showPassenger(null);
        view.showDestinationLine(null);
        carpoolRepository.setLine(AddressType.DESTINATION, null);
        passengerRepository.setDefaultPassenger(null);
        booking.setPassengerDetail(null);
        booking.setReturnLine(null);
        booking.setPendingCarpoolLine(null);
        booking.setMessageText("");
        booking.setMessages(new ArrayList<>());
        booking.setSeatLimit(1);
        view.hideLoading();
        view.resetConfirmPanel();
        view.showDepartTime(0L);
        booking.setScheduledEndTime(null);
        view.resetCarType();
    }

    //处理经纬度LatLng变化之后再处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(FullEnvelope event) {
        if (event.code == 1001 && booking.getHomeState() == HomeState.HOME) {
            LatLng now = (LatLng) event.payload;// carpool 的事件为经纬度
            if (now == null) {
                return;
            }

            double oldLat = originLine != null ? originLine.getCenterLat() : 0;
            double oldLng = originLine != null ? originLine.getCenterLng() : 0;

            // 位置几乎未变时不重新查找线路
            if (Math.abs(oldLat - now.latitude) < 5e-6 && Math.abs(oldLng - now.longitude) < 5e-6) {
                if (originLine.getType() == 2) {
                    EventBus.c().k(new FullEnvelope(200, originLine.getName()));
                } else {
                    EventBus.c().k(new FullEnvelope(200));
                }

                return;
            }

            carpoolRepository
                    .getNearbyLines(now.latitude, now.longitude, getZoneId(), booking.getPageNumber(), 1)
                    .S(h.q.a_2.c())
                    .s(list -> {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getMatchCurPoint()) {
                                return h.c_2.z(list.get(i))
                                        .l(CarpoolPresenter.this::saveMatchedLine)
                                        .C(CarpoolLineVO::createFrom);
                            }
                        }

                        return cityNotOpen();
                    })
                    .E(rx.android.c.a_2.a())
                    .Q(vo -> onMapLineResolved(event, vo), this::handleCityError);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(TripleEnvelope envelope) {
        if (envelope.code == 101) {
            if (booking.getHomeState() == HomeState.WAITING) {
                booking.resetToHome();
            } else {
                b.e.a.a_2.c("CarpoolHomePresenter#onSocketEvent(): 不在等待应答页面，收到订单被抢的推送");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(CodePayloadEnvelope event) {
        switch (event.code) {
            case 3:
                resetOrderState();
                view.switchState(HomeState.HOME);
                observeLocation();
                break;
            case 4:
                view.switchState(HomeState.CONFIRM);
                break;
            case 5:
                resetOrderState();
                view.switchState(HomeState.WAITING);
                break;
            case 100:
                resetOrderState();
                view.showNotice((String) event.payload);
                break;
            default:
                break;
        }
    }

    private void onMapLineResolved(FullEnvelope event, CarpoolLineVO vo) {
        if (originLine == null || !originLine.getUuid().equals(vo.getUuid())) {
            view.showOriginLine(vo);

            originLine = vo;
            booking.setReturnLine(originLine);
            clearDestination();
        }

        if (vo.getType() == 1) {
            EventBus.c().k(new FullEnvelope(200));
            geocode((LatLng) event.payload);
        } else {
            EventBus.c().k(new FullEnvelope(200, vo.getName()));
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        EventBus.c().q(this);
    }

    @Override
    public void onDismiss() {
        EventBus.c().o(this);

        booking.setServiceType(booking.getZoneId() == 1 ? ServiceType.CARPOOL : ServiceType.AIRPORT_LINE);
        view.switchState(booking.getHomeState());
        booking.setAtHome(booking.getHomeState() == HomeState.HOME);

        if (active && booking.getHomeState() == HomeState.HOME) {

            if (booking.getOriginAddress() == null) {
                disposables.b(locationRepository.locate()
                        .a(RxTransformers.throttleClick())
                        .Q(this::onLocationReceived, this::onLocateError));
            } else {
                view.showOriginAddress(booking.getOriginAddress());
                EventBus.c().k(new FullEnvelope(1001, booking.getOriginAddress().getLatlng()));
            }
        }

        if (!active && booking.getHomeState() == HomeState.HOME) {
            disposables.b(carpoolRepository
                    .getLine(getOriginType())
                    .C(CarpoolLineVO::createFrom)
                    .a(RxTransformers.throttleClick())
                    .T(h.c_2.p(new Throwable("no line")))
                    .Q(this::onOriginLineLoaded, this::onOriginLoadError));

            disposables.b(carpoolRepository
                    .getLine(AddressType.DESTINATION)
                    .C(CarpoolLineVO::createFrom)
                    .a(RxTransformers.throttleClick())
                    .Q(this::onDestinationLoaded, this::onDestinationError));
        }

        if (active && booking.getHomeState() == HomeState.CONFIRM) {
            booking.showConfirm();
            destinationLine = booking.getPendingCarpoolLine();
            originLine = booking.getReturnLine();
            loadCarpoolInfo();
        }

        if (booking.getHomeState() == HomeState.CONFIRM) {
            loadDefaultPassenger();
            view.showMessages(booking.getMessageText(), booking.getMessages());
            view.showSeatLimit(booking.getSeatLimit());
        }


        if (booking.getHomeState() == HomeState.WAITING) {
            orderRepository.deleteOrder(booking.getOrderId());
            // 查询订单状态
            disposables.b(orderRepository
                    .fetchOrder(ServiceType.CARPOOL, booking.getOrderId())
                    .a(RxTransformers.throttleClick())
                    .Q(this::checkOrderStatus, b.e.a.a_2::c));
        }

        if (booking.getHomeState() == HomeState.HOME) {
            homeRepository.getAds(booking.getCityName(), null, 7)
                    .S(h.q.a_2.c())
                    .t(list -> list)
                    .C(AdFixedVO::createFrom)
                    .a0()
                    .E(rx.android.c.a_2.a())
                    .Q(view::showAds, b.e.a.a_2::c);
        }
    }
}
