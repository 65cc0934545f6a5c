/*
 * Splash screen that decides where the app goes at launch. onCreate shows a fixed splash image,
 * then checks a stored privacy flag. On first use a PrivacyDialog must be agreed to before
 * startServices runs, and refusing closes the app. startServices starts privacy-dependent setup
 * and SocketService, then builds a 2000 ms stream whose value reaches onSplashTimeout; that method
 * routes a first open to the guide, and otherwise requests ads and opens LaunchAdActivity or
 * MainActivity. Each navigation path ends in finish(), and agreement links in the dialog come back
 * through AgreementResultCallback.
 */
package com.zenmevex.passenger.module.launch;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.PortraitBaseActivity;
import com.zenmevex.passenger.config.ConfigManager;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.data.entity.BusinessEntity;
import com.zenmevex.passenger.model.ProtocolType;
import com.zenmevex.passenger.module.guide.GuideActivity;
import com.zenmevex.passenger.module.home.MainActivity;
import com.zenmevex.passenger.module.web.H5Activity;
import com.zenmevex.passenger.repository.home.HomeRepository;
import com.zenmevex.passenger.service.socket.SocketService;
import com.zenmevex.passenger.view.dialog.PrivacyDialog;
import com.zenmevex.utils.ImageLoader;
import com.zenmevex.utils.PreferenceUtils;
import com.zenmevex.utils.RxTransformers;
import com.zenmevex.view.admanager.AdFixedVO;
import com.zenmevex.view.base.AlertDialogBuilder;
import com.zenmevex.view.base.BaseDialog;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.orhanobut.logger.Logger;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import kotlin.Unit;

public class LaunchActivity extends PortraitBaseActivity {

    /**
     * Assigned by LaunchActivity_ViewBinding during ButterKnife.bind and null before that, so the
     * image load in onCreate has to come after bind.
     */
    @BindView(R.id.launch_bg)
    ImageView mLaunchBg;

    /**
     * These four fields are written in LaunchActivityMembersInjector.a and must be set before
     * checkFirstPrivacy reads prefs2, which is why injection precedes it in onCreate.
     */
    HomeRepository adManager;
    BookingPresenter configRepository;
    ConfigManager apiService;
    PreferenceUtils prefs2;

    private Subscription mCountdownSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        ButterKnife.bind(this);
        Application.getComponent().inject(this);

