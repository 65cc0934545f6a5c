/*
 * Drives a map screen by turning location fixes, route requests and EventBus envelopes into calls
 * on MapFragmentView. onResume centres the camera on the stored location or a configured default,
 * requests ads, shows the passenger's face and registers for events; onPause destroys the location
 * source and unregisters, so the two calls stay paired. onMapEvent dispatches on the envelope's
 * numeric code and casts payload, extra and extraTwo to the types each code expects. Several of
 * its cases build waypoint lists or bounds from a carpool order's passenger entries before asking
 * the view to draw or zoom. Location fixes are reposted as code 106, which onMapEvent itself
 * consumes while registered.
 */
package com.zenmevex.passenger.module.map;

import android.graphics.Bitmap;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.zenmevex.passenger.model.OrderStatus;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.repository.address.AddressRepository;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.data.entity.AllPasOrderInfoEntity;
import com.zenmevex.passenger.data.entity.ConfigValueEntity;
import com.zenmevex.passenger.data.entity.PassengerEntity;
import com.zenmevex.passenger.envelope.CodePayloadEnvelope;
import com.zenmevex.passenger.envelope.FullEnvelope;
import com.zenmevex.passenger.module.vo.CarVO;
import com.zenmevex.passenger.module.vo.CarpoolOrderVO;
import com.zenmevex.passenger.module.vo.DriverCarVO;
import com.zenmevex.passenger.module.vo.LocationVO;
import com.zenmevex.passenger.util.PolylineDecoder;
import com.zenmevex.utils.PreferenceUtils;
import com.zenmevex.utils.RxTransformers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import cartypes.CarTypeConfig;
import com.orhanobut.logger.Logger;
import rx.Observable;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subscriptions go into the inherited disposables container, and both event handlers run on the
 * main thread.
 */
public class MapPresenter extends BasePresenter implements Listener {

    private final MapFragmentView view;
    /**
     * Holds the last map centre; cases 101 and 106 write it and onResume reads it.
     */
    private final AddressRepository snapshotRepository;
    private final HomeRepository driverRepository;
    private final PassengerRepository passengerRepository;
    private final BookingPresenter appState;
    /**
     * Supplies device locations, drive routes, the last known location, the district code for ad
     * lookups and the centre bitmap.
     */
    private final LocationRepository mapModel;
    /**
     * Read in onResume for the "defaultLatLng" entry.
     */
    PreferenceUtils configStore;

    public MapPresenter(MapFragmentView view, AddressRepository snapshotRepository,
                        PassengerRepository passengerRepository,
                        HomeRepository driverRepository, BookingPresenter appState, LocationRepository locationRepository, PreferenceUtils configStore) {
        this.view = view;
        this.snapshotRepository = snapshotRepository;
        this.passengerRepository = passengerRepository;
        this.driverRepository = driverRepository;
        this.appState = appState;
        this.mapModel = locationRepository;
    }

    /**
     * Sends failures to the shared request-error handling together with the view.
     */
    private void handleError(Throwable throwable) {
        handleRequestError(throwable, view);
    }


    private void moveCameraTo(LatLng center) {
        view.animateCamera2(center, true);
    }

    /**
     * 请求失败时，移动到默认中心点
     */
    private void onCameraError(LatLng defaultOriginLatLng, Throwable throwable) {
        // The throwable is ignored, so any failure, including the empty-result error raised in
        // onResume, ends with the camera on the default centre.
        view.animateCamera2(defaultOriginLatLng, true);
    }

    private void showPassengerFace(PassengerEntity passenger) {
        view.showEstimate(passenger.getFace());
    }

    //获取用户信息失败，清除地图
    private void onUserInfoError(Throwable throwable) {
        view.clearRoute();
    }

    /**
     * Posts code 1001, which onMapEvent has no case for, so here it falls to the default branch
     * and only other subscribers act on it.
     */
    public void postCameraTarget(LatLng target) {
        EventBus.getDefault().post(new FullEnvelope(1001, target));
    }

    /**
     * Each fix is reposted as code 106 so onMapEvent stores it and moves the view; throttleFirst
     * keeps only the first fix in each one-second window.
     */
    public void startLocationUpdates() {
        disposables.add(mapModel.locate()
                .compose(RxTransformers.throttleClick())
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(aMapLocation -> {
                    EventBus.getDefault().post(new FullEnvelope(106, aMapLocation));
                }, throwable -> {
                    handleError(throwable);
                }));
    }


