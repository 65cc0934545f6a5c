/*
 * Drives the special-car order confirmation panel: trip tab (now or booking), booking time,
 * passenger, flight number, car model pager, price and the call button. The constructor binds
 * views, loads tab labels and wires listeners, and tab changes, chosen times and model swipes are
 * reported to the SpecialHomePresenter. The presenter in turn updates the panel through
 * setCarTypes, setLoading, showPrice, showCost and the show methods. The call button is disabled
 * from the first visible showing until showPrice enables it. selectedTime is shared state: it
 * seeds every picker, feeds price estimates and is reset to 0 for immediate trips.
 */
package com.zenmevex.passenger.module.home.special;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jakewharton.rxbinding.view.RxView;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.model.RideType;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.data.entity.CarTypeEntity;
import com.zenmevex.passenger.module.costdetail.CostDetailActivity;
import com.zenmevex.passenger.module.flightno.FlightNoActivity;
import com.zenmevex.passenger.module.login.LoginActivity;
import com.zenmevex.passenger.module.passenger.PassengerActivity;
import com.zenmevex.passenger.module.recording.RecordingAuthActivity;
import com.zenmevex.passenger.module.vo.FlightNoVO;
import com.zenmevex.passenger.module.vo.PassengerVO;
import com.zenmevex.passenger.view.SelectModel;
import com.zenmevex.passenger.view.dialog.DateTimePickerDialog2;
import com.zenmevex.passenger.view.dialog.InstantDateTimePickerDialog;
import com.zenmevex.utils.SpanUtils;
import com.zenmevex.view.loadingview.BounceLoading;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * holder used to control the flow of confirm the order
 */
public class SpecialConfirmHolder {

    @BindView(R.id.tv_confirm_person)
    TextView mTvConfirmPerson;
    @BindView(R.id.tv_confirm_booking_time)
    TextView mTvConfirmBookingTime;
    @BindView(R.id.tv_cost)
    TextView mTvCost;
    @BindView(R.id.bounce_loading)
    BounceLoading mBounceLoading;
    @BindView(R.id.tv_coupons)
    TextView mTvCoupons;
    @BindView(R.id.iv_confirm_locate)
    ImageView mIvConfirmLocate;
    @BindView(R.id.ll_flight_number)
    LinearLayout mLlFlightNumber;
    @BindView(R.id.tv_flight_number)
    TextView mTvFlightNo;
    @BindView(R.id.ll_confirm_booking_time)
    LinearLayout mLlConfirmBookingTime;

    @BindView(R.id.stl_taxi_confirm_booking_tab)
    SegmentTabLayout mStlTaxiConfirmBookingTab;

    @BindView(R.id.tv_confirm_call_taxi)
    TextView mTvCallTaxi;
    @BindView(R.id.select_model)
    SelectModel mSelectModel;

    private final View rootView;
    private final SpecialHomePresenter listener;
    private final SpecialHomeFragment host;
    /**
     * Working copy of the models shown in mSelectModel; pager positions index into it.
     */
    private List<CarTypeEntity> carTypes = new ArrayList<>();
    /**
     * True after construction or resetView until the panel is next shown visible. That showing
     * starts the loading animation and disables calling.
     */
    private boolean loadingPending;
    /**
     * 0 marks an immediate trip; otherwise it holds the chosen booking or transfer time.
     */
    private long selectedTime;


    SpecialConfirmHolder(View rootView, SpecialHomePresenter view, SpecialHomeFragment host) {
        loadingPending = true;
        this.rootView = rootView;
        this.listener = view;
        this.host = host;
        ButterKnife.bind(this, rootView);
        setupViews();
        setupListeners();
    }

