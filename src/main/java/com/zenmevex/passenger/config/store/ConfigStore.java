/*
 * Caches passenger configuration in PreferenceUtils under fixed string keys and memoizes the last
 * config and limit in fields. saveConfig parses the passenger config JSON and stores its sections
 * under separate keys, which getHomeBean, getLoginBean and isRealTimeBilling read back.
 * saveH5Configs and getPolicyText share seven policy-text keys in the same way. The cache field
 * must be injected before any method runs.
 */
package com.zenmevex.passenger.config.store;

import rx.Observable;
import com.alibaba.fastjson.JSON;
import com.zenmevex.passenger.data.entity.CommonValueEntity;
import com.zenmevex.passenger.data.entity.ConfigEntity;
import com.zenmevex.passenger.data.entity.ConfigValueEntity;
import com.zenmevex.passenger.data.entity.H5ConfigEntity;
import com.zenmevex.passenger.data.entity.LimitEntity;
import com.zenmevex.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class ConfigStore {

    //由 ConfigStore_MembersInjector 注入
    PreferenceUtils cache;

    private LimitEntity limit;

    private ConfigEntity config;

    /**
     * Unlike loadLimit, this reads the cache on every call instead of serving the memo.
     */
    public Observable<ConfigEntity> loadConfig(boolean refresh) {
        ConfigEntity config = cache.getObject("v2Config", ConfigEntity.class);
        this.config = config;

        if (config != null) {
            return Observable.just(config);
        }
        return Observable.empty();
    }

    public ConfigValueEntity.HomeBean getHomeBean() {
        return cache.getObject("homeBean", ConfigValueEntity.HomeBean.class);
    }

    public ConfigValueEntity.LoginBean getLoginBean() {
        return cache.getObject("loginBean", ConfigValueEntity.LoginBean.class);
    }

    public String getServiceTel() {
        return cache.getString("serviceTel", "");
    }

    /**
     * Returns the isRealTimeBilling flag of the active business whose type equals order. If
     * several entries match, the last one wins, and false is returned when none matches.
     */
    public boolean isRealTimeBilling(int order) {
        ConfigValueEntity.HomeBean homeBean = getHomeBean();
        List<ConfigValueEntity.HomeBean.ActiveBizBean> activeBiz = new ArrayList<>();
        try {
            // If homeBean is null this throws NullPointerException, and the catch keeps the empty
            // list, so the method returns false.
            activeBiz = homeBean.getActiveBiz();
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean is = false;
        for (ConfigValueEntity.HomeBean.ActiveBizBean activeBizBean : activeBiz) {
            // Example: entries (type 1, true) then (type 1, false) with order 1 return false,
            // because each match overwrites is.
            if (activeBizBean.getBusinessType() == order) {
                is = activeBizBean.isRealTimeBilling();
            }
        }
        return is;
    }

    public Observable<LimitEntity> loadLimit() {
        if (limit != null) {
            return Observable.just(limit);
        }

        // This is the key saveLimit writes. A null result leaves the memo null, so the next call
        // reads the cache again, while a hit means later calls skip the cache.
        LimitEntity limit = cache.getObject("LaunchActivity#CONFIG_LIMIT_DATA", LimitEntity.class);
        this.limit = limit;
        if (limit != null) {
            return Observable.just(limit);
        }
        return Observable.empty();
    }

    /**
     * Only the seven keys saveH5Configs stores are recognised, and any other key gives "". A null
     * key throws NullPointerException from the string switch.
     */
    public String getPolicyText(String key) {
        switch (key) {
            case "cancelRule":
                return cache.getString("cancelRule", "");
            case "about":
                return cache.getString("about", "");
            case "LegalProvisions":
                return cache.getString("LegalProvisions", "");
            case "goodsAgreement":
                return cache.getString("goodsAgreement", "");
            case "userAgreement":
                return cache.getString("userAgreement", "");
            case "ruleExplain":
                return cache.getString("ruleExplain", "");
            case "priceRules":
                return cache.getString("priceRules", "");
        }
        return "";
    }

    public void saveCommonValues(CommonValueEntity commonValue) {
        // A null entity stores false, false and an empty phone number instead of failing.
        boolean isHttps = commonValue != null && commonValue.isHttps();
        boolean isPrivacyNumber = commonValue != null && commonValue.isPrivacyNumber();
        String tel = commonValue == null ? "" : commonValue.getServiceTel();

        cache.putBoolean("isHttps", isHttps);
        cache.putBoolean("isPrivacyNumber", isPrivacyNumber);
        cache.putString("serviceTel", tel);
    }

    public void saveConfig(ConfigEntity config) {
        // The memo is set before parsing, so if config is null or its JSON lacks a home section,
        // this throws after this.config is updated but before anything reaches the cache.
        this.config = config;
        String cfg = config.getPassengerConfig();
        ConfigValueEntity configValueEntity = JSON.parseObject(cfg, ConfigValueEntity.class);

        ConfigValueEntity.LoginBean loginBean = configValueEntity.getLogin();
        ConfigValueEntity.HomeBean homeBean = configValueEntity.getHome();
        ConfigValueEntity.HomeBean.MapOriginPointBean defaultLatLng = homeBean.getMapOriginPoint();
        ConfigValueEntity.SidebarBean sidebarConfig = configValueEntity.getSidebar();
        ConfigValueEntity.PayBean payBean = configValueEntity.getPay();

        // All writes come after every section is read, so a failure above leaves the stored values
        // unchanged. Only loginBean and homeBean are read back in this class.
        cache.putObject("v2Config", config);
        cache.putObject("loginBean", loginBean);
        cache.putObject("homeBean", homeBean);
        cache.putObject("defaultLatLng", defaultLatLng);
        cache.putObject("sidebarConfig", sidebarConfig);
        cache.putObject("payBean", payBean);
        cache.putObject("pax-common", configValueEntity.getCommon());
    }

    public void saveH5Configs(List<H5ConfigEntity> configs) {
        // Keys other than the seven listed are skipped, and a later entry with the same key
        // overwrites an earlier one. A null list or a null key throws.
        for (int i = 0; i < configs.size(); i++) {
            switch (configs.get(i).getKey()) {
                case "cancelRule":
                    cache.putString("cancelRule", configs.get(i).getValue());
                    break;
                case "about":
                    cache.putString("about", configs.get(i).getValue());
                    break;
                case "LegalProvisions":
                    cache.putString("LegalProvisions", configs.get(i).getValue());
                    break;
                case "goodsAgreement":
                    cache.putString("goodsAgreement", configs.get(i).getValue());
                    break;
                case "userAgreement":
                    cache.putString("userAgreement", configs.get(i).getValue());
                    break;
                case "ruleExplain":
                    cache.putString("ruleExplain", configs.get(i).getValue());
                    break;
                case "priceRules":
                    cache.putString("priceRules", configs.get(i).getValue());
                    break;
            }
        }
    }

    public void saveLimit(LimitEntity data) {
        // Memo and cache are updated together. Passing null clears the memo, so the next loadLimit
        // falls back to the cache.
        this.limit = data;
        cache.putObject("LaunchActivity#CONFIG_LIMIT_DATA", data);
    }
}
