/*
 * Runs the passenger map screen as the view side of a presenter: the presenter calls the view
 * methods to pin origin and destination, draw routes, place and animate cars, and set the tip text
 * over the center nail, while finished map drags flow back through postCameraTarget. Origin and
 * destination pins live in locationMarkers, cars in carOverlays and carPositions under the same
 * car ids, carpool stops in originMarkers and destMarkers, and the current route in routeOverlay,
 * routePolyline and routePoints. Route results land in showDriveRoute and its siblings, which
 * store the distance and time fields that the info window adapter reads each time it rebuilds a
 * car bubble. onAttach must inject the presenter and onCreateView must create the map before any
 * view method runs, and the MapView lifecycle calls are forwarded alongside the host's own.
 */
package com.zenmevex.passenger.module.map;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.material.snackbar.Snackbar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.common.PortraitBaseActivity;
import com.zenmevex.passenger.data.entity.AllPasOrderInfoEntity;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.vo.CarVO;
import com.zenmevex.passenger.module.vo.CarpoolOrderVO;
import com.zenmevex.passenger.module.vo.DriverCarVO;
import com.zenmevex.passenger.module.vo.LocationVO;
import com.zenmevex.passenger.util.BitmapUtils;
import com.zenmevex.passenger.util.DriveRouteOverlay;
import com.zenmevex.passenger.util.ResUtils;
import com.zenmevex.utils.DecimalUtils;
import com.zenmevex.utils.DensityUtils;
import com.zenmevex.utils.ImageLoader;
import com.zenmevex.utils.RxTransformers;
import com.zenmevex.utils.SpanUtils;
import com.zenmevex.view.admanager.AdEntity;
import com.zenmevex.view.base.AlertDialogBuilder;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import rx.Observable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

//地图页：大头针所在的地图中心点代表用户选择的位置，拖动地图结束后把新的中心点交给presenter；
//程序主动移动地图时用ignoreCameraChange忽略一次回调
public class MapFragment extends AuthBaseActivity implements MapFragmentView {

