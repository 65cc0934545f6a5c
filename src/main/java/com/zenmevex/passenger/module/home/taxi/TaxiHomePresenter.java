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

import b.e.a.Logger;

import h.Observable;
import h.Subscription;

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
    private Subscription countdownDisposable;
    private Subscription nearbyDisposable;
    private int typeTrip = 1;
    private List<ResourcesEntity> cityResources = new ArrayList<>();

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
        disposables.b(locationRepository.locate()
                .a(RxTransformers.throttleClick())
                .W(1, TimeUnit.SECONDS)
                .Q(aMapLocation -> {
                    EventBus.c().k(new FullEnvelope(106, aMapLocation));
                }, this::onLocateFailed));
    }

    private void onLocateFailed(Throwable throwable) {
        handleError(throwable, R.string.locate_error, view);
    }

    /**
     * 初始化倒计时
     */
    private void startCountdown() {

        if (homeStore.getCountdownStart() == 0) {
            return;
        }
        int duration = (int) ((System.currentTimeMillis() - homeStore.getCountdownStart()) / 1000);
        duration = duration < 0 ? 0 : duration;
        if (duration== 300) {
            view.showTimeout();
        } else if (duration < 300) {
            int offset = duration;
            countdownDisposable = Observable.x(0, 1, TimeUnit.SECONDS)
                    .a(RxTransformers.throttleClick())
                    .U(300 - duration)
                    .R(seconds -> {
                        onCountdownTick(offset, seconds);
                    }, this::onCountdownError, this::onCountdownFinished);
            disposables.b(countdownDisposable);
        } else {
            homeStore.backToHome();
        }
    }

    // 判断地址是否在开通城市范围内
    private Boolean isInOpenCity(AddressEntity value) {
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
        carRepository.setPickup(null);
    }

    private void onPickupAddressChanged(AddressVO addressVO) {
        view.showPickup(addressVO);
        homeStore.setCityName(addressVO.getAdCode());
        EventBus.c().k(new FullEnvelope(200));
    }

    private void onCityCheckFailed(Throwable throwable) {
        homeStore.setCityName(null);
        if ("Sequence contains no elements".equals(throwable.getMessage()) ||
                "Attempt to read from field 'int java.lang.String.count' on a null object reference".equals(throwable.getMessage())) {
            view.showNoService();
            EventBus.c().k(new FullEnvelope(201));
        } else {
            view.showPickup(null);
            EventBus.c().k(new FullEnvelope(202));
        }
    }

    private void onOrderCreated(String order) {
        //取消定时任务
        if (countdownDisposable != null && !countdownDisposable.d()) {
            countdownDisposable.a();
        }
        homeStore.backToHome();
    }

    private void onCountdownFinished() {
        view.showTimeout();
    }

    private void onCountdownTick(int offset, Long seconds) {
        view.showCountdown(offset + seconds.intValue());
    }

    private void onCountdownError(Throwable throwable) {
        handleError(throwable, R.string.network_error, view);
    }

    private void onWordLoaded(String city) {
        view.showWord(city);
    }

    private void onWordError(Throwable err) {
        if ("no word".equals(err.getMessage())) {
            view.showWord(null);
        }
    }

    private void onNetworkError(Throwable err) {
        handleError(err, R.string.network_error, view);
    }

    private void onPassengerLoaded(PassengerVO passengerVO) {
        view.showPassenger(passengerVO);
        homeStore.setPassengerDetail(passengerVO);
    }

    private void onBookingRetry() {
        view.setLoading(true);
    }

    private void onOrderWaiting(OrderEntity entity) {
        if (!ResultCodeChecker.isSuccessCode(entity.getSubStatus())) {
            homeStore.resetToHome();
        }
    }

    private void onLocationConfirmed(AddressVO addressVO) {
        view.showPickup(addressVO);
        carRepository.setPickup(addressVO.toEntity());
        homeStore.setCityName(addressVO.getAdCode());
        homeStore.setOriginAddress(addressVO);
        homeStore.postLatLng(addressVO.getLatlng());
        EventBus.c().k(new FullEnvelope(1001, homeStore.getOriginAddress().getLatlng()));
    }

    private void onLocationError(Throwable err) {
        handleError(err, R.string.locate_error, view);
    }

    private void onStartAddressLoaded(AddressVO addressVO) {
        view.showPickup(addressVO);
        homeStore.setOriginAddress(addressVO);
        homeStore.postLatLng(addressVO.getLatlng());
    }

    private void onStartAddressError(Throwable err) {
        handleError(err, R.string.locate_error, view);
    }

    private void onDestinationLoaded(AddressVO addressVO) {
        homeStore.setDestAddress(addressVO);
        //改变UI状态为确认行程
        homeStore.showConfirm();
        cancelNearbyPolling();
    }

    private void onDestinationError(Throwable err) {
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

    private void resetOrderState() {
        view.clearSelection();
        view.showPassenger(null);
        view.showWord(null);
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
        if (nearbyDisposable != null && !nearbyDisposable.d()) {
            nearbyDisposable.a();
        }
    }

    /*
     * 切换预约模式
     *===================================================*/


    public void setOrderMode(RideType mode) {
        homeStore.setOrderMode(mode);
        if (mode == RideType.NOW) {
            setTypeTrip(1);
            view.setBookingSwitch(false);
            homeStore.setExtraFee(false);
        } else if (mode == RideType.BOOKING) {
            setTypeTrip(1);
            view.setBookingSwitch(true);
            homeStore.setExtraFee(true);
            view.showBookingTime(homeStore.getScheduledTime());
        } else {
            this.setOrderMode(RideType.NOW);
        }

    }

    public void submitOrder() {
        OrderParam param = new OrderParam();
        param.initParam(homeStore);
        param.setTypeTrip(typeTrip);
        param.setPassengerLng(locationRepository.getLastLocation().getLongitude());
        param.setPassengerLat(locationRepository.getLastLocation().getLatitude());
        requestOrder(view, param);
    }

    public void requestTaxi() {
        orderRepository.deleteOrder(homeStore.getOrderId());
        disposables.b(orderRepository.getOrder(ServiceType.TAXI, homeStore.getOrderId())
                .a(RxTransformers.throttleClick())
                .m(this::onBookingStarted)
                .j(this::refreshLocation)
                .Q(this::onOrderStatusLoaded, this::onOrderFailed));

    }


    /*
     * 设置预约时间
     *===================================================*/

    public void setBookingTime(long time) {
        homeStore.setScheduledTime(time);
        view.showBookingTime(time);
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
    public void onShow() {
        super.onShow();
        EventBus.c().q(this);
    }

    @Override
    public void onDismiss() {
        EventBus.c().o(this);
        homeStore.setServiceType(ServiceType.TAXI);
        view.setState(homeStore.getState());
        setOrderMode(homeStore.getOrderMode());
        homeStore.postLoading(homeStore.getState() == HomeState.HOME);

        if (firstLoad) {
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

        if (firstLoad) {
            if (homeStore.getState() == HomeState.HOME) {
                if (homeStore.getOriginAddress() == null) {
                    disposables.b(locationRepository.locate()
                            .C(AddressVO::createFrom)
                            .a(RxTransformers.throttleClick())
                            .Q(this::onLocationConfirmed, this::onLocationError));
                } else {
                    if (homeStore.getDestAddress() == null) {
                        homeStore.postClearLocations();
                    }
                    view.showPickup(homeStore.getOriginAddress());
                    EventBus.c().k(new FullEnvelope(1001, homeStore.getOriginAddress().getLatlng()));
                }
            }
        }

        if (!firstLoad) {
            if (homeStore.getState() == HomeState.HOME) {
                if (homeStore.getDestAddress() == null) {
                    homeStore.postClearLocations();
                }
                disposables.b(carRepository.getPickup()
                        .C(AddressVO::createFrom)
                        .T(locationRepository.locate()
                                .C(AddressVO::createFrom))
                        .a(RxTransformers.throttleClick())
                        .Q(this::onStartAddressLoaded, this::onStartAddressError));

                disposables.b(carRepository.getDestination()
                    .C(AddressVO::createFrom)
                    .a(RxTransformers.throttleClick())
                    .T(Observable.p(new Throwable("No DestAddresss")))
                    .Q(this::onDestinationLoaded, this::onDestinationError));
            }
        }

        if (firstLoad && homeStore.getState() == HomeState.CONFIRM) {
            homeStore.showConfirm();
        }

        if (homeStore.getState() == HomeState.CONFIRM) {
            disposables.b(passengerRepository.getDefaultPassenger()
                    .C(PassengerVO::createFrom)
                    .a(RxTransformers.throttleClick())
                    .Q(this::onPassengerLoaded, Logger::c));
        }

        if (!firstLoad && homeStore.getState() == HomeState.CONFIRM) {
            disposables.b(wordRepository.getSelectedCity()
                    .a(RxTransformers.throttleClick())
                    .T(Observable.p(new Throwable("no word")))
                    .Q(this::onWordLoaded, this::onWordError));
        }

        if (homeStore.getState() == HomeState.WAITING) {
            startCountdown();
            orderRepository.deleteOrder(homeStore.getOrderId());
            disposables.b(orderRepository.fetchOrder(ServiceType.TAXI,homeStore.getOrderId())
                    .a(RxTransformers.throttleClick())
                    .Q(this::onOrderWaiting, Logger::c));
        }

    }

    public void requestPaymentLoop() {
        disposables.b(orderRepository.requestPayment(homeStore.getOrderId(), null)
                .a(RxTransformers.throttleClick())
                .m(this::onBookingRetry)
                .j(this::resetView)
                .Q(this::onOrderCreated, this::onNetworkError));
    }

    /*
     * 附近车辆，每15秒刷新一次
     *===================================================*/
    public void startNearbyCarPolling(double lat, double lng) {
        cancelNearbyPolling();
        nearbyDisposable = Observable.x(0, 15, TimeUnit.SECONDS)
                .s(tick -> fetchNearbyCars(lat, lng, tick))
                .a(RxTransformers.throttleClick())
                .Q(carVOs -> {
                    EventBus.c().k(new FullEnvelope(114, carVOs));
                }, Logger::c);
        disposables.b(nearbyDisposable);
    }

    private Observable fetchNearbyCars(double lat, double lng, Long aLong) {
        return carRepository.getNearbyCars(ServiceType.TAXI, lat, lng)
                .t(ListPassThrough.INSTANCE)
                .C(CarVO::createFrom)
                .a0();
    }

    public boolean isRecordingAuthorized() {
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
        switch (event.code) {
            case 1001:
                if (homeStore.getState() == HomeState.HOME) {
                    disposables.b(locationRepository.reverseGeocode((LatLng) event.payload)
                            //检测是否在开城城市范围内，如果不在则抛错
                            .q(this::isInOpenCity)
                            .r().J(new RetryPolicy())
                            .l(this::onAddressResolved)
                            .k(this::onAddressFailed)
                            .C(AddressVO::createFrom)
                            .a(RxTransformers.throttleClick())
                            .Q(this::onPickupAddressChanged, this::onCityCheckFailed));
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(TripleEnvelope event) {
        switch (event.code) {
            case 101:
                if (homeStore.getState() == HomeState.WAITING) {
                    //订单被抢
                    homeStore.resetToHome();
                } else {
                    Logger.c("TaxiHomePresenter#onSocketEvent(): 不在等待应答页面，收到订单被抢的推送");
                }
                break;
            case 103:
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
                view.resetOrderView();
                break;
            case 100:
                resetOrderState();
                view.showMessage((String) event.payload);
                break;
            case 3:
                resetOrderState();
                view.setState(HomeState.HOME);
                requestLocation();
                break;
            case 4:
                view.setState(HomeState.CONFIRM);
                break;

            case 5:
                resetOrderState();
                view.setState(HomeState.WAITING);
                homeStore.setScheduledTime(0);
                view.showBookingTime(homeStore.getScheduledTime());
                break;

            case 0xA://10
                startCountdown();
                break;
            default:
                break;
        }
    }

    public void postLayoutEvent() {
        if (homeStore.getState() == HomeState.CONFIRM) {
            EventBus.c().k(new FullEnvelope(102, 96, 258));

        } else if (homeStore.getState() == HomeState.WAITING) {
            EventBus.c().k(new FullEnvelope(102, 135, 50));
        }
    }


}