    private void setupListeners() {
        mStlTaxiConfirmBookingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 is immediate use and clears selectedTime. Any other tab means a booked
                // trip and keeps the last chosen time.
                if (position == 0) {
                    selectedTime = 0;
                    listener.setTripType(RideType.NOW);
                } else {
                    listener.setTripType(RideType.BOOKING);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mSelectModel.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {


            }

            @Override
            public void onPageSelected(int position) {

                // Re-estimates the price for the newly shown model at the current time. The
                // position must be within carTypes, which setCarTypes fills with the same models
                // it gives the pager.
                listener.estimatePrice(selectedTime, carTypes.get(position).getUuid());
            }
        });
    }

    private void setupViews() {
        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // double tap builds one order.
        RxView.clicks(mTvCallTaxi).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onCallTaxiClicked);

        // The label order must match the indices used in onTabSelect and setBookingMode: 0 for
        // immediate, 1 for booking.
        String[] taxiBookingTabs = host.getResources().getStringArray(R.array.taxi_booking_tab);
        mStlTaxiConfirmBookingTab.setTabData(taxiBookingTabs);

    }

    private void onCallTaxiClicked(Void t) {
        // Without recording authorization no order is built here. Instead the auth screen opens
        // and a ConfirmDismissCallback wrapping this holder is registered.
        if (listener.isRecordingAuthorized()) {
            listener.buildOrderParam();
        } else {
            RecordingAuthActivity.Companion.start(host.getContext());
            RecordingAuthActivity.Companion.registerCallback(new ConfirmDismissCallback(this));
        }
    }

    private Unit startCalling() {
        listener.buildOrderParam();
        return null;
    }

    @OnClick({R.id.tv_cost, R.id.ll_confirm_person, R.id.ll_confirm_booking_time, R.id.ll_flight_number, R.id.iv_confirm_locate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cost:
                // The cost detail screen opens only once the presenter holds a cost.
                if (listener.cost != null) {
                    CostDetailActivity.startWithCost(host.getContext(), ServiceType.SPECIAL, listener.cost);
                }
                break;
            case R.id.ll_confirm_person:
                // Choosing a passenger needs a signed-in user, so login opens otherwise.
                if (listener.isLoggedIn()) {
                    PassengerActivity.start(host.getContext());
                } else {
                    LoginActivity.start(host.getContext());
                }
                break;
            case R.id.ll_flight_number:
                FlightNoActivity.start(host.getContext());
                break;
            case R.id.ll_confirm_booking_time:
                if (listener.getOrderMode() == RideType.TRANSFER) {
                    // The transfer picker is seeded with 0 unless the presenter reports an extra
                    // fee, in which case it gets the stored time. For example, hasExtraFee false
                    // gives t = 0 whatever was chosen before.
                    long t = !listener.hasExtraFee() ? 0 : selectedTime;
                    new InstantDateTimePickerDialog(host.getContext(),
                            host.getString(R.string.select_start_time),
                            t,
                            i -> onTransferTimeSelected(i)
                    ).show();
                } else {
                    new DateTimePickerDialog2(host.getContext(),
                            host.getString(R.string.select_start_time),
                            selectedTime,
                            i -> onBookingTimeSelected(i)).show();
                }
                break;
            case R.id.iv_confirm_locate:
                listener.showSocketOrderTips();
                break;
        }
    }

    private void onTransferTimeSelected(long i) {
        // A 0 result turns recording off and leaves the stored time unchanged. Any other value
        // turns recording on and becomes the stored time. Either way the presenter gets the raw
        // value.
        if (i == 0) {
            listener.setRecording(false);
        } else {
            listener.setRecording(true);
            selectedTime = i;
        }
        listener.onSelectedTime(i);
    }

    private void onBookingTimeSelected(long i) {
        // Booking picker results are always stored and forwarded.
        selectedTime = i;
        listener.onSelectedTime(i);
    }

    void setBookingMode(boolean bookingMode) {
        if (bookingMode) {
            // The tab is switched only when it differs from the requested one.
            if (mStlTaxiConfirmBookingTab.getCurrentTab() != 1) {
                mStlTaxiConfirmBookingTab.setCurrentTab(1);
            }
        } else {
            // Immediate mode clears the time, just as a tap on tab 0 does.
            selectedTime = 0;
            if (mStlTaxiConfirmBookingTab.getCurrentTab() != 0) {
                mStlTaxiConfirmBookingTab.setCurrentTab(0);
            }
        }
        mTvConfirmBookingTime.setVisibility(bookingMode?View.VISIBLE:View.GONE);
        mLlConfirmBookingTime.setVisibility(bookingMode?View.VISIBLE:View.GONE);
    }

    /**
     * 设置用车时间，两种情况
     * 1. 立即用车，hasExtraFee() = false
     * 2. 预约用车，hasExtraFee() = true， time = 用户指定的时间
     */
    void showBookingTime(long time) {
        // The time is stored even when the immediate text is shown, so a later transfer picker
        // with an extra fee can reuse it.
        selectedTime = time;
        if (!listener.hasExtraFee()) {
            mTvConfirmBookingTime.setText("立即用车");
        } else {
            mTvConfirmBookingTime.setText(com.zenmevex.utils.DateUtils.formatDayTime(time));
        }
    }

    public void setCarTypes(List<CarTypeEntity> carTypes) {
        // Contents are replaced in place, because the page listener reads this same list object.
        this.carTypes.clear();
        this.carTypes.addAll(carTypes);
        // Picks the first model whose default level is 1, else index 0. For example, levels [0, 1,
        // 1] select index 1 and [0, 0] select index 0.
        int selectedIndex = 0;
        for (int i = 0; i < this.carTypes.size(); i++) {
            if (this.carTypes.get(i).getDefaultLevel() == 1) {
                selectedIndex = i;
                break;
            }
        }
        mSelectModel.setModels(carTypes, selectedIndex);
        // An empty list loads no route.
        if (this.carTypes.size() > 0) {
            listener.loadRoute(this.carTypes.get(selectedIndex).getUuid());
        }
    }

    public Unit callTaxi() {
        // Builds the order directly, without rechecking recording authorization.
        startCalling();
        return null;
    }


    void showFlightNo(FlightNoVO vo) {
        // Null puts back the placeholder label.
        if (vo != null) {
            mTvFlightNo.setText(vo.getNumber());
        } else {
            mTvFlightNo.setText("航班号");
        }
    }

    void showPassenger(PassengerVO vo) {
        if (vo != null) {
            mTvConfirmPerson.setText(vo.getName());
        } else {
            mTvConfirmPerson.setText(R.string.pass_title);
        }
    }

    void resetView() {
        showPassenger(null);
        // Re-arming loadingPending makes the next visible showing restart the loading animation
        // and disable calling.
        mTvCost.setVisibility(View.GONE);
        mTvCoupons.setVisibility(View.GONE);
        loadingPending = true;
    }

    void updateVisibility(boolean visible) {
        // Transfer orders hide the now/booking tab, always show the time row and flight number,
        // and refresh the time label. Other modes show the tab and hide the flight number but
        // leave the time row to setBookingMode.
        if (listener.getOrderMode() == RideType.TRANSFER) {
            mStlTaxiConfirmBookingTab.setVisibility(View.GONE);
            mTvConfirmBookingTime.setVisibility(View.VISIBLE);
            mLlConfirmBookingTime.setVisibility(View.VISIBLE);
            mLlFlightNumber.setVisibility(View.VISIBLE);
            showBookingTime(selectedTime);
        } else {
            mStlTaxiConfirmBookingTab.setVisibility(View.VISIBLE);
            mLlFlightNumber.setVisibility(View.GONE);
        }

        rootView.setVisibility(visible?View.VISIBLE:View.GONE);
        // Only the first visible call after construction or resetView starts loading.
        if (visible && loadingPending) {
            mBounceLoading.start();
            mTvCallTaxi.setEnabled(false);
            loadingPending = false;
        }
    }

    void showCost(String cost) {
        // A cost message disables calling and the cost link; only showPrice enables them again.
        mTvCallTaxi.setEnabled(false);
        mTvCost.setClickable(false);
        mTvCost.setText(cost);
        // Text that contains this phrase keeps its current size; any other text is set to 15sp.
        if (!cost.contains("很抱歉")) {
            mTvCost.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
        mTvCoupons.setVisibility(View.GONE);
    }

    void setLoading(boolean loading) {
        // Loading hides the price and coupons and disables calling. Finishing shows the cost view
        // but leaves the button for showPrice or showCost to set.
        if (loading) {
            mBounceLoading.start();
            mTvCost.setVisibility(View.GONE);
            mTvCoupons.setVisibility(View.GONE);
            mTvCallTaxi.setEnabled(false);
        } else {
            mBounceLoading.stop();
            mTvCost.setVisibility(View.VISIBLE);
        }
    }

    void showPrice(double totalPrice, Double coupons) {
        mTvCallTaxi.setEnabled(true);
        mTvCost.setClickable(true);
        // Builds the price as the R.string.yue prefix, then the total from formatTwoDecimals at
        // 25dp, then the R.string.yuan suffix.
        SpanUtils.create(rootView.getResources().getString(R.string.yue))
                .append(com.zenmevex.utils.DecimalUtils.formatTwoDecimals(totalPrice)).setTextSizeDp(25, rootView.getContext())
                .append(rootView.getResources().getString(R.string.yuan)).into(mTvCost);
        // The coupon line appears only when an amount is given, with the amount shown in the
        // deduction color.
        if (coupons != null) {
            mTvCoupons.setVisibility(View.VISIBLE);
            SpanUtils.create(rootView.getResources().getString(R.string.counpons))
                    .append(com.zenmevex.utils.DecimalUtils.formatTwoDecimals(coupons)).setTextColor(rootView.getResources().getColor(R.color.coupons_deduction))
                    .append(rootView.getResources().getString(R.string.yuan)).into(mTvCoupons);
        } else {
            mTvCoupons.setVisibility(View.GONE);
        }
    }
}
