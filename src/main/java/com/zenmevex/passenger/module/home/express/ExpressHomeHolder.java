/*
 * Coordinates the home screen's ride type tabs with two sub-panels: ExpressBookingHolder for now
 * and booking, and ExpressRentHolder for rent. A tab selection is reported to the presenter as
 * RideType.NOW, BOOKING or RENT by position. selectTab and switchToRent move the tab bar, hide it
 * while the rent panel animates, and show it again anchored above whichever panel ends up visible.
 * Time, origin, passenger, price and cost updates are passed on to one or both sub-panels.
 */
package com.zenmevex.passenger.module.home.express;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.data.entity.ResourcesEntity;
import com.zenmevex.passenger.envelope.FullEnvelope;
import com.zenmevex.passenger.model.RideType;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.PassengerVO;
import com.zenmevex.utils.DensityUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExpressHomeHolder {

	@BindView(R.id.tl_home_tab)
	SegmentTabLayout tlHomeTab;
	@BindView(R.id.ll_home_tab)
	LinearLayout llHomeTab;
	@BindView(R.id.iv_home_locate)
	ImageView ivHomeLocate;

	private final View view;
	private final ExpressFragment host;
	private final ExpressHomePresenter presenter;
	/**
	 * The length of this array decides whether a rent tab exists; switchToRent checks for at least
	 * three entries.
	 */
	private String[] showBookingTabs;
	private ExpressBookingHolder bookingHolder;
	private ExpressRentHolder rentHolder;

	public ExpressHomeHolder(View view, ExpressHomePresenter presenter, ExpressFragment host) {
		this.view = view;
		this.presenter = presenter;
		this.host = host;
		ButterKnife.bind(this, view);

		// Both sub-holders are built over child views of this view and share the same presenter
		// and host.
		bookingHolder = new ExpressBookingHolder(view.findViewById(R.id.ll_home_address), presenter, host);
		rentHolder = new ExpressRentHolder(view.findViewById(R.id.ll_rent_lay), presenter, host);

		setupTabs();
		setupTabListener();
	}

	private void setupTabListener() {
		tlHomeTab.setOnTabSelectListener(new OnTabSelectListener() {

			@Override
			public void onTabReselect(int position) {
			}

			@Override
			public void onTabSelect(int position) {
				// Positions follow R.array.taxi_booking_tab order: 0 NOW, 1 BOOKING, 2 RENT. Any
				// other index is ignored.
				switch (position) {
					case 0:
						presenter.onOrderTypeChanged(RideType.NOW);
						break;

					case 1:
						presenter.onOrderTypeChanged(RideType.BOOKING);
						break;

					case 2:
						presenter.onOrderTypeChanged(RideType.RENT);
						break;

					default:
						break;
				}
			}
		});
	}

	private void placeTabBelow(int id) {
		// The params are full width and wrap height (-1 is MATCH_PARENT, -2 is WRAP_CONTENT). The
		// bar is placed with the ABOVE rule relative to the given id, with 10dp side margins.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
		layoutParams.addRule(RelativeLayout.ABOVE, id);
		layoutParams.setMargins(DensityUtils.dp2px(host.getContext(), 10), 0, DensityUtils.dp2px(host.getContext(), 10), 0);
		llHomeTab.setLayoutParams(layoutParams);
	}

	private void setupTabs() {
		showBookingTabs = host.getResources().getStringArray(R.array.express_booking_tab);
		tlHomeTab.setTabData(showBookingTabs);
	}

	private void showBookingTab() {
		bookingHolder.setVisible(true);
		llHomeTab.setVisibility(View.VISIBLE);
		placeTabBelow(R.id.ll_home_address);
	}

	private void showRentTab() {
		bookingHolder.setVisible(false);
		llHomeTab.setVisibility(View.VISIBLE);
		placeTabBelow(R.id.ll_rent_lay);
	}

	boolean isVisible() {
		return view.getVisibility() == View.VISIBLE;
	}

	void selectTab(boolean isSelectTime) {
		if (isSelectTime) {
			tlHomeTab.setCurrentTab(1);
		} else {
			tlHomeTab.setCurrentTab(0);
		}

		// A hidden booking panel means rent is showing. Before switching back, FullEnvelope(305)
		// is passed to EventBus.getDefault().post and the tab bar is hidden. ExpressRentHolder.animateHeight then
		// runs with false, and showBookingTab is given as its callback.
		if (!bookingHolder.isVisible()) {
			EventBus.getDefault().post(new FullEnvelope(305));
			llHomeTab.setVisibility(View.GONE);
			rentHolder.animateHeight(false, this::showBookingTab);
		}
		// The booking tab (isSelectTime true) opens the time row; the now tab closes it.
		bookingHolder.setExpanded(isSelectTime);
	}

	void setTime(long time) {
		// Both panels get the time, whichever one is visible.
		bookingHolder.setTime(time);
		rentHolder.showRentTime(time);
	}

	void reset() {
		bookingHolder.showCityClosed();
		rentHolder.showCityClosed();
	}

	void setOrigin(AddressVO addressVO) {
		bookingHolder.setOrigin(addressVO);
		rentHolder.showOrigin(addressVO);
	}

	void setPassenger(PassengerVO passenger) {
		rentHolder.showPassenger(passenger);
	}

	void switchToRent() {
		// the rent tab only exists when the tab array has a third entry
		if (showBookingTabs.length < 3) {
			presenter.onOrderTypeChanged(RideType.NOW);
			return;
		}

		// Tab 2 is the rent tab. The tab bar is hidden and FullEnvelope(306) is passed to
		// EventBus.getDefault().post before the rent panel animates; showRentTab re-anchors the bar above
		// ll_rent_lay.
		tlHomeTab.setCurrentTab(2);
		EventBus.getDefault().post(new FullEnvelope(306));
		llHomeTab.setVisibility(View.GONE);
		rentHolder.animateHeight(true, this::showRentTab);
		// Loads the city resources for the rent panel; the presenter's results come back through
		// setRentResources.
		presenter.loadCityResources();
	}

	@OnClick({R.id.iv_home_locate})
	public void onClickHome(View v) {
		if (v.getId() == R.id.iv_home_locate) {
			presenter.startLocating();
		}
	}

	void setRentResources(List<ResourcesEntity> resources) {
		rentHolder.setPackages(resources);
	}

	void setVisible(boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	void setRentPrice(String price) {
		rentHolder.showNoPackage(price);
	}

	void setRentLoading(boolean loading) {
		rentHolder.setLoading(loading);
	}

	void setCost(double total, Double coupons) {
		rentHolder.showCost(total, coupons);
	}
}
