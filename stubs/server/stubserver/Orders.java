/*
 * Serves the passenger's order routes by binding each route name to a handler on the StubServer,
 * and keeps every order as a mutable JSONObject in st.orders, keyed by uuid. Handlers reach an
 * order through order(), which reports another passenger's order as not found. view() strips the
 * keys starting with "_", which hold the rule, cost, trip and timestamps. driverStep, cancel, pay
 * and move lock the order object, and create locks st.orders so that the open-order check and the
 * insert happen together. fare() prices the estimate at create, the running total on each
 * two-second move tick and the final cost at end.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Ride orders (taxi 1, special 2, express 4 = ServiceType codes): car models, trip types, fares from distance and
 * duration with the seed's fare rules, order create / info / status / list / cancel / call again, wait fare, cost
 * items, balance payment, rating, driver info; and the driver stand-in (driverStep) that moves an order.
 *
 * States (TripStatus, ResultCodeChecker, detail.md): mainStatus 1 waiting (subStatus 100), 2 ongoing (200 accepted for
 * later, 210 driver coming, 220 driver arrived, 300 on trip), 3 to pay (500), 4 completed (600 to rate, 610 rated),
 * 5 closed (900 cancelled by the passenger, 910 cancelled by the driver).
 * Pushes (SocketService opCode -> TripleEnvelope): accept 1000 (101, with orderUuid) then 1001 (102 reload);
 * arrive 1002, start 1003, end 1004, paid 1008, driver cancel 1009 (all 102 reload).
 */
final class Orders {

    static final int ERR_NO_SERVICE = 20001;
    static final int ERR_UNFINISHED = 20002;
    static final int ERR_SENSITIVE = 4001;
    static final int ERR_BALANCE = 10001;
    static final int ERR_NOT_PAYABLE = 10002;
    static final int ERR_ORDER = 30001;

    private Orders() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        s.register("carModelsLevel/list", c -> st.seedList("carModels"));

        s.register("express/order/listTypeTime", c -> typeTimes(st, 4, c.str("adCode"), null));
        s.register("specialOrder/listTypeTime", c -> typeTimes(st, 2, c.str("adCode"), c.str("carModelUuid")));

        s.register("express/order/valuation", c -> valuation(st, c, 4));
        s.register("specialOrder/valuation", c -> valuation(st, c, 2));

        s.register("express/order/valuateRental", c -> rental(st, c.need("fareRuleUuid")));
        s.register("specialOrder/valuateRental", c -> rental(st, c.need("fareRuleUuid")));

        s.register("order/create", c -> create(st, c.passenger(), c.json));

        s.register("info", c -> view(order(st, c)));

        // OrderApi.getOrderStatus: the passenger's unfinished order for MainActivity (home.md J7): status 1 waiting,
        // 2 ongoing, 3 to pay, 4 driver assigned for later; 0 and no uuid when there is none
        s.register("status", c -> {
            JSONObject p = c.passenger();
            JSONObject o = unfinished(st, p.getString("uuid"));
            JSONObject out = new JSONObject(true);
            out.put("orderUuid", o == null ? null : o.getString("uuid"));
            out.put("typeModule", o == null ? 0 : o.getIntValue("typeModule"));
            int status = 0;
            if (o != null) {
                int main = o.getIntValue("mainStatus");
                status = main == 2 && o.getIntValue("subStatus") == 200 ? 4 : main;
            }
            out.put("status", status);
            return out;
        });

        s.register("list", c -> {
            JSONObject p = c.passenger();
            int page = Math.max(1, c.integer("nowPage", 1));
            List<JSONObject> mine = mine(st, p.getString("uuid"));
            JSONArray doing = new JSONArray();
            JSONArray done = new JSONArray();
            for (JSONObject o : mine) {
                if (o.getIntValue("mainStatus") < 4) doing.add(view(o));
                else done.add(view(o));
            }
            JSONObject out = new JSONObject(true);
            out.put("orderDoing", page == 1 ? doing : new JSONArray());
            out.put("orderDone", Extras.page(done, page, 10));
            return out;
        });

        // OrderApi.getCancelDescription(orderUuid): CancelEntity {totalFare = the fee cancelling now costs, description, details}
        s.register("cancelDescription", c -> {
            JSONObject o = order(st, c);
            double fee = cancelFee(o);
            JSONObject rule = o.getJSONObject("_rule");
            JSONObject out = new JSONObject(true);
            out.put("totalFare", fee > 0 ? fee : null); // none when free (CancelFragment shows the free notice)
            out.put("description", fee > 0 ? "当前取消需支付取消费" + String.format("%.2f", fee) + "元" : "当前可免费取消");
            out.put("details", "司机接单后" + rule.getIntValue("cancelFreeMinutes") + "分钟内取消免费；之后或司机已到达上车点时取消，收取"
                    + String.format("%.2f", rule.getDoubleValue("cancelFee")) + "元取消费。");
            return out;
        });

        s.register("cancel", c -> cancel(st, c, false));
        s.register("confirmCancel", c -> cancel(st, c, true));
        s.register("autoCancel", c -> cancel(st, c, true));

