package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;

import java.util.List;

/**
 * Start and log-in endpoints: config, open business cities, ads and ad clicks, SMS code, login, logout, user info and
 * profile, error reports, privacy policy links.
 */
final class Account {

    /** Login with an account that the seed marks banned (LoginPresenter shows the "forbidden account" dialog). */
    static final int ERR_BANNED = 10012;
    static final int ERR_CODE_WRONG = 10010;
    static final int ERR_MOBILE = 10011;
    static final long CODE_LIFE_MILLIS = 5 * 60 * 1000;

    private Account() {
    }

    static void register(StubServer s) {
        Store st = s.store;

        // FareApi.getConfig: ConfigEntity whose *Config members are JSON texts (ConfigManager/ConfigStore parse them)
        s.register("getConfig/1", c -> {
            JSONObject cfg = st.seedObject("config");
            JSONObject out = new JSONObject(true);
            out.put("version", cfg.getIntValue("version"));
            out.put("commonConfig", cfg.getJSONObject("common").toJSONString());
            out.put("passengerConfig", cfg.getJSONObject("passenger").toJSONString());
            out.put("driverConfig", cfg.getJSONObject("driver").toJSONString());
            out.put("riskControlConfig", cfg.getJSONObject("riskControl").toJSONString());
            out.put("h5UrlConfig", cfg.getJSONArray("h5Urls").toJSONString());
            return out;
        });

        // AccountApi.getBusinessCities: String data = JSON array of BusinessEntity {name, type, resources[]}
        s.register("sysBusinessCity/list", c -> st.seedList("businessCities").toJSONString());

        // FareApi.getPrivacyPolicy {identity}: String data = {serviceAgreementUrl, privacyPolicyUrl}
        s.register("getPrivacyPolicy", c -> {
            JSONObject all = st.seedObject("privacyPolicy");
            JSONObject one = all.getJSONObject(c.str("identity", "1"));
            if (one == null) throw new ApiError(StubServer.ERR_PARAM, "未知身份 " + c.str("identity"));
            return one.toJSONString();
        });

        // AccountApi.getAdList(adCode, businessType, showType): the ads of that show place, for that city (adCode or
        // city name; an ad without cities shows everywhere) and business type (none given or none listed = any)
        s.register("marketing/activity/list", c -> {
            int showType = c.integer("showType", 0);
            String area = c.str("adCode");
            Integer business = c.integerOrNull("businessType");
            JSONArray out = new JSONArray();
            JSONArray ads = st.seedList("ads");
            long now = System.currentTimeMillis();
            for (int i = 0; i < ads.size(); i++) {
                JSONObject ad = ads.getJSONObject(i);
                if (!contains(ad.getJSONArray("showTypes"), showType)) continue;
                JSONArray cities = ad.getJSONArray("cities");
                if (cities != null && !cities.isEmpty() && (area == null || !matchesCity(cities, area))) continue;
                JSONArray types = ad.getJSONArray("businessTypes");
                if (business != null && types != null && !types.isEmpty() && !contains(types, business)) continue;
                if (ad.getLongValue("endTime") > 0 && ad.getLongValue("endTime") < now) continue;
                JSONObject vo = new JSONObject(true);
                vo.put("uuid", ad.getString("uuid"));
                vo.put("title", ad.getString("title"));
                vo.put("img", ad.getString("img"));
                vo.put("link", ad.getString("link"));
                out.add(vo);
            }
            return out;
        });

        // AccountApi.getActivityCount(activityUuid): one more click; String data = the new count
        s.register("marketing/activity/countActivity", c -> {
            String uuid = c.need("activityUuid");
            return String.valueOf(st.adClicks.merge(uuid, 1, Integer::sum));
        });

        // AccountApi.sendIdentifyCode(mobile encrypted by ParamEncryptor): a 4-digit code, written to the log
        s.register("identifyCode/send", c -> {
            String mobile = mobile(c.need("mobile"));
            String code = String.format("%04d", st.random.nextInt(10000));
            JSONObject rec = new JSONObject();
            rec.put("code", code);
            rec.put("time", System.currentTimeMillis());
            st.smsCodes.put(mobile, rec);
            StubServer.log("SMS to " + mobile + ": verification code " + code);
            return "";
        });

        // AccountApi.login(mobile, identifyCode encrypted, device info, lng, lat): PassengerEntity with a new token
        s.register("login/login", c -> {
            String mobile = mobile(c.need("mobile"));
            String code = ParamCrypto.decryptParam(c.need("identifyCode"));
            JSONObject rec = st.smsCodes.get(mobile);
            if (rec == null || code == null || !code.equals(rec.getString("code"))) {
                throw new ApiError(ERR_CODE_WRONG, "验证码错误");
            }
            if (System.currentTimeMillis() - rec.getLongValue("time") > CODE_LIFE_MILLIS) {
                throw new ApiError(ERR_CODE_WRONG, "验证码已过期");
            }
            String uuid = st.passengerByMobile.get(mobile);
            JSONObject p = uuid == null ? null : st.passengers.get(uuid);
            if (p != null && p.getBooleanValue("banned")) {
                throw new ApiError(ERR_BANNED, "账号已被封禁，请联系客服");
            }
            st.smsCodes.remove(mobile);
            if (p == null) {
                p = new JSONObject(true);
                uuid = Store.newUuid();
                p.put("uuid", uuid);
                p.put("mobile", mobile);
                p.put("nickname", "乘客" + mobile.substring(mobile.length() - 4));
                p.put("sex", null);
                p.put("face", "");
                p.put("balance", st.seedObject("newAccount").getDoubleValue("balance"));
                p.put("orderCount", 0);
                p.put("point", 0);
                p.put("status", 1);
                p.put("isFirst", 1);
                st.passengers.put(uuid, p);
                st.passengerByMobile.put(mobile, uuid);
            } else {
                p.put("isFirst", 0);
            }
            String token = Store.newUuid();
            p.put("token", token);
            p.put("lastLng", c.dbl("lng", 0));
            p.put("lastLat", c.dbl("lat", 0));
            p.put("deviceToken", c.str("deviceToken"));
            st.passengerByToken.put(token, uuid);
            st.passengerBySession.put(c.sessionId, uuid);
            StubServer.log("login " + mobile + " token " + token);
            return view(p, token);
        });

        // PassengerApi.logout: ends this token and this cookie session
        s.register("login/logout", c -> {
            JSONObject p = c.passengerOrNull();
            if (c.token() != null) st.passengerByToken.remove(c.token());
            st.passengerBySession.remove(c.sessionId);
            if (p != null && c.token() != null && c.token().equals(p.getString("token"))) p.remove("token");
            return "";
        });

        // PassengerApi.getUserInfo: the signed-in passenger, with the token of this session (SocketService logs in with it)
        s.register("user/info", c -> {
            JSONObject p = c.passenger();
            String token = c.token() != null && st.passengerByToken.containsKey(c.token()) ? c.token() : p.getString("token");
            return view(p, token);
        });

        // PassengerApi.setUserInfo(FieldMap: nickName (PersonFragment) or nickname / sex / face, passengerUuid)
        s.register("user/setInfo", c -> {
            JSONObject p = c.passenger();
            String other = c.str("passengerUuid");
            if (other != null && !other.equals(p.getString("uuid"))) {
                throw new ApiError(StubServer.ERR_PARAM, "不能修改其他乘客的资料");
            }
            boolean changed = false;
            for (String key : new String[]{"nickname", "nickName", "sex", "face"}) {
                if (c.params.containsKey(key)) {
                    p.put(key.toLowerCase(), c.params.get(key));
                    changed = true;
                }
            }
            if (!changed) throw new ApiError(StubServer.ERR_PARAM, "没有可修改的资料");
            return "";
        });

        // PassengerApi.uploadUserImage(part "avatar"): String data = the image URL, also set as the passenger's face
        s.register("user/uploadImage", c -> {
            JSONObject p = c.passenger();
            String url = Extras.saveUpload(s, c, "avatar");
            p.put("face", url);
            return url;
        });

        // PassengerApi.uploadErrorMessage: kept and logged
        s.register("uploadErrorMsg", c -> {
            JSONObject r = new JSONObject(true);
            r.putAll(c.params);
            JSONObject p = c.passengerOrNull();
            r.put("passengerUuid", p == null ? null : p.getString("uuid"));
            synchronized (st.errorReports) {
                st.errorReports.add(r);
            }
            StubServer.log("app error report " + r);
            return "";
        });
    }

    /** PassengerEntity fields only, with the given token. */
    static JSONObject view(JSONObject p, String token) {
        JSONObject v = new JSONObject(true);
        for (String key : new String[]{"uuid", "mobile", "nickname", "sex", "face", "balance", "orderCount", "point",
                "status", "isFirst"}) {
            v.put(key, p.get(key));
        }
        v.put("token", token);
        return v;
    }

    private static String mobile(String encrypted) throws ApiError {
        String mobile = ParamCrypto.decryptParam(encrypted);
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new ApiError(ERR_MOBILE, "手机号码格式错误");
        }
        return mobile;
    }

    static boolean contains(List<Object> list, int value) {
        if (list == null) return false;
        for (Object o : list) {
            if (o instanceof Number && ((Number) o).intValue() == value) return true;
        }
        return false;
    }

    private static boolean matchesCity(JSONArray cities, String area) {
        for (int i = 0; i < cities.size(); i++) {
            String cty = cities.getString(i);
            if (cty.equals(area) || area.startsWith(cty) || cty.startsWith(area)) return true;
        }
        return false;
    }
}
