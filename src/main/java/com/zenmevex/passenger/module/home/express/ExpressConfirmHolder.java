/*
 * Drives the order confirmation panel: a now/booking tab, a booking time row, the passenger, the
 * price and coupon lines, a loading indicator and the call button. The presenter pushes state in
 * through setBookingMode, showBookingTime, showPassenger, setLoading, setCostLoading, showPrice
 * and showCost. Tab changes, the time picker and the call button send changes back to the
 * presenter. The call button is disabled by the first setLoading(true), by setCostLoading(true)
 * and by showPrice; only showCost enables it again. bookingTime returns to 0 whenever the mode
 * goes back to now, so the picker then opens with 0.
 */
package com.zenmevex.passenger.module.home.express;

import android.util.TypedValue;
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
import com.zenmevex.passenger.model.RideType;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.costdetail.CostDetailActivity;
import com.zenmevex.passenger.module.login.LoginActivity;
import com.zenmevex.passenger.module.passenger.PassengerActivity;
import com.zenmevex.passenger.module.recording.RecordingAuthActivity;
import com.zenmevex.passenger.module.vo.PassengerVO;
import com.zenmevex.passenger.view.dialog.DateTimePickerDialog2;
import com.zenmevex.utils.DateUtils;
import com.zenmevex.utils.DecimalUtils;
import com.zenmevex.utils.SpanUtils;
import com.zenmevex.view.loadingview.BounceLoading;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding.view.RxView;

import kotlin.Unit;

public class ExpressConfirmHolder {

	@BindView(R.id.tv_confirm_call_taxi)
	TextView mTvCallTaxi;
	@BindView(R.id.tv_confirm_booking_time)
	TextView mTvConfirmBookingTime;
	@BindView(R.id.tv_confirm_person)
	TextView mTvConfirmPerson;
	@BindView(R.id.stl_taxi_confirm_booking_tab)
	SegmentTabLayout mStlTaxiConfirmBookingTab;
	@BindView(R.id.iv_confirm_locate)
	ImageView mIvConfirmLocate;
	@BindView(R.id.ll_confirm_booking_time)
	LinearLayout mLlConfirmBookingTime;
	@BindView(R.id.tv_cost)
	TextView mTvCost;
	@BindView(R.id.tv_coupons)
	TextView mTvCoupons;
	@BindView(R.id.bounce_loading)
	BounceLoading mBounceLoading;

	private final View view;
	private final ExpressHomePresenter presenter;
	private final ExpressFragment host;
	/**
	 * True until setLoading(true) has started the indicator once. reset sets it back, so the next
	 * loading pass restarts the indicator and disables the call button again.
	 */
	private boolean loadingPending = true;
	/**
	 * 0 means no booking time has been chosen; this value is handed to the picker as its starting
	 * time.
	 */
	private long bookingTime;

	ExpressConfirmHolder(View view, ExpressHomePresenter presenter, ExpressFragment host) {
		this.view = view;
		this.presenter = presenter;
		this.host = host;
		ButterKnife.bind(this, view);

		// setupViews fills the tab labels before the listener is attached.
		setupViews();
		setupTabListener();
	}

	private void setupTabListener() {
		mStlTaxiConfirmBookingTab.setOnTabSelectListener(new OnTabSelectListener() {

			@Override
			public void onTabReselect(int position) {
			}

			@Override
			public void onTabSelect(int position) {
				// Position 0 maps to RideType.NOW and clears bookingTime. Every other position
				// maps to RideType.BOOKING.
				if (position == 0) {
					bookingTime = 0;
					presenter.onOrderTypeChanged(RideType.NOW);
				} else {
					presenter.onOrderTypeChanged(RideType.BOOKING);
				}
			}
		});
	}

	private void setupViews() {
		// clicks on the call button are throttled to one per second
		RxView.clicks(mTvCallTaxi)
				.throttleFirst(1L, TimeUnit.SECONDS)
				.subscribe(this::onCallTaxiClicked);

		// These are the same labels the home screen tab bar uses, so tab positions line up between
		// the two panels.
		String[] bookingType = host.getResources().getStringArray(R.array.taxi_booking_tab);
		mStlTaxiConfirmBookingTab.setTabData(bookingType);
	}

	private void onCallTaxiClicked(Void ignored) {
		// An order is submitted only after recording authorization. Otherwise the auth screen
		// opens and an ExpressRecordingAuthListener wrapping this holder is registered;
		// submitBooking is the public path from the holder to submitOrder.
		if (presenter.isRecordingAuth()) {
			presenter.submitOrder();
		} else {
			RecordingAuthActivity.Companion.start(host.getContext());
			RecordingAuthActivity.Companion.registerCallback(new ExpressRecordingAuthListener(this));
		}
	}

	private Unit callTaxi() {
		presenter.submitOrder();
		// The declared type is Unit, and this method always returns null.
		return null;
	}

