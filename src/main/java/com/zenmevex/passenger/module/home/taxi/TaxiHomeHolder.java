/*
 * Runs the address and time panel of the taxi home screen: it shows origin, destination and
 * booking time, and turns taps into presenter calls or address-selection screens. A cityState
 * field, set by setOriginAddress and showCityClosed, gates the address taps so a failed location
 * or closed city shows an error instead of opening selection. setExpanded keeps the booking tab in
 * step and slides the time row in or out, tracking the state in expanded so repeated calls do not
 * replay the animation. The constructor binds views before setup because setup reads them.
 */
package com.zenmevex.passenger.module.home.taxi;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.model.AddressType;
import com.zenmevex.passenger.model.CityState;
import com.zenmevex.passenger.model.RideType;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.selectaddress.SelectAddressActivity;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.util.ResUtils;
import com.zenmevex.passenger.view.dialog.WheelTimeDialog;
import com.zenmevex.utils.DateUtils;
import com.zenmevex.utils.DensityUtils;

public class TaxiHomeHolder {

    private final View rootView;
    private final TaxiHomePresenter presenter;
    private final TaxiHomeFragment hostContext;
    /**
     * Tracks whether the time row is shown; it starts false, so setExpanded(false) before any
     * expand only syncs the tab and runs no animation.
     */
    private boolean expanded = false;
    /**
     * Slide distance in pixels, set from 48.5 dp in setupViews; on a 2x density screen that is
     * about 97.
     */
    private int scrollOffset;
    private WheelTimeDialog timeDialog;
    /**
     * Last booking time in milliseconds; 0 means none, so the picker keeps its default.
     */
    private long selectedTime;
    /**
     * Starts open, so address taps work before any origin or closure has been reported.
     */
    private CityState cityState = CityState.CITY_OPEN;
    /**
     * Only ever replaced by a non-null origin; the cityState checks ahead of it in onClickHome
     * keep a previous origin from being used after a failure or closure.
     */
    private AddressVO originAddress;
    @BindView(R.id.tv_home_origin_address)
    TextView mTvTaxiHomeOriginAddress;
    @BindView(R.id.tv_home_dest_address)
    TextView mTvTaxiHomeDestAddress;
    @BindView(R.id.ll_taxi_home_time_lay)
    LinearLayout mLLTaxiHomeTimeLay;
    @BindView(R.id.tv_home_time)
    TextView mTvTaxiHomeTime;
    @BindView(R.id.ll_taxi_home_address_lay)
    LinearLayout mLlTaxiHomeAddressLay;
    @BindView(R.id.iv_home_locate)
    ImageView mIvTaxiHomeLocate;
    @BindView(R.id.tl_taxi_home_booking_tab)
    SegmentTabLayout mTlTaxiHomeBookingTab;

