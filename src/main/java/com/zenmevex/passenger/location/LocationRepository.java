/*
 * Wraps the AMap location, reverse-geocode, POI and driving-route services behind public methods
 * that each return a stream built with Observable.create, whose emitter receives results or errors from the
 * SDK's asynchronous listeners. locate, lastLocationObservable and getLastLocation share one
 * lazily created AMapLocationClient and the cached lastLocation. destroy releases that client, so
 * the next call builds a new one. The constructor does not set preferences;
 * MapLocatorMembersInjector must assign it before any path reads the default origin or stores the
 * area code. A Bitmap snapshot is also held for callers.
 */
package com.zenmevex.passenger.location;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import cartypes.CarTypeConfig;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.hjq.permissions.XXPermissions;
import com.orhanobut.logger.Logger;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.data.entity.AddressEntity;
import com.zenmevex.passenger.data.entity.ConfigValueEntity;
import com.zenmevex.passenger.util.AddressUtil;
import com.zenmevex.utils.PreferenceUtils;

import rx.Observable;
import rx.Subscriber;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class LocationRepository {

    private final Context context;
    private AMapLocationClient locationClient;
    /**
     * Most recent fix handed out, and the point onLocationChanged measures movement from;
     * onLocationChanged itself never updates it.
     */
    private AMapLocation lastLocation;
    /**
     * Counts every location callback, including ones skipped for null or zero coordinates; it is
     * reset to 0 only when a fifth callback is emitted.
     */
    private int locationCount;
    /**
     * Left null by the constructor and assigned by MapLocatorMembersInjector.injectMembers; the default-origin
     * lookup and the AD_CODE writes need it set first.
     */
    PreferenceUtils preferences;
    private Bitmap snapshot = null;

    public LocationRepository(Context context) {
        this.context = context;
    }

    /**
     * Uses the map origin stored under "defaultLatLng" when there is one, otherwise the value of
     * CarTypeConfig.Companion.getDefaultCenter().
     */
    private LatLng getDefaultLatLng() {
        ConfigValueEntity.HomeBean.MapOriginPointBean mapOrigin = preferences.getObject(
                "defaultLatLng", ConfigValueEntity.HomeBean.MapOriginPointBean.class);
        LatLng defaultLatLng = CarTypeConfig.Companion.getDefaultCenter();
        LatLng latLng = defaultLatLng;
        if (mapOrigin != null) {
            latLng = new LatLng(mapOrigin.getLat(), mapOrigin.getLng());
        }
        return latLng;
    }

    /**
     * Reverse-geocodes target and reports one AddressEntity to the emitter. The entity stores the
     * truncated latitude and longitude from reverseGeocode, not target's raw coordinates. An
     * AMapException while building the search is passed to the emitter as an error.
     */
    private void reverseGeocodeSearch(LatLng target, double latitude, double longitude, Subscriber<? super AddressEntity> emitter) {
        try {
            GeocodeSearch geocodeSearch = new GeocodeSearch(context);
            LatLonPoint point = new LatLonPoint(target.latitude, target.longitude);
            RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                    // 1000 is the only code treated as success; a success whose address has no
                    // city is reported as an empty-result error.
                    if (rCode == 1000) {
                        if (result != null && result.getRegeocodeAddress() != null && !TextUtils.isEmpty(result.getRegeocodeAddress().getCity())) {
                            String addressName;
                            AddressEntity addressEntity = new AddressEntity();
                            // Removes the first occurrence of province, city and district from the
                            // formatted address. For example, "ProvCityDistTownRoad 8" becomes
                            // "TownRoad 8"; that is still longer than 9 characters, so the
                            // township is stripped too, leaving "Road 8".
                            addressName = result.getRegeocodeAddress().getFormatAddress().replaceFirst(result.getRegeocodeAddress().getProvince(), "").replaceFirst(result.getRegeocodeAddress().getCity(), "").replaceFirst(result.getRegeocodeAddress().getDistrict(), "");
                            if (addressName.length() > 9) {
                                addressName = addressName.replaceFirst(result.getRegeocodeAddress().getTownship(), "");
                            }
                            addressEntity.setAddressTitle(addressName);
                            addressEntity.setAddress(result.getRegeocodeAddress().getFormatAddress());
                            addressEntity.setAdCode(result.getRegeocodeAddress().getAdCode());
                            addressEntity.setCity(result.getRegeocodeAddress().getCity());
                            addressEntity.setProvince(result.getRegeocodeAddress().getProvince());
                            addressEntity.setDistrict(result.getRegeocodeAddress().getDistrict());
                            addressEntity.setLat(latitude);
                            addressEntity.setLng(longitude);
                            emitter.onNext(addressEntity);
                            emitter.onCompleted();
                        } else {
                            Logger.d("AMapManager#onRegeocodeSearched(): 未解析到地址信息");
                            emitter.onError(new Throwable(context.getString(R.string.geocode_search_empty)));
                        }
                    } else {
                        Logger.d("AMapManager#onRegeocodeSearched(): " + rCode);
                        emitter.onError(new Throwable(context.getString(R.string.geocode_search_error)));
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult result, int rCode) {
                }
            });
        } catch (AMapException e) {
            e.printStackTrace();
            emitter.onError(e);
        }
    }

    /**
     * Emits one fix at once: the client's last known location, or else a Location placed at the
     * default origin. Further fixes arrive through the listener. Positioning starts only when
     * XXPermissions.isGranted returns true for ACCESS_FINE_LOCATION and the client is not already
     * running. The options
     * request high-accuracy mode with a 5000 ms interval.
     */
    private void startLocating(final Subscriber<? super AMapLocation> emitter) {
        try {
            if (locationClient == null) {
                locationClient = new AMapLocationClient(context);
            }
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setInterval(5 * 1000);
            locationClient.setLocationOption(option);
            lastLocation = locationClient.getLastKnownLocation();
            if (XXPermissions.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION) && !locationClient.isStarted()) {
                //未被禁止 开启定位
                locationClient.startLocation();
            }
            if (lastLocation == null) {
                //返回默认定位数据
                LatLng defaultLatLng = getDefaultLatLng();
                LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                List<String> providers = null;
                // Kept when getProviders throws, including an empty list, where get(0) throws;
                // otherwise the first enabled provider names the synthetic Location.
                String provider = "passive";
                try {
                    providers = locationManager.getProviders(true);
                    provider = providers.get(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Location location = new Location(provider);
                location.setLatitude(defaultLatLng.latitude);
                location.setLongitude(defaultLatLng.longitude);
                lastLocation = new AMapLocation(location);
            }
            Logger.d("AMap", lastLocation);
            emitter.onNext(lastLocation);
            // Registered after the immediate emission, so later fixes go through onLocationChanged
            // with the value just emitted as their distance reference.
            locationClient.setLocationListener(aMapLocation -> onLocationChanged(emitter, aMapLocation));
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(e);
        }
    }

    /**
     * Only a real last-known fix from the client reaches the emitter. The default-origin fallback
     * is cached in lastLocation for getLastLocation but is never emitted. With no client fix,
     * nothing is emitted at all.
     */
    private void fetchLastLocation(Subscriber<? super AMapLocation> emitter) {
        try {
            if (locationClient == null) {
                locationClient = new AMapLocationClient(context);
            }
            lastLocation = locationClient.getLastKnownLocation();
            if (lastLocation == null) {
                if (XXPermissions.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION) && !locationClient.isStarted()) {
                    //未被禁止 开启定位
                    locationClient.startLocation();
                }
                //返回默认定位数据
                LatLng defaultLatLng = getDefaultLatLng();
                LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                List<String> providers = null;
                String provider = "passive";
                try {
                    providers = locationManager.getProviders(true);
                    provider = providers.get(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Location location = new Location(provider);
                location.setLatitude(defaultLatLng.latitude);
                location.setLongitude(defaultLatLng.longitude);
                lastLocation = new AMapLocation(location);
            }
            AMapLocation aMapLocation = locationClient.getLastKnownLocation();
            if (aMapLocation != null) {
                String adCode = aMapLocation.getAdCode();
                if (!TextUtils.isEmpty(adCode)) {
                    // AD_CODE keeps the last non-empty area code; empty codes never overwrite it.
                    preferences.putString("AD_CODE", adCode);
                }
                if (aMapLocation.getErrorCode() == 0) {
                    emitter.onNext(aMapLocation);
                    emitter.onCompleted();
                } else {
                    emitter.onError(new Throwable(aMapLocation.getErrorInfo()));
                }
            } else {
                emitter.onCompleted();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles each client callback for a locate() run. Null fixes, or error-free fixes with latitude or
     * longitude exactly 0, only advance the counter. A valid fix more than 10 m from lastLocation
     * is emitted and stops the client. Otherwise only the fifth callback emits: for example,
     * callbacks 1 to 4 at 3 m return early, and callback 5 emits and stops the client. A nonzero
     * error code reports an error and also stops the client.
     */
    private void onLocationChanged(Subscriber<? super AMapLocation> emitter, AMapLocation aMapLocation) {
        locationCount++;
        if (aMapLocation != null && (aMapLocation.getErrorCode() != 0 || (aMapLocation.getLatitude() != 0 && aMapLocation.getLongitude() != 0))) {
            String adCode = aMapLocation.getAdCode();
            if (!TextUtils.isEmpty(adCode)) {
                preferences.putString("AD_CODE", adCode);
            }
            Logger.d(aMapLocation.getErrorCode());
            if (aMapLocation.getErrorCode() == 0) {
                float distance = AMapUtils.calculateLineDistance(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                Logger.d(distance);
                if (distance > 10.0f) {
                    locationCount = 0;
                    emitter.onNext(aMapLocation);
                    emitter.onCompleted();
                    locationClient.stopLocation();
                    return;
                }
                if (locationCount != 5) {
                    return;
                }
                // on every fifth update, emit the latest fix even if it barely moved
                locationCount = 0;
                emitter.onNext(aMapLocation);
                emitter.onCompleted();
            } else {
                emitter.onError(new Throwable(aMapLocation.getErrorInfo()));
            }
            locationClient.stopLocation();
        }
    }

    /**
     * Requests a driving route from from to to; via points are passed only when the list is
     * non-empty, so an empty list behaves like null. A result is emitted only if it has at least
     * one path. Other codes become errors naming a network failure (27), an invalid key (32) or
     * the raw code.
     */
    private void driveRouteSearch(LatLonPoint from, LatLonPoint to, List<LatLonPoint> passPointList, Subscriber<? super DriveRouteResult> emitter) {
        int drivingMode = 10;
        try {
            RouteSearch routeSearch = new RouteSearch(context);
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(from, to);
            RouteSearch.DriveRouteQuery query;
            if (passPointList != null && passPointList.size() > 0) {
                query =  new RouteSearch.DriveRouteQuery(fromAndTo, drivingMode, passPointList, null, "");
            } else {
                query =  new RouteSearch.DriveRouteQuery(fromAndTo, drivingMode, null, null, "");
            }
            routeSearch.calculateDriveRouteAsyn(query);
            routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

                }

                @Override
                public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
                    if (rCode == 1000) {
                        if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                            emitter.onNext(result);
                        } else {
                            emitter.onError(new Throwable("对不起，没有搜索到相关数据！"));
                        }
                    } else if (rCode == 27) {
                        emitter.onError(new Throwable("搜索失败,请检查网络连接！"));
                    } else if (rCode == 32) {
                        emitter.onError(new Throwable("Key 验证无效！"));
                    } else {
                        emitter.onError(new Throwable("未知错误，请稍后重试！错误码为" + rCode));
                    }
                }

                @Override
                public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

                }

                @Override
                public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

                }
            });
        } catch (AMapException e) {
            e.printStackTrace();
            emitter.onError(e);
        }
    }

    /**
     * Clears the reference so the next locate, lastLocationObservable or getLastLocation call
     * creates a new client; the cached lastLocation is kept.
     */
    public void destroy() {
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * Fetches the first page of up to 10 POIs for query, restricted to city. It emits them in
     * result order, each converted by AddressUtil.toAddressEntity. Any code other than 1000
     * becomes an error carrying the search_address_error text.
     */
    private void poiSearch(String query, String city, Subscriber<? super List<AddressEntity>> emitter) {
        PoiSearch.Query poiQuery = new PoiSearch.Query(query, null, city);
        poiQuery.setPageSize(10);
        poiQuery.setPageNum(1);
        poiQuery.setCityLimit(true);
        try {
            PoiSearch poiSearch = new PoiSearch(context, poiQuery);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int rCode) {
                    if (rCode == 1000) {
                        List<AddressEntity> convert = new ArrayList<>();
                        for (PoiItem poiItem : poiResult.getPois()) {
                            convert.add(AddressUtil.toAddressEntity(poiItem));
                        }
                        emitter.onNext(convert);
                        emitter.onCompleted();
                    } else {
                        emitter.onError(new Throwable(context.getResources().getString(R.string.search_address_error)));
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }
            });
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
            emitter.onError(e);
        }
    }

    /**
     * Truncates both coordinates toward zero at 6 decimals, e.g. 30.2741506 becomes 30.274150 and
     * -120.12345678 becomes -120.123456. The geocoder still receives target unrounded.
     */
    public Observable<AddressEntity> reverseGeocode(LatLng target) {
        BigDecimal latitude = new BigDecimal(target.latitude);
        BigDecimal longitude = new BigDecimal(target.longitude);
        double latF = latitude.setScale(6, BigDecimal.ROUND_DOWN).doubleValue();
        double lngF = longitude.setScale(6, BigDecimal.ROUND_DOWN).doubleValue();
        return Observable.create(emitter -> reverseGeocodeSearch(target, latF, lngF, emitter));
    }

    /**
     * Empty when getLastLocation returns its placeholder.
     */
    public String getAdCode2() {
        AMapLocation location = getLastLocation();
        if (location == null) {
            return "";
        } else {
            return location.getAdCode();
        }
    }

    public Bitmap getSnapshot() {
        return snapshot;
    }

    public Observable<AMapLocation> locate() {
        return Observable.<AMapLocation>create(this::startLocating);
    }

    /**
     * Never returns null. It builds the client and reads its last known fix only when no client
     * exists yet. If still nothing is cached, it caches and returns a placeholder AMapLocation
     * with an empty area code. Once a client exists, it returns whatever locate() or
     * lastLocationObservable last stored.
     */
    public AMapLocation getLastLocation() {
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(context);
                lastLocation = locationClient.getLastKnownLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (lastLocation == null) {
            lastLocation = new AMapLocation("");
            lastLocation.setAdCode("");
        }
        return lastLocation;
    }

    public Observable<AMapLocation> lastLocationObservable() {
        return Observable.<AMapLocation>create(this::fetchLastLocation);
    }

    public Observable<DriveRouteResult> driveRoute(LatLonPoint start, LatLonPoint end, List<LatLonPoint> passPointList) {
        return Observable.create(emitter -> driveRouteSearch(start, end, passPointList, emitter));
    }

    public Observable<List<AddressEntity>> poi(String query, String city) {
        return Observable.create(emitter -> poiSearch(query, city, emitter));
    }

    /**
     * Holds the reference returned by getSnapshot; passing null clears it.
     */
    public void setSnapshot(Bitmap snapshot) {
        this.snapshot = snapshot;
    }
}
