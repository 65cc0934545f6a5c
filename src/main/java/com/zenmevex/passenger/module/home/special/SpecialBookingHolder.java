/*
 * Controls the special-car home panel: a time row, an origin address and a destination address.
 * Construction binds the views and collapses the time row to zero height; setHomeTimeExpanded
 * later animates it open or shut. setCurrentAddress and showCityNotOpen update the texts and a
 * city state, and that state decides whether address taps open the selection screen or show an
 * error. Chosen times and located origins are reported to the SpecialHomePresenter. The last time
 * and origin are kept to seed the picker and the destination search.
 */
package com.zenmevex.passenger.module.home.special;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.model.AddressType;
import com.zenmevex.passenger.model.CityState;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.selectaddress.SelectAddressActivity;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.view.dialog.DateTimePickerDialog2;
import com.zenmevex.utils.DensityUtils;

public class SpecialBookingHolder {

    @BindView(R.id.ll_home_time)
    LinearLayout mLlHomeTime;
    @BindView(R.id.tv_home_time)
    TextView mTvTaxiHomeTime;
    @BindView(R.id.tv_home_origin_address)
    TextView mTvTaxiHomeOriginAddress;
    @BindView(R.id.tv_home_dest_address)
    TextView mTvTaxiHomeDestAddress;
    /**
     * Last chosen or set time; 0 until one exists, and it seeds the date-time picker.
     */
    private long selectedTime;

    /**
     * Records the requested target, not the current height, so a repeat call with the same value
     * is ignored even while an animation runs.
     */
    private boolean homeTimeExpanded = false;
    private final View rootView;
    private final SpecialHomePresenter callback;
    private final SpecialHomeFragment host;
    /**
     * Despite its name, this is the open height the time row animates up to (48.5dp converted by
     * DensityUtils); the closed height is 0.
     */
    private final int collapsedHeight;
    /**
     * Starts OPEN so address taps work before any location result arrives.
     */
    private CityState cityStatus = CityState.CITY_OPEN;

    /**
     * Only set by a non-null setCurrentAddress and never cleared. A later null address keeps the
     * old origin, but the FAILED state still blocks both address taps.
     */
    private AddressVO originAddress;

    public SpecialBookingHolder(View rootView, SpecialHomePresenter callback, SpecialHomeFragment host) {

        this.rootView = rootView;
        this.callback = callback;
        this.host = host;

        // Must run before mLlHomeTime is touched below, since bound fields are null until
        // ButterKnife fills them.
        ButterKnife.bind(this, rootView);

        collapsedHeight = DensityUtils.dp2px(host.getContext(), 48.5f);
        ViewGroup.LayoutParams params = mLlHomeTime.getLayoutParams();
        // Starting at zero height matches homeTimeExpanded being false.
        params.height = 0;
        mLlHomeTime.setLayoutParams(params);
    }

    /**
     * Stores the time for the next picker and notifies the presenter; the time label is only
     * updated through setTime.
     */
    private void onTimeSelected(long time) {
        selectedTime = time;
        callback.onSelectedTime(time);
    }

    private void expandHomeTimeHeight(ValueAnimator animation) {
        ViewGroup.LayoutParams params = mLlHomeTime.getLayoutParams();
        params.height = (int) animation.getAnimatedValue();
        mLlHomeTime.setLayoutParams(params);
    }

    private void collapseHomeTimeHeight(ValueAnimator animation) {
        ViewGroup.LayoutParams params = mLlHomeTime.getLayoutParams();
        params.height = (int) animation.getAnimatedValue();
        mLlHomeTime.setLayoutParams(params);
    }

    boolean isVisible() {
        return rootView.getVisibility() == View.VISIBLE;
    }

    void setHomeTimeExpanded(boolean expanded) {
        // Skipping a request for the current state keeps a second animator from restarting from 0
        // or full height.
        if (homeTimeExpanded == expanded) return;
        ValueAnimator valueAnimator;
        if (expanded) {
            // Animates the layout height from 0 up to collapsedHeight, and each frame writes the
            // animated int into params.height.
            valueAnimator = ValueAnimator.ofInt(0, collapsedHeight);
            valueAnimator.addUpdateListener(this::expandHomeTimeHeight);
        } else {
            valueAnimator = ValueAnimator.ofInt(collapsedHeight, 0);
            valueAnimator.addUpdateListener(this::collapseHomeTimeHeight);
        }
        valueAnimator.start();
        // The state flips when the animation starts, not when it ends.
        homeTimeExpanded = expanded;
    }

    @OnClick({R.id.ll_home_time, R.id.tv_home_dest_address, R.id.tv_home_origin_address})
    public void onClickHome(View v) {
        switch (v.getId()) {
            // The picker opens on selectedTime, which is 0 if nothing has been chosen or set.
            case R.id.ll_home_time:
                new DateTimePickerDialog2(host.getContext(),
                        host.getString(R.string.select_start_time),
                        selectedTime,
                        t -> onTimeSelected(t)
                ).show();
                break;
            case R.id.tv_home_origin_address:
                // FAILED is checked before CLOSED, and only OPEN reaches the address screen.
                if (cityStatus == CityState.CITY_FAILED) {
                    host.showError(R.string.no_car_available_nearby);
                } else if (cityStatus == CityState.CITY_CLOSED) {
                    host.showError(R.string.city_not_open);
                } else {
                    SelectAddressActivity.start(host.getContext(), AddressType.ORIGIN, ServiceType.SPECIAL);
                }
                break;
            case R.id.tv_home_dest_address:
                if (cityStatus == CityState.CITY_FAILED) {
                    host.showError(R.string.no_car_available_nearby);
                }else if (cityStatus == CityState.CITY_CLOSED){
                    host.showError(R.string.city_not_open);
                } else {
                    // Destination search needs the origin's city; without a located origin the
                    // user is asked to pick a starting point first.
                    if (originAddress != null) {
                        SelectAddressActivity.startForCityType(host.getContext(), AddressType.DESTINATION, originAddress.getCity());
                    } else {
                        host.showError(R.string.please_select_starting_point);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置用车时间
     */
    void setTime(long time) {
        // Unlike onTimeSelected, this updates the label but does not notify the presenter.
        selectedTime = time;
        mTvTaxiHomeTime.setText(com.zenmevex.utils.DateUtils.formatDayTime(time));
    }

    void showCityNotOpen() {
        // Both address taps show the city-not-open error until a non-null setCurrentAddress sets
        // the state back to OPEN.
        cityStatus = CityState.CITY_CLOSED;
        mTvTaxiHomeOriginAddress.setText(R.string.city_not_open_origin);
        mTvTaxiHomeDestAddress.setHint(R.string.city_not_open_dest);
    }

    void setCurrentAddress(AddressVO address) {
        if (address == null) {
            cityStatus = CityState.CITY_FAILED;
            // no cars available nearby, then city is error status
            mTvTaxiHomeOriginAddress.setText(R.string.current_position);
            mTvTaxiHomeDestAddress.setHint(R.string.no_car_available_nearby);

        } else {
            originAddress = address;
            cityStatus = CityState.CITY_OPEN;
            mTvTaxiHomeOriginAddress.setText(address.getTitle());
            mTvTaxiHomeDestAddress.setHint(R.string.hint_dest_address);
            // Each located origin starts the presenter's driver or car lookup at its coordinates,
            // with longitude passed before latitude.
            callback.loadDriverLocationOrCarPolling(address.getLng(), address.getLat());
        }
    }

    void setVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden panel gives up its layout space.
        rootView.setVisibility(visible? View.VISIBLE:View.GONE);
    }
}
