package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * Intercity carpool, charter and parcel (CarpoolApi, OrderApi2 parcel endpoints, FareApi crosstown fare items).
 * Seed: carpoolSites (city or airport stations with a centre and a service radius) and carpoolWays (origin site -> dest
 * site, per car model a seat price priceUnit and a charter price priceWeep, cancel fee), parcelTags.
 * Orders keep joinStatus as OrderStatus reads it: 100 to pay first, 200 booked, 300 to arrange, 400 driver assigned,
 * 410 driver coming, 420 driver arrived, 430 aboard, 500 on trip, 600 to rate, 610 rated, 700 done; closeStatus 1 =
 * cancelled. typeJoin 1 = share seats, 2 = charter; entity typeModule 0 carpool, 2 charter, 3 parcel.
 * Pushes: 1011 (102 reload) on each driver step, 2004 (104 dialog) when a driver is arranged. An order arranged while
 * another on its line waits to set off shares that car; token/join/order/info lists the car's orders.
 */
final class Carpool {

    /** Minutes a new carpool / parcel order waits for its prepayment. */
    static final int PAY_MINUTES = 15;

    private Carpool() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        // join/waysOriginByPas(pasLat, pasLng, orderDemand, [transferType], onlyMatch): origin stations that have lines,
        // nearest first; matchCurPoint 1 for those whose service radius holds the passenger
        s.register("join/waysOriginByPas", c -> {
            double lat = c.dbl("pasLat", 0), lng = c.dbl("pasLng", 0);
            int demand = c.integer("orderDemand", 0);
            boolean onlyMatch = c.integer("onlyMatch", 0) == 1;
            List<JSONObject> found = new ArrayList<>();
            for (Object x : st.seedList("carpoolSites")) {
                JSONObject site = (JSONObject) x;
                if (ways(st, site.getString("uuid"), null, demand).isEmpty()) continue;
                JSONObject v = siteView(site, lat, lng);
                if (onlyMatch && v.getIntValue("matchCurPoint") != 1) continue;
                found.add(v);
            }
            found.sort((a, b) -> Double.compare(a.getDoubleValue("_km"), b.getDoubleValue("_km")));
            JSONArray out = new JSONArray();
            for (JSONObject v : found) {
                v.remove("_km");
                out.add(v);
            }
            return out;
        });

        // join/waysDestByPas(originUuid, orderDemand, transferType): stations reachable from that origin station
        s.register("join/waysDestByPas", c -> {
            String origin = c.need("originUuid");
            JSONArray out = new JSONArray();
            for (JSONObject way : ways(st, origin, null, c.integer("orderDemand", 0))) {
                JSONObject dest = site(st, way.getString("destSiteUuid"));
                if (dest != null) {
                    JSONObject v = siteView(dest, Double.NaN, Double.NaN);
                    v.remove("_km");
                    out.add(v);
                }
            }
            return out;
        });

        // join/pointMatchedByAreaSiteCheck(pasLat, pasLng, targetSiteUuid, originSiteUuid): is the point in the station's area
        s.register("join/pointMatchedByAreaSiteCheck", c -> {
            String uuid = c.str("targetSiteUuid", c.str("originSiteUuid"));
            JSONObject site = uuid == null ? null : site(st, uuid);
            if (site == null) throw new ApiError(StubServer.ERR_NOT_FOUND, "站点不存在");
            JSONObject out = new JSONObject();
            out.put("isMatchOk", inArea(site, c.dbl("pasLat", 0), c.dbl("pasLng", 0)) ? 1 : 0);
            return out;
        });

        // join/listCarLevel(originUuid, destUuid): CarTypeData {maxPassengerSeats, carLevelList}
        s.register("join/listCarLevel", c -> {
            JSONObject way = way(st, c.need("originUuid"), c.need("destUuid"));
            JSONObject out = new JSONObject(true);
            JSONArray list = new JSONArray();
            int max = 0;
            for (Object x : way.getJSONArray("calculations")) {
                JSONObject calc = (JSONObject) x;
                JSONObject model = carModel(st, calc.getString("carModelUuid"));
                if (model == null) continue;
                list.add(model);
                max = Math.max(max, model.getIntValue("maxPassengerSeats"));
            }
            out.put("maxPassengerSeats", max);
            out.put("carLevelList", list);
            return out;
        });

