package com.zenmevex.passenger.repository;

import com.zenmevex.passenger.data.entity.PassengerEntity;

import h.c_2;

import java.util.HashMap;
import java.util.List;

public interface PassengerDataSource {
    c_2<PassengerEntity> loginWithCode(String mobile, String code, Double latitude, Double longitude);

    c_2<PassengerEntity> getCurrentPassenger();

    c_2<String> fetchConfig();

    boolean isLoggedIn();

    void setCurrentPassenger(PassengerEntity currentPassenger);

    String getUuid();

    void addHistory(PassengerEntity newUser);

    c_2<String> sendMessage(String title, String message);

    void logout();

    void setDefaultPassenger(PassengerEntity defaultPassenger);

    long getTimestamp();

    void clearHistory();

    c_2<List<PassengerEntity>> getHistory();

    c_2<String> uploadAvatar(String file);

    c_2<PassengerEntity> getDefaultPassenger();

    c_2<String> updateProfile(HashMap<String, Object> params);


    void setTimestamp(long currentTimeMillis);

    c_2<String> sendVerifyCode(String mobile);

    String getMobile2();
}