    /**
     * Requests a drive route through the given waypoints and hands the result to showDriveRoute;
     * failures are only logged.
     */
    public void planRoute(LatLonPoint start, LatLonPoint end, List<LatLonPoint> wayPoints) {
        disposables.add(mapModel.driveRoute(start, end, wayPoints)
                .compose(RxTransformers.throttleClick())
                .subscribe(view::showDriveRoute, Logger::d));
    }


    /**
     * True while the booking status code is below 300, so 250 gives true and 300 gives false; case
     * 308 uses it for nail visibility.
     */
    public boolean isNearAirport() {
        return appState.getStatusCode() < 300;
    }

    /**
     * The stored bitmap doubles as a flag: while it is non-null, loadNearbyDrivers makes no
     * request.
     */
    public void setCenterBitmap(Bitmap bitmap) {
        mapModel.setSnapshot(bitmap);
    }

    /**
     * Undoes what onResume sets up; onResume registers again on every resume, so this unregister
     * must stay paired with it.
     */
    @Override
    public void onPause() {
        super.onPause();
        mapModel.destroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onResume() {
        // A stored default centre replaces the CarTypeConfig fallback when present.
        ConfigValueEntity.HomeBean.MapOriginPointBean defaultCoordinate = configStore.getObject("defaultLatLng", ConfigValueEntity.HomeBean.MapOriginPointBean.class);
        LatLng defaultOriginLatLng = CarTypeConfig.Companion.getDefaultCenter();
        if (defaultCoordinate != null) {
            defaultOriginLatLng = new LatLng(defaultCoordinate.getLat(), defaultCoordinate.getLng());
        }
        // Only while active does the camera move to the last stored location; an empty result is
        // turned into an error so onCameraError moves to the default centre instead.
        if (active) {
            // The lambda needs an effectively final copy, because defaultOriginLatLng may be
            // reassigned above.
            final LatLng finalDefaultOriginLatLng = defaultOriginLatLng;
            disposables.add(snapshotRepository.getCurrentLocation()
                    .compose(RxTransformers.throttleClick())
                    .switchIfEmpty(Observable.error(new Throwable("No last camera center")))
                    .subscribe(this::moveCameraTo, throwable -> onCameraError(finalDefaultOriginLatLng, throwable)));
        }
        // Ads load for the current service type, but only if no centre bitmap is held.
        loadNearbyDrivers(ServiceType.getCode(appState.getServiceType()));
        // An empty passenger result is turned into an error so that onUserInfoError clears the
        // route.
        disposables.add(passengerRepository.getCurrentPassenger()
                .compose(RxTransformers.throttleClick())
                .switchIfEmpty(Observable.error(new Throwable("No user information"))).subscribe(this::showPassengerFace, this::onUserInfoError));
        EventBus.getDefault().register(this);
    }

    /**
     * Requests six ads for the district code and service type when no centre bitmap is stored; on
     * failure onRouteError clears the bitmap so a later call tries again.
     */
    public void loadNearbyDrivers(Integer type) {
        if (mapModel.getSnapshot() == null) {
            driverRepository.getAds(mapModel.getAdCode2(), type, 6)
                    .compose(RxTransformers.throttleClick())
                    .subscribe(view::showAds, this::onRouteError);
        }
    }

    public Bitmap getCenterBitmap() {
        return mapModel.getSnapshot();
    }

    /**
     * Clearing the bitmap lets the next loadNearbyDrivers call make its request.
     */
    private void onRouteError(Throwable throwable) {
        setCenterBitmap(null);
        Logger.d(throwable);
    }

    //获取服务城市
    public ServiceType getServiceCity() {
        return appState.getServiceType();
    }

    /**
     * Routes from the driver's car to this order's pickup origin with no waypoints and draws the
     * result with the car.
     */
    public void planPickupRoute(AllPasOrderInfoEntity orderInfoVO, DriverCarVO driverCarVO) {
        LatLonPoint startPoint = new LatLonPoint(driverCarVO.getLatLng().latitude, driverCarVO.getLatLng().longitude);
        LatLonPoint endPoint = new LatLonPoint(orderInfoVO.getOriginLat(), orderInfoVO.getOriginLng());
        disposables.add(mapModel.driveRoute(startPoint, endPoint, null)
                .compose(RxTransformers.throttleClick())
                .subscribe(driveRouteResult -> {
                    showPickupRoute(driverCarVO, driveRouteResult);
                }, Logger::d));
    }

    /**
     * Routes from the car to this order's destination through the given waypoints and draws the
     * result with the driver.
     */
    public void planDropRoute(DriverCarVO driverCarVO, AllPasOrderInfoEntity orderInfoVO, List<LatLonPoint> wayPoints) {
        LatLonPoint startPoint = new LatLonPoint(driverCarVO.getLatLng().latitude, driverCarVO.getLatLng().longitude);
        LatLonPoint endPoint = new LatLonPoint(orderInfoVO.getDestLat(), orderInfoVO.getDestLng());
        disposables.add(mapModel.driveRoute(startPoint, endPoint, wayPoints)
                .compose(RxTransformers.throttleClick())
                .subscribe(driveRouteResult -> {
                    showDropRoute(driverCarVO, driveRouteResult);
                }, Logger::d));
    }

    private void showPickupRoute(DriverCarVO driverCarVO, DriveRouteResult driveRouteResult) {
        view.showDriveRouteWithCar(driveRouteResult, driverCarVO);
    }

    private void showDropRoute(DriverCarVO driverCarVO, DriveRouteResult driveRouteResult) {
        view.showDriveRouteWithDriver(driveRouteResult, driverCarVO);
    }

    /**
     * Each case casts the envelope fields to the types its sender posts, so a mismatched sender
     * fails with ClassCastException; the null-guarded cases return early without drawing anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(FullEnvelope envelope) {
        switch (envelope.code) {
            //途经未上车乘客的起点规划路线
            case 3012: {
                if (null == envelope.payload) return;
                if (null == envelope.extra) return;
                CarpoolOrderVO orderInfo = (CarpoolOrderVO) envelope.payload;
                LatLng startLatLng = (LatLng) envelope.extra;
                OrderStatus orderStatus = (OrderStatus) envelope.extraTwo;
                // Iterates over a shallow copy of the order's passenger list.
                List<AllPasOrderInfoEntity> orderInfoVos = new ArrayList<>(orderInfo.getAllPassengerOrderInfo());
                List<LatLonPoint> wayPointList = new ArrayList<>();
                LatLonPoint driverStart = new LatLonPoint(startLatLng.latitude, startLatLng.longitude);
                LatLng pickupLatLng = null;

                for (int index = 0; index < orderInfoVos.size(); index++) {
                    // Entries with join status below 430 count as not yet picked up, so their
                    // origins become waypoints in list order.
                    if (orderInfoVos.get(index).getJoinStatus() < 430) {
                        LatLonPoint waypoint = new LatLonPoint(orderInfoVos.get(index).getOriginLat(), orderInfoVos.get(index).getOriginLng());
                        wayPointList.add(waypoint);
                    }
                    // pickupLatLng comes from the entry whose order uuid equals the carpool
                    // order's uuid.
                    if (orderInfoVos.get(index).getOrderUuid().equals(orderInfo.getUuid())) {
                        pickupLatLng = new LatLng(orderInfoVos.get(index).getOriginLat(), orderInfoVos.get(index).getOriginLng());
                    }
                }
                if (!wayPointList.isEmpty()) {
                    // The route ends at the last waypoint; with origins A and B both below 430,
                    // the route runs from the car through A and B and ends at B.
                    planRoute(driverStart, wayPointList.get(wayPointList.size() - 1), wayPointList);
                }

                // Only for COME_OVER does the camera zoom to fit the car and this order's pickup.
                if (orderStatus == OrderStatus.COME_OVER) {
                    LatLngBounds.Builder bounds = LatLngBounds.builder();
                    bounds.include(startLatLng);
                    bounds.include(pickupLatLng);
                    view.zoomToBounds(bounds);
                }
                break;
            }

            //途经各乘客终点规划路线
            case 3013: {
                if (null == envelope.payload) return;
                if (envelope.extra == null) return;
                CarpoolOrderVO carpoolOrderVO = (CarpoolOrderVO) envelope.payload;
                LatLng latLng = (LatLng) envelope.extra;

                List<AllPasOrderInfoEntity> allPassengerOrderInfoItems = new ArrayList<>(carpoolOrderVO.getAllPassengerOrderInfo());

                List<LatLonPoint> allPickPointList = new ArrayList<>();
                LatLonPoint carStartPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
                // The car position is used as the start and also as the first waypoint.
                allPickPointList.add(carStartPoint);

                LatLonPoint dropPoint = null;
                for (int i = 0; i < allPassengerOrderInfoItems.size(); i++) {

                    // Destinations of entries below 600 are added in list order, and the loop
                    // stops at this order's own entry.
                    if (allPassengerOrderInfoItems.get(i).getJoinStatus() < 600) {
                        LatLonPoint destPoint = new LatLonPoint(allPassengerOrderInfoItems.get(i).getDestLat(), allPassengerOrderInfoItems.get(i).getDestLng());
                        allPickPointList.add(destPoint);
                        if (carpoolOrderVO.getUuid().equals(allPassengerOrderInfoItems.get(i).getOrderUuid())) {
                            dropPoint = destPoint;
                            break;
                        }
                        // If no earlier match exists, the last entry's destination is the end
                        // point. For example, entries X(500), Y(500), Z(700) with this order Y
                        // give the points car, X, Y and end at Y.
                        if (i == allPassengerOrderInfoItems.size() - 1) {
                            dropPoint = destPoint;
                        }
                    }
                }

                planRoute(carStartPoint, dropPoint, allPickPointList);
                break;
            }

            // Zooms to fit the car plus the points chosen by order status; statuses not listed
            // include nothing.
            case 3015: {
                if (null == envelope.payload) return;
                if (null == envelope.extra) return;
                CarpoolOrderVO carpoolOrderVO = (CarpoolOrderVO) envelope.payload;
                LatLng carLatLng = (LatLng) envelope.extra;
                OrderStatus orderStatus = (OrderStatus) envelope.extraTwo;
                LatLng originLatLng = new LatLng(carpoolOrderVO.getOriginLat(), carpoolOrderVO.getOriginLng());
                LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
                switch (orderStatus) {
                    case COME_OVER:
                        boundsBuilder.include(carLatLng);
                        boundsBuilder.include(originLatLng);
                        break;
                    // ARRIVE also includes the device's last location when one exists.
                    case ARRIVE:
                        boundsBuilder.include(carLatLng);
                        boundsBuilder.include(originLatLng);
                        if (mapModel.getLastLocation() != null) {
                            boundsBuilder.include(new LatLng(mapModel.getLastLocation().getLatitude(), mapModel.getLastLocation().getLongitude()));
                        }
                        break;
                    // PICK and ON_GOING include every passenger's origin and destination plus the
                    // car.
                    case PICK:
                    case ON_GOING:
                        List<AllPasOrderInfoEntity> orderInfoVos = carpoolOrderVO.getAllPassengerOrderInfo();
                        for (int i = 0; i < orderInfoVos.size(); i++) {
                            boundsBuilder.include(new LatLng(orderInfoVos.get(i).getOriginLat(), orderInfoVos.get(i).getOriginLng()));
                            boundsBuilder.include(new LatLng(orderInfoVos.get(i).getDestLat(), orderInfoVos.get(i).getDestLng()));
                        }
                        boundsBuilder.include(carLatLng);
                        break;
                    default:
                        break;
                }
                view.zoomToBounds(boundsBuilder);
                break;
            }

            case 3016: {
                if (null == envelope.payload) return;
                int status = (int) envelope.payload;
                // A status below 500 shows the nail: 420 shows it and 500 hides it.
                if (status < 500) {
                    view.setNailVisible(true);
                } else {
                    view.setNailVisible(false);
                }
                break;
            }

            // Stores the new centre in the address repository, then animates to it.
            case 101: {
                final LatLng center = (LatLng) envelope.payload;
                snapshotRepository.setLocation(center);
                view.animateCamera2(center, true);
                break;
            }
            case 102:
                view.showMapPadding((Integer) envelope.payload, (Integer) envelope.extra);
                break;
            case 103: {
                boolean needRefresh = false;
                // needRefresh stays false when the sender passes no extra.
                if (envelope.extra != null) {
                    needRefresh = (Boolean) envelope.extra;
                }
                view.addNailMarker((LocationVO) envelope.payload, needRefresh);
                break;
            }
            case 104:
                view.setLocationType((LocationVO.LocationVOType) envelope.payload);
                break;
            case 105:
                view.setCarpoolMode((Boolean) envelope.payload);
                break;
            case 106: {
                AMapLocation aMapLocation = (AMapLocation) envelope.payload;
                // A null location is not stored, but it is still passed to moveToLocation.
                if (aMapLocation != null) {
                    snapshotRepository.setLocation(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                }
                view.moveToLocation(aMapLocation);
                break;
            }

            case 110: {
                if (null == envelope.payload) return;
                DriverCarVO driverCarVO = (DriverCarVO) envelope.payload;
                // The two order-backed bubble types return early when extra is missing.
                switch (driverCarVO.getBubbleType()) {
                    case SHOW_COME_OVER_BUBBLE: {
                        if (null == envelope.extra) return;
                        AllPasOrderInfoEntity orderInfoVO = (AllPasOrderInfoEntity) envelope.extra;
                        view.showDriverInfo(driverCarVO, orderInfoVO);
                        break;
                    }
                    case SHOW_ONGOING_BUBBLE: {
                        if (null == envelope.extra) return;
                        CarpoolOrderVO ongoingOrder = (CarpoolOrderVO) envelope.extra;
                        // If no entry matches the active uuid, this empty entity is passed on and
                        // every destination becomes a waypoint.
                        AllPasOrderInfoEntity activeOrder = new AllPasOrderInfoEntity();
                        List<AllPasOrderInfoEntity> orderInfoVos = new ArrayList<>(ongoingOrder.getAllPassengerOrderInfo());
                        List<LatLonPoint> wayPoints = new ArrayList<>();
                        // 当前订单之前的乘客终点作为途经点
                        for (int i = 0; i < orderInfoVos.size(); i++) {
                            if (ongoingOrder.getActivateOrderUuid().equals(orderInfoVos.get(i).getOrderUuid())) {
                                activeOrder = orderInfoVos.get(i);
                                break;
                            }
                            wayPoints.add(new LatLonPoint(orderInfoVos.get(i).getDestLat(), orderInfoVos.get(i).getDestLng()));
                        }
                        view.showDriverRoute(driverCarVO, activeOrder, wayPoints);
                        break;
                    }
                    default:
                        // Any other bubble type shows driver info with no order.
                        view.showDriverInfo(driverCarVO, null);
                        break;
                }
                break;
            }
            case 111: {
                CarVO car = (CarVO) envelope.payload;
                view.showCarMarker(car);
                break;
            }
            case 112:
                view.showCar((CarVO) envelope.payload);
                break;
            case 113:
                view.showPickupAddress((String) envelope.payload);
                break;
            case 114:
                // A null list is skipped, so the cars currently shown stay as they are.
                if (envelope.payload != null) {
                    view.showNearbyCars((List<CarVO>) envelope.payload);
                }
                break;
            case 115:
                view.showNoCarTip();
                break;

            case 200:
                view.showDestinationAddress((String) envelope.payload);
                break;
            case 201:
                view.hideNail();
                break;
            case 202:
                view.hideTips();
                break;
            case 203:
                view.stopLocating();
                break;

            case 300: {
                LocationVO origin = (LocationVO) envelope.payload;
                LocationVO destination = (LocationVO) envelope.extra;
                view.drawDriveRoute(origin, destination);
                break;
            }
            case 301:
                view.hideBubble();
                break;
            case 302: {
                LocationVO origin = (LocationVO) envelope.payload;
                LocationVO destination = (LocationVO) envelope.extra;
                view.drawWalkRoute(origin, destination);
                break;
            }
            case 303:
                view.refreshMap();
                break;
            case 304: {
                LocationVO origin = (LocationVO) envelope.payload;
                LocationVO destination = (LocationVO) envelope.extra;
                view.drawCarpoolRoute(origin, destination);
                break;
            }
            case 305:
                view.resetMap();
                break;
            case 306:
                view.clearMap();
                break;
            case 307: {
                // The tip is empty when the zone id is 1 or the page number is 2; otherwise the
                // airport-selection prompt is shown.
                String text = "";
                if (appState.getZoneId() == 1 || appState.getPageNumber() == 2) {
                    view.showTip(text);
                } else {
                    text = "请先选择机场";
                    view.showTip(text);
                }
                break;
            }
            case 308:
                // Shows the nail while the booking status code is below 300.
                view.setNailVisible(isNearAirport());
                break;
            case 309: {
                LocationVO origin = (LocationVO) envelope.payload;
                LocationVO destination = (LocationVO) envelope.extra;
                view.drawRoute(origin, destination);
                break;
            }
            case 310: {
                LocationVO origin = (LocationVO) envelope.payload;
                LocationVO destination = (LocationVO) envelope.extra;
                // extraTwo holds an encoded polyline string, decoded here into points for drawing.
                List<LatLng> pointList = PolylineDecoder.decodePolyline((String) envelope.extraTwo);
                view.drawRouteWithPoints(origin, destination, pointList);
                break;
            }
            case 311: {
                // First recentres on the origin, then zooms to fit the old point, the origin and
                // the last device location if one is known.
                if (null == envelope.payload) return;
                LatLng oldLatLng = (LatLng) envelope.extra;
                LocationVO origin = (LocationVO) envelope.payload;
                view.moveCameraTo(origin);

                LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
                boundsBuilder.include(oldLatLng);
                boundsBuilder.include(origin.getLatLng());
                if (mapModel.getLastLocation() != null) {
                    boundsBuilder.include(new LatLng(mapModel.getLastLocation().getLatitude(), mapModel.getLastLocation().getLongitude()));
                }
                view.zoomToBounds(boundsBuilder);
                break;
            }

            case 3001: {
                if (null == envelope.payload) return;
                CarpoolOrderVO carpoolOrderVo = (CarpoolOrderVO) envelope.payload;
                view.showCarpoolStatus(carpoolOrderVo);
                break;
            }
            case 3002: {
                if (null == envelope.payload) return;
                CarpoolOrderVO orderVo = (CarpoolOrderVO) envelope.payload;
                view.showCarpoolOrder(orderVo);
                break;
            }
            // 3003 and 3004 differ only in which view method shows the order; both then fit the
            // bounds using the optional car position.
            case 3003: {
                if (null == envelope.payload) return;
                CarpoolOrderVO carpoolOrderVO = (CarpoolOrderVO) envelope.payload;
                LatLng latLng = null;
                if (envelope.extra != null) {
                    latLng = (LatLng) envelope.extra;
                }
                view.showCarpoolOrder(carpoolOrderVO);
                fitBoundsToOrders(carpoolOrderVO, latLng);
                break;
            }
            case 3004: {
                if (null == envelope.payload) return;
                CarpoolOrderVO carOrderVo = (CarpoolOrderVO) envelope.payload;
                LatLng carLatLng = null;
                if (envelope.extra != null) {
                    carLatLng = (LatLng) envelope.extra;
                }
                view.showCarpoolDetail(carOrderVo);
                fitBoundsToOrders(carOrderVo, carLatLng);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Builds bounds around every passenger's origin and destination plus the car position when
     * given; two entries give four points, or five with the car.
     */
    private void fitBoundsToOrders(CarpoolOrderVO carpoolOrderVO, LatLng latLng) {
        List<AllPasOrderInfoEntity> orderInfoVos = carpoolOrderVO.getAllPassengerOrderInfo();
        LatLngBounds.Builder builder = LatLngBounds.builder();

        for (int i = 0; i < orderInfoVos.size(); i++) {
            builder.include(new LatLng(orderInfoVos.get(i).getOriginLat(), orderInfoVos.get(i).getOriginLng()));
            builder.include(new LatLng(orderInfoVos.get(i).getDestLat(), orderInfoVos.get(i).getDestLng()));
        }
        if (latLng != null) {
            builder.include(latLng);
        }

        view.zoomToBounds(builder);
    }


    /**
     * Code 2 clears the bitmap first, because loadNearbyDrivers requests only when no bitmap is
     * stored; this forces fresh ads for the service type in the payload. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIEvent(CodePayloadEnvelope envelope) {
        switch (envelope.code) {
            case 2:
                setCenterBitmap(null);
                loadNearbyDrivers(ServiceType.getCode((ServiceType) envelope.payload));
                break;
        }
    }

}
