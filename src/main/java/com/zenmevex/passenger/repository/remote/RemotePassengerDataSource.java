/*
 * Implements the network side of passenger data on top of AccountApi and PassengerApi. Login and
 * verification-code requests encrypt the mobile number and code with ParamEncryptor before
 * sending, and login also attaches device, OS, app version, channel and location details. Profile,
 * avatar and error-report calls go to PassengerApi, and current user info comes from a cached
 * request rebuilt after three seconds or after logout. Methods about local state return fixed
 * values such as false, null, 0 or an empty Observable.
 */
package com.zenmevex.passenger.repository.remote;

import android.content.Context;

import com.zenmevex.passenger.api.AccountApi;
import com.zenmevex.passenger.api.PassengerApi;
import com.zenmevex.passenger.common.ApiServiceFactory;
import com.zenmevex.passenger.data.entity.PassengerEntity;
import com.zenmevex.passenger.repository.PassengerDataSource;
import com.zenmevex.passenger.util.ParamEncryptor;
import com.zenmevex.utils.DeviceIdUtils;
import com.zenmevex.utils.DeviceUtils;

import rx.Observable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public class RemotePassengerDataSource implements PassengerDataSource {

    /**
     * Shared replaying request for user info and the time it was built; readers within the window
     * receive the same Observable.
     */
    private Observable<PassengerEntity> cache;
    private long cacheTime;
    private final Context context;
    private final PassengerApi passengerApi;
    private final AccountApi passengerService;

    /**
     * Package-private, so the factory in this package is the way to build it.
     */
    RemotePassengerDataSource(Context context, AccountApi passengerService, PassengerApi passengerApi) {
        this.context = context;
        this.passengerService = passengerService;
        this.passengerApi = passengerApi;
    }

    @Override
    public boolean isLoggedIn() {
        return false;
    }

    @Override
    public String getMobile2() {
        return null;
    }

    @Override
    public Observable<String> fetchConfig() {
        HashMap<String, String> map = new HashMap<>();
    return passengerApi.logout(map);
    }


    @Override
    public void setCurrentPassenger(PassengerEntity currentPassenger) {

    }

    @Override
    public String getUuid() {
        return null;
    }

    @Override
    public void addHistory(PassengerEntity newUser) {

    }

    @Override
    public Observable<String> sendMessage(String title, String message) {
        // The pattern gives second precision in the device's default time zone; a new formatter
        // per call keeps SimpleDateFormat from being shared between threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String now = sdf.format(System.currentTimeMillis());
        return passengerApi.uploadErrorMessage(now, "PUSH", title, message, DeviceUtils.getAppVersion(context), DeviceUtils.getOsVersion());
    }

    @Override
    public Observable<PassengerEntity> loginWithCode(String mobile, String code, Double latitude, Double longitude) {
        String mu = ParamEncryptor.encryptParam(mobile);
        String cu = ParamEncryptor.encryptParam(code);
        // Longitude is passed before latitude here, the reverse of this method's parameter order.
        return passengerService.login(mu, cu, 1,
                DeviceIdUtils.getDeviceId(context), DeviceUtils.getOsVersion(),DeviceUtils.getAppVersion(context),DeviceUtils.getDeviceModel(context),
                DeviceUtils.getChannel(context), longitude, latitude);
    }

    @Override
    public void logout() {
        // Dropping the cached request makes the next getCurrentPassenger build a new one instead
        // of replaying the previous user's info.
        cache = null;
    }

    @Override
    public void setDefaultPassenger(PassengerEntity defaultPassenger) {

    }

    @Override
    public long getTimestamp() {
        return 0;
    }

    @Override
    public void clearHistory() {

    }

    @Override
    public Observable<List<PassengerEntity>> getHistory() {
        return Observable.empty();
    }

    @Override
    public Observable<String> uploadAvatar(String file) {
        // The path is wrapped as a File and sent as a multipart part named avatar.
        MultipartBody.Part filePart = ApiServiceFactory.createImagePart("avatar", new File(file));
        return passengerApi.uploadUserImage(filePart);
    }

    @Override
    public Observable<PassengerEntity> getDefaultPassenger() {
        return Observable.empty();
    }

    @Override
    public Observable<String> updateProfile(HashMap<String, Object> params) {
        return passengerApi.setUserInfo(params);
    }

    @Override
    public void setTimestamp(long currentTimeMillis) {

    }

    @Override
    public Observable<String> sendVerifyCode(String mobile) {
        String mu = ParamEncryptor.encryptParam(mobile);
        return passengerService.sendIdentifyCode(mu);
    }


    @Override
    public Observable<PassengerEntity> getCurrentPassenger() {
        // The shared request is built only while none is cached; logout() clears it
        if (cache == null || cacheTime + 3000 < System.currentTimeMillis()) {
            synchronized (this) {
                // Checked again under the lock so two threads that both saw an expired cache build
                // only one request. Example: built at 0 ms, a call at 2000 ms reuses it, a call at
                // 3001 ms sees 0 + 3000 < 3001 and rebuilds.
                if (cache == null || cacheTime + 3000 < System.currentTimeMillis()) {
                    cacheTime = System.currentTimeMillis();
                    // cache() starts the request on the first subscription and replays its result,
                    // an error included, to every later subscriber until the entry is replaced.
                    cache = passengerApi.getUserInfo()
                            .cache();
                }
            }
        }
        return cache;
    }
}