        // OrderApi.callAgain(typeTrip, orderUuid): a new waiting order with the closed order's trip
        s.register("callAgain", c -> {
            JSONObject old = order(st, c);
            if (old.getIntValue("mainStatus") == 1) { // no driver answered the old one: it closes, the new one waits
                old.put("mainStatus", 5);
                old.put("subStatus", 900);
                old.put("closeReason", "无司机应答");
            }
            JSONObject param = new JSONObject();
            for (String k : new String[]{"typeModule", "typeTime", "deparTime", "originAddress", "originDetailAddress",
                    "originLat", "originLng", "originCityUuid", "destAddress", "destDetailAddress", "destLat", "destLng",
                    "carModelValuationUuid", "remark", "serviceFare"}) {
                param.put(k, old.get(k));
            }
            param.put("typeTrip", c.integer("typeTrip", old.getIntValue("typeTrip")));
            param.put("originAreaCode", old.getString("originCityUuid"));
            JSONObject oldTrip = old.getJSONObject("_trip");
            param.put("planTrip", oldTrip.getDoubleValue("planTrip"));
            param.put("planDuration", oldTrip.getIntValue("planDuration"));
            return create(st, c.passenger(), param);
        });

        s.register("waitFare", c -> waitEntity(st, order(st, c)));
        s.register("token/express/order/getRealTimeFare", c -> waitEntity(st, order(st, c)));
        s.register("token/specialOrder/getRealtimeFare", c -> waitEntity(st, order(st, c)));

        // OrderApi.getOrderFareItems(orderUuid, couponUuid): the order's cost with the coupon taken off
        s.register("fareItems", c -> {
            JSONObject o = order(st, c);
            JSONObject cost = Store.copy(o.getJSONObject("_cost"));
            double coupon = Extras.couponValue(st, o, c.str("couponUuid"), cost.getDoubleValue("totalFare"));
            cost.put("couponMoney", coupon);
            cost.put("actPaid", round(Math.max(0, cost.getDoubleValue("totalFare") - coupon)));
            return cost;
        });

        // PassengerApi.payWallet(orderUuid, couponUuid): pay from the balance
        s.register("wallet/pay", c -> {
            JSONObject p = c.passenger();
            JSONObject o = order(st, c);
            pay(st, p, o, c.str("couponUuid"), 2);
            return "";
        });

        s.register("comment/add", c -> {
            JSONObject p = c.passenger();
            JSONObject o = order(st, c);
            String text = c.str("commentStr", "") + " " + c.str("comment", "");
            for (Object w : st.seedList("sensitiveWords")) {
                if (text.contains(String.valueOf(w))) throw new ApiError(ERR_SENSITIVE, "评价含有敏感词", String.valueOf(w));
            }
            if (o.getIntValue("mainStatus") != 4) throw new ApiError(ERR_ORDER, "订单未完成，不能评价");
            if (o.getJSONObject("comment") != null) throw new ApiError(ERR_ORDER, "已评价");
            JSONObject ev = new JSONObject(true);
            ev.put("uuid", Store.newUuid());
            ev.put("orderUuid", o.getString("uuid"));
            ev.put("score", (int) Math.round(c.dbl("score", 5)));
            ev.put("evaluateTag", c.str("comment"));
            ev.put("content", c.str("commentStr"));
            ev.put("fromUuid", p.getString("uuid"));
            ev.put("mobile", p.getString("mobile"));
            ev.put("name", p.getString("nickname"));
            ev.put("createOn", System.currentTimeMillis());
            JSONObject driver = o.getJSONObject("driver");
            if (driver != null) {
                ev.put("toUuid", driver.getString("uuid"));
                JSONObject d = st.drivers.get(driver.getString("uuid"));
                synchronized (d) {
                    JSONArray list = d.getJSONArray("_comments");
                    if (list == null) d.put("_comments", list = new JSONArray());
                    list.add(0, ev);
                    double sum = 0;
                    for (int i = 0; i < list.size(); i++) sum += list.getJSONObject(i).getIntValue("score");
                    d.put("score", round((sum + 5 * 10) / (list.size() + 10)));
                }
            }
            o.put("comment", ev);
            o.put("subStatus", 610);
            return "";
        });

        // PassengerApi.getDriverInfo(driverUuid): DriverDetailEntity {userInfo, evaluateCount (tags counted)}
        s.register("driInfo", c -> {
            JSONObject d = st.drivers.get(c.need("driverUuid"));
            if (d == null) throw new ApiError(StubServer.ERR_NOT_FOUND, "司机不存在");
            JSONObject out = new JSONObject(true);
            out.put("userInfo", driverView(d));
            JSONArray tags = new JSONArray();
            JSONArray comments = d.getJSONArray("_comments");
            for (Object t : st.seedList("evaluateTags")) {
                JSONObject tag = Store.copy((JSONObject) t);
                int n = 0;
                for (int i = 0; comments != null && i < comments.size(); i++) {
                    String e = comments.getJSONObject(i).getString("evaluateTag");
                    if (e != null && e.contains(tag.getString("tagName"))) n++;
                }
                tag.put("tagCount", n);
                if (n > 0) tags.add(tag);
            }
            out.put("evaluateCount", tags);
            return out;
        });

