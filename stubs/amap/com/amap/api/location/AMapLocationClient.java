// Stand-in for the AMap SDK's com.amap.api.location.AMapLocationClient: the device's position. It reports the position set by the
// system property "amap.location" ("lat,lng"; default 武林广场 in Hangzhou, the seed's open city), with the address of the nearest place of the
// search stand-in's place list, on the main thread at the option's interval.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LocalPlaces;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    public static final String LOCATION_PROPERTY = "amap.location";
    public static final double DEFAULT_LATITUDE = 30.271700;
    public static final double DEFAULT_LONGITUDE = 120.163600;

    /** The SDK keeps the last fix between clients (and runs); the stand-in keeps it for the process. */
    private static AMapLocation lastKnown;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation fix = currentFix();
            synchronized (AMapLocationClient.class) {
                lastKnown = fix;
            }
            for (AMapLocationListener l : new ArrayList<>(listeners)) {
                l.onLocationChanged(fix);
            }
            if (option.isOnceLocation()) {
                started = false;
            } else if (started) {
                handler.postDelayed(this, Math.max(1000, option.getInterval()));
            }
        }
    };

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("Context参数不能为null");
        }
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    /** The first fix comes on the next main-loop turn, later ones at the option's interval. */
    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public boolean isStarted() {
        return started;
    }

    public AMapLocation getLastKnownLocation() {
        synchronized (AMapLocationClient.class) {
            return lastKnown;
        }
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    /** The configured position with the address of the nearest known place. */
    static AMapLocation currentFix() {
        double lat = DEFAULT_LATITUDE;
        double lng = DEFAULT_LONGITUDE;
        String setting = System.getProperty(LOCATION_PROPERTY);
        if (setting != null && setting.contains(",")) {
            try {
                String[] parts = setting.split(",");
                lat = Double.parseDouble(parts[0].trim());
                lng = Double.parseDouble(parts[1].trim());
            } catch (NumberFormatException ignored) {
                lat = DEFAULT_LATITUDE;
                lng = DEFAULT_LONGITUDE;
            }
        }
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(10f);
        fix.setTime(System.currentTimeMillis());
        fix.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        LocalPlaces.Place place = LocalPlaces.nearest(lat, lng);
        if (place != null) {
            fix.setCountry("中国");
            fix.setProvince(place.province);
            fix.setCity(place.city);
            fix.setCityCode(place.cityCode);
            fix.setDistrict(place.district);
            fix.setAdCode(place.adCode);
            fix.setStreet(place.address);
            fix.setPoiName(place.name);
            fix.setAddress(place.province + place.city + place.district + place.address + place.name);
        }
        return fix;
    }
}
