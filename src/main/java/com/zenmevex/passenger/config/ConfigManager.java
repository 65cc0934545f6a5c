/*
 * Joins a local config store and a remote config repository. A forced refresh fetches from the
 * remote source, then unpacks the JSON strings embedded in each emitted config and stores them
 * locally with the whole entity. The getters that return plain values, and getRiskLimit, read the
 * local store. Token, identity and private-number calls go straight to the remote source.
 */
package com.zenmevex.passenger.config;

import com.alibaba.fastjson.JSON;
import com.zenmevex.passenger.data.entity.CommonValueEntity;
import com.zenmevex.passenger.data.entity.ConfigEntity;
import com.zenmevex.passenger.data.entity.ConfigValueEntity;
import com.zenmevex.passenger.data.entity.H5ConfigEntity;
import com.zenmevex.passenger.data.entity.LimitEntity;
import com.zenmevex.passenger.data.entity.PrivateNumberEntity;
import com.zenmevex.passenger.config.remote.ConfigRepository;
import com.zenmevex.passenger.config.store.ConfigStore;

import rx.Observable;

public class ConfigManager {

    private ConfigStore localSource;
    private ConfigRepository remoteSource;

    public ConfigManager(ConfigStore localSource, ConfigRepository remoteSource) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
    }

    /**
     * Three fields hold JSON text that fastjson parses into typed objects, the H5 config as a
     * list, before storing. The whole entity is saved last. A parse or store exception skips the
     * saves after it and, inside doOnNext, reaches the subscriber as an error.
     */
    private void save(ConfigEntity entity) {
        // process json
        localSource.saveCommonValues(JSON.parseObject(entity.getCommonConfig(), CommonValueEntity.class));
        localSource.saveLimit(JSON.parseObject(entity.getRiskControlConfig(), LimitEntity.class));
        localSource.saveH5Configs(JSON.parseArray(entity.getH5UrlConfig(), H5ConfigEntity.class));

        localSource.saveConfig(entity);
    }

    /**
     * true loads remotely and saves each emitted config before the subscriber sees it. false reads
     * the local store and saves nothing.
     */
    public Observable<ConfigEntity> refreshConfig(boolean force) {
        if (force) {
            return remoteSource.loadConfig(true).doOnNext(this::save);
        }
        else {
            return localSource.loadConfig(false);
        }
    }

    public String getTextValue(String key) {
        return localSource.getPolicyText(key);
    }

    public ConfigValueEntity.HomeBean getHomeInfo() {
        return localSource.getHomeBean();
    }

    public Observable<LimitEntity> getRiskLimit() {
        return localSource.loadLimit();
    }

    public ConfigValueEntity.LoginBean getLoginConfig() {
        return localSource.getLoginBean();
    }

    public Observable<String> getToken() {
        return remoteSource.getToken();
    }

    public Observable<String> getIdentity() {
        return remoteSource.getIdentity();
    }

    public Observable<PrivateNumberEntity> bindPrivateNumber(String source, String target) {
        return remoteSource.bindPrivateNumber(source, target);
    }

    public boolean isRealTimePayTip(int code) {
        return localSource.isRealTimeBilling(code);
    }

    public String getServiceTelephone() {
        return localSource.getServiceTel();
    }

    public Observable<String> getPrivateNumberText(String text) {
        return remoteSource.getPrivateNumberText(text);
    }

    public Observable<String> getPrivateNumberStatus(String text) {
        return remoteSource.getPrivateNumberStatus(text);
    }
}
