// Part of the AMap SDK stand-in (not an SDK class): the small place list (places.csv beside it) that the search, geocoding,
// route and location stand-ins answer from, and their main-thread delivery, as the vendor's servers cannot be reached.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocalPlaces {
    private static final double EARTH_RADIUS = 6371008.8;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static List<Place> places;

    private LocalPlaces() {
    }

    public static final class Place {
        public final String id, name, address, province, city, cityCode, district, adCode, township, type;
        public final double lat, lng;

        Place(String[] f) {
            id = f[0];
            name = f[1];
            address = f[2];
            lat = Double.parseDouble(f[3]);
            lng = Double.parseDouble(f[4]);
            province = f[5];
            city = f[6];
            cityCode = f[7];
            district = f[8];
            adCode = f[9];
            township = f[10];
            type = f.length > 11 ? f[11] : "";
        }

        /** City-level area code, e.g. 370102 -> 370100. */
        public String cityAdCode() {
            return adCode.length() == 6 ? adCode.substring(0, 4) + "00" : adCode;
        }

        public PoiItem toPoiItem() {
            PoiItem item = new PoiItem(id, new LatLonPoint(lat, lng), name, address);
            item.setProvinceName(province);
            item.setCityName(city);
            item.setCityCode(cityCode);
            item.setAdName(district);
            item.setAdCode(adCode);
            item.setTypeDes(type);
            return item;
        }
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> list = new ArrayList<>();
            InputStream in = LocalPlaces.class.getResourceAsStream("places.csv");
            if (in != null) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        line = line.trim();
                        if (line.isEmpty() || line.startsWith("#")) {
                            continue;
                        }
                        list.add(new Place(line.split(",", -1)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    /** Haversine distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }

    public static Place nearest(double lat, double lng) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place p : all()) {
            double d = distance(lat, lng, p.lat, p.lng);
            if (d < bestDistance) {
                bestDistance = d;
                best = p;
            }
        }
        return best;
    }

    /** True when city names the place's city by name (with or without 市), city code or area code. */
    public static boolean inCity(Place p, String city) {
        if (city == null || city.trim().isEmpty()) {
            return true;
        }
        String c = city.trim();
        return c.equals(p.city) || c.equals(p.city.replaceFirst("市$", "")) || c.equals(p.cityCode)
                || c.equals(p.cityAdCode()) || c.equals(p.adCode) || c.equals(p.district);
    }

    /** Delivers on the main thread, as the SDK delivers its callbacks. */
    public static void post(Runnable r) {
        MAIN.post(r);
    }
}