        // join/way/infoBySite(originUuid, destUuid): CarpoolInfoBySiteEntity
        s.register("join/way/infoBySite", c -> {
            JSONObject way = way(st, c.need("originUuid"), c.need("destUuid"));
            JSONObject o = site(st, way.getString("originSiteUuid")), d = site(st, way.getString("destSiteUuid"));
            JSONObject out = new JSONObject(true);
            out.put("uuid", way.getString("uuid"));
            out.put("cancelRule", way.getString("cancelRule"));
            out.put("consumeMinutes", way.getIntValue("consumeMinutes"));
            out.put("assignConfineMinutes", way.getIntValue("assignConfineMinutes"));
            out.put("validSubMinutes", way.getIntValue("validSubMinutes"));
            out.put("startTime", way.getString("startTime"));
            out.put("endTime", way.getString("endTime"));
            putSite(out, "origin", o);
            putSite(out, "dest", d);
            out.put("state", 1);
            out.put("status", 1);
            JSONArray calcs = new JSONArray();
            for (Object x : way.getJSONArray("calculations")) {
                JSONObject calc = Store.copy((JSONObject) x);
                calc.put("wayUuid", way.getString("uuid"));
                JSONObject model = carModel(st, calc.getString("carModelUuid"));
                calc.put("carModelName", model == null ? null : model.getString("modelName"));
                calcs.add(calc);
            }
            out.put("calculations", calcs);
            return out;
        });

        // join/order/compute: CostEntity; share = seat price x adults, charter = the car's price, plus the distance of
        // the pick-up and drop-off from their stations beyond the free radius
        s.register("join/order/compute", c -> {
            JSONObject way = way(st, c.need("originUuid"), c.need("destUuid"));
            return compute(st, way, c.integer("typeJoin", 1), c.str("carModelUuid"), Math.max(1, c.integer("adultNum", 1)),
                    c.dbl("originLat", 0), c.dbl("originLng", 0), c.dbl("destLat", 0), c.dbl("destLng", 0));
        });

        s.register("token/join/order/create", c -> create(st, c.passenger(), c, 0));

        // token/join/home/order(typeModule, orderDemand): the passenger's unfinished carpool / parcel orders
        s.register("token/join/home/order", c -> {
            JSONObject p = c.passenger();
            Integer demand = c.integerOrNull("orderDemand");
            Integer module = c.integerOrNull("typeModule"); // the home tab's business: 3 carpool, 5 parcel
            JSONArray out = new JSONArray();
            for (JSONObject o : Orders.mine(st, p.getString("uuid"))) {
                if (o.getInteger("_service") == null || o.getIntValue("closeStatus") == 1 || o.getIntValue("joinStatus") >= 610) continue;
                if (demand != null && o.getIntValue("orderDemand") != demand) continue;
                if (module != null && o.getIntValue("_service") != module) continue;
                out.add(Orders.view(o));
            }
            return out;
        });

        s.register("token/join/order/info", c -> {
            JSONObject o = Orders.order(st, c);
            JSONObject v = Orders.view(o);
            if (o.getJSONObject("driver") != null) v.put("allPassengerOrderInfo", coRiders(st, o));
            return v;
        });

        // token/join/order/cancel(orderUuid, reason): free before a driver is arranged; afterwards the line's cancel fee
        // is kept from what was paid, the rest goes back to the balance
        s.register("token/join/order/cancel", c -> {
            JSONObject p = c.passenger();
            JSONObject o = Orders.order(st, c);
            synchronized (o) {
                int js = o.getIntValue("joinStatus");
                if (o.getIntValue("closeStatus") == 1) throw new ApiError(Orders.ERR_ORDER, "订单已取消");
                if (js >= 430) throw new ApiError(Orders.ERR_ORDER, "已上车，不能取消");
                JSONObject way = st.seedWay(o.getString("wayUuid"));
                double paid = o.getIntValue("payStatus") == 1 ? Double.parseDouble(o.getString("actualFare")) : 0;
                double fee = js >= 400 ? Math.min(paid, way.getDoubleValue("cancelFee")) : 0;
                double refund = Orders.round(paid - fee);
                if (refund > 0) {
                    synchronized (p) {
                        p.put("balance", Orders.round(p.getDoubleValue("balance") + refund));
                    }
                    Extras.addDetail(st, p, o.getString("uuid"), refund, "取消退款", 2);
                }
                o.put("refundMoney", refund);
                o.put("closeStatus", 1);
                o.put("cancelReason", c.str("reason"));
                o.put("closeReason", c.str("reason"));
                o.put("mainStatus", 5);
                Orders.releaseDriver(st, o);
                return "";
            }
        });

