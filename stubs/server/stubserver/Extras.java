/*
 * Answers the stub server's control paths, static pages and account endpoints from the in-memory
 * Store held by the StubServer, reading and changing the per-passenger account JSON objects in
 * place. register attaches one lambda per endpoint name to the server, and many of them look up
 * the calling passenger through Call before building their data; control and serveStatic are
 * entered with the remaining path instead. Lists such as coupons, details, addresses, feedback and
 * the emergency record are created on first use inside the account object, so later calls see the
 * same arrays. The coupon helpers price, mark and log a coupon against an order's fare, and page
 * slices a list into pages of a given size counted from 1. Cdkey draws, same-type address
 * replacement and emergency creation lock on the shared objects they change.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The server's own control endpoints (/stub/...), files and H5 pages, and the account endpoints around the rides:
 * tags, wallet and its details, coupons, messages, addresses, feedback, emergency contacts, nearby cars, airports.
 */
final class Extras {

    private Extras() {
    }

    // ---------------------------------------------------------------------------------------------------- control

    /**
     * /stub/driver/{orderUuid}/{step}  move an order as the driver would (see Orders.driverStep)
     * /stub/sms/{mobile}               the last SMS code issued to that mobile (tests read it instead of the log)
     * /stub/push/{passengerUuid}/{opCode}?title=&content=&orderUuid=   a push such as a notice (3000) or a ban (3020)
     * /stub/ban/{mobile}               ban the account (later logins answer 10012) and push 3020 to it
     * /stub/reply/{passengerUuid}?content=   customer service replies to that passenger's oldest unreplied feedback
     */
    static Object control(StubServer s, Call c, String rest) throws ApiError {
        String[] parts = rest.split("/");
        Store st = s.store;
        switch (parts[0]) {
            case "driver":
                if (parts.length < 3) throw new ApiError(StubServer.ERR_PARAM, "用法 /stub/driver/{orderUuid}/{step}");
                return Orders.driverStep(st, parts[1], parts[2]);
            case "sms": {
                JSONObject rec = parts.length > 1 ? st.smsCodes.get(parts[1]) : null;
                if (rec == null) throw new ApiError(StubServer.ERR_NOT_FOUND, "没有发给该号码的验证码");
                return rec.getString("code");
            }
            case "push": {
                if (parts.length < 3) throw new ApiError(StubServer.ERR_PARAM, "用法 /stub/push/{passengerUuid}/{opCode}");
                JSONObject d = new JSONObject(true);
                d.put("orderUuid", c.str("orderUuid"));
                d.put("title", c.str("title"));
                d.put("content", c.str("content"));
                return s.getSocket().push(parts[1], Integer.parseInt(parts[2]), d);
            }
            case "ban": {
                String uuid = parts.length > 1 ? st.passengerByMobile.get(parts[1]) : null;
                if (uuid == null) throw new ApiError(StubServer.ERR_NOT_FOUND, "乘客不存在");
                st.passengers.get(uuid).put("banned", true);
                JSONObject d = new JSONObject(true);
                d.put("title", "封号");
                d.put("content", c.str("content", "您的账号已被封禁，请联系客服"));
                return s.getSocket().push(uuid, 3020, d);
            }
            case "reply": {
                JSONArray list = parts.length > 1 ? st.account(parts[1]).getJSONArray("feedback") : null;
                for (int i = list == null ? -1 : list.size() - 1; i >= 0; i--) {
                    JSONObject f = list.getJSONObject(i);
                    if (f.getIntValue("status") != 1) continue;
                    f.put("status", 2);
                    f.put("replyContent", c.need("content"));
                    return f;
                }
                throw new ApiError(StubServer.ERR_NOT_FOUND, "没有待回复的反馈");
            }
            case "state":
                JSONObject out = new JSONObject(true);
                out.put("passengers", st.passengers.values());
                out.put("accounts", st.accounts);
                List<JSONObject> orders = new ArrayList<>();
                for (JSONObject o : st.orders.values()) orders.add(Orders.view(o));
                out.put("orders", orders);
                out.put("pendingPushes", s.getSocket().pending.size());
                return out;
            default:
                throw new ApiError(StubServer.ERR_NOT_FOUND, "未知控制接口 " + rest);
        }
    }

