/*
 * Presenter for the security center: it loads the emergency status from the account data source
 * and hands it to the view. It also reports the stored recording authorization flag. Only
 * onResume starts a load; onPause adds nothing beyond BasePresenter.
 */
package com.zenmevex.passenger.module.security;

import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.datasource.AccountRepository;
import com.zenmevex.passenger.module.vo.EmergencyStatusVO;
import com.zenmevex.utils.PreferenceUtils;
import com.zenmevex.utils.RxTransformers;

import com.orhanobut.logger.Logger;
import rx.Observable;

/**
 * @Description: 安全中心Presenter
 */

public class SecurityPresenter extends BasePresenter implements Listener {

    private final SecurityView view;
    private final AccountRepository dataSource;
    private final PreferenceUtils preferences;

    public SecurityPresenter(SecurityView view, AccountRepository dataSource, PreferenceUtils preferenced) {
        this.view = view;
        this.dataSource = dataSource;
        this.preferences = preferenced;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadEmergencyStatus();
    }

    private void loadEmergencyStatus() {
        // The chain ends with view::showEmergencyStatus as its first callback, after
        // EmergencyStatusVO::createFrom. The Throwable built here carries the message "no data".
        dataSource.getEmergencyStatus()
                .compose(RxTransformers.throttleClick())
                .switchIfEmpty(Observable.error(new Throwable("no data")))
                .map(EmergencyStatusVO::createFrom)
                .subscribe(view::showEmergencyStatus, Logger::d);
    }

    public boolean isAuthorized() {
        // Returns false when the RecordingAuth key was never stored.
        return preferences.getBoolean("RecordingAuth", false);
    }
}