        s.register("driEvaluateList", c -> {
            JSONObject d = st.drivers.get(c.need("driverUuid"));
            if (d == null) throw new ApiError(StubServer.ERR_NOT_FOUND, "司机不存在");
            JSONArray comments = d.getJSONArray("_comments");
            return Extras.page(comments == null ? new JSONArray() : comments, Math.max(1, c.integer("nowPage", 1)), 10);
        });

        // CarApi.getPrivateNumberBinding(orderUuid, passengerMobile): a virtual number standing for the driver's
        s.register("privacyNum/queryBinding", c -> {
            JSONObject o = order(st, c);
            JSONObject d = o.getJSONObject("driver");
            if (d == null) throw new ApiError(ERR_ORDER, "司机未接单");
            JSONObject out = new JSONObject();
            String m = d.getString("mobile");
            out.put("privacyMobile", "170" + m.substring(m.length() - 8));
            return out;
        });

        s.register("alarm/add", c -> {
            JSONObject o = order(st, c);
            JSONObject a = new JSONObject(true);
            a.put("lng", c.dbl("alarmLng", 0));
            a.put("lat", c.dbl("alarmLat", 0));
            a.put("time", System.currentTimeMillis());
            o.put("_alarm", a);
            StubServer.log("ALARM for order " + o.getString("uuid") + " at " + a);
            return "";
        });
    }

    // ---------------------------------------------------------------------------------------------------- helpers

    static JSONObject order(Store st, Call c) throws ApiError {
        JSONObject p = c.passenger();
        JSONObject o = st.orders.get(c.need("orderUuid"));
        if (o == null || !p.getString("uuid").equals(o.getString("_passengerUuid"))) {
            throw new ApiError(StubServer.ERR_NOT_FOUND, "订单不存在");
        }
        return o;
    }

    static List<JSONObject> mine(Store st, String passengerUuid) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : st.orders.values()) {
            if (passengerUuid.equals(o.getString("_passengerUuid"))) list.add(o);
        }
        list.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("_createOn")).reversed());
        return list;
    }

    static JSONObject unfinished(Store st, String passengerUuid) {
        for (JSONObject o : mine(st, passengerUuid)) {
            if (o.getInteger("_service") == null && o.getIntValue("mainStatus") <= 3) return o;
        }
        return null;
    }

    /** OrderEntity fields only (the "_" members stay in the server); read under the order's lock, as it is changed. */
    static JSONObject view(JSONObject o) {
        JSONObject v = new JSONObject(true);
        synchronized (o) {
            for (String k : o.keySet()) {
                if (!k.startsWith("_")) v.put(k, o.get(k));
            }
            if (o.getJSONObject("driver") != null) v.put("driver", driverView(o.getJSONObject("driver")));
            if (o.containsKey("_payDeadline")) {
                boolean waiting = o.getIntValue("joinStatus") == 100 && o.getIntValue("closeStatus") == 0;
                v.put("countdown", waiting ? Math.max(0, (o.getLongValue("_payDeadline") - System.currentTimeMillis()) / 1000) : 0);
            }
        }
        return v;
    }

    static JSONObject driverView(JSONObject d) {
        JSONObject v = new JSONObject(true);
        for (String k : d.keySet()) {
            if (!k.startsWith("_")) v.put(k, d.get(k));
        }
        return v;
    }

    /**
     * express/order/listTypeTime, specialOrder/listTypeTime: the rental packages of the city (ExpressRentHolder /
     * SpecialRentHolder list them by name, load each one's price by uuid through valuateRental and take its typeTrip).
     */
    private static JSONArray typeTimes(Store st, int typeModule, String area, String carModelUuid) throws ApiError {
        JSONArray out = new JSONArray();
        for (Object r : st.seedList("fareRules")) {
            JSONObject rule = (JSONObject) r;
            if (!rule.getBooleanValue("rental") || rule.getIntValue("typeModule") != typeModule || !inCity(rule, area)) continue;
            if (carModelUuid != null && !carModelUuid.equals(rule.getString("carModelUuid"))) continue;
            JSONObject res = new JSONObject(true);
            res.put("uuid", rule.getString("uuid"));
            res.put("name", rule.getString("name"));
            res.put("typeTrip", rule.getInteger("typeTrip"));
            res.put("cityID", area);
            res.put("pinyin", rule.getString("pinyin"));
            out.add(res);
        }
        // a car model with no package is refused (SpecialRentHolder then shows the model as not open)
        if (out.isEmpty() && carModelUuid != null) throw new ApiError(ERR_NO_SERVICE, "该车型暂未开通日租");
        return out;
    }

    static boolean inCity(JSONObject rule, String area) {
        JSONArray cities = rule.getJSONArray("cities");
        if (cities == null || cities.isEmpty()) return true;
        if (area == null) return false;
        for (int i = 0; i < cities.size(); i++) {
            String cty = cities.getString(i);
            if (cty.equals(area) || area.startsWith(cty) || cty.startsWith(area)
                    || (area.matches("\\d{6}") && cty.matches("\\d{6}") && area.substring(0, 4).equals(cty.substring(0, 4)))) {
                return true;
            }
        }
        return false;
    }

    static JSONObject findRule(Store st, int typeModule, String area, String carModelUuid, String ruleUuid) {
        for (Object r : st.seedList("fareRules")) {
            JSONObject rule = (JSONObject) r;
            if (ruleUuid != null) {
                if (ruleUuid.equals(rule.getString("uuid"))) return rule;
                continue;
            }
            if (rule.getIntValue("typeModule") != typeModule || !inCity(rule, area)) continue;
            if (carModelUuid != null && !carModelUuid.equals(rule.getString("carModelUuid"))) continue;
            if (rule.getBooleanValue("rental") || rule.getIntValue("typeTrip") > 1) continue; // asked for by uuid
            return rule;
        }
        return null;
    }

    /** The airport transfer rule (typeTrip 2) of the business in the city; SpecialHomePresenter sends orderType 8/9. */
    static JSONObject airportRule(Store st, int typeModule, String area) {
        for (Object r : st.seedList("fareRules")) {
            JSONObject rule = (JSONObject) r;
            if (rule.getIntValue("typeModule") == typeModule && rule.getIntValue("typeTrip") == 2 && inCity(rule, area)) return rule;
        }
        return null;
    }

    /** Minutes from the request, or from the distance at 30 km/h when the app sends none (or a time stamp). */
    static int minutes(double km, Integer sent) {
        if (sent != null && sent > 0 && sent < 24 * 60) return sent;
        return (int) Math.max(1, Math.round(km / 30.0 * 60));
    }

    private static JSONObject valuation(Store st, Call c, int typeModule) throws ApiError {
        double km = c.dbl("planTrip", -1);
        if (km <= 0) throw new ApiError(StubServer.ERR_PARAM, "行程距离无效");
        JSONObject limit = st.seedObject("config").getJSONObject("riskControl");
        if (limit != null && limit.getInteger("maxDistance") != null && km > limit.getIntValue("maxDistance")) {
            throw new ApiError(ERR_NO_SERVICE, "很抱歉，暂不支持大于" + limit.getIntValue("maxDistance") + "公里的行程");
        }
        JSONObject rule = c.str("orderType") != null ? airportRule(st, typeModule, c.str("adCode")) : null;
        if (rule == null) rule = findRule(st, typeModule, c.str("adCode"), c.str("carModelUuid"), null);
        if (rule == null) throw new ApiError(ERR_NO_SERVICE, "当前城市暂未开通该服务");
        Long depart = c.lng("departTime");
        return fare(rule, km, minutes(km, c.integerOrNull("planTime")), 0,
                depart == null || depart <= 0 ? System.currentTimeMillis() : depart, c.str("adCode"));
    }

    /** valuateRental(fareRuleUuid): the package price; a car model uuid stands for that model's first package. */
    private static JSONObject rental(Store st, String ruleUuid) throws ApiError {
        JSONObject rule = findRule(st, 0, null, null, ruleUuid);
        for (Object r : st.seedList("fareRules")) {
            JSONObject x = (JSONObject) r;
            if (rule == null && x.getBooleanValue("rental") && ruleUuid.equals(x.getString("carModelUuid"))) rule = x;
        }
        if (rule == null) throw new ApiError(StubServer.ERR_NOT_FOUND, "计价规则不存在");
        JSONObject cost = new JSONObject(true);
        double fare = rule.getDoubleValue("packageFare") > 0 ? rule.getDoubleValue("packageFare") : rule.getDoubleValue("startFare");
        cost.put("carModelValuationUuid", rule.getString("uuid"));
        cost.put("typeTrip", rule.getIntValue("typeTrip"));
        cost.put("orderFare", fare);
        cost.put("totalFare", fare);
        cost.put("actPaid", fare);
        cost.put("differFare", 0.0); // the package price is the whole fare: nothing over a minimum fare
        JSONArray items = new JSONArray();
        items.add(item(rule.getString("name") + (rule.getIntValue("packageHours") > 0 ? "(" + rule.getIntValue("packageHours") + "小时"
                + rule.getIntValue("packageKm") + "公里)" : ""), fare, 1));
        items.add(item("超时费(元/分钟)", rule.getDoubleValue("perMinute"), 2));
        items.add(item("超里程费(元/公里)", rule.getDoubleValue("perKm"), 3));
        cost.put("costItems", items);
        return cost;
    }

    /**
     * CostEntity from a fare rule: start fare covering startMileage km and startDuration minutes, then perKm and
     * perMinute, longPerKm beyond longDistanceKm, the night rate (nightRaise x) between nightStartHour and
     * nightEndHour, and the wait fare after waitFreeMinutes.
     */
    static JSONObject fare(JSONObject rule, double km, int minutes, int waitMinutes, long when, String area) {
        double start = rule.getDoubleValue("startFare");
        double mileage = round(Math.max(0, km - rule.getDoubleValue("startMileage")) * rule.getDoubleValue("perKm"));
        double duration = round(Math.max(0, minutes - rule.getIntValue("startDuration")) * rule.getDoubleValue("perMinute"));
        double longFare = rule.getDoubleValue("longDistanceKm") > 0
                ? round(Math.max(0, km - rule.getDoubleValue("longDistanceKm")) * rule.getDoubleValue("longPerKm")) : 0;
        double wait = round(Math.max(0, waitMinutes - rule.getIntValue("waitFreeMinutes")) * rule.getDoubleValue("perWaitMinute"));
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(when);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int ns = rule.getIntValue("nightStartHour"), ne = rule.getIntValue("nightEndHour");
        boolean night = ns != ne && (ns > ne ? hour >= ns || hour < ne : hour >= ns && hour < ne);
        double base = start + mileage + duration + longFare;
        double nightFare = night ? round(base * (rule.getDoubleValue("nightRaise") - 1)) : 0;
        double total = round(Math.max(rule.getDoubleValue("minFare"), base + nightFare + wait));
        JSONObject cost = new JSONObject(true);
        cost.put("carModelValuationUuid", rule.getString("uuid"));
        cost.put("cityUuid", area);
        cost.put("typeTrip", rule.getIntValue("typeTrip"));
        cost.put("orderFare", round(base + nightFare));
        cost.put("totalFare", total);
        cost.put("actPaid", total);
        cost.put("couponMoney", 0.0);
        cost.put("nightRaisePrice", nightFare);
        cost.put("originRaisePrice", 0.0);
        cost.put("destRaisePrice", 0.0);
        cost.put("differFare", round(total - (base + nightFare + wait)));
        JSONArray items = new JSONArray();
        items.add(item("起步价", start, 1));
        items.add(item("里程费(" + round(km) + "公里)", mileage, 2));
        items.add(item("时长费(" + minutes + "分钟)", duration, 3));
        if (longFare > 0) items.add(item("远途费", longFare, 4));
        if (nightFare > 0) items.add(item("夜间费", nightFare, 5));
        if (wait > 0) items.add(item("等候费(" + waitMinutes + "分钟)", wait, 6));
        cost.put("costItems", items);
        return cost;
    }

    static JSONObject item(String name, double cost, int sort) {
        JSONObject i = new JSONObject(true);
        i.put("item", name);
        i.put("cost", String.format("%.2f", cost));
        i.put("sort", sort);
        i.put("isColored", false);
        i.put("isDeductible", true);
        return i;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    // ---------------------------------------------------------------------------------------------------- order life

    /** OrderApi2.createOrder(OrderParam as JSON body). */
    static JSONObject create(Store st, JSONObject p, JSONObject param) throws ApiError {
        String passengerUuid = p.getString("uuid");
        synchronized (st.orders) {
            JSONObject open = unfinished(st, passengerUuid);
            if (open != null) throw new ApiError(ERR_UNFINISHED, "您有未完成的订单，请先完成订单");
            int typeModule = param.getIntValue("typeModule");
            if (typeModule == 0) throw new ApiError(StubServer.ERR_PARAM, "缺少业务类型 typeModule");
            boolean rental = param.getIntValue("typeTrip") == 3; // a package (express/special rental) has no destination
            if (param.getDouble("originLat") == null || (param.getDouble("destLat") == null && !rental)) {
                throw new ApiError(StubServer.ERR_PARAM, "缺少起点或终点");
            }
            String area = param.getString("originAreaCode") != null ? param.getString("originAreaCode") : param.getString("originCity");
            JSONObject rule = findRule(st, typeModule, area, param.getString("carModelUuid"), param.getString("carModelValuationUuid"));
            if (rule == null) rule = findRule(st, typeModule, area, param.getString("carModelUuid"), null);
            if (rule == null) throw new ApiError(ERR_NO_SERVICE, "当前城市暂未开通该服务");
            double straight = param.getDouble("destLat") == null ? 0 : km(param.getDoubleValue("originLat"), param.getDoubleValue("originLng"),
                    param.getDoubleValue("destLat"), param.getDoubleValue("destLng"));
            double planKm = param.getDoubleValue("planTrip") > 0 ? param.getDoubleValue("planTrip") : round(straight * 1.3);
            int planMin = minutes(planKm, param.getInteger("planDuration"));
            long now = System.currentTimeMillis();
            Long depart = param.getLong("deparTime");
            JSONObject o = new JSONObject(true);
            String uuid = Store.newUuid();
            o.put("uuid", uuid);
            o.put("typeModule", typeModule);
            o.put("typeTrip", param.getIntValue("typeTrip"));
            o.put("typeTime", param.getIntValue("typeTime"));
            o.put("deparTime", depart == null || depart <= 0 ? now : depart);
            for (String k : new String[]{"originAddress", "originDetailAddress", "destAddress", "destDetailAddress", "remark"}) {
                o.put(k, param.getString(k));
            }
            o.put("originLat", param.getDoubleValue("originLat"));
            o.put("originLng", param.getDoubleValue("originLng"));
            // a package names no destination: the driver's way is measured back to the origin, not to (0, 0)
            o.put("destLat", param.getDouble("destLat") == null ? param.getDoubleValue("originLat") : param.getDoubleValue("destLat"));
            o.put("destLng", param.getDouble("destLng") == null ? param.getDoubleValue("originLng") : param.getDoubleValue("destLng"));
            o.put("originCityUuid", area);
            o.put("serviceFare", param.getDoubleValue("serviceFare")); // the taxi dispatch fee the passenger adds
            o.put("carModelValuationUuid", rule.getString("uuid"));
            o.put("mainStatus", 1);
            o.put("subStatus", 100);
            o.put("closeStatus", 0);
            JSONObject cost = fare(rule, planKm, planMin, 0, o.getLongValue("deparTime"), area);
            o.put("totalFare", cost.getDoubleValue("totalFare"));
            o.put("fare", String.format("%.2f", cost.getDoubleValue("totalFare")));
            o.put("countdown", 0L);
            o.put("passenger", Account.view(p, null));
            o.put("_passengerUuid", passengerUuid);
            o.put("_createOn", now);
            o.put("_rule", rule);
            o.put("_cost", cost);
            JSONObject trip = new JSONObject();
            trip.put("planTrip", planKm);
            trip.put("planDuration", planMin);
            trip.put("mileage", 0.0);
            o.put("_trip", trip);
            st.orders.put(uuid, o);
            StubServer.log("order " + uuid + " created, type " + typeModule + ", estimate " + cost.getDoubleValue("totalFare"));
            return view(o);
        }
    }

    /** The fee that cancelling now costs under the order's rule: free before acceptance and within cancelFreeMinutes. */
    static double cancelFee(JSONObject o) {
        int main = o.getIntValue("mainStatus");
        if (main == 1) return 0;
        JSONObject rule = o.getJSONObject("_rule");
        long accepted = o.getLongValue("_acceptedOn");
        long freeUntil = accepted + rule.getIntValue("cancelFreeMinutes") * 60_000L;
        if (o.getIntValue("subStatus") == 220) return rule.getDoubleValue("cancelFee"); // driver already waiting
        return System.currentTimeMillis() <= freeUntil ? 0 : rule.getDoubleValue("cancelFee");
    }

    /**
     * OrderApi.cancel / confirmCancel / autoCancel(orderUuid, cancelMsg). A cancel that costs a fee is refused by
     * cancel (30002 with the fee) and done by confirmCancel, which takes the fee from the balance.
     */
    private static Object cancel(Store st, Call c, boolean confirmed) throws ApiError {
        JSONObject p = c.passenger();
        JSONObject o = order(st, c);
        synchronized (o) {
            int main = o.getIntValue("mainStatus");
            if (main >= 3 || o.getIntValue("subStatus") >= 300) throw new ApiError(ERR_ORDER, "行程已开始，不能取消");
            double fee = cancelFee(o);
            if (fee > 0 && !confirmed) {
                throw new ApiError(30002, "当前取消需支付取消费" + String.format("%.2f", fee) + "元", String.valueOf(fee));
            }
            if (fee > 0) {
                synchronized (p) {
                    p.put("balance", round(p.getDoubleValue("balance") - fee));
                }
                Extras.addDetail(st, p, o.getString("uuid"), -fee, "取消费", 2);
            }
            o.put("mainStatus", 5);
            o.put("subStatus", 900);
            o.put("closeStatus", 1);
            o.put("cancelReason", c.str("cancelMsg"));
            o.put("closeReason", c.str("cancelMsg"));
            o.put("actualFare", fee);
            releaseDriver(st, o);
            return "";
        }
    }

    private static JSONObject waitEntity(Store st, JSONObject o) {
        JSONObject rule = o.getJSONObject("_rule");
        long arrived = o.getLongValue("_arrivedOn");
        long until = o.getLongValue("_startedOn") > 0 ? o.getLongValue("_startedOn") : System.currentTimeMillis();
        int waitMin = arrived > 0 ? (int) ((until - arrived) / 60_000) : 0;
        double waitFare = round(Math.max(0, waitMin - rule.getIntValue("waitFreeMinutes")) * rule.getDoubleValue("perWaitMinute"));
        JSONObject trip = o.getJSONObject("_trip");
        int minutes = o.getLongValue("_startedOn") > 0 ? (int) Math.max(1, (System.currentTimeMillis() - o.getLongValue("_startedOn")) / 60_000) : 0;
        JSONObject cost = o.getIntValue("mainStatus") >= 3 ? o.getJSONObject("_cost")
                : fare(rule, trip.getDoubleValue("mileage"), minutes, waitMin, o.getLongValue("deparTime"), o.getString("originCityUuid"));
        JSONObject w = new JSONObject(true);
        w.put("waitTime", arrived > 0 ? (int) ((until - arrived) / 1000) : 0); // seconds: the detail screens count on from it
        w.put("waitFare", waitFare);
        w.put("totalFare", cost.getDoubleValue("totalFare"));
        w.put("costItems", cost.getJSONArray("costItems"));
        return w;
    }

    /** Pays the order: balance (payType 2) moves the passenger's balance; the coupon is used up. */
    static void pay(Store st, JSONObject p, JSONObject o, String couponUuid, int payType) throws ApiError {
        synchronized (o) {
            if (o.getIntValue("mainStatus") != 3) throw new ApiError(ERR_NOT_PAYABLE, "订单不是待支付状态");
            double total = o.getDoubleValue("totalFare");
            double coupon = Extras.couponValue(st, o, couponUuid, total);
            double due = round(Math.max(0, total - coupon));
            if (payType == 2) {
                synchronized (p) {
                    if (p.getDoubleValue("balance") < due) throw new ApiError(ERR_BALANCE, "余额不足");
                    p.put("balance", round(p.getDoubleValue("balance") - due));
                }
                Extras.addDetail(st, p, o.getString("uuid"), -due, "行程支付", 2);
            }
            if (couponUuid != null && coupon > 0) Extras.useCoupon(st, p, couponUuid, o.getString("uuid"));
            o.put("couponUuid", couponUuid);
            o.put("couponFare", coupon);
            o.put("payType", payType);
            if (o.getInteger("_service") != null) {
                Carpool.paid(o, due);
            } else {
                o.put("actualFare", due);
                o.put("mainStatus", 4);
                o.put("subStatus", 600);
            }
            p.put("orderCount", p.getIntValue("orderCount") + 1);
            st.server.getSocket().push(p.getString("uuid"), 1008, socketData(o, "支付成功", "订单已支付"));
        }
    }

    static JSONObject socketData(JSONObject o, String title, String content) {
        JSONObject d = new JSONObject(true);
        d.put("orderUuid", o.getString("uuid"));
        d.put("title", title);
        d.put("content", content);
        d.put("totalFare", o.getDoubleValue("totalFare"));
        d.put("typeModule", o.getIntValue("typeModule"));
        return d;
    }

    static void releaseDriver(Store st, JSONObject o) {
        ScheduledFuture<?> f = (ScheduledFuture<?>) o.remove("_mover");
        if (f != null) f.cancel(false);
        JSONObject d = o.getJSONObject("driver");
        if (d != null) {
            JSONObject real = st.drivers.get(d.getString("uuid"));
            if (real != null) real.put("_busy", false);
        }
    }

    // ---------------------------------------------------------------------------------------------------- driver

    /**
     * POST /stub/driver/{orderUuid}/{step}: what the driver's app would do. accept assigns the nearest free seed
     * driver of the order's business (ride orders; carpool/parcel orders are moved by Extras.joinStep), places him
     * about 2 km away; arrive puts him at the origin; start begins the trip and moves him along the straight line to
     * the destination every 2 s; end puts him at the destination and prices the trip from the distance driven and the
     * minutes taken. Each step pushes the matching socket message. cancel = the driver cancels.
     */
    static Object driverStep(Store st, String orderUuid, String step) throws ApiError {
        JSONObject o = st.orders.get(orderUuid);
        if (o == null) throw new ApiError(StubServer.ERR_NOT_FOUND, "订单不存在");
        if (o.getInteger("_service") != null) return Carpool.driverStep(st, o, step);
        String pax = o.getString("_passengerUuid");
        StubSocket socket = st.server.getSocket();
        synchronized (o) {
            int main = o.getIntValue("mainStatus"), sub = o.getIntValue("subStatus");
            switch (step) {
                case "accept": {
                    if (main != 1) throw new ApiError(ERR_ORDER, "订单不是等待接单状态");
                    JSONObject d = nearestDriver(st, o);
                    if (d == null) throw new ApiError(ERR_ORDER, "附近没有空闲司机");
                    d.put("_busy", true);
                    double[] at = offset(o.getDoubleValue("originLat"), o.getDoubleValue("originLng"), 2.0);
                    d.put("lat", at[0]);
                    d.put("lng", at[1]);
                    o.put("driver", driverView(d));
                    o.put("mainStatus", 2);
                    boolean later = o.getLongValue("deparTime") > System.currentTimeMillis() + 30 * 60_000L;
                    o.put("subStatus", later ? 200 : 210);
                    o.put("_acceptedOn", System.currentTimeMillis());
                    socket.push(pax, 1000, socketData(o, "司机已接单", d.getString("name") + " " + d.getString("plateNum")));
                    socket.push(pax, 1001, socketData(o, "司机已接单", "司机正在赶来"));
                    break;
                }
                case "arrive": {
                    if (main != 2 || sub >= 220) throw new ApiError(ERR_ORDER, "订单不是司机赶来状态");
                    JSONObject d = st.drivers.get(o.getJSONObject("driver").getString("uuid"));
                    d.put("lat", o.getDoubleValue("originLat"));
                    d.put("lng", o.getDoubleValue("originLng"));
                    o.put("subStatus", 220);
                    o.put("_arrivedOn", System.currentTimeMillis());
                    socket.push(pax, 1002, socketData(o, "司机已到达", "司机已到达上车点，请尽快上车"));
                    break;
                }
                case "start": {
                    if (main != 2 || sub >= 300) throw new ApiError(ERR_ORDER, "订单不是等待上车状态");
                    if (o.getLongValue("_arrivedOn") == 0) o.put("_arrivedOn", System.currentTimeMillis());
                    o.put("subStatus", 300);
                    o.put("_startedOn", System.currentTimeMillis());
                    JSONObject d = st.drivers.get(o.getJSONObject("driver").getString("uuid"));
                    d.put("lat", o.getDoubleValue("originLat"));
                    d.put("lng", o.getDoubleValue("originLng"));
                    o.put("_mover", st.timer.scheduleAtFixedRate(() -> move(o, d), 2, 2, TimeUnit.SECONDS));
                    socket.push(pax, 1003, socketData(o, "行程开始", "行程已开始"));
                    break;
                }
                case "end": {
                    if (main != 2 || sub < 300) throw new ApiError(ERR_ORDER, "行程未开始");
                    ScheduledFuture<?> f = (ScheduledFuture<?>) o.remove("_mover");
                    if (f != null) f.cancel(false);
                    JSONObject d = st.drivers.get(o.getJSONObject("driver").getString("uuid"));
                    JSONObject trip = o.getJSONObject("_trip");
                    double rest = km(d.getDoubleValue("lat"), d.getDoubleValue("lng"), o.getDoubleValue("destLat"), o.getDoubleValue("destLng"));
                    trip.put("mileage", round(trip.getDoubleValue("mileage") + rest * 1.3));
                    d.put("lat", o.getDoubleValue("destLat"));
                    d.put("lng", o.getDoubleValue("destLng"));
                    d.put("_busy", false);
                    d.put("orderCount", d.getIntValue("orderCount") + 1);
                    double driven = trip.getDoubleValue("mileage");
                    int minutes = (int) Math.max(1, (System.currentTimeMillis() - o.getLongValue("_startedOn")) / 60_000);
                    // a trip driven faster than real time (the stand-in) is priced at the planned minutes
                    minutes = Math.max(minutes, minutes(driven, null));
                    int waitMin = (int) ((o.getLongValue("_startedOn") - o.getLongValue("_arrivedOn")) / 60_000);
                    JSONObject cost = fare(o.getJSONObject("_rule"), driven, minutes, waitMin, o.getLongValue("_startedOn"), o.getString("originCityUuid"));
                    o.put("_cost", cost);
                    o.put("totalFare", cost.getDoubleValue("totalFare"));
                    o.put("fare", String.format("%.2f", cost.getDoubleValue("totalFare")));
                    o.put("waitDuration", waitMin);
                    o.put("mainStatus", 3);
                    o.put("subStatus", 500);
                    socket.push(pax, 1004, socketData(o, "行程结束", "请支付车费" + String.format("%.2f", cost.getDoubleValue("totalFare")) + "元"));
                    break;
                }
                case "cancel": {
                    if (main >= 3) throw new ApiError(ERR_ORDER, "订单已结束");
                    o.put("mainStatus", 5);
                    o.put("subStatus", 910);
                    o.put("closeStatus", 2);
                    o.put("closeReason", "司机取消");
                    o.put("cancelReason", "司机取消");
                    releaseDriver(st, o);
                    socket.push(pax, 1009, socketData(o, "司机取消订单", "司机已取消订单"));
                    break;
                }
                default:
                    throw new ApiError(StubServer.ERR_PARAM, "未知步骤 " + step + "（accept, arrive, start, end, cancel）");
            }
            StubServer.log("driver step " + step + " on " + orderUuid + " -> " + o.getIntValue("mainStatus") + "/" + o.getIntValue("subStatus"));
            return view(o);
        }
    }

    /** One tick of the trip: a tenth of the straight line, adding the road distance driven. */
    private static void move(JSONObject o, JSONObject d) {
        synchronized (o) {
            double lat = d.getDoubleValue("lat"), lng = d.getDoubleValue("lng");
            double dLat = o.getDoubleValue("destLat"), dLng = o.getDoubleValue("destLng");
            double step = Math.max(0.1, km(o.getDoubleValue("originLat"), o.getDoubleValue("originLng"), dLat, dLng) / 10);
            double rest = km(lat, lng, dLat, dLng);
            double f = rest <= step ? 1 : step / rest;
            double nLat = lat + (dLat - lat) * f, nLng = lng + (dLng - lng) * f;
            JSONObject trip = o.getJSONObject("_trip");
            trip.put("mileage", round(trip.getDoubleValue("mileage") + km(lat, lng, nLat, nLng) * 1.3));
            d.put("lat", nLat);
            d.put("lng", nLng);
            JSONObject rule = o.getJSONObject("_rule");
            int minutes = (int) Math.max(1, (System.currentTimeMillis() - o.getLongValue("_startedOn")) / 60_000);
            o.put("totalFare", fare(rule, trip.getDoubleValue("mileage"), minutes, 0, o.getLongValue("_startedOn"), null).getDoubleValue("totalFare"));
        }
    }

    /** The order's service type (ServiceType code): a carpool or parcel order keeps it in _service, a ride in typeModule. */
    static int service(JSONObject o) {
        return o.getInteger("_service") != null ? o.getIntValue("_service") : o.getIntValue("typeModule");
    }

    static JSONObject nearestDriver(Store st, JSONObject o) {
        JSONObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JSONObject d : st.drivers.values()) {
            if (d.getBooleanValue("_busy")) continue;
            JSONArray types = d.getJSONArray("_typeModules");
            int service = service(o);
            if (types != null && !Account.contains(types, service)) continue;
            double k = km(d.getDoubleValue("lat"), d.getDoubleValue("lng"), o.getDoubleValue("originLat"), o.getDoubleValue("originLng"));
            if (k < bestKm) {
                bestKm = k;
                best = d;
            }
        }
        return best;
    }

    /** A point about km to the north-east of lat/lng. */
    static double[] offset(double lat, double lng, double km) {
        double dLat = km / Math.sqrt(2) / 111.0;
        double dLng = km / Math.sqrt(2) / (111.0 * Math.cos(Math.toRadians(lat)));
        return new double[]{lat + dLat, lng + dLng};
    }
}
