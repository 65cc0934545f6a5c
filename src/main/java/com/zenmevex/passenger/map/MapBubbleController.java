/*
 * Turns map and trip updates into FullEnvelope events on the default EventBus, each tagged with an
 * integer code and its payload, and holds the selected coupon and the current trip status.
 * refreshBubble posts code 102 with two numbers chosen from the stored status. The car methods
 * post code 110 with a DriverCarVO that differs in bubble type and flags, and the carpool methods
 * post their named codes. Four notify methods post their event and then call refreshBubble 500 ms
 * later, so that refresh uses the status stored when the timer fires, not when the event was
 * posted.
 */
package com.zenmevex.passenger.map;

import com.orhanobut.logger.Logger;

import com.amap.api.maps.model.LatLng;
import com.zenmevex.passenger.envelope.FullEnvelope;
import com.zenmevex.passenger.model.OrderStatus;
import com.zenmevex.passenger.model.TripStatus;
import com.zenmevex.passenger.module.vo.CarVO;
import com.zenmevex.passenger.module.vo.CarpoolOrderVO;
import com.zenmevex.passenger.module.vo.CouponVO;
import com.zenmevex.passenger.module.vo.DriverCarVO;
import com.zenmevex.passenger.module.vo.LocationVO;
import com.zenmevex.utils.RxTransformers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

//气泡控制器
public class MapBubbleController {

    private CouponVO selectedCoupon;
    /**
     * Default status, so refreshBubble before any setOrderStatus posts code 102 with 100 and 150.
     */
    private TripStatus orderStatus = TripStatus.ON_GOING;

    //刷新气泡
    public void refreshBubble() {
        applyStatusBubble(orderStatus);
    }

    //设置已选择的优惠券
    public void setCoupon(CouponVO couponVO) {
        // Only stored and returned here; no event is posted when it changes.
        this.selectedCoupon = couponVO;
    }

    //获取已选择的优惠券
    public CouponVO getCoupon() {
        return selectedCoupon;
    }

    //设置订单状态
    public void setOrderStatus(TripStatus status) {
        // Only stores the status. Nothing is posted until refreshBubble or a delayed refresh runs.
        this.orderStatus = status;
    }

    //根据订单状态发送 102 事件，附带两个数值
    private void applyStatusBubble(TripStatus status) {
        // Mapping: ON_GOING gives 100,150, COMPLETED and PAYING share 20,300, CANCELED gives
        // 20,350, and every other status gives 20,50. A null status throws NullPointerException
        // from the enum switch.
        switch (status) {
            case ON_GOING:
                EventBus.getDefault().post(new FullEnvelope(102, 100, 150));
                break;
            case COMPLETED:
            case PAYING:
                EventBus.getDefault().post(new FullEnvelope(102, 20, 300));
                break;
            case CANCELED:
                EventBus.getDefault().post(new FullEnvelope(102, 20, 350));
                break;
            default:
                EventBus.getDefault().post(new FullEnvelope(102, 20, 50));
        }
    }

    //显示指定车辆
    public void showCarMarker(CarVO car) {
        // The arguments after the bubble type are true, 0, 0, false. The other car methods change
        // only these and the type.
        DriverCarVO driverCarVO = new DriverCarVO(car.getLatLng(), car.getCarId(), car.getCarType(), DriverCarVO.BubbleType.SHOW_CAR_NO_BUBBLE, true, 0, 0, false);
        EventBus.getDefault().post(new FullEnvelope(110, driverCarVO));
    }

    //显示指定车辆
    public void showCarMarkerWithCallback(CarVO car, OrderStatus orderStatus) {
        // Posts the same envelope as showCarMarker.
        DriverCarVO driverCarVO = new DriverCarVO(car.getLatLng(), car.getCarId(), car.getCarType(), DriverCarVO.BubbleType.SHOW_CAR_NO_BUBBLE, true, 0, 0, false);
        EventBus.getDefault().post(new FullEnvelope(110, driverCarVO));
    }

    //显示路线里程和时间
    public void showRouteDistanceAndTime(CarVO car) {
        DriverCarVO driverCarVO = new DriverCarVO(car.getLatLng(), car.getCarId(), car.getCarType(), DriverCarVO.BubbleType.SHOW_ROUTE_DISTANCE_AND_TIME, false, 0, 0, true);
        EventBus.getDefault().post(new FullEnvelope(110, driverCarVO));
    }

    //显示等待时间
    public void showWaitingTime(CarVO car, int time, double money) {
        // money is passed before time, the reverse of this method's parameter order. The same
        // holds in showWaitingTimeAndMoney.
        DriverCarVO driverCarVO = new DriverCarVO(car.getLatLng(), car.getCarId(), car.getCarType(), DriverCarVO.BubbleType.SHOW_WAITING_TIME, false, money, time, true);
        EventBus.getDefault().post(new FullEnvelope(110, driverCarVO));
    }

    //显示等待时间和等待费用
    public void showWaitingTimeAndMoney(CarVO car, int time, double money) {
        DriverCarVO driverCarVO = new DriverCarVO(car.getLatLng(), car.getCarId(), car.getCarType(), DriverCarVO.BubbleType.SHOW_WAITING_TIME_AND_MONEY, false, money, time, true);
        EventBus.getDefault().post(new FullEnvelope(110, driverCarVO));
    }

