/*
 * Runs the address panel on the express home screen: a time row that animates open and shut, an
 * origin field and a destination field. The constructor binds the views and starts the time row at
 * zero height. setExpanded then grows the row to collapsedHeight or shrinks it back. setOrigin and
 * showCityClosed set cityState, and onClickHome reads that state to decide whether a field opens
 * address selection or only shows a toast. A chosen time is kept in selectedTime so the picker
 * reopens on it, and is also sent to the presenter.
 */
package com.zenmevex.passenger.module.home.express;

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
import com.zenmevex.utils.DateUtils;
import com.zenmevex.utils.DensityUtils;

public class ExpressBookingHolder {

	@BindView(R.id.ll_home_time)
	LinearLayout mLlHomeTime;
	@BindView(R.id.tv_home_time)
	TextView mTvTaxiHomeTime;
	@BindView(R.id.tv_home_origin_address)
	TextView mTvTaxiHomeOriginAddress;
	@BindView(R.id.tv_home_dest_address)
	TextView mTvTaxiHomeDestAddress;

	private final View view;
	private final ExpressHomePresenter presenter;
	private final ExpressFragment host;
	/**
	 * Holds 0 until setTime or the picker sets it. It is passed back to the picker as the picker's
	 * starting value.
	 */
	private long selectedTime;
	/**
	 * Records the requested state, not the animation's progress. It flips as soon as an animation
	 * starts.
	 */
	private boolean expanded = false;
	/**
	 * Only a non-null setOrigin writes this field. A later null call keeps the old address, but
	 * cityState then blocks both fields anyway.
	 */
	private AddressVO originAddress;
	private CityState cityState = CityState.CITY_OPEN;

	/**
	 * Height in pixels of the time row when it is open, converted from 48.5dp. For example, at
	 * density 2.0 this is 97 px.
	 */
	private final int collapsedHeight;

	public ExpressBookingHolder(View view, ExpressHomePresenter presenter, ExpressFragment host) {
		this.view = view;
		this.presenter = presenter;
		this.host = host;
		ButterKnife.bind(this, view);

		collapsedHeight = DensityUtils.dp2px(host.getContext(), 48.5f);
		ViewGroup.LayoutParams layoutParams = mLlHomeTime.getLayoutParams();
		// The row starts hidden at height 0, which matches expanded = false, so the first
		// setExpanded(true) animates up from 0.
		layoutParams.height = 0;
		mLlHomeTime.setLayoutParams(layoutParams);
	}

	boolean isVisible() {
		return view.getVisibility() == View.VISIBLE;
	}

	void setVisible(boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	void setExpanded(boolean expanded) {
		// Without this guard, a repeated call would snap the row back to the animation's start
		// value and replay the animation.
		if (this.expanded == expanded) return;

		ValueAnimator animator;
		if (expanded) {
			// Opening animates the height from 0 up to collapsedHeight; closing runs the same
			// range in reverse.
			animator = ValueAnimator.ofInt(0, collapsedHeight);
			animator.addUpdateListener(this::onExpandAnimation);
		} else {
			animator = ValueAnimator.ofInt(collapsedHeight, 0);
			animator.addUpdateListener(this::onCollapseAnimation);
		}

		animator.start();
		this.expanded = expanded;
	}

	private void onExpandAnimation(ValueAnimator animator) {
		ViewGroup.LayoutParams layoutParams = mLlHomeTime.getLayoutParams();
		// Each frame writes the animator's current int into the layout height. Reassigning the
		// params makes the row lay itself out again at that height.
		layoutParams.height = (int) animator.getAnimatedValue();
		mLlHomeTime.setLayoutParams(layoutParams);
	}

	private void onCollapseAnimation(ValueAnimator animator) {
		ViewGroup.LayoutParams layoutParams = mLlHomeTime.getLayoutParams();
		layoutParams.height = (int) animator.getAnimatedValue();
		mLlHomeTime.setLayoutParams(layoutParams);
	}

	void setTime(long time) {
		selectedTime = time;
		// Only updates the stored time and its display; unlike onTimeSelected, it does not notify
		// the presenter.
		mTvTaxiHomeTime.setText(DateUtils.formatDayTime(time));
	}

	void showCityClosed() {
		// After this, clicks on the origin or destination field show R.string.city_not_open
		// instead of opening address selection.
		cityState = CityState.CITY_CLOSED;
		mTvTaxiHomeOriginAddress.setText(R.string.city_not_open_origin);
		mTvTaxiHomeDestAddress.setHint(R.string.city_not_open_dest);
	}

	void setOrigin(AddressVO addressVO) {
		// A null address puts the panel in the failed state. No polling starts, and both fields
		// then only toast R.string.no_car_available_nearby.
		if (addressVO == null) {
			cityState = CityState.CITY_FAILED;
			mTvTaxiHomeOriginAddress.setText(R.string.current_position);
			mTvTaxiHomeDestAddress.setHint(R.string.no_car_available_nearby);
			return;
		}
		originAddress = addressVO;
		cityState = CityState.CITY_OPEN;
		mTvTaxiHomeOriginAddress.setText(addressVO.getTitle());
		mTvTaxiHomeDestAddress.setHint(R.string.hint_dest_address);
		// Estimate polling takes longitude first, then latitude.
		presenter.startEstimatePolling(addressVO.getLng(), addressVO.getLat());
	}

	@OnClick({R.id.ll_home_time, R.id.tv_home_origin_address, R.id.tv_home_dest_address})
	public void onClickHome(View v) {
		switch (v.getId()) {
			case R.id.ll_home_time:
				new DateTimePickerDialog2(
						host.getContext(),
						host.getString(R.string.select_start_time),
						selectedTime,
						this::onTimeSelected
				).show();
				break;

			case R.id.tv_home_origin_address:
				// The failed state is checked before the closed state, so a null origin wins even
				// if showCityClosed ran earlier.
				if (cityState == CityState.CITY_FAILED) {
					host.showToastResId(R.string.no_car_available_nearby);
					return;
				}
				if (cityState == CityState.CITY_CLOSED) {
					host.showToastResId(R.string.city_not_open);
					return;
				}
				SelectAddressActivity.start(host.getContext(), AddressType.ORIGIN, ServiceType.EXPRESS);
				break;

			case R.id.tv_home_dest_address:
				if (cityState == CityState.CITY_FAILED) {
					host.showToastResId(R.string.no_car_available_nearby);
					return;
				}
				if (cityState == CityState.CITY_CLOSED) {
					host.showToastResId(R.string.city_not_open);
					return;
				}
				// The destination needs an origin, and the destination search is limited to the
				// origin's city.
				if (originAddress != null) {
					SelectAddressActivity.startForCityType(host.getContext(), AddressType.DESTINATION, originAddress.getCity());
				} else {
					host.showToastResId(R.string.please_select_starting_point);
				}
				break;
		}
	}

	private void onTimeSelected(long time) {
		// Does not refresh mTvTaxiHomeTime itself; the chosen time only reaches the display
		// through the presenter.
		selectedTime = time;
		presenter.onDepartTimeChanged(time);
	}
}
