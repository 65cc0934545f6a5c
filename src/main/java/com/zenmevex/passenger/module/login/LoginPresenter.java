/*
 * Drives the login screen: it validates the phone number and code, calls PassengerRepository to
 * send codes and log in, and turns the results into LoginView calls. The resend countdown survives
 * the screen being hidden because its start time is stored as the repository timestamp and
 * recomputed in onResume. Subscriptions for codes, login and the countdown go into the inherited
 * disposables, and configuration lookups come from ConfigManager.
 */
package com.zenmevex.passenger.module.login;

import android.text.TextUtils;

import com.zenmevex.network.RequestError;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.model.ProtocolType;
import com.zenmevex.passenger.common.BasePresenter;
import com.zenmevex.passenger.common.mvp.Listener;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.location.LocationRepository;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.data.entity.PassengerEntity;
import com.zenmevex.utils.PhoneNumberValidator;
import com.zenmevex.utils.RxTransformers;
import com.zenmevex.utils.PreferenceUtils;

import com.orhanobut.logger.Logger;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;

public class LoginPresenter extends BasePresenter implements Listener {

    private final LoginView view;

    private final LocationRepository locationRepository;

    private final PassengerRepository loginRepository;

    private final ConfigManager appSettings;

    private final PreferenceUtils uiHelper;

    public LoginPresenter(LoginView view,
                          LocationRepository locationRepository,
                          PassengerRepository loginRepository,
                          ConfigManager appSettings,
                          PreferenceUtils uiHelper) {
        this.view = view;
        this.locationRepository = locationRepository;
        this.loginRepository = loginRepository;
        this.appSettings = appSettings;
        this.uiHelper = uiHelper;
    }


    /****
     *
     * 倒计时
     * ***/
    private void showCountdown(Long l) {
        this.view.updateVerifyCountdown((int) l.longValue());
    }

    private void startCountdown(int countdown) {
        // Backdates the stored timestamp so it marks when the 60-second window began. For example,
        // countdown 45 stores now minus 15000 ms; onResume later computes 15 seconds elapsed and
        // resumes at 45.
        loginRepository.setTimestamp(System.currentTimeMillis() - (60 - countdown) * 1000);
        // Each emitted number is subtracted from countdown before it reaches showCountdown, so the
        // view sees a descending count starting at countdown.
        Subscription subscription = Observable.interval(0L, 1L, TimeUnit.SECONDS).take(countdown + 1)
                .map(aLong -> countdown - aLong)
                .compose(RxTransformers.throttleClick()).subscribe(this::showCountdown, Logger::d);
        disposables.add(subscription);
    }

    private void openAgreement(ProtocolType type,String config) {
        this.view.openAgreementPage(type,config);
    }

    private void showLoginLoading() {
        this.view.setLoading(false);
    }

    private void hideLoginLoading() {
        this.view.hideLoading();
    }

    /**登录成功*/
    private void onLoginSuccess(PassengerEntity loginInfo) {
        view.showError(R.string.login_success);
        this.view.finishLogin();
    }

    private void onLoginError(Throwable throwable) {
        // Server error code 10012 opens the forbidden-account dialog with the server's message;
        // every other failure, including non-RequestError exceptions, goes to handleError with
        // network_error as the fallback.
        if (throwable instanceof RequestError && ((RequestError) throwable).getErrCode() == 10012) {
            this.view.showForbiddenDialog(throwable.getMessage());
        } else {
            handleError(throwable, R.string.network_error, this.view);
        }
    }

    private void showVerifyLoading() {
        this.view.setLoading(false);
    }

    private void hideVerifyLoading() {
        this.view.hideLoading();
    }

    private void onVerifyCodeSent(String phone) {
        this.view.showVerifyCodeSent();
        // A successful send always starts a full 60-second countdown.
        startCountdown(60);
    }

    private void onVerifyCodeError(Throwable throwable) {
        handleError(throwable, R.string.network_error, this.view);
    }

    public void login(String phone, String code) {
        if (TextUtils.isEmpty(phone)) {
            view.showError(R.string.phone_number_empty);
            return;
        }
        if (!PhoneNumberValidator.isValid(phone)) {
            view.showError(R.string.phone_number_error);
            return;
        }
        // Only the length is checked, and it must be exactly 4: for example, 12345 or an empty
        // code is rejected with verify_code_error.
        if (TextUtils.isEmpty(code) || code.length() != 4) {
            view.showError(R.string.verify_code_error);
            return;
        }
        // With no last known location, both coordinates are sent as 0.
        Double lng = locationRepository.getLastLocation() == null ? 0 : locationRepository.getLastLocation().getLongitude();
        Double lat = locationRepository.getLastLocation() == null ? 0 : locationRepository.getLastLocation().getLatitude();
        Subscription subscription = loginRepository.loginWithCode(phone, code, lat, lng)
                .compose(RxTransformers.throttleClick()).doOnSubscribe(this::showLoginLoading)
                .doAfterTerminate(this::hideLoginLoading).subscribe(this::onLoginSuccess, this::onLoginError);
        disposables.add(subscription);
    }

    public void sendVerifyCode(String phone) {
        Subscription subscription = loginRepository.sendVerifyCode(phone).compose(RxTransformers.throttleClick())
                .doOnSubscribe(this::showVerifyLoading).doAfterTerminate(this::hideVerifyLoading).subscribe(this::onVerifyCodeSent, this::onVerifyCodeError);
        disposables.add(subscription);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void fetchAgreement(ProtocolType type) {
        // The fetched string is passed to the view as JSON config, and the view reads the
        // agreement URLs from it.
        Subscription subscription = appSettings.getIdentity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> openAgreement(type,s), Logger::d);
        disposables.add(subscription);
    }


    @Override
    public void onResume() {
        super.onResume();
        // A zero timestamp means no countdown is pending, so the view is left alone.
        if (loginRepository.getTimestamp() != 0) {
            // Whole seconds elapsed since the window began. For example, 20 seconds ago gives left
            // 20 and restarts at 40; 75 seconds ago, or a future timestamp giving a negative
            // value, sends -1 so the view re-enables resending.
            int left = (int) (System.currentTimeMillis() - loginRepository.getTimestamp()) / 1000;
            if (left < 60 && left >= 0) {
                startCountdown(60 - left);
            } else {
                view.updateVerifyCountdown(-1);
            }
        }
    }

    public void resetCountdown() {
        // Called when the fragment is destroyed; the zero value makes onResume skip restoring the
        // countdown.
        loginRepository.setTimestamp(0);
    }

    public void applyImageDragSetting() {
        boolean isOpen = appSettings.getLoginConfig().isImageDrag();
        // The login config's image-drag flag decides whether the fragment creates the slider
        // captcha and shows it before requesting a code.
        view.setSliderVerifyRequired(isOpen);
    }

    public String getServicePhone() {
        return appSettings.getServiceTelephone();
    }



    public boolean isScreenshotsEnabled(){
        // When this returns true, the fragment sets FLAG_SECURE on its activity's window.
        return appSettings.getLoginConfig().isScreenshots();
    }
}