    //显示特殊路线上的里程 时间 金额
    public void showSpecialRouteDistanceTimeMoney(CarVO car, double money, boolean needDelay) {
        // The only car method whose last flag comes from the caller instead of a fixed value.
        DriverCarVO driverCarVO = new DriverCarVO(car.getLatLng(), car.getCarId(), car.getCarType(), DriverCarVO.BubbleType.SHOW_SPECIAL_ROUTE_DISTANCE_AND_TIME_AND_MONEY, true, money, 0, needDelay);
        EventBus.getDefault().post(new FullEnvelope(110, driverCarVO));
    }

    //显示进行中汽车
    public void showOngoingCar(CarpoolOrderVO order, CarVO car) {
        DriverCarVO driverCarVO = new DriverCarVO(car.getLatLng(), car.getCarId(), car.getCarType(), DriverCarVO.BubbleType.SHOW_ONGOING_BUBBLE, true, 0, 0, false);
        // Same DriverCarVO as showCarMarker but with SHOW_ONGOING_BUBBLE, and the order is added
        // to the envelope after it.
        EventBus.getDefault().post(new FullEnvelope(110, driverCarVO, order));
    }

    /**
     * Each carpool method posts one envelope whose code matches its name, carrying its arguments
     * in the order given.
     */
    public void notifyCarpoolEvent3001(CarpoolOrderVO order) {
        EventBus.getDefault().post(new FullEnvelope(3001, order));
    }

    public void notifyCarpoolEvent3002(CarpoolOrderVO order) {
        EventBus.getDefault().post(new FullEnvelope(3002, order));
    }

    public void notifyCarpoolEvent3003(CarpoolOrderVO order, LatLng latLng) {
        EventBus.getDefault().post(new FullEnvelope(3003, order, latLng));
    }

    public void notifyCarpoolEvent3004(CarpoolOrderVO order, LatLng latLng) {
        EventBus.getDefault().post(new FullEnvelope(3004, order, latLng));
    }

    public void notifyCarpoolEvent3012(CarpoolOrderVO order, LatLng latLng, OrderStatus orderStatus) {
        EventBus.getDefault().post(new FullEnvelope(3012, order, latLng, orderStatus));
    }

    public void notifyCarpoolEvent3013(CarpoolOrderVO order, LatLng endLatLng) {
        EventBus.getDefault().post(new FullEnvelope(3013, order, endLatLng));
    }

    public void notifyCarpoolEvent3015(CarpoolOrderVO order, LatLng latLng, OrderStatus orderStatus) {
        EventBus.getDefault().post(new FullEnvelope(3015, order, latLng, orderStatus));
    }

    //发送 309 事件，500ms 后刷新气泡
    public void notifyLocationChanged309(LocationVO orderStartPoint, LocationVO selectedStartPoint) {
        EventBus.getDefault().post(new FullEnvelope(309, orderStartPoint, selectedStartPoint));
        // The post happens at once. The refresh follows after a 500 ms timer passed through
        // RxTransformers.throttleClick, and an error is handed to Logger.d instead of being
        // thrown.
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .compose(RxTransformers.throttleClick())
                .subscribe(aLong -> onEvent309Delayed(aLong), Logger::d);
    }

    /**
     * The tick value is ignored, and refreshBubble reads the status stored when the timer fires.
     */
    private void onEvent309Delayed(Long aLong) {
        refreshBubble();
    }

    /**
     * Unlike codes 309, 302, 304 and 310, this posts without a delayed refresh.
     */
    public void notifyLocationChanged311(LocationVO tripStartPoint, LatLng latLng) {
        EventBus.getDefault().post(new FullEnvelope(311, tripStartPoint, latLng));
    }

    //发送 304 事件，500ms 后刷新气泡
    public void notifyRouteChanged304(LocationVO orderStartPoint, LocationVO orderEndPoint) {
        EventBus.getDefault().post(new FullEnvelope(304, orderStartPoint, orderEndPoint));
        // Same delayed refresh as in notifyLocationChanged309.
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .compose(RxTransformers.throttleClick())
                .subscribe(aLong -> onEvent304Delayed(aLong), Logger::d);
    }

    private void onEvent304Delayed(Long aLong) {
        refreshBubble();
    }

    //发送 302 事件，500ms 后刷新气泡
    public void notifyRouteChanged302(LocationVO orderStartPoint, LocationVO orderEndPoint) {
        EventBus.getDefault().post(new FullEnvelope(302, orderStartPoint, orderEndPoint));
        // Also refreshes 500 ms later through the same throttled timer.
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .compose(RxTransformers.throttleClick())
                .subscribe(aLong -> onEvent302Delayed(aLong), Logger::d);
    }

    private void onEvent302Delayed(Long aLong) {
        refreshBubble();
    }

    /**
     * Posts code 113 with the message as the only payload, and the stored status is not touched.
     */
    public void showMessage113(String message) {
        EventBus.getDefault().post(new FullEnvelope(113, message));
    }

    //发送 310 事件，500ms 后刷新气泡
    public void notifyLocationMessage310(LocationVO originalOrderLocation, LocationVO currentLocation, String address) {
        // This envelope carries three payload items: the original location, the current location
        // and the address.
        EventBus.getDefault().post(new FullEnvelope(310, originalOrderLocation, currentLocation, address));
        Observable.timer(500L, TimeUnit.MILLISECONDS)
                .compose(RxTransformers.throttleClick())
                .subscribe(aLong -> onEvent310Delayed(aLong), Logger::d);
    }

    private void onEvent310Delayed(Long aLong) {
        refreshBubble();
    }

}
