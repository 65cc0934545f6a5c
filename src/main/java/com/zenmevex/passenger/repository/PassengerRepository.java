package com.zenmevex.passenger.repository;

import android.content.Context;

import com.zenmevex.network.RetrofitRequestTool;
import com.zenmevex.passenger.data.entity.PassengerEntity;
import com.zenmevex.passenger.repository.local.LocalPassengerDataSource;
import com.zenmevex.passenger.repository.remote.RemotePassengerDataSource;
import com.zenmevex.utils.PreferenceUtils;

import h.c_2;

import java.util.HashMap;
import java.util.List;

public class PassengerRepository implements PassengerDataSource {

    private final PassengerDataSource localSource, remoteSource;
    private final  Context context;
    private PreferenceUtils sessionStore;

    public PassengerRepository(LocalPassengerDataSource localSource,
                               RemotePassengerDataSource remoteSource,
                               Context context,
                               PreferenceUtils sessionStore) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
        this.context = context;
        this.sessionStore = sessionStore;
    }

    private void saveLoginResult(PassengerEntity entity) {
        localSource.setCurrentPassenger(entity);
        saveToken(entity.getToken());
        RetrofitRequestTool.saveUuid(sessionStore,entity.getUuid());
    }

    private void saveToken(String token) {
        RetrofitRequestTool.saveToken(sessionStore, token);
    }

    private void clearCurrentPassenger(String result) {
        localSource.setCurrentPassenger(null);
    }


    @Override
    public boolean isLoggedIn() {
        return localSource.isLoggedIn();
    }

    @Override
    public String getMobile2() {
        return localSource.getMobile2();
    }

    @Override
    public c_2<String> fetchConfig() {
        if (isLoggedIn()) {
            return remoteSource.fetchConfig();
        } else {
            return c_2.o();
        }
    }

    @Override
    public void setCurrentPassenger(PassengerEntity currentPassenger) {

    }

    @Override
    public String getUuid() {
        return localSource.getUuid();
    }

    @Override
    public void addHistory(PassengerEntity newUser) {
        localSource.addHistory(newUser);
    }

    @Override
    public c_2<String> sendMessage(String title, String message) {
        return remoteSource.sendMessage(title, message);
    }

    @Override
    public c_2<PassengerEntity> loginWithCode(String mobile, String code, Double latitude, Double longitude) {
        return remoteSource
                .loginWithCode(mobile, code, latitude, longitude)
                .l(this::saveLoginResult);
    }

    @Override
    public void logout() {
        localSource.logout();
        remoteSource.logout();
    }

    @Override
    public void setDefaultPassenger(PassengerEntity defaultPassenger) {
        localSource.setDefaultPassenger(defaultPassenger);
    }

    @Override
    public long getTimestamp() {
        return localSource.getTimestamp();
    }

    @Override
    public void clearHistory() {
        localSource.clearHistory();
    }

    @Override
    public c_2<List<PassengerEntity>> getHistory() {
        return localSource.getHistory();
    }

    @Override
    public c_2<String> uploadAvatar(String file) {
        return remoteSource.uploadAvatar(file);
    }

    @Override
    public c_2<PassengerEntity> getDefaultPassenger() {
        return localSource.getDefaultPassenger();
    }

    @Override
    public c_2<String> updateProfile(HashMap<String, Object> params) {
        return remoteSource.updateProfile(params)
                .l(this::clearCurrentPassenger);
    }



    @Override
    public void setTimestamp(long currentTimeMillis) {
        localSource.setTimestamp(currentTimeMillis);
    }

    @Override
    public c_2<String> sendVerifyCode(String mobile) {
        return remoteSource.sendVerifyCode(mobile);
    }

    @Override
    public c_2<PassengerEntity> getCurrentPassenger() {
        if(!isLoggedIn()) {
            return c_2.o();
        } else {
            // Local passenger first, then the remote one; the first non-null value wins
            return c_2.e(localSource.getCurrentPassenger(),
                    remoteSource.getCurrentPassenger()
                            .T(c_2.p(new Throwable("未登陆")))
                            .l(localSource::setCurrentPassenger)
                            .k(u -> {}))
                    .V(p -> p != null);
        }
    }
}