    /** /files/{name}: uploaded files, or a plain generated PNG for seed images; /h5/[...]/{page}: a small HTML page; /yue/share_passenger: the invite page. */
    static void serveStatic(StubServer s, HttpExchange ex, String path) throws IOException {
        byte[] body;
        String type;
        if (path.startsWith("/files/")) {
            String name = path.substring(7);
            StubServer.UploadedFile f = s.store.files.get(name);
            if (f != null) {
                body = f.bytes;
                type = f.contentType == null ? "application/octet-stream" : f.contentType;
            } else {
                body = png(name);
                type = "image/png";
            }
        } else if (path.startsWith("/yue/")) {
            // the invite page of the home menu's "share": its buttons hand the caller's invite link to the app's JS bridge "share"
            String query = ex.getRequestURI().getQuery(), token = null;
            for (String kv : query == null ? new String[0] : query.split("&")) if (kv.startsWith("token=")) token = kv.substring(6);
            JSONObject p = s.store.passengerByToken(token);
            JSONObject d = new JSONObject(true);
            d.put("linkTitle", "邀请好友一起出行");
            d.put("linkContent", p == null ? "登录后邀请好友" : "好友" + p.getString("mobile").substring(7) + "邀请您注册，领取新人券");
            d.put("linkUrl", s.getBaseUrl() + "/h5/about" + (p == null ? "" : "?inviter=" + p.getString("uuid")));
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>邀请好友</title></head><body><script>var d=")
                    .append(d.toJSONString()).append(";</script><p>").append(d.getString("linkContent")).append("</p>");
            String[][] buttons = {{"wechat", "微信好友"}, {"friends", "朋友圈"}, {"qq", "QQ"}, {"spaceQ", "QQ空间"}};
            for (String[] b : buttons) html.append("<button onclick=\"share.").append(b[0]).append("(JSON.stringify(d))\">").append(b[1]).append("</button>");
            body = html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
            type = "text/html;charset=UTF-8";
        } else {
            String page = path.substring(path.lastIndexOf('/') + 1); // /h5/about, or the app's own /h5/common/about
            JSONObject pages = s.store.seedObject("h5Pages");
            String text = pages.getString(page);
            if (text == null) text = page;
            body = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<title>" + page + "</title></head><body><h3>" + page + "</h3><p>" + text + "</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            type = "text/html;charset=UTF-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** A 64x64 PNG of one colour chosen from the name (stands for the seed's ad and car pictures). */
    private static byte[] png(String name) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x406080 + (name.hashCode() & 0x3f3f3f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Keeps the uploaded part and answers its URL under /files/. */
    static String saveUpload(StubServer s, Call c, String preferredField) throws ApiError {
        StubServer.UploadedFile f = c.files.get(preferredField);
        if (f == null && !c.files.isEmpty()) f = c.files.values().iterator().next();
        if (f == null) throw new ApiError(StubServer.ERR_PARAM, "没有上传文件");
        String ext = f.fileName != null && f.fileName.contains(".") ? f.fileName.substring(f.fileName.lastIndexOf('.')) : "";
        String name = Store.newUuid() + ext;
        s.store.files.put(name, f);
        return s.getBaseUrl() + "/files/" + name;
    }

    // ---------------------------------------------------------------------------------------------------- helpers

    static JSONArray page(JSONArray all, int page, int size) {
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) out.add(all.get(i));
        return out;
    }

    static JSONArray coupons(Store st, String passengerUuid) {
        JSONObject a = st.account(passengerUuid);
        JSONArray list = a.getJSONArray("coupons");
        if (list == null) a.put("coupons", list = new JSONArray());
        return list;
    }

    /** The money a coupon takes off a fare: type 1 cash (money, if the fare reaches astrict), type 2 discount. */
    static double couponValue(Store st, JSONObject o, String couponUuid, double fare) throws ApiError {
        if (couponUuid == null) return 0;
        JSONObject cp = null;
        for (Object x : coupons(st, o.getString("_passengerUuid"))) {
            if (couponUuid.equals(((JSONObject) x).getString("uuid"))) cp = (JSONObject) x;
        }
        if (cp == null || cp.getIntValue("status") != 1) throw new ApiError(60001, "优惠券不可用");
        if (cp.getLongValue("useEndTime") > 0 && cp.getLongValue("useEndTime") < System.currentTimeMillis()) {
            throw new ApiError(60002, "优惠券已过期");
        }
        if (fare < cp.getDoubleValue("astrict")) return 0;
        double v = cp.getIntValue("type") == 2
                ? fare * (1 - cp.getDoubleValue("discount") / 10.0)
                : cp.getDoubleValue("money");
        if (cp.getDouble("highestMoney") != null && cp.getDoubleValue("highestMoney") > 0) v = Math.min(v, cp.getDoubleValue("highestMoney"));
        return Orders.round(Math.min(v, fare));
    }

    static void useCoupon(Store st, JSONObject p, String couponUuid, String orderUuid) {
        for (Object x : coupons(st, p.getString("uuid"))) {
            JSONObject cp = (JSONObject) x;
            if (couponUuid.equals(cp.getString("uuid"))) {
                cp.put("status", 2);
                cp.put("orderUuid", orderUuid);
                cp.put("useTime", String.valueOf(System.currentTimeMillis()));
            }
        }
    }

    /** One line of the wallet's account details (DetailsEntity). */
    static void addDetail(Store st, JSONObject p, String orderUuid, double amount, String what, int payType) {
        JSONObject a = st.account(p.getString("uuid"));
        JSONArray list = a.getJSONArray("details");
        if (list == null) a.put("details", list = new JSONArray());
        JSONObject d = new JSONObject(true);
        d.put("amount", String.format("%.2f", Math.abs(amount)));
        d.put("courseDescription", what);
        d.put("createOn", System.currentTimeMillis());
        d.put("mobile", p.getString("mobile"));
        d.put("orderUuid", orderUuid);
        d.put("payType", payType);
        d.put("status", 1);
        d.put("type", amount < 0 ? 0 : 1);
        d.put("transactionType", amount < 0 ? "支出" : "充值");
        list.add(0, d);
    }

    // ---------------------------------------------------------------------------------------------------- endpoints

    static void register(StubServer s) {
        Store st = s.store;
        // tags: AccountApi tag/complain, tag/evaluate, tag/cancelMsg, tag/takemsg(businessType)
        s.register("tag/complain", c -> st.seedList("complainTags"));
        s.register("tag/evaluate", c -> st.seedList("evaluateTags"));
        s.register("tag/cancelMsg", c -> st.seedList("cancelTags"));
        s.register("tag/takemsg", c -> st.seedList("takeMsgTags"));
        // AccountApi.getProblemTags: help articles (CustomEntity)
        s.register("tag/problem", c -> st.seedList("helpArticles"));

        // PassengerApi.getWallet: WalletEntity {balance, canBillFare, couponCount}
        s.register("wallet/getWallet", c -> {
            JSONObject p = c.passenger();
            JSONObject w = new JSONObject(true);
            w.put("balance", p.getDoubleValue("balance"));
            int usable = 0;
            for (Object x : coupons(st, p.getString("uuid"))) if (((JSONObject) x).getIntValue("status") == 1) usable++;
            w.put("couponCount", usable);
            double billable = 0;
            for (JSONObject o : Orders.mine(st, p.getString("uuid"))) {
                if (o.getIntValue("mainStatus") == 4 && !o.getBooleanValue("_billed")) billable += o.getDoubleValue("actualFare");
            }
            w.put("canBillFare", String.format("%.2f", billable));
            return w;
        });
        s.register("wallet/listDenominations", c -> st.seedList("rechargeDenominations"));
        s.register("wallet/account", c -> {
            JSONObject p = c.passenger();
            JSONArray list = st.account(p.getString("uuid")).getJSONArray("details");
            return page(list == null ? new JSONArray() : list, Math.max(1, c.integer("nowPage", 1)), 10);
        });

        // coupons
        s.register("coupon/listUsable", c -> {
            JSONObject p = c.passenger();
            Integer trip = c.integerOrNull("tripType");
            JSONArray out = new JSONArray();
            for (Object x : coupons(st, p.getString("uuid"))) {
                JSONObject cp = (JSONObject) x;
                if (cp.getIntValue("status") != 1) continue;
                if (trip != null && cp.getJSONArray("_typeModules") != null && !Account.contains(cp.getJSONArray("_typeModules"), trip)) continue;
                out.add(Orders.driverView(cp));
            }
            return page(out, Math.max(1, c.integer("nowPage", 1)), 10);
        });
        s.register("coupon/listPay", c -> {
            JSONObject p = c.passenger();
            int type = c.integer("typeModule", 0);
            double fare = c.dbl("totalFare", 0);
            JSONArray out = new JSONArray();
            for (Object x : coupons(st, p.getString("uuid"))) {
                JSONObject cp = (JSONObject) x;
                if (cp.getIntValue("status") != 1 || fare < cp.getDoubleValue("astrict")) continue;
                if (cp.getJSONArray("_typeModules") != null && !Account.contains(cp.getJSONArray("_typeModules"), type)) continue;
                if (cp.getLongValue("useEndTime") > 0 && cp.getLongValue("useEndTime") < System.currentTimeMillis()) continue;
                out.add(Orders.driverView(cp));
            }
            return out;
        });
        // PassengerApi.drawCdkeyGift(code): exchange code -> coupon (data = its name). Errors as ExchangeActivity and
        // modC's strings read them: 60001 no such code, 60002 a one-time code already used, 60004 expired,
        // 60005 all claimed, 60008 this passenger already drew it
        s.register("drawCdkeyGift", c -> {
            JSONObject p = c.passenger();
            String code = c.need("code").trim();
            JSONObject gift = null;
            for (Object x : st.seedList("cdkeys")) if (code.equalsIgnoreCase(((JSONObject) x).getString("code"))) gift = (JSONObject) x;
            if (gift == null) throw new ApiError(60001, "兑换码不存在");
            synchronized (gift) {
                if (gift.getLongValue("endTime") > 0 && gift.getLongValue("endTime") < System.currentTimeMillis()) throw new ApiError(60004, "兑换码已过期");
                JSONArray drawn = gift.getJSONArray("_drawnBy");
                if (drawn == null) gift.put("_drawnBy", drawn = new JSONArray());
                if (drawn.contains(p.getString("uuid"))) throw new ApiError(60008, "您已兑换过该兑换码");
                if (drawn.size() >= gift.getIntValue("limit")) {
                    throw gift.getIntValue("limit") == 1 ? new ApiError(60002, "兑换码已使用") : new ApiError(60005, "兑换码已被领取完");
                }
                drawn.add(p.getString("uuid"));
            }
            JSONObject cp = Store.copy(gift.getJSONObject("coupon"));
            cp.put("uuid", Store.newUuid());
            cp.put("passengerUuid", p.getString("uuid"));
            cp.put("status", 1);
            cp.put("createOn", String.valueOf(System.currentTimeMillis()));
            if (cp.getIntValue("validDays") > 0) cp.put("useEndTime", System.currentTimeMillis() + cp.getIntValue("validDays") * 86_400_000L);
            cp.remove("validDays");
            if (cp.containsKey("useEndTime")) cp.put("aliveTime", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(cp.getLongValue("useEndTime"))));
            coupons(st, p.getString("uuid")).add(cp);
            return cp.getString("name");
        });

        // PassengerApi.listMessages(nowPage, areaID): platform messages
        s.register("message/list", c -> page(st.seedList("messages"), Math.max(1, c.integer("nowPage", 1)), 10));

        // AccountApi address book: type 0 home, 1 company (one each; the app's AddressRemoteSource/ChangeAddressPresenter), others are kept as a list
        s.register("token/address/list", c -> {
            JSONObject p = c.passenger();
            JSONArray list = st.account(p.getString("uuid")).getJSONArray("addresses");
            return list == null ? new JSONArray() : list;
        });
        s.register("token/address/add", c -> {
            JSONObject p = c.passenger();
            JSONObject a = st.account(p.getString("uuid"));
            JSONArray list = a.getJSONArray("addresses");
            if (list == null) a.put("addresses", list = new JSONArray());
            int type = c.integer("type", 0);
            JSONObject addr = new JSONObject(true);
            addr.put("uuid", Store.newUuid());
            addr.put("type", type);
            for (String k : new String[]{"province", "city", "address", "addressTitle", "adCode"}) addr.put(k, c.str(k));
            addr.put("lng", c.dbl("lng", 0));
            addr.put("lat", c.dbl("lat", 0));
            synchronized (list) {
                if (type == 0 || type == 1) list.removeIf(x -> ((JSONObject) x).getIntValue("type") == type);
                list.add(addr);
            }
            return addr;
        });
        s.register("token/address/info", c -> {
            JSONObject p = c.passenger();
            int type = c.integer("type", 0);
            JSONArray list = st.account(p.getString("uuid")).getJSONArray("addresses");
            for (int i = 0; list != null && i < list.size(); i++) {
                if (list.getJSONObject(i).getIntValue("type") == type) return list.getJSONObject(i);
            }
            throw new ApiError(StubServer.ERR_NOT_FOUND, "未设置该地址");
        });

        // feedback
        s.register("token/feedback/add", c -> {
            JSONObject p = c.passenger();
            JSONObject a = st.account(p.getString("uuid"));
            JSONArray list = a.getJSONArray("feedback");
            if (list == null) a.put("feedback", list = new JSONArray());
            JSONObject f = new JSONObject(true);
            f.put("uuid", Store.newUuid());
            f.put("title", c.str("title"));
            f.put("content", c.need("content"));
            f.put("createOn", System.currentTimeMillis());
            f.put("identity", 1);
            f.put("status", 1);
            f.put("userUuid", p.getString("uuid"));
            list.add(0, f);
            return "";
        });
        s.register("token/feedback/list", c -> {
            JSONObject p = c.passenger();
            JSONArray list = st.account(p.getString("uuid")).getJSONArray("feedback");
            return page(list == null ? new JSONArray() : list, Math.max(1, c.integer("nowPage", 1)), 10);
        });

        // emergency contacts: EmergencyInfoEntity {emergencyUuid, emergencyStatus, emergencyTime, members}
        s.register("emergency/emergencyInfo", c -> emergency(st, c.passenger()));
        s.register("emergency/settingInfo", c -> {
            JSONObject e = emergency(st, c.passenger());
            JSONObject out = new JSONObject(true);
            out.put("isSet", !e.getJSONArray("members").isEmpty());
            out.put("emergencyStatus", e.getIntValue("emergencyStatus") == 1);
            return out;
        });
        s.register("emergency/updateStatus", c -> {
            JSONObject e = emergency(st, c.passenger());
            int status = c.integer("emergencyStatus", 0);
            if (status == 1 && e.getJSONArray("members").isEmpty()) throw new ApiError(StubServer.ERR_PARAM, "请先添加紧急联系人");
            e.put("emergencyStatus", status);
            return "";
        });
        s.register("emergency/addMember", c -> {
            JSONObject e = emergency(st, c.passenger());
            JSONArray m = e.getJSONArray("members");
            if (m.size() >= 10) throw new ApiError(StubServer.ERR_PARAM, "最多添加10位紧急联系人");
            JSONObject member = new JSONObject(true);
            member.put("memberUuid", Store.newUuid());
            member.put("memberName", c.need("memberName"));
            member.put("memberMobile", c.need("memberMobile"));
            member.put("memberStatus", 1);
            m.add(member);
            return "";
        });
        s.register("emergency/updateMember", c -> {
            JSONObject member = member(emergency(st, c.passenger()), c.need("memberUuid"));
            member.put("memberName", c.str("memberName", member.getString("memberName")));
            member.put("memberMobile", c.str("memberMobile", member.getString("memberMobile")));
            return "";
        });
        s.register("emergency/delMember", c -> {
            JSONObject e = emergency(st, c.passenger());
            JSONObject member = member(e, c.need("memberUuid"));
            e.getJSONArray("members").remove(member);
            if (e.getJSONArray("members").isEmpty()) e.put("emergencyStatus", 0);
            return "";
        });

        // AccountApi.getNearbyCars(type, lng, lat): free seed drivers of that business within 5 km (CarEntity)
        s.register("map/around", c -> {
            int type = c.integer("type", 0);
            double lat = c.dbl("lat", 0), lng = c.dbl("lng", 0);
            JSONArray out = new JSONArray();
            for (JSONObject d : st.drivers.values()) {
                JSONArray types = d.getJSONArray("_typeModules");
                if (type != 0 && types != null && !Account.contains(types, type)) continue;
                double k = Orders.km(lat, lng, d.getDoubleValue("lat"), d.getDoubleValue("lng"));
                if (k > 5) continue;
                JSONObject car = new JSONObject(true);
                car.put("driverUuid", d.getString("uuid"));
                JSONObject coord = new JSONObject();
                coord.put("lat", d.getDoubleValue("lat"));
                coord.put("lng", d.getDoubleValue("lng"));
                car.put("coordinate", coord);
                car.put("angle", d.getFloatValue("currentAngle"));
                car.put("distance", Orders.round(k));
                car.put("duration", Math.max(1, Math.round(k / 30 * 60)));
                car.put("type", d.getBooleanValue("_busy") ? 2 : 1);
                out.add(car);
            }
            return out;
        });

        // OrderApi2.getAirports(JSON {cityCode?}): AirportEntity list, filtered by city when given
        s.register("common/getAirport", c -> {
            String city = c.str("cityCode", c.str("adCode", c.str("city")));
            JSONArray out = new JSONArray();
            for (Object x : st.seedList("airports")) {
                JSONObject a = (JSONObject) x;
                if (city == null || city.equals(a.getString("cityAreaCode")) || (a.getString("city") != null && a.getString("city").startsWith(city))
                        || city.startsWith(a.getString("city"))) out.add(a);
            }
            return out;
        });
        // OrderApi2.getDepartureTimeConfig: bookable window from now (DeparTimeConfigEntity)
        s.register("token/getDeparTimeConfig", c -> {
            c.passenger();
            JSONObject cfg = Store.copy(st.seedObject("deparTimeConfig"));
            long now = System.currentTimeMillis();
            JSONObject out = new JSONObject(true);
            out.put("startTime", now + cfg.getLongValue("startAfterMinutes") * 60_000L);
            out.put("endTime", now + cfg.getLongValue("endAfterDays") * 86_400_000L);
            out.put("halfTimeDepart", cfg.getIntValue("halfTimeDepart"));
            out.put("integralTimeDepart", cfg.getIntValue("integralTimeDepart"));
            return out;
        });

        // PassengerApi.isCityOpen(adCode): InvitationEntity {result}: whether the invitation activity runs in that city
        s.register("marketing/isOpenCity", c -> {
            String area = c.str("adCode");
            boolean open = false;
            for (Object x : st.seedList("invitations")) open |= Orders.inCity((JSONObject) x, area);
            JSONObject out = new JSONObject();
            out.put("result", open);
            return out;
        });

        // FareApi.getCarpoolTags(JSON): CarPoolTagEntity {tagName} list
        s.register("tag/list", c -> st.seedList("carpoolTags"));

        // OrderApi.isComplain(orderUuid): CommentEntity {status, contents, result}; 4 = no complaint yet (the form),
        // 1 submitted, 3 handled (with result)
        s.register("isComplain", c -> {
            JSONObject o = Orders.order(st, c);
            JSONObject cp = o.getJSONObject("_complaint");
            JSONObject out = new JSONObject(true);
            out.put("status", cp == null ? 4 : cp.getIntValue("status"));
            out.put("contents", cp == null ? null : cp.getString("content"));
            out.put("result", cp == null ? null : cp.getString("result"));
            return out;
        });

        // uploads: OrderApi2.uploadComplaintImage and PassengerApi.uploadGoodsPhoto keep the file and answer its URL
        s.register("common/token/uploadComplaintImg", c -> {
            JSONObject out = new JSONObject();
            out.put("imagesPath", saveUpload(s, c, "file"));
            return out.toJSONString();
        });
        s.register("complaint/add", c -> {
            JSONObject o = Orders.order(st, c);
            JSONObject cp = new JSONObject(true);
            cp.put("content", c.need("complaintStr"));
            cp.put("images", c.str("images"));
            cp.put("listenRecording", c.integer("listenRecording", 0));
            cp.put("status", 1);
            cp.put("createOn", System.currentTimeMillis());
            o.put("_complaint", cp);
            return "";
        });
    }

    private static JSONObject emergency(Store st, JSONObject p) {
        JSONObject a = st.account(p.getString("uuid"));
        synchronized (a) {
            JSONObject e = a.getJSONObject("emergency");
            if (e == null) {
                e = new JSONObject(true);
                e.put("emergencyUuid", Store.newUuid());
                e.put("emergencyStatus", 0);
                e.put("emergencyTime", "全天");
                e.put("members", new JSONArray());
                a.put("emergency", e);
            }
            return e;
        }
    }

    private static JSONObject member(JSONObject e, String uuid) throws ApiError {
        for (Object x : e.getJSONArray("members")) {
            if (uuid.equals(((JSONObject) x).getString("memberUuid"))) return (JSONObject) x;
        }
        throw new ApiError(StubServer.ERR_NOT_FOUND, "联系人不存在");
    }
}