    TaxiHomeHolder(View rootView, TaxiHomePresenter presenter, final TaxiHomeFragment hostContext) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.hostContext = hostContext;
        ButterKnife.bind(this, rootView);
        setupViews();
        setupTabListener();
    }

    private void setupTabListener() {
        mTlTaxiHomeBookingTab.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Tab 0 is an immediate ride and any other tab a booking; setExpanded(true)
                // selects tab 1.
                if (position == 0) presenter.setOrderMode(RideType.NOW);
                else presenter.setOrderMode(RideType.BOOKING);
            }
        });
    }

    private void setupViews() {
        this.scrollOffset = DensityUtils.dp2px(hostContext.getContext(), 48.5f);
        String[] mTabData = hostContext.getResources().getStringArray(R.array.taxi_booking_tab);
        mTlTaxiHomeBookingTab.setTabData(mTabData);
    }

    private void onScrollAnimate(ValueAnimator animator) {
        final int value = (int) animator.getAnimatedValue();
        // Expansion feeds values from -scrollOffset to 0, so the row's content starts pushed down
        // by the offset and settles in place.
        mLLTaxiHomeTimeLay.setScrollY(value);
    }

    private void onScrollAnimateInverse(ValueAnimator animator) {
        final int value = (int) animator.getAnimatedValue();
        // Collapse negates 0..scrollOffset, moving scrollY from 0 to -scrollOffset so the content
        // slides down out of the row.
        mLLTaxiHomeTimeLay.setScrollY(-value);
    }

    private void onTimeSelected(Dialog dialog, long millis, String text) {
        // The label is not updated here; only setBookingTime writes it.
        dialog.dismiss();
        selectedTime = millis;
        presenter.setBookingTime(selectedTime);
    }

    private void showTimePicker() {
        // Any earlier picker is dismissed before a new one replaces it.
        if (timeDialog != null) timeDialog.dismiss();
        timeDialog = new WheelTimeDialog();
        timeDialog.build(hostContext.getContext(),
                System.currentTimeMillis(),
                ResUtils.getString(R.string.select_start_time), 20, true, 3)
                .setOnTimeSelectedListener(this::onTimeSelected)
                .show();
        // With a stored time the wheel is moved to it.
        if (selectedTime != 0L) timeDialog.selectTime(selectedTime);
    }

    void setExpanded(boolean expand) {
        int currentTab = mTlTaxiHomeBookingTab.getCurrentTab();

        if (expand) {
            if (currentTab != 1)
                mTlTaxiHomeBookingTab.setCurrentTab(1);
        } else {
            if (currentTab != 0)
                mTlTaxiHomeBookingTab.setCurrentTab(0);
        }
        // The tab sync above runs on every call; the animation only runs on a real change of
        // state.
        if (expanded == expand) return;
        // Slide the time row in or out by the precomputed offset
        ValueAnimator animator;
        if (expand) {
            // With scrollOffset 97, expanding animates -97 to 0, while collapsing animates 0 to
            // 97, applied as 0 to -97.
            animator = ValueAnimator.ofInt(-scrollOffset, 0);
            animator.addUpdateListener(this::onScrollAnimate);
        } else {
            animator = ValueAnimator.ofInt(0, scrollOffset);
            animator.addUpdateListener(this::onScrollAnimateInverse);
        }
        animator.start();
        // The flag flips as soon as the animation starts, so a call during the animation compares
        // against the new state.
        expanded = expand;
    }

    void setBookingTime(long bookingTime) {
        // Storing the time lets the next picker open on it.
        selectedTime = bookingTime;
        mTvTaxiHomeTime.setText(DateUtils.formatDayTime(bookingTime));
    }

    void showCityClosed() {
        // Only the state and texts change; originAddress is kept.
        cityState = CityState.CITY_CLOSED;
        mTvTaxiHomeOriginAddress.setText(R.string.city_not_open_origin);
        mTvTaxiHomeDestAddress.setHint(R.string.city_not_open_dest);
    }

    void setOriginAddress(AddressVO startAddressVO) {
        if (startAddressVO != null) {
            originAddress = startAddressVO;
            cityState = CityState.CITY_OPEN;
            mTvTaxiHomeOriginAddress.setText(startAddressVO.getTitle());
            mTvTaxiHomeDestAddress.setHint(R.string.hint_dest_address);
            // A non-null origin reopens the city and starts nearby-car polling at its coordinates,
            // longitude first.
            presenter.startNearbyCarPolling(startAddressVO.getLng(), startAddressVO.getLat());
        } else {
            // A null origin marks the location as failed and leaves the previous originAddress in
            // place.
            cityState = CityState.CITY_FAILED;
            mTvTaxiHomeOriginAddress.setText(R.string.current_position);
            mTvTaxiHomeDestAddress.setHint(R.string.no_car_available_nearby);
        }
    }

    void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_home_locate,
            R.id.tv_home_origin_address,
            R.id.tv_home_dest_address,
            R.id.fl_home_time})
    public void onClickHome(View view) {
        switch (view.getId()) {
            case R.id.iv_home_locate:
                presenter.requestLocation();
                break;
            case R.id.tv_home_origin_address:
                // Failure is checked before closure; both show an error and skip address
                // selection.
                if (cityState == CityState.CITY_FAILED) {
                    hostContext.showError(R.string.no_car_available_nearby);
                    break;
                }
                if (cityState == CityState.CITY_CLOSED) {
                    hostContext.showError(R.string.city_not_open);
                    break;
                }
                SelectAddressActivity.start(
                        hostContext.getContext(),
                        AddressType.ORIGIN,
                        ServiceType.TAXI
                );
                break;
            case R.id.tv_home_dest_address:
                if (cityState == CityState.CITY_FAILED) {
                    hostContext.showError(R.string.no_car_available_nearby);
                    break;
                }
                if (cityState == CityState.CITY_CLOSED) {
                    hostContext.showError(R.string.city_not_open);
                    break;
                }
                // Destination selection needs an origin and is limited to the origin's city.
                if (originAddress == null) {
                    hostContext.showError(R.string.please_select_starting_point);
                } else {
                    SelectAddressActivity.startForCityType(
                            hostContext.getContext(),
                            AddressType.DESTINATION,
                            originAddress.getCity()
                    );
                }
                break;
            case R.id.fl_home_time:
                showTimePicker();
                break;
            default:
                break;
        }
    }
}