    /**
     * Default inset in dp around a fitted camera; showMapPadding converts it to pixels once and
     * caches the result in padding.
     */
    private static int defaultPadding = 75;

    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.iv_map_nail)
    ImageView mIvMapNail;

    @BindView(R.id.tv_map_nail)
    TextView mTvMapNail;
    @BindView(R.id.ll_map_nail)
    RelativeLayout mLlMapNail;

    private AMap aMap;

    /**
     * The draw methods set origin and destination, showDriverInfo sets the car position, and
     * stopLocating nulls all three; routeSearchAndShow2 does nothing while either end is null.
     */
    private LatLng originLatLng, destLatLng, currentLatLng;             //路径规划的起始点和终点，车辆位置
    /**
     * Rendered as mm:ss by showWaitingBubble, so 125 seconds shows as 02:05.
     */
    private int waitingSec;                                             //等待时间（秒）
    private DriveRouteOverlay routeOverlay;                             //路径规划展示覆盖物
    private Polyline routePolyline;                                     //按坐标点绘制的路线
    private double distanceKm, durationMinutes;                         //行驶里程与预计所用时间
    /**
     * Null hides the money view in the car bubble; the pickup and route-planning paths set it to 0
     * instead, so the bubble does not drop the money view on that ground.
     */
    private Double money;                                               //气泡中显示的金额
    /**
     * Whole minutes, cut down rather than rounded in showDriveRoute; only showRouteBubble reads
     * it.
     */
    private int expectMinutes;                                          //路线预计用时（分钟）


    /**
     * Also serves as an identity token: the info window adapter stores this view as the marker's
     * object and later shows a window only for the marker still holding it.
     */
    private View bubbleView;                                            //当前显示的气泡布局
    private DriverBubbleHolder bubbleHolder;                            //气泡holder
    private DriverCarVO.BubbleType bubbleType;                          //气泡类型
    private MyLocationStyle locationStyle;                              //自定义定位小蓝点效果

    /**
     * Integer.MIN_VALUE means the pixel padding has not been computed yet.
     */
    private int padding = Integer.MIN_VALUE;
    /**
     * Set by animateCamera2 and cleared by the first camera-finish callback that follows, so
     * exactly one programmatic move is kept from reaching the presenter.
     */
    private boolean ignoreCameraChange = false;                         //为true时忽略下一次地图移动结束回调

    /**
     * Keyed by the LocationVO itself, so lookups depend on its equals and hashCode;
     * addBubbleMarker2 removes any pin of the same type first, leaving one origin and one
     * destination pin at most.
     */
    private Map<LocationVO, Marker> locationMarkers = new HashMap<>();  //大头针Marker缓存
    /**
     * Must hold exactly the same car ids as carPositions; showCar adds to both, and
     * showPickupAddress and clearMap remove from both.
     */
    private Map<String, MovingPointOverlay> carOverlays = new HashMap<>();  //车辆移动覆盖物缓存
    /**
     * The last target position of each car, which moveCar interpolates from, plus the stamp
     * showNearbyCars uses to drop cars missing from a batch.
     */
    private Map<String, CarPosition> carPositions = new HashMap<>();
    /**
     * Vertices of the last drive route, collected so showMapPadding can fit the whole route on
     * screen; cleared by stopLocating and resetMap.
     */
    private List<LatLonPoint> routePoints = new ArrayList<>();
    private AlertDialogBuilder permissionDialog;        //提示用户操作的Dialog

    /**
     * Icon resource of the car most recently added by showCar, 0 before any car; showAds uses it
     * as the placeholder and error image.
     */
    private int carIconRes;                             //默认的司机图片的本地图片的资源id
    /**
     * The ad image scaled to car-icon size; showAds applies it to every car marker and hands it to
     * the presenter for later cars.
     */
    private Bitmap carBitmap = null;                    //司机图片的资源
    private static final Random random = new Random();  //随机数生成器

    private List<LatLng> originPoints = new ArrayList<>();
    private List<LatLng> destPoints = new ArrayList<>();
    /**
     * Carpool stop markers; each carpool method removes every marker in these lists from the map
     * before drawing new ones.
     */
    private List<Marker> originMarkers = new ArrayList<>();
    private List<Marker> destMarkers = new ArrayList<>();

    /**
     * One array shared by the granted check, the runtime request and the settings shortcut, so all
     * three cover the same permissions.
     */
    String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    };  //请求相应权限的标识的数组

    /**
     * Injected in onAttach, which runs before onCreateView, so it is set by the time the map
     * listeners or any view method use it.
     */
    @Inject MapPresenter presenter;

    /**
     * Attaches an empty argument Bundle; no arguments are read back anywhere in this class.
     */
    public static MapFragment newInstance() {
        Bundle b = new Bundle();
        MapFragment fragment = new MapFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Per-car state: position is where the car was last moved to, timestamp the batch time from
     * showNearbyCars, 0 until the car appears in a batch.
     */
    private class CarPosition {
        LatLng position;
        long timestamp;

        CarPosition(LatLng position) {
            this.position = position;
        }
    }

    /**
     * Holds the views of one inflated car bubble; the info window adapter builds a new holder for
     * every bubble it renders.
     */
    static class DriverBubbleHolder {
        @BindView(R.id.tv_bubble_money) TextView mTvBubbleMoney;
        @BindView(R.id.ll_bubble_money) LinearLayout mLlBubbleMoney;
        @BindView(R.id.tv_bubble_info) TextView mTvBubbleInfo;
        View rootView;

        DriverBubbleHolder(View view) {
            rootView = view;
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * setPointToCenter picks the screen pixel the map treats as its center; on a 1080 by 1920 view
     * that is (540, 960), right under the nail. Callers post this so width and height are measured
     * and not 0.
     */
    private void centerMapOnNail() {
        aMap.setPointToCenter(mMapView.getWidth() / 2, mMapView.getHeight() / 2);
    }

    /**
     * Same as centerMapOnNail but the center pixel sits 100 dp above the middle, keeping the
     * chosen point clear of the bottom panel space made in refreshMap.
     */
    private void centerMapAboveBottom() {
        aMap.setPointToCenter(mMapView.getWidth() / 2, mMapView.getHeight() / 2 - DensityUtils.dp2px(getContext(), 100));
    }

    /**
     * Animates to the point at zoom 17 with no tilt and no rotation; the camera-finish listener
     * later fires for this move too.
     */
    private void moveCamera(LatLng onePoint) {
        CameraUpdate update = newCameraUpdate(17, onePoint);
        aMap.animateCamera(update);
    }

    /**
     * Bearing and tilt are both 0, so every move built here also undoes any rotation of the map.
     */
    private CameraUpdate newCameraUpdate(int zoom, LatLng onePoint) {
        return CameraUpdateFactory.newCameraPosition(new CameraPosition(onePoint, zoom, 0f, 0f));
    }

    private int getColorById(int colorRes) {
        return getResources().getColor(colorRes);
    }

    /**
     * Any service type other than the four listed yields 0, which is not a drawable resource.
     */
    private int getCarIcon(ServiceType type) {
        switch (type) {
            case TAXI:
                return R.drawable.map_car_taxi;
            case SPECIAL:
                return R.drawable.map_car_black;
            case CARPOOL:
                return R.drawable.map_car_gray;
            case EXPRESS:
                return R.drawable.map_car_white;
            default:
                return 0;
        }
    }

    /**
     * Anchored at the icon's center, so the coordinate sits in the middle of the image.
     */
    private MarkerOptions createPointOptions(LatLng latLng, int nailLocationRes) {
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(nailLocationRes))
                .position(latLng)
                .draggable(false);
        markerOptions.anchor(0.5f, 0.5f);
        return markerOptions;
    }

    /**
     * Renders a whole layout, with the address text and both icons, into one marker image; an
     * anchor 88 percent down places the coordinate near the bottom of the view rather than at its
     * center.
     */
    private MarkerOptions createBubbleOptions(LatLng latLng, String mDesc, int bubbleIcon, int nailLocationRes) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bubble_map_location, mMapView, false);
        ((ImageView) view.findViewById(R.id.iv_bubble_icon)).setImageResource(bubbleIcon);
        ((TextView) view.findViewById(R.id.tv_bubble_info)).setText(mDesc);
        ((ImageView) view.findViewById(R.id.img_location)).setImageResource(nailLocationRes);
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromView(view))
                .position(latLng)
                .draggable(false);
        markerOptions.anchor(0.5f, 0.88f);
        return markerOptions;
    }

    /**
     * mMapView.onCreate must run before getMap, and the AMap object is created only once even if
     * this runs again.
     */
    private void initMap(Bundle savedState) {
        mMapView.onCreate(savedState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        // Zoom gestures scale around the screen center, so the point under the nail stays put
        // while zooming.
        uiSettings.setZoomInByScreenCenter(true);
        uiSettings.setGestureScaleByMapCenter(true);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);

        // The accuracy circle is made invisible by clearing both its stroke and its fill, and the
        // position refreshes every 3000 ms.
        locationStyle = new MyLocationStyle();
        locationStyle.strokeColor(Color.TRANSPARENT);                               //去掉圆圈1
        locationStyle.radiusFillColor(Color.TRANSPARENT);                           //去掉圆圈二
        locationStyle.anchor(0.5f, 0.5f);
        locationStyle.interval(3000);
        locationStyle.myLocationType(5);                                            //连续定位并旋转方向，不移动到地图中心
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_current_location));
        aMap.setMyLocationStyle(locationStyle);

        // The location dot stays off until setNailVisible turns it on.
        aMap.setMyLocationEnabled(false);
    }

    //添加大头针
    @Override
    public Marker addNailMarker(LocationVO locationVO, boolean mIsBubble) {
        // Returns null when the location is null or has a zero latitude or longitude, so callers
        // must allow for no marker.
        return addBubbleMarker2(locationVO, mIsBubble);
    }

    /**
     * Bubble pins are used only for carpool and goods service. This only places pins and stores
     * the endpoints; no route is requested here, unlike drawWalkRoute and drawDriveRoute.
     */
    @Override
    public void drawRoute(LocationVO mStart, LocationVO mEnd) {
        //路径规划的起始点
        boolean mIsBubble = presenter.getServiceCity() == ServiceType.CARPOOL || presenter.getServiceCity() == ServiceType.GOODS;
        addNailMarker(mStart, mIsBubble);
        addNailMarker(mEnd, mIsBubble);

        // Drops the old route drawing so it is not shown against the new pins.
        if (routeOverlay != null) {
            routeOverlay.clear();
            routeOverlay = null;
        }
        originLatLng = mStart.getLatLng();
        destLatLng = mEnd.getLatLng();
    }

    /**
     * Resets money to 0, asks the presenter for the drop-off route, then moves or adds the car
     * marker 800 ms later without refitting the camera; timer errors are only logged.
     */
    @Override
    public void showDriverRoute(DriverCarVO job, AllPasOrderInfoEntity orderInfoEntity, List<LatLonPoint> list) {
        currentLatLng = job.getLatLng();
        bubbleType = job.getBubbleType();
        money = 0D;
        presenter.planDropRoute(job, orderInfoEntity, list);
        Observable.timer(800, TimeUnit.MILLISECONDS)
                .compose(RxTransformers.<Long>throttleClick())
                .subscribe(aLong -> moveCarDelayed(job, aLong),
                        Logger::d);
    }

    /**
     * Stores the car position and bubble type first, because the info window adapter reads
     * bubbleType and the route fields when the car marker is redrawn. After the switch, a timer of
     * 800 ms moves the car and refits the camera.
     */
    @Override
    public void showDriverInfo(DriverCarVO job, AllPasOrderInfoEntity orderInfoEntity) {
        currentLatLng = job.getLatLng();
        bubbleType = job.getBubbleType();
        switch (job.getBubbleType()) {
            case SHOW_CAR_NO_BUBBLE: //无气泡，拼车和货运不规划路线
                // Carpool and goods cars get no route search here, and the origin pin is kept.
                if (!ServiceType.CARPOOL.equals(job.getCarType()) && !ServiceType.GOODS.equals(job.getCarType())) {
                    routeSearchAndShow2(currentLatLng, destLatLng);
                    setLocationType(LocationVO.LocationVOType.ORIGIN);
                }
                break;
            case SHOW_WAITING_TIME: //显示等待时间
                // stopLocating clears the stored endpoints and the route, so the waiting bubble is
                // shown with no route around it.
                stopLocating();
                money = null;
                waitingSec = job.getWaitingSec();
                setLocationType(LocationVO.LocationVOType.DEST);
                break;
            case SHOW_WAITING_TIME_AND_MONEY: //显示等待时间以及金额
                stopLocating();
                money = job.getMoney();
                waitingSec = job.getWaitingSec();
                setLocationType(LocationVO.LocationVOType.DEST);
                break;
            case SHOW_ROUTE_DISTANCE_AND_TIME: //规划车辆到起点的路线，显示里程及时间
                money = null;
                // Plans from the car to the pickup origin and removes the destination pin, so the
                // view focuses on the approach.
                routeSearchAndShow2(currentLatLng, originLatLng);
                setLocationType(LocationVO.LocationVOType.DEST);
                break;
            case SHOW_SPECIAL_ROUTE_DISTANCE_AND_TIME_AND_MONEY: //规划车辆到终点的路线，显示里程、时间以及金额
                money = job.getMoney();
                // Plans from the car to the destination and removes the origin pin, since the trip
                // is past pickup.
                routeSearchAndShow2(currentLatLng, destLatLng);
                setLocationType(LocationVO.LocationVOType.ORIGIN);
                break;
            case SHOW_COME_OVER_BUBBLE: //司机前来接驾
                money = 0D;
                // Unlike the other cases the route is planned by the presenter with the whole
                // order, not by routeSearchAndShow2.
                presenter.planPickupRoute(orderInfoEntity, job);
                break;
            case SHOW_ONGOING_BUBBLE:
                break;
        }

        // The delay gives the route request time to return before the marker and bubble are
        // redrawn; moveCarAndFit also refits the camera except for carpool and goods cars.
        Observable.timer(800, TimeUnit.MILLISECONDS)
                .compose(RxTransformers.<Long>throttleClick())
                .subscribe(aLong -> moveCarAndFit(job, aLong),
                        Logger::d);
    }

    /**
     * Places pins, stores endpoints and requests a route at once; despite the name it goes through
     * the same driving route search as the others.
     */
    @Override
    public void drawWalkRoute(LocationVO mStart, LocationVO mEnd) {
        boolean mIsBubble = presenter.getServiceCity() == ServiceType.CARPOOL || presenter.getServiceCity() == ServiceType.GOODS;
        addNailMarker(mStart, mIsBubble);
        addNailMarker(mEnd, mIsBubble);
        originLatLng = mStart.getLatLng();
        destLatLng = mEnd.getLatLng();
        routeSearchAndShow2(mStart.getLatLng(), mEnd.getLatLng());
    }

    /**
     * Clears the single origin and destination pins and all carpool stop markers, then draws the
     * pickups still pending for the status code; the first pickup in list order gets the
     * highlighted icon.
     */
    @Override
    public void showCarpoolOrder(CarpoolOrderVO carpoolOrderVO) {
        setLocationType(LocationVO.LocationVOType.ORIGIN);
        setLocationType(LocationVO.LocationVOType.DEST);
        for (int i = 0; i < originMarkers.size(); i++) {
            originMarkers.get(i).remove();
        }
        for (int i = 0; i < destMarkers.size(); i++) {
            destMarkers.get(i).remove();
        }
        // Copies the passenger list so a null list becomes an empty one and the point helpers need
        // no null checks.
        List<AllPasOrderInfoEntity> list = new ArrayList<>();
        if (carpoolOrderVO.getAllPassengerOrderInfo() != null &&
                carpoolOrderVO.getAllPassengerOrderInfo().size() > 0) {
            list.addAll(carpoolOrderVO.getAllPassengerOrderInfo());
        }
        List<LatLng> pickupPoints = new ArrayList<>(getPendingPoints(carpoolOrderVO, list, 1));
        // Each bitmap is decoded once and reused for every marker in the loop.
        Bitmap lightBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.map_icon_point_start_light);
        Bitmap markerBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.map_icon_point_start);
        for (int i = 0; i < pickupPoints.size(); i++) {
            Marker m;
            // Example: three pending pickups give one highlighted marker followed by two plain
            // ones.
            if (i == 0) {
                m = aMap.addMarker(new MarkerOptions()
                        .position(pickupPoints.get(i))
                        .anchor(0.5f, 0.5f)
                        .title("")
                        .icon(BitmapDescriptorFactory.fromBitmap(lightBitmap)));
            } else {
                m = aMap.addMarker(new MarkerOptions()
                        .position(pickupPoints.get(i))
                        .anchor(0.5f, 0.5f)
                        .title("")
                        .icon(BitmapDescriptorFactory.fromBitmap(markerBitmap)));
            }
            m.setClickable(false);
            originMarkers.add(m);
        }
    }

    /**
     * Clears pins and stop markers the same way as showCarpoolOrder, then draws drop-off points up
     * to this order's own stop.
     */
    @Override
    public void showCarpoolDetail(CarpoolOrderVO carpoolOrderVO) {
        setLocationType(LocationVO.LocationVOType.ORIGIN);
        setLocationType(LocationVO.LocationVOType.DEST);
        for (int i = 0; i < originMarkers.size(); i++) {
            originMarkers.get(i).remove();
        }
        for (int i = 0; i < destMarkers.size(); i++) {
            destMarkers.get(i).remove();
        }
        List<AllPasOrderInfoEntity> list = new ArrayList<>();
        if (carpoolOrderVO.getAllPassengerOrderInfo() != null &&
                carpoolOrderVO.getAllPassengerOrderInfo().size() > 0) {
            list.addAll(carpoolOrderVO.getAllPassengerOrderInfo());
        }
        List<LatLng> dropPoints = new ArrayList<>(getPendingPoints(carpoolOrderVO, list, 2));
        Bitmap lightBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.map_icon_point_end_light);
        Bitmap markerBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.map_icon_point_end);
        Bitmap endMarkerBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.dingwei_daoda_b);

        for (int i = 0; i < dropPoints.size(); i++) {
            Marker m;
            // The end check comes first, so a single drop-off point gets the end icon rather than
            // the highlighted one; three points give highlighted, plain, end.
            if (i == dropPoints.size() - 1) {
                m = aMap.addMarker(new MarkerOptions()
                        .position(dropPoints.get(i))
                        .anchor(0.5f, 0.5f)
                        .title("")
                        .icon(BitmapDescriptorFactory.fromBitmap(endMarkerBitmap)));
            } else if (i == 0) {
                m = aMap.addMarker(new MarkerOptions()
                        .position(dropPoints.get(i))
                        .anchor(0.5f, 0.5f)
                        .title("")
                        .icon(BitmapDescriptorFactory.fromBitmap(lightBitmap)));
            } else {
                m = aMap.addMarker(new MarkerOptions()
                        .position(dropPoints.get(i))
                        .anchor(0.5f, 0.5f)
                        .title("")
                        .icon(BitmapDescriptorFactory.fromBitmap(markerBitmap)));
            }
            m.setClickable(false);
            destMarkers.add(m);
        }
    }

    /**
     * Draws the other passengers' stops: pickups of everyone but this order and drop-offs listed
     * before it, each with one plain icon; existing stop markers are replaced.
     */
    @Override
    public void showCarpoolStatus(CarpoolOrderVO carpoolOrderVO) {
        List<AllPasOrderInfoEntity> list = new ArrayList<>();
        if (carpoolOrderVO.getAllPassengerOrderInfo() != null &&
                carpoolOrderVO.getAllPassengerOrderInfo().size() > 0) {
            list.addAll(carpoolOrderVO.getAllPassengerOrderInfo());
        }
        List<LatLng> pickupPoints = new ArrayList<>(getOtherPoints(carpoolOrderVO, list, 1));
        List<LatLng> dropPoints = new ArrayList<>(getOtherPoints(carpoolOrderVO, list, 2));
        Bitmap startPointBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.map_icon_point_start);
        Bitmap endPointBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.map_icon_point_end);
        replaceMarkers(pickupPoints, startPointBitmap, originMarkers);
        replaceMarkers(dropPoints, endPointBitmap, destMarkers);
    }

    /**
     * Removes every marker in the list from the map, then adds one non-clickable marker per point
     * with the same bitmap and appends it to the list.
     */
    private void replaceMarkers(List<LatLng> points, Bitmap bitmap, List<Marker> markers) {
        for (int i = 0; i < markers.size(); i++) {
            markers.get(i).remove();
        }
        for (int i = 0; i < points.size(); i++) {
            Marker m = aMap.addMarker(new MarkerOptions()
                    .position(points.get(i))
                    .anchor(0.5f, 0.5f)
                    .title("")
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
            m.setClickable(false);
            markers.add(m);
        }
    }

    /**
     * type 1 collects pickup points and type 2 drop-off points, chosen by the order's main status
     * code; codes other than 410, 430 and 500, or another type value, give an empty list.
     */
    private List<LatLng> getPendingPoints(CarpoolOrderVO carpoolOrder, List<AllPasOrderInfoEntity> list, int type) {
        List<LatLng> result = new ArrayList<>();
        if (type == 1) {
            // For 410 or 430 only passengers whose own status is below 430 count; for 500 those
            // below 600.
            switch (carpoolOrder.getMainJoinStatus()) {
                case 410:
                case 430:
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getJoinStatus() < 430) {
                            LatLng position = new LatLng(list.get(i).getOriginLat(), list.get(i).getOriginLng());
                            result.add(position);
                        }
                    }
                    break;
                case 500:
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getJoinStatus() < 600) {
                            LatLng position = new LatLng(list.get(i).getOriginLat(), list.get(i).getOriginLng());
                            result.add(position);
                        }
                    }
                    break;
                default:
                    break;
            }
        } else if (type == 2) {
            // Walks the list in order and stops after this order's own entry, so for A, self, C
            // the result is A then self; if self is absent every entry is kept.
            switch (carpoolOrder.getMainJoinStatus()) {
                case 410:
                case 430:
                    for (int i = 0; i < list.size(); i++) {
                        LatLng position = new LatLng(list.get(i).getDestLat(), list.get(i).getDestLng());
                        if (carpoolOrder.getUuid().equals(list.get(i).getOrderUuid())) {
                            result.add(position);
                            break;
                        } else {
                            result.add(position);
                        }
                    }
                    break;
                // Same walk, but entries at status 600 or above are skipped, and such a self entry
                // does not end the loop.
                case 500:
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getJoinStatus() < 600) {
                            LatLng position = new LatLng(list.get(i).getDestLat(), list.get(i).getDestLng());
                            if (carpoolOrder.getUuid().equals(list.get(i).getOrderUuid())) {
                                result.add(position);
                                break;
                            } else {
                                result.add(position);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    /**
     * type 1 keeps the pickup of every entry except this order; type 2 keeps drop-offs only of
     * entries before this order's entry, or of all entries if it is absent.
     */
    private List<LatLng> getOtherPoints(CarpoolOrderVO carpoolOrder, List<AllPasOrderInfoEntity> list, int type) {
        List<LatLng> result = new ArrayList<>();
        if (type == 1) {
            for (int i = 0; i < list.size(); i++) {
                LatLng position = new LatLng(list.get(i).getOriginLat(), list.get(i).getOriginLng());
                if (!carpoolOrder.getUuid().equals(list.get(i).getOrderUuid())) {
                    result.add(position);
                }
            }
        } else if (type == 2) {
            for (int i = 0; i < list.size(); i++) {
                if (carpoolOrder.getUuid().equals(list.get(i).getOrderUuid())) {
                    break;
                } else {
                    LatLng position = new LatLng(list.get(i).getDestLat(), list.get(i).getDestLng());
                    result.add(position);
                }
            }
        }
        return result;
    }

    /**
     * Installs the info window adapter that builds car bubbles and the camera listener that
     * reports finished drags to the presenter.
     */
    private void setupMapListeners() {
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }

            @Override
            public View getInfoWindow(Marker marker) {
                View view;
                // Only a marker whose object is still a DriverCarVO gets a freshly built bubble;
                // moveCar and showCar put the car back as the object, which triggers a rebuild on
                // the next show.
                if (marker.getObject() instanceof DriverCarVO) {
                    if (bubbleType == null) {  //没有气泡类型则不显示气泡
                     return null;
                    }
                    //每次重新生成气泡布局，生成后把布局存入marker
                    DriverCarVO driverCarVO = (DriverCarVO) marker.getObject();
                    bubbleView = LayoutInflater.from(MapFragment.this.getContext())
                            .inflate(R.layout.bubble_car_location, mMapView, false);
                    bubbleHolder = new DriverBubbleHolder(bubbleView);
                    // SHOW_CAR_NO_BUBBLE returns before any content is set, so no window appears
                    // even though a layout was inflated.
                    switch (bubbleType) {
                        case SHOW_CAR_NO_BUBBLE:
                            return null;
                        case SHOW_WAITING_TIME:
                        case SHOW_WAITING_TIME_AND_MONEY:
                            showWaitingBubble();
                            break;
                        case SHOW_ROUTE_DISTANCE_AND_TIME:
                        case SHOW_SPECIAL_ROUTE_DISTANCE_AND_TIME_AND_MONEY:
                            showRouteBubble(driverCarVO.isToDest(), driverCarVO.isOpen());
                            break;
                        case SHOW_COME_OVER_BUBBLE:
                            showComeOverBubble(distanceKm, durationMinutes);
                            break;
                        case SHOW_ONGOING_BUBBLE:
                            showOngoingBubble(distanceKm, durationMinutes);
                            break;
                        default:
                            break;
                    }
                    // Runs for every bubble type that reaches here, so the money view is set after
                    // the type-specific text.
                    showMoneyBubble(money, driverCarVO.isOpen());
                    // Replacing the car with the bubble view means later calls for this marker
                    // reuse the same view until the car is stored again.
                    marker.setObject(bubbleView);
                } else if (marker.getObject() != bubbleView) {
                    //只有存着当前气泡布局的marker才显示气泡
                    return null;
                }
                // Reached when a fresh bubble was built or when the marker already holds the
                // current bubble view.
                view = bubbleView;
                return view;
            }
        });

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition Position) {
                // The tip above the nail is hidden while the map moves and shown again when it
                // stops.
                mTvMapNail.setVisibility(View.GONE);
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                mTvMapNail.setVisibility(View.VISIBLE);
                if (ignoreCameraChange) {
                    //程序主动移动的地图，不通知presenter
                    ignoreCameraChange = false;
                    return;
                }
                // The new center point goes to the presenter only for moves not marked by
                // ignoreCameraChange.
                presenter.postCameraTarget(cameraPosition.target);
            }
        });
    }

    /**
     * Pushes the nail layout up with a 200 dp bottom margin, moves the map center 100 dp above the
     * middle, then re-animates to the current target so the map redraws around the new center.
     */
    @Override
    public void refreshMap() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, DensityUtils.dp2px(getContext(), 200));
        mLlMapNail.setLayoutParams(params);
        // Posted so the view has been measured before its width and height are read.
        mMapView.post(this::centerMapAboveBottom);
        moveCamera(aMap.getCameraPosition().target);
    }

    /**
     * Waits 10 seconds, then shows the permission dialog if the last refusal is more than 5 hours
     * old, 5 × 60 × 60 × 1000 = 18,000,000 ms, and otherwise only the snackbar.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mMapView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Any exception, such as from the host cast or the stored time, is printed and
                // swallowed so the delayed task cannot crash the screen.
                try {
                    if (System.currentTimeMillis() - ((PortraitBaseActivity) getActivity()).prefs.getLong("lastAsk") > 5 * 60 * 60 * 1000) {
                        requestLocationPermission();
                    } else {
                        showPermissionSnackbar(rootView, locationPermissions);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 10000);
    }

    /**
     * With every permission already granted, location updates start straight away; otherwise an
     * explanatory dialog asks first.
     */
    private void requestLocationPermission() {
        if (XXPermissions.isGranted(getActivity(), locationPermissions)) {  //已有全部权限
            try {
                presenter.startLocationUpdates();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Dismisses an earlier dialog so only one is on screen.
            if (permissionDialog != null) {
                permissionDialog.dismiss();
            }
            permissionDialog = new AlertDialogBuilder(getActivity())
                    .build()
                    .setTitle(getString(R.string.permission_title))
                    .setContent(getString(R.string.permission_content))
                    .setConfirmButton("去授权", dialog -> onGrantPermission(dialog))
                    .setCancelButton("不授权", dialog -> onDenyPermission(dialog))
                    .show();
        }
    }

    /**
     * Closes the dialog and makes the runtime request; the callbacks below handle the answer.
     */
    private void onGrantPermission(AlertDialogBuilder dialog) {
        dialog.dismiss();
        XXPermissions.with(getActivity())
                .permission(locationPermissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(List<String> list, boolean b) {
                        // Only when the callback's flag is true is the refusal time saved and the
                        // snackbar shown, which also restarts the 5 hour wait.
                        OnPermissionCallback.super.onDenied(list, b);
                        if (b) {
                            ((PortraitBaseActivity) getActivity()).prefs.putLong("lastAsk", System.currentTimeMillis());
                            showPermissionSnackbar(rootView, locationPermissions);
                        }
                    }

                    @Override
                    public void onGranted(List<String> list, boolean b) {
                        // Location updates start only when the callback's flag is true; otherwise
                        // nothing happens here.
                        if (b) {
                            try {
                                presenter.startLocationUpdates();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * The snackbar action opens the permission settings screen for the same permissions; any
     * failure to build or show it is printed and ignored.
     */
    private void showPermissionSnackbar(View relativeParent, String[] permissions) {
        try {
            Snackbar snackbar = Snackbar.make(relativeParent, "您已拒绝授权,部分功能可能不正常", Snackbar.LENGTH_LONG)
                    .setBackgroundTint(Color.DKGRAY)
                    .setActionTextColor(Color.WHITE)
                    .setTextColor(Color.WHITE)
                    .setAction("点此解决", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            XXPermissions.startPermissionActivity(getActivity(), permissions);
                        }
                    });
            snackbar.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the refusal time, so the next check within 5 hours shows only the snackbar.
     */
    private void onDenyPermission(AlertDialogBuilder dialog) {
        dialog.dismiss();
        ((PortraitBaseActivity) getActivity()).prefs.putLong("lastAsk", System.currentTimeMillis());
    }

    /**
     * Builds the component with this view in the module and injects the presenter before any view
     * is created.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerMapComponent.builder()
                .appComponent(Application.getComponent())
                .mapModule(new MapModule(this))
                .build()
                .inject(this);
    }

    /**
     * The map must be created before the listeners are installed, since setupMapListeners uses the
     * AMap object.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_map, container, false);
        ButterKnife.bind(this, rootView);

        initMap(savedInstanceState);
        setupMapListeners();

        return rootView;
    }

    /**
     * The MapView keeps its own state in the same Bundle, which initMap passes back to
     * mMapView.onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Presenter errors are printed and ignored so the MapView still resumes.
        try {
            presenter.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mMapView.onResume();
    }

    /**
     * Pauses the presenter before the MapView, the reverse of the resume order.
     */
    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    /**
     * Despite the name this removes every pin of the given type. Matches are gathered first
     * because removing while walking the key set would throw ConcurrentModificationException.
     */
    @Override
    public void setLocationType(LocationVO.LocationVOType type) {
        List<LocationVO> locations = null;
        for (LocationVO locationVO : locationMarkers.keySet()) {
            if (locationVO.getType() == type) {
                if (locations == null) {
                    locations = new ArrayList<>();
                }
                locations.add(locationVO);
            }
        }
        if (locations != null) {
            for (LocationVO locationVO : locations) {
                removeLocationMarker(locationVO);
            }
        }
    }

    /**
     * Undoes refreshMap: the nail margin goes back to 0 and the map center back to the exact
     * middle, followed by a re-animation to the current target.
     */
    @Override
    public void hideBubble() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, 0);
        mLlMapNail.setLayoutParams(params);
        mMapView.post(this::centerMapOnNail);
        moveCamera(aMap.getCameraPosition().target);
    }

    /**
     * An empty or null address falls back to a fixed string; the text color is reset because the
     * error tips use a different color.
     */
    @Override
    public void showDestinationAddress(String address) {
        mTvMapNail.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(address)) {
            mTvMapNail.setText(R.string.get_on_the_car_here);
        } else {
            mTvMapNail.setText(ResUtils.getFormattedString(R.string.get_on_the_car, address));
        }
        mTvMapNail.setTextColor(getColorById(R.color.text_primary));
    }

    //移除该车辆的覆盖物
    @Override
    public void showPickupAddress(String driverId) {
        // Removes the car from both maps and destroys its marker; an id that is not shown does
        // nothing.
        if (carOverlays.containsKey(driverId)) {
            MovingPointOverlay movingPointOverlay = carOverlays.get(driverId);
            carOverlays.remove(driverId);
            carPositions.remove(driverId);
            if (null != movingPointOverlay) {
                movingPointOverlay.getObject().destroy();//销毁标记
            }
        }
    }

    /**
     * Shows or hides the whole nail layout, pin and tip together.
     */
    @Override
    public void setCarpoolMode(boolean visible) {
        mLlMapNail.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Turns the map's own location dot on or off; the nail views are not touched.
     */
    @Override
    public void setNailVisible(boolean visible) {
        aMap.setMyLocationEnabled(visible);

    }

    /**
     * Hides a shown info window before removing the marker; null or unknown locations are ignored.
     */
    private void removeLocationMarker(LocationVO locationVO) {
        if (locationVO == null) return;
        Marker marker = locationMarkers.get(locationVO);
        if (marker != null) {
            if (marker.isInfoWindowShown()) {
                marker.setInfoWindowEnable(false);
            }
            marker.remove();
            locationMarkers.remove(locationVO);
        }
    }


    //添加大头针的方法
    private Marker addBubbleMarker2(LocationVO locationVO, boolean mIsBubble) {
        // Rejects a null location and any coordinate with latitude or longitude exactly 0. The pin
        // is a plain icon or a bubble with the address, and the LocationVO is stored both as the
        // marker object and as the map key.
        if (locationVO == null) {
            Logger.d("MapFragment#addBubbleMarker(): LocationVO == null");
            return null;
        }
        LatLng coords = locationVO.getLatLng();
        if (coords.latitude == 0 || coords.longitude == 0) {
            Logger.d("MapFragment#addBubbleMarker(): 该点不存在");
            return null;
        }

        Marker marker;
        MarkerOptions markerOptions = null;
        if (locationVO.getType() == LocationVO.LocationVOType.ORIGIN) {
            // Removes the previous origin pin first, keeping one origin pin at most.
            setLocationType(LocationVO.LocationVOType.ORIGIN);
            if (!mIsBubble) {
                markerOptions = createPointOptions(locationVO.getLatLng(), R.drawable.dingwei_chufa_a);
            } else {
                markerOptions = createBubbleOptions(locationVO.getLatLng(), locationVO.getAddress(), R.drawable.ditu_icon_qidian, R.drawable.dingwei_chufa_a);
            }
        } else if (locationVO.getType() == LocationVO.LocationVOType.DEST) {
            setLocationType(LocationVO.LocationVOType.DEST);
            if (!mIsBubble) {
                markerOptions = createPointOptions(locationVO.getLatLng(), R.drawable.dingwei_daoda_b);
            } else {
                markerOptions = createBubbleOptions(locationVO.getLatLng(), locationVO.getAddress(), R.drawable.ditu_icon_zongdian, R.drawable.dingwei_daoda_b);
            }
        }
        marker = aMap.addMarker(markerOptions);
        marker.setClickable(false);
        // Storing the LocationVO as the object makes the info window adapter return no window for
        // this pin.
        marker.setObject(locationVO);
        locationMarkers.put(locationVO, marker);
        return marker;
    }

    //起终点有效时请求驾车路线规划
    private void routeSearchAndShow2(LatLng mStartPoint, LatLng mEndPoint) {
        // Only the end point is checked for zero coordinates; the start is checked just for null.
        if (mStartPoint == null || mEndPoint == null) {
            Logger.d("MapFragment#routeSearchAndShow() : 该点不存在");
            return;
        }
        if (mEndPoint.latitude == 0 || mEndPoint.longitude == 0) {
            Logger.d("MapFragment#routeSearchAndShow() : 该点不存在");
            return;
        }
        LatLonPoint mStart = new LatLonPoint(mStartPoint.latitude, mStartPoint.longitude);
        LatLonPoint mEnd = new LatLonPoint(mEndPoint.latitude, mEndPoint.longitude);
        // The result comes back through one of the showDriveRoute methods; no waypoints are
        // passed.
        presenter.planRoute(mStart, mEnd, null);
    }

    /**
     * Fits the bounds with fixed pixel insets, 80 left and right, 100 top and 700 bottom, over 200
     * ms; the builder is consumed by build here.
     */
    @Override
    public void zoomToBounds(LatLngBounds.Builder bounds) {
        MapView mv = mMapView;
        mv.getMap().animateCamera(
                CameraUpdateFactory.newLatLngBoundsRect(bounds.build(), 80, 80, 100, 700),
                200,
                null);
    }

    /**
     * Moves a known car: refreshes its icon, then either updates the bubble in place for a move
     * under 1 metre or slides the marker along 16 points. Ids not in carOverlays are ignored.
     */
    private void moveCar(CarVO job) {
        if (carOverlays.containsKey(job.getCarId())) {
            MovingPointOverlay driverCar = carOverlays.get(job.getCarId());
            Marker getObject = (Marker) driverCar.getObject();
            presenter.getCenterBitmap();
            if (presenter.getCenterBitmap() != null) {
                getObject.setIcon(BitmapDescriptorFactory.fromBitmap(presenter.getCenterBitmap()));
            } else {
                getObject.setIcon(BitmapDescriptorFactory.fromResource(getCarIcon(job.getCarType())));
            }

            List<LatLng> myList = new ArrayList<>();//坐标移动的集合
            // Distance is measured from the stored position, not the marker's animated one, so
            // several small moves can add up past 1 metre.
            LatLng oldPoint = carPositions.get(job.getCarId()).position;
            LatLng toPoint = job.getLatLng();
            //小于1米不显示移动动画
            float dis = AMapUtils.calculateLineDistance(oldPoint, toPoint);
            // In this branch carPositions keeps the old point, so the next update is still
            // measured from it.
            if (dis < 1) {
                //需要在地图上显示当前汽车的气泡或者隐藏
                if (job instanceof DriverCarVO) {
                    if (((DriverCarVO) job).getBubbleType() != DriverCarVO.BubbleType.SHOW_CAR_NO_BUBBLE) {
                        getObject.showInfoWindow();
                    } else {
                        getObject.hideInfoWindow();
                    }
                }
                getObject.setObject(job);
                return;
            }

            //把旧位置到新位置等分成15段，平滑移动
            int times = 15;
            // Interpolates 16 points, from i = 0 at the old position to i = 15 at the new one;
            // from latitude 30.0000 to 30.0015 each step adds 0.0001.
            for (int i = 0; i <= times; i++) {
                double lat = oldPoint.latitude + (toPoint.latitude - oldPoint.latitude) * i / times;
                double lon = oldPoint.longitude + (toPoint.longitude - oldPoint.longitude) * i / times;
                LatLng pos = new LatLng(lat, lon);
                myList.add(pos);
            }
            // The total duration is set to the same value as the segment count, 15.
            driverCar.setPoints(myList);
            driverCar.setTotalDuration(times);
            getObject.setObject(job);
            driverCar.startSmoothMove();
            // The target is recorded at once, before the animation ends, so the next move starts
            // from where this one is heading.
            CarPosition position = carPositions.get(job.getCarId());
            position.position = job.getLatLng();
            carPositions.put(job.getCarId(), position);
        }

    }

    /**
     * Passing false marks the move so the resulting camera-finish callback is not reported to the
     * presenter; passing true lets it through.
     */
    @Override
    public void animateCamera2(LatLng startPoint, boolean isLaunch) {
        ignoreCameraChange = !isLaunch;
        moveCamera(startPoint);
    }

    /**
     * After showing the car, carpool and goods cars keep the current camera; others are fitted
     * with 100 dp top and 150 dp bottom insets.
     */
    private void moveCarAndFit(DriverCarVO job, Long aLong) {
        showCarMarker(job);
        if (job.getCarType().equals(ServiceType.CARPOOL) || job.getCarType().equals(ServiceType.GOODS)) {
            return;
        }
        showMapPadding(100, 150);

    }

    /**
     * The timer value is not used; only the car is shown or moved.
     */
    private void moveCarDelayed(DriverCarVO job, Long aLong) {
        showCarMarker(job);
    }

    /**
     * Creates a car marker wrapped in a moving overlay with one starting point and a random
     * rotation; a car already shown is first destroyed and removed, so each id has one marker.
     */
    @Override
    public void showCar(CarVO job) {
        if (job == null) {
            Logger.d("MapFragment#addCar(): vo == null");
            return;
        }
        //如果已经显示过这个车则remove掉
        if (carOverlays.containsKey(job.getCarId())) {
            // The overlay is destroyed here and showPickupAddress then destroys its marker and
            // drops both map entries.
            carOverlays.get(job.getCarId()).destroy();
            showPickupAddress(job.getCarId());
        }
        int carIcon = getCarIcon(job.getCarType());
        // Remembered as the placeholder and error image for the next ad load.
        carIconRes = carIcon;

        Marker mMarker = aMap.addMarker(new MarkerOptions().position(job.getLatLng()));
        mMarker.setClickable(false);
        // The presenter's ad bitmap wins over the service icon when set.
        MovingPointOverlay driverCar = new MovingPointOverlay(aMap, mMarker);
        if (presenter.getCenterBitmap() != null) {
            mMarker.setIcon(BitmapDescriptorFactory.fromBitmap(presenter.getCenterBitmap()));
        } else {
            mMarker.setIcon(BitmapDescriptorFactory.fromResource(carIcon));
        }
        List<LatLng> myList = new ArrayList<>();//坐标移动的集合
        myList.add(job.getLatLng());
        driverCar.setPoints(myList);
        // Rotation is random from 0 up to 360 degrees, so nearby cars face different ways.
        driverCar.setRotate(randomFloat(0, 360));

        if (job instanceof DriverCarVO) {
            if (((DriverCarVO) job).getBubbleType() != DriverCarVO.BubbleType.SHOW_CAR_NO_BUBBLE) {
                mMarker.showInfoWindow();
            } else {
                mMarker.hideInfoWindow();
            }
        }
        // Storing the car as the object lets the info window adapter build a fresh bubble for it.
        mMarker.setObject(job);
        carOverlays.put(job.getCarId(), driverCar);
        // A new position starts with timestamp 0 until showNearbyCars stamps it.
        carPositions.put(job.getCarId(), new CarPosition(job.getLatLng()));
    }

    /**
     * Takes the first path, which must exist, draws it as a new overlay and gathers every traffic
     * segment's points into routePoints for showMapPadding.
     */
    @Override
    public void showDriveRoute(DriveRouteResult result) {
        DrivePath drivePath = result.getPaths().get(0);
        if(routeOverlay != null) {routeOverlay.clear();}
        LatLonPoint s = result.getStartPos();
        LatLonPoint t = result.getTargetPos();
        LatLng start = new LatLng(s.getLatitude(), s.getLongitude()),
                end = new LatLng(t.getLatitude(), t.getLongitude());
        routeOverlay = new DriveRouteOverlay(aMap, drivePath, start, end, null);
        routeOverlay.showRoute(getContext());

        // Replaced rather than added to, so the bounds cover only the latest route.
        routePoints.clear();
        for (DriveStep step : drivePath.getSteps()) {
            for (TMC tmc : step.getTMCs()) {
                routePoints.addAll(tmc.getPolyline());
            }
        }

        // Only these bubble types show route figures; the others reset distance and minutes to 0.
        if (bubbleType == DriverCarVO.BubbleType.SHOW_ROUTE_DISTANCE_AND_TIME
                || bubbleType == DriverCarVO.BubbleType.SHOW_SPECIAL_ROUTE_DISTANCE_AND_TIME_AND_MONEY
                || bubbleType == DriverCarVO.BubbleType.SHOW_ONGOING_BUBBLE) {
            float time = drivePath.getDuration();
            distanceKm = drivePath.getDistance() / 1000.0;
            // The float is cast to int before dividing, so 3725.8 seconds becomes 3725 / 60 = 62
            // minutes.
            expectMinutes = (int) time / 60;
        } else {
            distanceKm = 0.0;
            expectMinutes = 0;
        }
    }

    /**
     * Rounds distance to one decimal km and time to one decimal minute, half up; 2345 metres gives
     * 2.3 and 754 seconds gives 12.57, then 12.6. The car argument is not read.
     */
    @Override
    public void showDriveRouteWithCar(DriveRouteResult result, CarVO job) {
        DrivePath drivePath = result.getPaths().get(0);
        double float1 = drivePath.getDistance() / 1000.0f;
        double time = drivePath.getDuration() / 60.0;
        // Building from Double.toString rounds the double's shortest decimal form instead of its
        // exact binary value.
        BigDecimal b1 = new BigDecimal(Double.toString(float1));
        BigDecimal big1 = b1.setScale(1, RoundingMode.HALF_UP);
        BigDecimal big2 = new BigDecimal(Double.toString(time)).setScale(1, RoundingMode.HALF_UP);
        distanceKm = big1.doubleValue();
        durationMinutes = big2.doubleValue();
    }

    /**
     * Same computation as showDriveRouteWithCar; the values feed the come-over and ongoing
     * bubbles.
     */
    @Override
    public void showDriveRouteWithDriver(DriveRouteResult result, DriverCarVO job) {
        DrivePath drivePath = result.getPaths().get(0);
        double float1 = drivePath.getDistance() / 1000.0f;
        double time = drivePath.getDuration() / 60.0;
        BigDecimal b1 = new BigDecimal(Double.toString(float1));
        BigDecimal big1 = b1.setScale(1, RoundingMode.HALF_UP);
        BigDecimal big2 = new BigDecimal(Double.toString(time)).setScale(1, RoundingMode.HALF_UP);
        distanceKm = big1.doubleValue();
        durationMinutes = big2.doubleValue();
    }

    /**
     * Mark and sweep: every car in the batch is shown or moved and stamped with one shared time,
     * then every car whose stamp differs is removed.
     */
    @Override
    public void showNearbyCars(List<CarVO> jobs) {
        long timestamp = System.currentTimeMillis();
        for (CarVO app : jobs) {
            showCarMarker(app);
            // showCarMarker has just created or kept this car's position, so the lookup finds an
            // entry.
            carPositions.get(app.getCarId()).timestamp = timestamp;
        }

        // Ids are collected first because showPickupAddress removes from carPositions, which must
        // not change during the loop.
        List<String> notShowCars = null;
        for (Map.Entry<String, CarPosition> position : carPositions.entrySet()) {
            if (position.getValue().timestamp != timestamp) {
                if (notShowCars == null) {
                    notShowCars = new ArrayList<>();
                }
                notShowCars.add(position.getKey());
            }
        }

        if (notShowCars != null) {
            for (String uuid : notShowCars) {
                showPickupAddress(uuid);
            }
        }
    }

    /**
     * Destroys every car marker, then empties both maps together so they stay in step.
     */
    @Override
    public void clearMap() {
        for (Map.Entry<String, MovingPointOverlay> entry : carOverlays.entrySet()) {
            entry.getValue().getObject().destroy();
        }
        carOverlays.clear();
        carPositions.clear();
    }

    /**
     * Only the location icon is restored; routes and pins are left on the map.
     */
    @Override
    public void clearRoute() {
        //恢复默认的定位图标
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_current_location));
        aMap.setMyLocationStyle(locationStyle);
    }

    /**
     * Shows the location error tip in the minor color; the nail stays visible.
     */
    @Override
    public void hideTips() {
        mTvMapNail.setVisibility(View.VISIBLE);
        mTvMapNail.setText(R.string.locate_error);
        mTvMapNail.setTextColor(getColorById(R.color.aid_minor));
    }

    /**
     * Forgets both route ends and the car position and removes the route overlay, so later route
     * searches stop until new points arrive.
     */
    @Override
    public void stopLocating() {
        currentLatLng = null;
        originLatLng = null;
        destLatLng = null;
        if (routeOverlay != null) {
            routeOverlay.clear();
            routeOverlay = null;
        }
        routePoints.clear();
    }

    /**
     * Removes the point polyline, both pins and the route overlay, and clears the route points, so
     * nothing of the last route is drawn or fitted.
     */
    @Override
    public void resetMap() {
        if (routePolyline != null) {
            routePolyline.remove();
            routePolyline = null;
        }
        setLocationType(LocationVO.LocationVOType.ORIGIN);
        setLocationType(LocationVO.LocationVOType.DEST);
        if (routeOverlay != null) {
            routeOverlay.clear();
            routeOverlay = null;
        }
        routePoints.clear();
    }

    /**
     * Moves to zoom 17 without marking the move, so the presenter receives the new center when it
     * ends.
     */
    @Override
    public void moveToLocation(AMapLocation location) {
        moveCamera(new LatLng(location.getLatitude(), location.getLongitude()));
    }

    /**
     * Uses the same minor color as the other error tips.
     */
    @Override
    public void showNoCarTip() {
        mTvMapNail.setVisibility(View.VISIBLE);
        mTvMapNail.setText(R.string.no_car_available_nearby);
        mTvMapNail.setTextColor(getColorById(R.color.aid_minor));
    }

    //加载图片作为定位图标，失败时用默认图标
    @Override
    public void showEstimate(String uuid) {
        // The argument is loaded as an image URL and cropped to a circle; the callbacks swap the
        // location dot icon and reapply the style, since changing the style object alone does not
        // redraw.
        ImageLoader.getInstance()
                .with(this)
                .loadUrl(uuid)
                .noAnimate()
                .transformAll(new CropCircleTransformation(Glide.get(getContext()).getBitmapPool()))
                .intoTarget(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_current_location));
                        aMap.setMyLocationStyle(locationStyle);
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.toCircle(getActivity(), bitmap)));
                        aMap.setMyLocationStyle(locationStyle);
                    }
                });
    }

    /**
     * Creates the car the first time its id is seen and moves it afterwards; null is logged and
     * ignored.
     */
    @Override
    public void showCarMarker(CarVO job) {
        if (job == null) {
            Logger.d("MapFragment#moveCar(): vo == null");
            return;
        }

        if (!carOverlays.containsKey(job.getCarId())) {
            showCar(job);
            return;
        }

        moveCar(job);
    }

    /**
     * A null or empty message falls back to a fixed string.
     */
    @Override
    public void showTip(String s) {
        mTvMapNail.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(s)) {
            mTvMapNail.setText(R.string.point_not_open);
        } else {
            mTvMapNail.setText(s);
        }
        mTvMapNail.setTextColor(getColorById(R.color.aid_minor));
    }

    /**
     * Despite the name the nail tip is shown, with the city-not-open text.
     */
    @Override
    public void hideNail() {
        mTvMapNail.setVisibility(View.VISIBLE);
        mTvMapNail.setText(R.string.city_not_open);
        mTvMapNail.setTextColor(getColorById(R.color.aid_minor));
    }

    /**
     * Like drawRoute but always with plain pins, whatever the service type.
     */
    @Override
    public void drawCarpoolRoute(LocationVO mStart, LocationVO mEnd) {
        addNailMarker(mStart, false);
        addNailMarker(mEnd, false);

        if (routeOverlay != null) {
            routeOverlay.clear();
            routeOverlay = null;
        }

        originLatLng = mStart.getLatLng();
        destLatLng = mEnd.getLatLng();
    }

    /**
     * The point list needs at least one element: its first and last points replace the two
     * locations' coordinates before the pins are placed, so the pins sit on the polyline's ends.
     */
    @Override
    public void drawRouteWithPoints(LocationVO mStart, LocationVO mEnd, List<LatLng> list) {
        if (routeOverlay != null) {
            routeOverlay.clear();
        }
        mStart.setLatLng(list.get(0));
        mEnd.setLatLng(list.get(list.size()-1));
        addNailMarker(mStart, false);
        addNailMarker(mEnd, false);

        originLatLng = mStart.getLatLng();
        destLatLng = mEnd.getLatLng();

        if (routePolyline != null) {
            routePolyline.remove();
        }
        // A single polyline replaces any earlier one, 17 wide in the route color.
        routePolyline = aMap.addPolyline(new PolylineOptions()
                .addAll(list)
                .width(17)
                .color(getContext().getResources().getColor(R.color.map_route)));
    }

    /**
     * Always uses bubble pins, then requests a route between the two locations.
     */
    @Override
    public void drawDriveRoute(LocationVO mStart, LocationVO mEnd) {
        addNailMarker(mStart, true);
        addNailMarker(mEnd, true);
        //路径规划的起始点
        routeSearchAndShow2(mStart.getLatLng(), mEnd.getLatLng());
    }

    /**
     * Returns min when the range is empty or reversed; otherwise a value from min up to, but not
     * including, max.
     */
    private static float randomFloat(float min, float max) {
        if (min >= max) return min;
        return random.nextFloat() * (max - min) + min;
    }

    /**
     * Removes all carpool stop markers and the route drawing, then adds one marker of the
     * location's type, which later carpool calls remove. The camera itself is not moved here.
     */
    @Override
    public void moveCameraTo(LocationVO location) {
        for (int i = 0; i < originMarkers.size(); i++) {
            originMarkers.get(i).remove();
        }
        for (int i = 0; i < destMarkers.size(); i++) {
            destMarkers.get(i).remove();
        }
        if (routeOverlay != null) {
            routeOverlay.clear();
        }
        Bitmap bitmap;
        if (location.getType() == LocationVO.LocationVOType.ORIGIN) {
            bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.dingwei_chufa_a);
        } else {
            bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.dingwei_daoda_b);
        }
        Marker m = aMap.addMarker(new MarkerOptions()
                .position(location.getLatLng())
                .anchor(0.5f, 0.5f)
                .title("")
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
        // Any type other than ORIGIN is treated as a destination.
        if (location.getType() == LocationVO.LocationVOType.ORIGIN) {
            originMarkers.add(m);
        } else {
            destMarkers.add(m);
        }
    }

    //显示气泡
    private void showRouteBubble(boolean isToDest, boolean isFreeType) {
        // Returns at once if no bubble has been built. The money view shows only when heading to
        // the destination, the flag is true and money is above 0.
        if (bubbleHolder == null) return;
        if (isToDest) {
            if ((isFreeType) && (money != null && money > 0)) {
                bubbleHolder.mTvBubbleMoney.setVisibility(View.VISIBLE);
            } else {
                bubbleHolder.mTvBubbleMoney.setVisibility(View.GONE);
            }
            // A destination with a zero coordinate hides the money row when the flag is false, and
            // the info text when it is true.
            if (destLatLng != null && (destLatLng.latitude == 0 || destLatLng.longitude == 0)) {
                if (!isFreeType) {
                    bubbleHolder.mLlBubbleMoney.setVisibility(View.GONE);
                } else {
                    bubbleHolder.mTvBubbleInfo.setVisibility(View.GONE);
                }
            }
        } else {
            bubbleHolder.mTvBubbleMoney.setVisibility(View.GONE);
        }
        // The labels switch between the destination and pickup wording; the distance uses the
        // primary color and minutes come from expectMinutes as a whole number.
        SpanUtils.create(getString((isToDest) ? R.string.bubble_diatance_from_end : R.string.bubble_diatance))
                .setTextSize(DensityUtils.dp2px(getContext(), 12), false)
                .setTextColor(getColorById(R.color.text_primary))
                .append(DecimalUtils.formatTwoDecimals(distanceKm))
                .setTextSize(DensityUtils.dp2px(getContext(), 12), false)
                .setTextColor(getColorById(R.color.primary))
                .append(getString((isToDest) ? R.string.bubble_kilometre_n : R.string.bubble_kilometre))
                .setTextSize(DensityUtils.dp2px(getContext(), 12), false)
                .setTextColor(getColorById(R.color.text_primary))
                .append(getString((isToDest) ? R.string.bubble_expect : R.string.bubble_about))
                .setTextSize(DensityUtils.dp2px(getContext(), 12), false)
                .setTextColor(getColorById(R.color.text_primary))
                .append(expectMinutes + "")
                .setTextSize(DensityUtils.dp2px(getContext(), 12), false)
                .setTextColor(getColorById(R.color.primary))
                .append(getString(R.string.bubble_time_2))
                .setTextSize(DensityUtils.dp2px(getContext(), 12), false)
                .setTextColor(getColorById(R.color.text_primary))
                .into(bubbleHolder.mTvBubbleInfo);
    }

    /**
     * Hides the money view when the flag is false or money is null; otherwise shows the amount at
     * 15 dp with the yuan label at 10 dp.
     */
    private void showMoneyBubble(Double mMoney, boolean isFreeType) {
        if (bubbleHolder == null) return;
        if (!isFreeType) {
            bubbleHolder.mTvBubbleMoney.setVisibility(View.GONE);
            return;
        }
        if (money == null) {
            bubbleHolder.mTvBubbleMoney.setVisibility(View.GONE);
            return;
        } else {
            bubbleHolder.mTvBubbleMoney.setVisibility(View.VISIBLE);
        }
        money = mMoney;
        SpanUtils.create(DecimalUtils.formatTwoDecimals(money))
                .setTextColor(getColorById(R.color.text_primary))
                .setTextSize(DensityUtils.dp2px(getContext(), 15), false)
                .append(getString(R.string.yuan))
                .setTextColor(getColorById(R.color.text_aid_minor))
                .setTextSize(DensityUtils.dp2px(getContext(), 10), false)
                .into(bubbleHolder.mTvBubbleMoney);
    }

    /**
     * Minutes are not wrapped at an hour, so 3725 seconds shows as 62:05.
     */
    private void showWaitingBubble() {
        if (bubbleHolder == null) return;
        SpanUtils.create(getString(R.string.bubble_waiting_1))
                .setTextSize(DensityUtils.dp2px(getContext(), 12), false)
                .setTextColor(getColorById(R.color.text_primary))
                .append(String.format(Locale.CHINA, "%02d:%02d", waitingSec / 60, waitingSec % 60))
                .setTextSize(DensityUtils.dp2px(getContext(), 12), false)
                .setTextColor(getColorById(R.color.primary))
                .into(bubbleHolder.mTvBubbleInfo);
    }

    /**
     * Expects bubbleHolder to exist, as the info window adapter builds it first; shows distance
     * and minutes to the passenger and hides the money view.
     */
    private void showComeOverBubble(double distanceKm, double durationMinutes) {
        bubbleHolder.mTvBubbleMoney.setVisibility(View.GONE);
        bubbleHolder.mTvBubbleInfo.setVisibility(View.VISIBLE);
        SpanUtils.create("距您")
                .setTextSize(DensityUtils.dp2px(getContext(), 12), false)
                .setTextColor(getColorById(R.color.text_primary))
                .append(DecimalUtils.formatTwoDecimals(distanceKm))
                .setTextSize(DensityUtils.dp2px(getContext(), 12), false)
                .setTextColor(getColorById(R.color.primary))
                .append("公里")
                .setTextSize(DensityUtils.dp2px(getContext(), 12), false)
                .setTextColor(getColorById(R.color.text_primary))
                .append("大约行驶")
                .setTextSize(DensityUtils.dp2px(getContext(), 12), false)
                .setTextColor(getColorById(R.color.text_primary))
                .append(DecimalUtils.formatTwoDecimals(durationMinutes))
                .setTextSize(DensityUtils.dp2px(getContext(), 12), false)
                .setTextColor(getColorById(R.color.primary))
                .append("分钟")
                .setTextSize(DensityUtils.dp2px(getContext(), 12), false)
                .setTextColor(getColorById(R.color.text_primary))
                .into(bubbleHolder.mTvBubbleInfo);
    }

    /**
     * Same layout as the come-over bubble, with distance and time to the destination split over
     * two lines.
     */
    private void showOngoingBubble(double distanceKm, double durationMinutes) {
        bubbleHolder.mTvBubbleMoney.setVisibility(View.GONE);
        bubbleHolder.mTvBubbleInfo.setVisibility(View.VISIBLE);
        SpanUtils.create("距离终点")
                .setTextSize(DensityUtils.dp2px(getContext(), 12), false)
                .setTextColor(getColorById(R.color.text_primary))
                .append(DecimalUtils.formatTwoDecimals(distanceKm))
                .setTextSize(DensityUtils.dp2px(getContext(), 12), false)
                .setTextColor(getColorById(R.color.primary))
                .append("公里\n")
                .setTextSize(DensityUtils.dp2px(getContext(), 12), false)
                .setTextColor(getColorById(R.color.text_primary))
                .append("预计行驶")
                .setTextSize(DensityUtils.dp2px(getContext(), 12), false)
                .setTextColor(getColorById(R.color.text_primary))
                .append(DecimalUtils.formatTwoDecimals(durationMinutes))
                .setTextSize(DensityUtils.dp2px(getContext(), 12), false)
                .setTextColor(getColorById(R.color.primary))
                .append("分钟")
                .setTextSize(DensityUtils.dp2px(getContext(), 12), false)
                .setTextColor(getColorById(R.color.text_primary))
                .into(bubbleHolder.mTvBubbleInfo);
    }

    //把大头针、车辆和路线都放进可视范围
    @Override
    public void showMapPadding(int paddingTop, int paddingBottom) {
        // Fits pins, car positions and route points into view, but only when at least one pin or
        // car exists; route points alone do not trigger a move.
        if (locationMarkers != null && locationMarkers.size() + carOverlays.size() > 0) {
            LatLngBounds.Builder builder = LatLngBounds.builder();
            // Computed on first use and reused for every later fit.
            if (padding == Integer.MIN_VALUE) {
                padding = DensityUtils.dp2px(getContext(), defaultPadding);
            }
            for (LocationVO locationVO : locationMarkers.keySet()) {
                builder.include(locationVO.getLatLng());
            }
            for (Map.Entry<String, CarPosition> entry : carPositions.entrySet()) {
                builder.include(entry.getValue().position);
            }
            for (LatLonPoint point : routePoints) {
                builder.include(new LatLng(point.getLatitude(), point.getLongitude()));
            }
            int topPx = DensityUtils.dp2px(getContext(), paddingTop);
            int bottomPx = DensityUtils.dp2px(getContext(), paddingBottom);
            // When the box is under 0.000005 degrees tall or wide, such as a lone point, it zooms
            // to 17 on the northeast corner instead of fitting bounds.
            if (builder.build().northeast != null) {
                if (builder.build().northeast.latitude - builder.build().southwest.latitude < 0.000005
                        || builder.build().northeast.longitude - builder.build().southwest.longitude < 0.000005) {
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(builder.build().northeast, 17));
                } else {
                    // Left and right get the full padding, top and bottom the caller's insets plus
                    // half of it; with padding 150 px and 200 px top, the top inset is 275 px.
                    aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(),
                            padding, padding,
                            topPx + padding / 2, bottomPx + padding / 2));
                }
            }
        }
    }

    /**
     * A null or empty list clears the presenter's bitmap so cars return to service icons; an empty
     * image URL leaves the current icons unchanged.
     */
    @Override
    public void showAds(List<AdEntity> entities) {
        if (entities == null || entities.isEmpty()) {
            presenter.setCenterBitmap(null);
            return;
        }
        if (TextUtils.isEmpty(entities.get(0).getImg())) {
            return;
        }
        // Loads only the first ad's image, as ARGB_8888, with the last car icon as placeholder and
        // error image.
        Glide.with(getActivity()).load(entities.get(0).getImg()).asBitmap().placeholder(carIconRes).error(carIconRes).format(DecodeFormat.PREFER_ARGB_8888).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> arg1) {

                // Scaled to 17 by 30 dp, ignoring the source aspect ratio.
                int w = DensityUtils.dp2px(getContext(), 17);
                int h = DensityUtils.dp2px(getContext(), 30);
                carBitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
                // Every car already on the map gets the new icon at once.
                for (Iterator iterator = carOverlays.entrySet().iterator(); iterator.hasNext(); ) {
                    Map.Entry<String, MovingPointOverlay> entry = (Map.Entry<String, MovingPointOverlay>) iterator.next();
                    ((Marker)((MovingPointOverlay) entry.getValue()).getObject()).setIcon(BitmapDescriptorFactory.fromBitmap(carBitmap));
                }
                // Saved in the presenter so cars added or moved later use the same bitmap.
                presenter.setCenterBitmap(carBitmap);
            }
        });

    }
}