        // join/way/info(wayUuid [, typeModule, joinStatus, actualFare]): CarpoolWayEntity with the fee cancelling costs now
        s.register("join/way/info", c -> {
            JSONObject way = st.seedWay(c.need("wayUuid"));
            if (way == null) throw new ApiError(StubServer.ERR_NOT_FOUND, "线路不存在");
            JSONObject out = new JSONObject(true);
            out.put("uuid", way.getString("uuid"));
            out.put("cancelRule", way.getString("cancelRule"));
            int js = c.integer("joinStatus", 0);
            double fare = c.dbl("actualFare", 0);
            out.put("cancelFee", js >= 400 ? Math.min(fare, way.getDoubleValue("cancelFee")) : 0.0);
            putSite(out, "origin", site(st, way.getString("originSiteUuid")));
            putSite(out, "dest", site(st, way.getString("destSiteUuid")));
            return out;
        });

        // parcels
        s.register("token/join/order/parcel/tag", c -> {
            c.passenger();
            JSONObject way = way(st, c.need("originSiteUuid"), c.need("destSiteUuid"));
            JSONObject tags = Store.copy(st.seedObject("parcelTags"));
            tags.put("sysWayCalculationUuid", way.getJSONArray("calculations").getJSONObject(0).getString("uuid"));
            return tags;
        });
        s.register("token/join/order/parcel/evaluate", c -> {
            c.passenger();
            JSONObject way = way(st, c.need("originSiteUuid"), c.need("destSiteUuid"));
            return parcelFare(st, way, c.str("parcelVolumeCode"));
        });
        s.register("token/join/order/parcel/create", c -> create(st, c.passenger(), c, 3));
        s.register("join/order/parcel/uploadPhoto", c -> {
            c.passenger();
            JSONObject out = new JSONObject();
            out.put("photoPath", Extras.saveUpload(s, c, "file"));
            return out;
        });

