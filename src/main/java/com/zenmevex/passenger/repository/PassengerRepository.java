/*
 * Routes passenger operations between a local store and a remote API source: network work goes to
 * remote, cached state and history go to local, and a few methods link the two. A code login emits
 * the server's passenger and, before subscribers see it, stores it locally and writes its token
 * and uuid to the session store. Current-passenger and config reads are gated on the local token
 * check and return an empty Observable when it fails. Logout and profile updates clear local state
 * so the next read goes back to the server.
 */
package com.zenmevex.passenger.repository;

import android.content.Context;

import com.zenmevex.network.RetrofitRequestTool;
import com.zenmevex.passenger.data.entity.PassengerEntity;
import com.zenmevex.passenger.repository.local.LocalPassengerDataSource;
import com.zenmevex.passenger.repository.remote.RemotePassengerDataSource;
import com.zenmevex.utils.PreferenceUtils;

import rx.Observable;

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

    /**
     * Runs once per passenger the login emits; the token written here is what the local isLoggedIn
     * reads back from the session store while its in-memory token is empty.
     */
    private void saveLoginResult(PassengerEntity entity) {
        localSource.setCurrentPassenger(entity);
        saveToken(entity.getToken());
        RetrofitRequestTool.saveUuid(sessionStore,entity.getUuid());
    }

    private void saveToken(String token) {
        RetrofitRequestTool.saveToken(sessionStore, token);
    }

    /**
     * The update result string is ignored; nulling the local passenger makes the local
     * getCurrentPassenger emit null, which getCurrentPassenger filters out, so the next read
     * reloads from the server.
     */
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
    public Observable<String> fetchConfig() {
        // Without a token no request is made and subscribers just get completion with no value.
        if (isLoggedIn()) {
            return remoteSource.fetchConfig();
        } else {
            return Observable.empty();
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
    public Observable<String> sendMessage(String title, String message) {
        return remoteSource.sendMessage(title, message);
    }

    @Override
    public Observable<PassengerEntity> loginWithCode(String mobile, String code, Double latitude, Double longitude) {
        // doOnNext saves before the subscriber sees the passenger; if the remote call errors,
        // nothing is saved.
        return remoteSource
                .loginWithCode(mobile, code, latitude, longitude)
                .doOnNext(this::saveLoginResult);
    }

    @Override
    public void logout() {
        // Local logout drops the token in memory and in the session store plus the current
        // passenger; remote logout drops its shared user-info request so a later read does not
        // replay it.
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
    public Observable<List<PassengerEntity>> getHistory() {
        return localSource.getHistory();
    }

    @Override
    public Observable<String> uploadAvatar(String file) {
        return remoteSource.uploadAvatar(file);
    }

    @Override
    public Observable<PassengerEntity> getDefaultPassenger() {
        return localSource.getDefaultPassenger();
    }

    @Override
    public Observable<String> updateProfile(HashMap<String, Object> params) {
        // After a successful update, each emitted result clears the local passenger so
        // getCurrentPassenger fetches fresh data.
        return remoteSource.updateProfile(params)
                .doOnNext(this::clearCurrentPassenger);
    }



    @Override
    public void setTimestamp(long currentTimeMillis) {
        localSource.setTimestamp(currentTimeMillis);
    }

    @Override
    public Observable<String> sendVerifyCode(String mobile) {
        return remoteSource.sendVerifyCode(mobile);
    }

    @Override
    public Observable<PassengerEntity> getCurrentPassenger() {
        // When logged in, concat subscribes to remote only if local yields no non-null passenger:
        // local emits its field even when null, takeFirst drops null, then remote user info is
        // fetched, an empty remote reply becomes an error and a received passenger is stored
        // locally; takeFirst ends after the first match, so remote is not subscribed when local
        // already has one.
        if(!isLoggedIn()) {
            return Observable.empty();
        } else {
            // Local passenger first, then the remote one; the first non-null value wins
            return Observable.concat(localSource.getCurrentPassenger(),
                    remoteSource.getCurrentPassenger()
                            .switchIfEmpty(Observable.error(new Throwable("未登陆")))
                            .doOnNext(localSource::setCurrentPassenger)
                            .doOnError(u -> {}))
                    .takeFirst(p -> p != null);
        }
    }
}
