/*
 * Keeps passenger state in memory and uses the PreferenceUtils session store for the login token
 * and a saved list of recent passengers. The token and the history are loaded from the store on
 * first use and then held in fields. The current and default passenger and the timestamp live only
 * in memory and start empty in each new instance.
 */
package com.zenmevex.passenger.repository.local;

import android.text.TextUtils;

import com.zenmevex.network.RetrofitRequestTool;
import com.zenmevex.passenger.data.entity.PassengerEntity;
import com.zenmevex.passenger.repository.PassengerDataSource;
import com.zenmevex.utils.PreferenceUtils;

import rx.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LocalPassengerDataSource implements PassengerDataSource {
    /**
     * Null until setCurrentPassenger is called and again after logout; getMobile2, getUuid and
     * addHistory read from it, so one must be set before they are called.
     */
    private PassengerEntity currentPassenger;
    private String token;

    private PreferenceUtils sessionStore;
    private List<PassengerEntity> history;
    private PassengerEntity defaultPassenger;
    private long timestamp;

    public LocalPassengerDataSource(PreferenceUtils sessionStore) {
        this.sessionStore = sessionStore;
    }

    @Override
    public boolean isLoggedIn() {
        // While the cached token is null or empty the store is read again on every call, so a
        // token saved there after login is picked up.
        if (TextUtils.isEmpty(token)) {
            token = RetrofitRequestTool.getToken(sessionStore);
        }
        return token != null && !TextUtils.isEmpty(token);
    }

    @Override
    public String getMobile2() {
       return  currentPassenger.getMobile();
    }

    @Override
    public Observable<String> fetchConfig() {
        return null;
    }


    @Override
    public void setCurrentPassenger(PassengerEntity currentPassenger) {
        this.currentPassenger = currentPassenger;
    }

    @Override
    public String getUuid() {
        return currentPassenger.getUuid();
    }

    @Override
    public void addHistory(PassengerEntity newUser) {
        if (history == null) {
            history = sessionStore.getList("UserLocalSource#HISTORY_PASSENGER", PassengerEntity.class);
        }
        if (history == null) {
            history = new ArrayList<>();
        }
        // A passenger with the same mobile as the current one is not added.
        if (newUser.getMobile().equals(currentPassenger.getMobile())) {
            return;
        }
        // Mobile numbers already listed are not added again, so entries stay unique by mobile and
        // an existing entry is not moved to the front.
        for (int i = 0; i < history.size(); i++) {
            if (newUser.getMobile().equals(history.get(i).getMobile())) {
                return;
            }
        }
        // Newest first, at most 10 entries kept
        history.add(0, newUser);
        // Example: with 10 entries the insert makes 11, and removing index 10 drops the oldest,
        // leaving 10.
        if (history.size() > 10) {
            history.remove(10);
        }
        sessionStore.putList("UserLocalSource#HISTORY_PASSENGER", history);
    }

    @Override
    public Observable<String> sendMessage(String title, String message) {
        return null;
    }

    @Override
    public Observable<PassengerEntity> loginWithCode(String mobile, String code, Double latitude, Double longitude) {
        return null;
    }

    @Override
    public void logout() {
        // Clearing both the field and the stored token makes isLoggedIn find nothing and return
        // false; the history is left in place.
        this.token = null;
        RetrofitRequestTool.saveToken(sessionStore, null);
        currentPassenger = null;
    }

    @Override
    public void setDefaultPassenger(PassengerEntity defaultPassenger) {
        this.defaultPassenger = defaultPassenger;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public void clearHistory() {
        // Both the memory copy and the stored list are cleared, so getHistory then completes
        // empty.
        history = null;
        sessionStore.putList("UserLocalSource#HISTORY_PASSENGER", null);
    }

    @Override
    public Observable<List<PassengerEntity>> getHistory() {
        if (history != null) {
            // Emits the same list object that addHistory modifies, not a copy.
            return Observable.just(history);
        }
        history = sessionStore.getList("UserLocalSource#HISTORY_PASSENGER", PassengerEntity.class);
        if (history != null) {
            return Observable.just(history);
        }
        return Observable.empty();
    }

    @Override
    public Observable<String> uploadAvatar(String file) {
        return null;
    }

    @Override
    public Observable<PassengerEntity> getDefaultPassenger() {
        // The default passenger is never persisted, so a new instance starts without one.
        if (defaultPassenger != null) {
            return Observable.just(defaultPassenger);
        }
        return Observable.empty();
    }

    @Override
    public Observable<String> updateProfile(HashMap<String, Object> params) {
        return null;
    }



    @Override
    public void setTimestamp(long currentTimeMillis) {
        this.timestamp = currentTimeMillis;
    }

    @Override
    public Observable<String> sendVerifyCode(String mobile) {
        return null;
    }

    @Override
    public Observable<PassengerEntity> getCurrentPassenger() {
        // Emits the field even when it is null; the repository's takeFirst filter treats that as
        // no local passenger.
        return Observable.just(currentPassenger);
    }
}