        ImageLoader.getInstance().with(this)
                .loadResource(R.drawable.splash).into(mLaunchBg);
        // Every later step (services, countdown, navigation) starts from here, and only after the
        // privacy decision.
        checkFirstPrivacy();
    }

    /**
     * Lets the base class handle the denial first, then shows an error dialog asking whether to
     * quit the app.
     */
    @Override
    protected void notifyPermissionResult(String[] perms) {
        super.notifyPermissionResult(perms);
        new BaseDialog(this, BaseDialog.Type.ERROR_TYPE).setContentText("获取权限失败，退出应用？")
                .setConfirmText("确定").show();
    }

    /**
     * The emitted value is ignored. The first-open key defaults to true when absent, so a fresh
     * install goes to GuideActivity and never requests ads; this class never writes that key.
     */
    private void onSplashTimeout(Long ignored) {
        if (prefs2.getBoolean("LaunchActivity#FIRST_OPEN_APP", true)) {
            GuideActivity.start(this);
            finish();
        } else {
            // Ads are requested for the current city name with null and 5 as the other arguments,
            // passed through ClickToAdListFunction and AdFixedVO.createFrom, and the result lands
            // in showAdOrMain or, on error, gotoMainOnError.
            adManager.getAds(configRepository.getCityName(), null, 5)
                    .flatMapIterable(ClickToAdListFunction.INSTANCE)
                    .map(AdFixedVO::createFrom)
                    .toList()
                    .compose(RxTransformers.throttleClick())
                    .subscribe(this::showAdOrMain, this::gotoMainOnError);
        }
    }

    /**
     * Only the first ad is shown, and an empty list goes straight to the main screen; finishing in
     * both branches keeps back navigation from returning to the splash.
     */
    private void showAdOrMain(List<AdFixedVO> vos) {
        if (vos.isEmpty()) {
            MainActivity.start(this);
        } else {
            LaunchAdActivity.start(this, vos.get(0));
        }
        finish();
    }

    /**
     * A failed ad request does not block launch, since it falls through to the main screen.
     */
    private void gotoMainOnError(Throwable ignored) {
        MainActivity.start(this);
        finish();
    }

    /**
     * fetchConfig only starts its requests here; onSplashTimeout never waits for their results.
     */
    private void startCountdown() {
        fetchConfig();
        mCountdownSubscription = Observable.timer(2000, TimeUnit.MILLISECONDS)
                .compose(RxTransformers.throttleClick())
                .subscribe(this::onSplashTimeout, Logger::d);
    }

    @Override
    protected void onDestroy() {
        if (mCountdownSubscription != null) {
            mCountdownSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Handler for getToken's result: the body must be a JSON array of BusinessEntity, and the
     * parsed list is stored under the OPEN_CITY_LIST key.
     */
    private void cacheOpenCityList(String json) {
        List<BusinessEntity> list = JSON.parseArray(json, BusinessEntity.class);
        prefs2.putList("LaunchActivity#OPEN_CITY_LIST", list);
    }

    /**
     * The two requests are independent of each other and of navigation; the second only passes its
     * config, re-serialised as JSON, to Logger.d.
     */
    private void fetchConfig() {
        apiService.getToken()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::cacheOpenCityList, Logger::d);

        apiService.refreshConfig(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(config -> Logger.d(JSON.toJSONString(config)), Logger::d);
    }

    /**
     * The flag defaults to true, so the dialog appears until the user agrees; rejecting finishes
     * without writing it, so the dialog shows again on the next launch.
     */
    private void checkFirstPrivacy() {
        if (prefs2.getBoolean("firstPrivacy", true)) {
            new PrivacyDialog(LaunchActivity.this, new AgreementResultCallback(LaunchActivity.this))
                    .setConfirmButton("同意", this::onPrivacyAgreed)
                    .setCancelButton("暂不使用", this::onPrivacyRejected)
                    .show();
        } else {
            startServices();
        }
    }

    /**
     * Reached only when the flag is already false or from onPrivacyAgreed, so initPrivacy, the
     * socket service and the countdown never start before consent.
     */
    private void startServices() {
        ((Application) getApplication()).initPrivacy();
        SocketService.start(this);
        startCountdown();
    }

    private void onPrivacyAgreed(AlertDialogBuilder dialog) {
        dialog.dismiss();
        // The flag is cleared only here, before the services start.
        prefs2.putBoolean("firstPrivacy", false);
        startServices();
    }

    private void onPrivacyRejected(AlertDialogBuilder dialog) {
        dialog.dismiss();
        finish();
    }

    /**
     * Called by AgreementResultCallback with the dialog's Integer; delegates and returns null.
     */
    public Unit onAgreementResult(Integer which) {
        onAgreementChosen(which);
        return null;
    }

    private Unit onAgreementChosen(Integer x) {
        // Only 1 selects the user agreement; any other value, e.g. 0 or 2, opens the privacy
        // policy.
        showAgreement(x == 1 ? ProtocolType.USER_AGREEMENT : ProtocolType.PRIVACY_POLICY);
        return null;
    }

    /**
     * Page URLs are not held locally, so every request to view an agreement first fetches them
     * through getIdentity.
     */
    private void showAgreement(final ProtocolType protocol) {
        apiService.getIdentity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (s) -> LaunchActivity.this.openAgreementPage(protocol, s),
                        Logger::d);
    }

    /**
     * The response is read as one JSON object holding both serviceAgreementUrl and
     * privacyPolicyUrl, and only the key for the chosen protocol is used.
     */
    private void openAgreementPage(ProtocolType protocol, String json) {
        JSONObject obj = JSON.parseObject(json);
        if (protocol == ProtocolType.USER_AGREEMENT) {
            H5Activity.launch(this, ProtocolType.USER_AGREEMENT,
                    obj.getString("serviceAgreementUrl"));
        } else {
            H5Activity.launch(this, ProtocolType.PRIVACY_POLICY,
                    obj.getString("privacyPolicyUrl"));
        }
    }

}
