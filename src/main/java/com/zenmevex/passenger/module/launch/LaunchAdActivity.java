/*
 * Full-screen launch ad opened by LaunchActivity with one AdFixedVO passed in the intent. It shows
 * the ad image and a per-second countdown label, and opens MainActivity when the countdown ends.
 * Tapping the label skips straight to MainActivity. Tapping the image, when the ad has a link,
 * reports the ad's uuid and opens the link in H5Activity, and onResume moves on to MainActivity
 * once the user returns. Back is disabled, so these are the only ways forward.
 */
package com.zenmevex.passenger.module.launch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.PortraitBaseActivity;
import com.zenmevex.passenger.model.ProtocolType;
import com.zenmevex.passenger.module.home.MainActivity;
import com.zenmevex.passenger.module.web.H5Activity;
import com.zenmevex.passenger.support.SupportRepository;
import com.zenmevex.utils.ImageLoader;
import com.zenmevex.utils.PreferenceUtils;
import com.zenmevex.utils.RxTransformers;
import com.zenmevex.view.admanager.AdFixedVO;

import com.orhanobut.logger.Logger;

import rx.Observable;
import rx.Subscription;

import java.util.concurrent.TimeUnit;

public class LaunchAdActivity extends PortraitBaseActivity {

    @BindView(R.id.iv_launch_ad)
    ImageView mIvLaunchAd;
    @BindView(R.id.tv_launch_count)
    TextView mTvLaunchCount;

    SupportRepository adApi;

    /**
     * Set only when showAd receives a non-null ad; the click handler reads its link, uuid and
     * title.
     */
    private AdFixedVO currentAd;
    /**
     * Set only when the ad link is opened, so onResume can tell a return from the web page apart
     * from the first resume.
     */
    private boolean linkClicked = false;
    /**
     * Stays null when showAd returns early, which cancelCountdown checks for.
     */
    private Subscription countdownSubscription;
    PreferenceUtils prefs3;

    /**
     * The ad travels as a Serializable extra under "LAUNCH#AD", the same key onCreate reads it
     * back with.
     */
    public static void start(Context context, AdFixedVO vo) {
        Intent starter = new Intent(context, LaunchAdActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LAUNCH#AD", vo);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launchad);
        ButterKnife.bind(this);
        Application.getComponent().inject(this);

        AdFixedVO vo = (AdFixedVO) getIntent().getSerializableExtra("LAUNCH#AD");
        showAd(vo);
    }

    private void showAd(AdFixedVO ad) {
        // With no ad, no image is loaded and no countdown is started.
        if (ad == null) {
            return;
        }
        currentAd = ad;
        ImageLoader.getInstance().with(this)
                .loadUrl(ad.getImg())
                .into(mIvLaunchAd);

        Logger.d(JSON.toJSONString(ad));
        // Counts down 3, 2, 1, 0 once a second, then opens the main screen
        countdownSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .compose(RxTransformers.throttleClick())
                .map(time -> 3 - time.intValue())
                .take(4)
                .subscribe(this::showCountdown, Logger::d, this::gotoMain);
    }

    /**
     * Receives 3 minus the tick number, so the label reads "3s 跳过", then 2s, 1s and finally "0s
     * 跳过".
     */
    private void showCountdown(Integer countdown) {
        mTvLaunchCount.setText(countdown + "s 跳过");
    }

    /**
     * Runs when the countdown ends; finishing keeps the ad screen out of the back stack.
     */
    private void gotoMain() {
        MainActivity.start(this);
        finish();
    }

    private void cancelCountdown() {
        // The null check covers an ad that never arrived, when showAd returned before subscribing.
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
    }

    @OnClick({R.id.iv_launch_ad, R.id.tv_launch_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_launch_ad:
                // TextUtils.isEmpty treats null as empty, so an ad with no link ignores the tap
                // and the countdown keeps running.
                if (currentAd == null || TextUtils.isEmpty(currentAd.getLink())) {
                    return;
                }
                // Recorded before leaving so that onResume forwards to the main screen when the
                // user comes back.
                linkClicked = true;
                cancelCountdown();
                // The response body is discarded; only the request for this uuid matters.
                adApi.queryInfo(currentAd.getUuid())
                        .compose(RxTransformers.throttleClick())
                        .subscribe((s) -> {
                        }, Logger::d);
                H5Activity.launchWithTitle(LaunchAdActivity.this,
                        ProtocolType.ACTIVITY_CENTER,
                        currentAd.getLink(), currentAd.getTitle());
                break;
            case R.id.tv_launch_count:
                cancelCountdown();
                MainActivity.start(LaunchAdActivity.this);
                finish();
                break;
        }
    }

    /**
     * super is not called, so the back key is ignored on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first display, but linkClicked is still false then, so it forwards
        // only after the link page returns.
        if (linkClicked) {
            MainActivity.start(this);
            finish();
        }
    }
}