	void reset() {
		// Passing null shows the R.string.pass_title placeholder instead of a name.
		showPassenger(null);
		mTvCost.setVisibility(View.GONE);
		mTvCoupons.setVisibility(View.GONE);
		loadingPending = true;
	}

	void setBookingMode(boolean enable) {
		if (enable) {
			if (mStlTaxiConfirmBookingTab.getCurrentTab() != 1)
				mStlTaxiConfirmBookingTab.setCurrentTab(1);
		} else {
			// Leaving booking mode drops the chosen time, the same as selecting tab 0 by hand.
			bookingTime = 0;
			if (mStlTaxiConfirmBookingTab.getCurrentTab() != 0)
				mStlTaxiConfirmBookingTab.setCurrentTab(0);
		}

		mTvConfirmBookingTime.setVisibility(enable ? View.VISIBLE : View.GONE);
		mLlConfirmBookingTime.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	void showBookingTime(long time) {
		bookingTime = time;
		mTvConfirmBookingTime.setText(DateUtils.formatDayTime(time));
	}

	void showPassenger(PassengerVO passenger) {
		if (passenger != null) {
			mTvConfirmPerson.setText(passenger.getName());
		} else {
			mTvConfirmPerson.setText(R.string.pass_title);
		}
	}

	void setLoading(boolean loading) {
		// The panel's visibility follows loading on every call. The indicator start and the button
		// disabling run only once per reset, because loadingPending is then false.
		view.setVisibility(loading ? View.VISIBLE : View.GONE);
		if (loading && loadingPending) {
			mBounceLoading.start();
			mTvCallTaxi.setEnabled(false);
			loadingPending = false;
		}
	}

	void showPrice(String message) {
		// A message price leaves the order blocked: the call button and cost detail stay
		// unclickable, and the coupon line is hidden.
		mTvCallTaxi.setEnabled(false);
		mTvCost.setClickable(false);
		mTvCost.setText(message);
		mTvCost.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
		mTvCoupons.setVisibility(View.GONE);
	}

	void setCostLoading(boolean loading) {
		if (loading) {
			mBounceLoading.start();
			mTvCost.setVisibility(View.GONE);
			mTvCoupons.setVisibility(View.GONE);
			mTvCallTaxi.setEnabled(false);
		} else {
			// Stopping the loading does not re-enable the call button; showCost does that once a
			// price arrives.
			mBounceLoading.stop();
			mTvCost.setVisibility(View.VISIBLE);
		}
	}

	void showCost(double cost, Double coupons) {
		// Only a numeric cost turns on ordering and the cost detail click.
		mTvCallTaxi.setEnabled(true);
		mTvCost.setClickable(true);
		// The amount goes through DecimalUtils.formatTwoDecimals, between the R.string.yue and
		// R.string.yuan texts.
		SpanUtils.create(view.getResources().getString(R.string.yue))
				.append(DecimalUtils.formatTwoDecimals(cost))
				.setTextSizeDp(25, view.getContext())
				.append(view.getResources().getString(R.string.yuan))
				.into(mTvCost);
		// When coupons is null, the coupon line keeps its current visibility; after
		// setCostLoading(true) or reset that is GONE.
		if (coupons != null) {
			mTvCoupons.setVisibility(View.VISIBLE);
			SpanUtils.create(view.getResources().getString(R.string.counpons))
					.append(DecimalUtils.formatTwoDecimals(coupons))
					.setTextColor(view.getResources().getColor(R.color.coupons_deduction))
					.append(view.getResources().getString(R.string.yuan))
					.into(mTvCoupons);
		}
	}

	@OnClick({R.id.ll_confirm_booking_time, R.id.iv_confirm_locate, R.id.ll_confirm_person, R.id.tv_cost})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_confirm_booking_time:
				new DateTimePickerDialog2(
						host.getContext(),
						host.getString(R.string.select_start_time),
						bookingTime,
						this::setBookingTime
				).show();
				break;

			case R.id.iv_confirm_locate:
				presenter.showOrderHint();
				break;

			case R.id.ll_confirm_person:
				// isPassengerBusy() returning true opens the passenger screen; false sends the
				// user to login.
				if (presenter.isPassengerBusy()) {
					PassengerActivity.start(host.getContext());
				} else {
					LoginActivity.start(host.getContext());
				}
				break;

			case R.id.tv_cost:
				// Before a cost has been loaded, presenter.cost is null and the click is ignored.
				if (presenter.cost != null) {
					CostDetailActivity.startWithCost(host.getContext(), ServiceType.EXPRESS, presenter.cost);
				}
				break;
		}
	}

	private void setBookingTime(long time) {
		// Does not update mTvConfirmBookingTime; showBookingTime is the method that displays a
		// time.
		bookingTime = time;
		presenter.onDepartTimeChanged(time);
	}

	/**
	 * Public entry that ends in presenter.submitOrder(); it always returns null.
	 */
	public Unit submitBooking() {
		callTaxi();
		return null;
	}
}