        // FareApi.getFareItems(JSON orderUuid, identity, couponUuid): FareEntity {totalFare, joinStatus, couponFare, fareItemList}
        s.register("token/crosstown/order/fareItems", c -> {
            JSONObject o = Orders.order(st, c);
            double total = Double.parseDouble(o.getString("totalFare"));
            double coupon = Extras.couponValue(st, o, c.str("couponUuid"), total);
            JSONObject out = new JSONObject(true);
            out.put("totalFare", total);
            out.put("joinStatus", o.getIntValue("joinStatus"));
            out.put("couponFare", coupon);
            JSONArray items = new JSONArray();
            for (Object x : o.getJSONObject("_cost").getJSONArray("costItems")) {
                JSONObject i = (JSONObject) x;
                JSONObject f = new JSONObject(true);
                f.put("item", i.getString("item"));
                f.put("cost", i.getString("cost"));
                f.put("colored", false);
                items.add(f);
            }
            out.put("fareItemList", items);
            return out;
        });
    }

    // ---------------------------------------------------------------------------------------------------- helpers

    static JSONObject site(Store st, String uuid) {
        for (Object x : st.seedList("carpoolSites")) {
            if (uuid.equals(((JSONObject) x).getString("uuid"))) return (JSONObject) x;
        }
        return null;
    }

    static List<JSONObject> ways(Store st, String origin, String dest, int demand) {
        List<JSONObject> out = new ArrayList<>();
        for (Object x : st.seedList("carpoolWays")) {
            JSONObject w = (JSONObject) x;
            if (origin != null && !origin.equals(w.getString("originSiteUuid"))) continue;
            if (dest != null && !dest.equals(w.getString("destSiteUuid"))) continue;
            JSONArray demands = w.getJSONArray("orderDemands");
            if (demand != 0 && demands != null && !Account.contains(demands, demand)) continue;
            out.add(w);
        }
        return out;
    }

    static JSONObject way(Store st, String origin, String dest) throws ApiError {
        List<JSONObject> w = ways(st, origin, dest, 0);
        if (w.isEmpty()) throw new ApiError(Orders.ERR_NO_SERVICE, "该线路暂未开通");
        return w.get(0);
    }

    private static JSONObject carModel(Store st, String uuid) {
        for (Object x : st.seedList("carModels")) {
            if (((JSONObject) x).getString("uuid").equals(uuid)) return Store.copy((JSONObject) x);
        }
        return null;
    }

    static boolean inArea(JSONObject site, double lat, double lng) {
        return Orders.km(lat, lng, site.getDoubleValue("centerLat"), site.getDoubleValue("centerLng")) <= site.getDoubleValue("radiusKm");
    }

    private static JSONObject siteView(JSONObject site, double lat, double lng) {
        JSONObject v = new JSONObject(true);
        for (String k : new String[]{"uuid", "name", "city", "cityName", "cityNo", "adCode", "centerLat", "centerLng", "pinyin",
                "type", "includeAreas"}) {
            v.put(k, site.get(k));
        }
        v.put("state", 1);
        v.put("status", 1);
        boolean here = !Double.isNaN(lat) && inArea(site, lat, lng);
        v.put("matchCurPoint", here ? 1 : 0);
        v.put("_km", Double.isNaN(lat) ? 0 : Orders.km(lat, lng, site.getDoubleValue("centerLat"), site.getDoubleValue("centerLng")));
        return v;
    }

    private static void putSite(JSONObject out, String prefix, JSONObject site) {
        if (site == null) return;
        out.put(prefix + "SiteUuid", site.getString("uuid"));
        out.put(prefix + "Name", site.getString("name"));
        out.put(prefix + "CityName", site.getString("cityName"));
        out.put(prefix + "CityNo", site.getString("cityNo"));
        out.put(prefix + "IncludeAreas", site.getString("includeAreas"));
        out.put(prefix + "Lat", site.getDoubleValue("centerLat"));
        out.put(prefix + "Lng", site.getDoubleValue("centerLng"));
        out.put(prefix + "Type", site.getIntValue("type"));
    }

    private static JSONObject calculation(JSONObject way, String carModelUuid) throws ApiError {
        for (Object x : way.getJSONArray("calculations")) {
            JSONObject calc = (JSONObject) x;
            if (carModelUuid == null || carModelUuid.equals(calc.getString("carModelUuid")) || carModelUuid.equals(calc.getString("uuid"))) {
                return calc;
            }
        }
        throw new ApiError(Orders.ERR_NO_SERVICE, "该车型暂未开通");
    }

    static JSONObject compute(Store st, JSONObject way, int typeJoin, String carModelUuid, int adults,
                              double oLat, double oLng, double dLat, double dLng) throws ApiError {
        JSONObject calc = calculation(way, carModelUuid);
        double base = typeJoin == 2 ? calc.getDoubleValue("priceWeep") : calc.getDoubleValue("priceUnit") * adults;
        JSONObject o = site(st, way.getString("originSiteUuid")), d = site(st, way.getString("destSiteUuid"));
        double extraKm = 0;
        if (oLat != 0 && o != null) extraKm += Math.max(0, Orders.km(oLat, oLng, o.getDoubleValue("centerLat"), o.getDoubleValue("centerLng")) - o.getDoubleValue("freeRadiusKm"));
        if (dLat != 0 && d != null) extraKm += Math.max(0, Orders.km(dLat, dLng, d.getDoubleValue("centerLat"), d.getDoubleValue("centerLng")) - d.getDoubleValue("freeRadiusKm"));
        double extra = Orders.round(extraKm * way.getDoubleValue("extraPerKm"));
        double total = Orders.round(base + extra);
        JSONObject cost = new JSONObject(true);
        cost.put("carModelValuationUuid", calc.getString("uuid"));
        cost.put("orderFare", base);
        cost.put("totalFare", total);
        cost.put("actPaid", total);
        cost.put("couponMoney", 0.0);
        cost.put("originRaisePrice", extra);
        JSONArray items = new JSONArray();
        items.add(Orders.item(typeJoin == 2 ? "包车费" : "座位费(" + adults + "人)", base, 1));
        if (extra > 0) items.add(Orders.item("接送加价(" + Orders.round(extraKm) + "公里)", extra, 2));
        cost.put("costItems", items);
        return cost;
    }

    private static JSONObject parcelFare(Store st, JSONObject way, String volumeCode) {
        double fixed = way.getDoubleValue("parcelPrice");
        double raise = 0;
        for (Object x : st.seedObject("parcelTags").getJSONArray("parcelVolume")) {
            JSONObject t = (JSONObject) x;
            if (t.getString("tagCode").equals(volumeCode)) raise = t.getDoubleValue("raisePrice");
        }
        JSONObject out = new JSONObject(true);
        out.put("fixedPrice", fixed);
        out.put("totalFare", Orders.round(fixed + raise));
        out.put("actPaid", Orders.round(fixed + raise));
        out.put("couponMoney", 0.0);
        JSONArray items = new JSONArray();
        JSONObject a = new JSONObject(true);
        a.put("item", "一口价");
        a.put("cost", String.format("%.2f", fixed));
        a.put("sort", 1);
        a.put("deductible", true);
        items.add(a);
        if (raise > 0) {
            JSONObject b = new JSONObject(true);
            b.put("item", "体积加价");
            b.put("cost", String.format("%.2f", raise));
            b.put("sort", 2);
            b.put("deductible", true);
            items.add(b);
        }
        out.put("costItems", items);
        return out;
    }

    /** token/join/order/create (form) and token/join/order/parcel/create (JSON): kind 0 = carpool/charter, 3 = parcel. */
    private static Object create(Store st, JSONObject p, Call c, int kind) throws ApiError {
        if (kind == 3) { // a parcel names its sender, its receiver and what it is
            for (String k : new String[]{"senderMobile", "receiverMobile", "parcelTypeCode", "parcelWeightCode", "parcelVolumeCode"}) c.need(k);
        }
        String originSite = kind == 3 ? c.need("originSiteUuid") : c.need("originUuid");
        String destSite = kind == 3 ? c.need("destSiteUuid") : c.need("destUuid");
        JSONObject way = way(st, originSite, destSite);
        int typeJoin = kind == 3 ? 1 : c.integer("typeJoin", 1);
        int adults = kind == 3 ? 0 : Math.max(1, c.integer("adultNum", 1));
        JSONObject cost;
        if (kind == 3) {
            JSONObject pf = parcelFare(st, way, c.str("parcelVolumeCode"));
            cost = new JSONObject(true);
            cost.put("carModelValuationUuid", c.str("sysWayCalculationUuid"));
            cost.put("orderFare", pf.getDoubleValue("totalFare"));
            cost.put("totalFare", pf.getDoubleValue("totalFare"));
            cost.put("actPaid", pf.getDoubleValue("totalFare"));
            JSONArray items = new JSONArray();
            for (Object x : pf.getJSONArray("costItems")) {
                JSONObject i = (JSONObject) x;
                items.add(Orders.item(i.getString("item"), Double.parseDouble(i.getString("cost")), i.getIntValue("sort")));
            }
            cost.put("costItems", items);
        } else {
            cost = compute(st, way, typeJoin, c.str("carModelUuid"), adults, c.dbl("originLat", 0), c.dbl("originLng", 0),
                    c.dbl("destLat", 0), c.dbl("destLng", 0));
        }
        JSONObject oSite = site(st, originSite), dSite = site(st, destSite);
        if (c.dbl("originLat", 0) != 0 && !inArea(oSite, c.dbl("originLat", 0), c.dbl("originLng", 0))) {
            throw new ApiError(Orders.ERR_NO_SERVICE, "上车点不在" + oSite.getString("name") + "服务范围内");
        }
        long now = System.currentTimeMillis();
        Long depart = c.lng(kind == 3 ? "departTime" : "deparTime");
        JSONObject o = new JSONObject(true);
        String uuid = Store.newUuid();
        o.put("uuid", uuid);
        o.put("orderNo", "J" + now);
        o.put("typeModule", kind == 3 ? 3 : typeJoin == 2 ? 2 : 0);
        o.put("typeJoin", typeJoin);
        o.put("typeTrip", c.integer("typeTime", 1));
        o.put("planTrip", depart != null && depart > now + 30 * 60_000L ? 1 : 0);
        o.put("orderDemand", c.integer("orderDemand", kind == 3 ? 0 : 1));
        o.put("deparTime", depart == null || depart <= 0 ? now : depart);
        o.put("createOn", now);
        for (String k : new String[]{"originCity", "originAddress", "originDetailAddress", "destCity", "destAddress", "destDetailAddress",
                "remark", "senderName", "senderMobile", "receiverName", "receiverMobile", "parcelInfoName", "parcelPhoto"}) {
            o.put(k, c.str(k));
        }
        if (kind == 3) o.put("receiptCode", String.format("%06d", new java.util.Random().nextInt(1_000_000))); // the receiver tells the driver
        o.put("originLat", c.dbl("originLat", oSite.getDoubleValue("centerLat")));
        o.put("originLng", c.dbl("originLng", oSite.getDoubleValue("centerLng")));
        o.put("destLat", c.dbl("destLat", dSite.getDoubleValue("centerLat")));
        o.put("destLng", c.dbl("destLng", dSite.getDoubleValue("centerLng")));
        o.put("originCityUuid", c.str("originAreaCode", oSite.getString("adCode")));
        o.put("actualPasNam", c.str("actualName", p.getString("nickname")));
        o.put("actualPasMob", c.str("actualMobile", p.getString("mobile")));
        o.put("adultNum", adults);
        o.put("actualPasNum", adults);
        o.put("wayUuid", way.getString("uuid"));
        o.put("title", oSite.getString("name") + " - " + dSite.getString("name"));
        o.put("carModelName", kind == 3 ? null : carModel(st, calculation(way, c.str("carModelUuid")).getString("carModelUuid")).getString("modelName"));
        o.put("totalFare", String.format("%.2f", cost.getDoubleValue("totalFare")));
        o.put("actualFare", "0");
        o.put("payStatus", 0);
        o.put("joinStatus", 100);
        o.put("mainJoinStatus", 0);
        o.put("closeStatus", 0);
        o.put("mainStatus", 3);
        o.put("countdown", PAY_MINUTES * 60);
        o.put("_payDeadline", now + PAY_MINUTES * 60_000L);
        o.put("passenger", Account.view(p, null));
        o.put("_passengerUuid", p.getString("uuid"));
        o.put("_service", kind == 3 ? 5 : 3);
        o.put("_createOn", now);
        o.put("_cost", cost);
        JSONObject trip = new JSONObject();
        trip.put("mileage", 0.0);
        o.put("_trip", trip);
        st.orders.put(uuid, o);
        // not paid in time: the order closes by itself (the detail screen counts the same 15 minutes down)
        st.timer.schedule(() -> {
            synchronized (o) {
                if (o.getIntValue("joinStatus") == 100 && o.getIntValue("closeStatus") == 0) {
                    o.put("closeStatus", 1);
                    o.put("closeReason", "超时未支付，订单已取消");
                    o.put("mainStatus", 5);
                    st.server.getSocket().push(p.getString("uuid"), 1011, Orders.socketData(o, "订单已取消", "超时未支付，订单已取消"));
                }
            }
        }, PAY_MINUTES, java.util.concurrent.TimeUnit.MINUTES);
        StubServer.log((kind == 3 ? "parcel" : "carpool") + " order " + uuid + " created, fare " + o.getString("totalFare"));
        return Orders.view(o);
    }

    /** Paying a carpool order: prepaid (100) becomes booked (200); postpaid (530) becomes to rate (600). */
    static void paid(JSONObject o, double due) {
        int js = o.getIntValue("joinStatus");
        o.put("payStatus", 1);
        o.put("actualFare", String.format("%.2f", due));
        o.put("joinStatus", js == 100 ? 200 : 600);
        o.put("mainStatus", js == 100 ? 2 : 4);
    }

    /** The driver already arranged on an order of the same line that hasn't set off: the new order shares his car. */
    private static JSONObject carOnTheWay(Store st, JSONObject o) {
        for (JSONObject other : st.orders.values()) {
            int js = other.getIntValue("joinStatus");
            if (other != o && other.getJSONObject("driver") != null && other.getIntValue("closeStatus") == 0 && js >= 400 && js < 500
                    && o.getString("wayUuid").equals(other.getString("wayUuid"))) {
                return st.drivers.get(other.getJSONObject("driver").getString("uuid"));
            }
        }
        return null;
    }

    /** allPassengerOrderInfo: the open orders in the order's car (riders typeModule 3, parcels 5), as the detail lists them. */
    static JSONArray coRiders(Store st, JSONObject o) {
        JSONArray out = new JSONArray();
        String driver = o.getJSONObject("driver").getString("uuid");
        for (JSONObject other : st.orders.values()) {
            if (other.getJSONObject("driver") == null || other.getInteger("_service") == null || other.getIntValue("closeStatus") == 1
                    || other.getIntValue("joinStatus") >= 600 || !driver.equals(other.getJSONObject("driver").getString("uuid"))) continue;
            JSONObject i = new JSONObject(true);
            String[][] names = {{"orderUuid", "uuid"}, {"typeModule", "_service"}, {"passengerName", "actualPasNam"},
                    {"passengerNum", "actualPasNum"}, {"passengerUuid", "_passengerUuid"}, {"joinStatus"}, {"deparTime"},
                    {"originAddress"}, {"originLat"}, {"originLng"}, {"destAddress"}, {"destLat"}, {"destLng"}};
            for (String[] n : names) i.put(n[0], other.get(n[n.length - 1]));
            out.add(i);
        }
        return out;
    }

    /** The driver's steps for carpool and parcel orders: arrange, accept, arrive, start, end. */
    static Object driverStep(Store st, JSONObject o, String step) throws ApiError {
        String pax = o.getString("_passengerUuid");
        synchronized (o) {
            int js = o.getIntValue("joinStatus");
            if (o.getIntValue("closeStatus") == 1) throw new ApiError(Orders.ERR_ORDER, "订单已取消");
            JSONObject d = o.getJSONObject("driver") == null ? null : st.drivers.get(o.getJSONObject("driver").getString("uuid"));
            switch (step) {
                case "accept":
                case "arrange": {
                    if (js != 200 && js != 300) throw new ApiError(Orders.ERR_ORDER, "订单未支付或已安排司机");
                    JSONObject free = carOnTheWay(st, o);
                    if (free == null) free = Orders.nearestDriver(st, o);
                    if (free == null) throw new ApiError(Orders.ERR_ORDER, "没有空闲司机");
                    free.put("_busy", true);
                    o.put("driver", Orders.driverView(free));
                    o.put("joinStatus", 400);
                    o.put("mainJoinStatus", 1);
                    o.put("joinStatus", 400);
                    st.server.getSocket().push(pax, 2004, Orders.socketData(o, "司机已安排", free.getString("name") + " " + free.getString("plateNum")));
                    break;
                }
                case "come":
                    if (js != 400) throw new ApiError(Orders.ERR_ORDER, "尚未安排司机");
                    o.put("joinStatus", 410);
                    break;
                case "arrive":
                    if (js != 400 && js != 410) throw new ApiError(Orders.ERR_ORDER, "不是接驾状态");
                    d.put("lat", o.getDoubleValue("originLat"));
                    d.put("lng", o.getDoubleValue("originLng"));
                    o.put("joinStatus", 420);
                    break;
                case "pick": // the parcel or the rider is picked up
                    if (js != 420) throw new ApiError(Orders.ERR_ORDER, "司机未到达");
                    o.put("joinStatus", 430);
                    break;
                case "start":
                    if (js < 400 || js >= 500) throw new ApiError(Orders.ERR_ORDER, "不是待上车状态");
                    o.put("joinStatus", 500);
                    o.put("mainStatus", 2);
                    break;
                case "end":
                    if (js != 500) throw new ApiError(Orders.ERR_ORDER, "行程未开始");
                    d.put("lat", o.getDoubleValue("destLat"));
                    d.put("lng", o.getDoubleValue("destLng"));
                    d.put("_busy", false);
                    o.put("joinStatus", o.getIntValue("payStatus") == 1 ? 600 : 530);
                    o.put("mainStatus", o.getIntValue("payStatus") == 1 ? 4 : 3);
                    break;
                default:
                    throw new ApiError(StubServer.ERR_PARAM, "未知步骤 " + step + "（accept, come, arrive, pick, start, end）");
            }
            st.server.getSocket().push(pax, 1011, Orders.socketData(o, "订单状态更新", String.valueOf(o.getIntValue("joinStatus"))));
            StubServer.log("driver step " + step + " on " + o.getString("uuid") + " -> joinStatus " + o.getIntValue("joinStatus"));
            return Orders.view(o);
        }
    }
}
