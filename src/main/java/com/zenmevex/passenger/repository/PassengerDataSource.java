/*
 * Defines the passenger-data contract implemented by the local store, the remote API source and
 * the repository that combines them. Work that may be slow or remote returns an RxJava 1
 * Observable, while flags, ids and setters are synchronous.
 */
package com.zenmevex.passenger.repository;

import com.zenmevex.passenger.data.entity.PassengerEntity;

import rx.Observable;

import java.util.HashMap;
import java.util.List;

public interface PassengerDataSource {
    /**
     * Coordinates are boxed Doubles, so null is accepted here; the remote implementation passes
     * them on in longitude-then-latitude order.
     */
    Observable<PassengerEntity> loginWithCode(String mobile, String code, Double latitude, Double longitude);

    Observable<PassengerEntity> getCurrentPassenger();

    Observable<String> fetchConfig();

    boolean isLoggedIn();

    void setCurrentPassenger(PassengerEntity currentPassenger);

    String getUuid();

    void addHistory(PassengerEntity newUser);

    Observable<String> sendMessage(String title, String message);

    void logout();

    void setDefaultPassenger(PassengerEntity defaultPassenger);

    long getTimestamp();

    void clearHistory();

    Observable<List<PassengerEntity>> getHistory();

    Observable<String> uploadAvatar(String file);

    Observable<PassengerEntity> getDefaultPassenger();

    Observable<String> updateProfile(HashMap<String, Object> params);


    void setTimestamp(long currentTimeMillis);

    Observable<String> sendVerifyCode(String mobile);

    String getMobile2();
}
