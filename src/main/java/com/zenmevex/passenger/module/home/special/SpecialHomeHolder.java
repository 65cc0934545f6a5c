/*
 * Drives the home screen's trip-type tab bar and three sub-panels (booking address, rent and
 * transfer). Each sub-panel is wrapped by its own holder, built in the constructor on a child
 * layout of the same root view. Selecting a tab maps it to a RideType that is passed to the
 * SpecialHomePresenter. The switch and show methods change which panel is visible, hide the tab
 * bar during rent animations, and re-anchor the bar above the visible panel. The data setters fan
 * each value out to the sub-holders that display it.
 */
package com.zenmevex.passenger.module.home.special;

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
import com.zenmevex.passenger.data.entity.CarTypeEntity;
import com.zenmevex.passenger.data.entity.ResourcesEntity;
import com.zenmevex.passenger.envelope.FullEnvelope;
import com.zenmevex.passenger.model.RideType;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.PassengerVO;
import com.zenmevex.utils.DensityUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 主界面holder
 */

public class SpecialHomeHolder {
    private final View rootView;
    private final SpecialHomeFragment host;
    private final SpecialHomePresenter callback;
    private SpecialRentHolder rentHolder;
    private SpecialBookingHolder bookingHolder;
    private SpecialTransferHolder transferHolder;
    /**
     * These are the titles shown in the tab bar, indexed by tab position; positions 2 and above
     * are identified by their title text, not by index.
     */
    private String[] tabTitles;

    @BindView(R.id.ll_home_tab)
    LinearLayout llHomeTab;
    @BindView(R.id.iv_home_locate)
    ImageView ivHomeLocate;
    @BindView(R.id.tl_home_tab)
    SegmentTabLayout tlHomeTab;

    public SpecialHomeHolder(View view, SpecialHomePresenter callback, SpecialHomeFragment home) {
        this.rootView = view;
        this.callback = callback;
        this.host = home;
        // Binding must come first because initTabs and setupTabListener dereference tlHomeTab.
        ButterKnife.bind(this, view);
        this.bookingHolder = new SpecialBookingHolder(view.findViewById(R.id.ll_home_address), callback, home);
        this.rentHolder = new SpecialRentHolder(view.findViewById(R.id.ll_rent_lay), callback, home);
        this.transferHolder = new SpecialTransferHolder(view.findViewById(R.id.ll_transfer_lay), callback, home);
        initTabs();
        setupTabListener();
    }

    private void setupTabListener() {
        tlHomeTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {}

            @Override
            public void onTabSelect(int position) {
                // Positions 0 and 1 always map to NOW and BOOKING. A later position is matched by
                // exact title, and a title matching neither string leaves the trip type unchanged
                // but still selects the tab. For example, with four titles where index 3 equals
                // the string tested for RENT, position 3 sets RideType.RENT.
                if (position == 0) {
                    callback.setTripType(RideType.NOW);
                } else if (position == 1) {
                    callback.setTripType(RideType.BOOKING);
                } else {
                    if ("接送机".equals(tabTitles[position])) {
                        callback.setTripType(RideType.TRANSFER);
                    } else if ("日租".equals(tabTitles[position])) {
                        callback.setTripType(RideType.RENT);
                    }
                }

                tlHomeTab.setCurrentTab(position);
            }
        });
    }

    /**
     * Replaces llHomeTab's layout params so the bar sits above the view with aboveId, at full
     * width, with 10dp side margins converted to pixels through the fragment's context.
     */
    private void updateTabLayoutPosition(int aboveId) {
        RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rParams.addRule(RelativeLayout.ABOVE, aboveId);
        rParams.setMargins(DensityUtils.dp2px(host.getContext(), 10.0F), 0, DensityUtils.dp2px(host.getContext(), 10.0F), 0);
        llHomeTab.setLayoutParams(rParams);
    }

    private void initTabs() {
        // loadTripTypeNames is called before getTripTypeNames is read. If getTripTypeNames still
        // returns null, the two built-in titles are used and only NOW and BOOKING can be reached
        // from the bar.
        callback.loadTripTypeNames();
        String[] titles = new String[]{"现在", "预约"};
        if (callback.getTripTypeNames() != null) {
            titles = callback.getTripTypeNames();
        }
        tabTitles = titles;
        tlHomeTab.setTabData(titles);
    }

    /**
     * Each show*Mode method sets the end state of a switch: the target panel is shown, the other
     * non-rent panel is hidden, and the bar is restored above it. The rent panel is never toggled
     * here; rentHolder.animateLayout handles it.
     */
    private void showBookingMode() {
        bookingHolder.setVisible(true);
        transferHolder.setVisible(false);
        llHomeTab.setVisibility(View.VISIBLE);
        updateTabLayoutPosition(R.id.ll_home_address);
    }

    private void showRentMode() {
        bookingHolder.setVisible(false);
        transferHolder.setVisible(false);
        llHomeTab.setVisibility(View.VISIBLE);
        updateTabLayoutPosition(R.id.ll_rent_lay);
    }

    private void showTransferMode() {
        bookingHolder.setVisible(false);
        transferHolder.setVisible(true);
        llHomeTab.setVisibility(View.VISIBLE);
        updateTabLayoutPosition(R.id.ll_transfer_lay);
    }

    /**
     * This checks only the root's own flag, as set by setViewVisible, and ignores ancestors.
     */
    boolean isVisibleToUser() {
        return rootView.getVisibility() == View.VISIBLE;
    }

    void switchServiceTab(boolean isBooking) {
        if (isBooking) {
            tlHomeTab.setCurrentTab(1);
        } else {
            tlHomeTab.setCurrentTab(0);
        }
        // A switch happens only when the booking panel is hidden. From transfer the swap is
        // instant; otherwise the bar stays hidden until rentHolder's animation ends and
        // showBookingMode runs in its callback. The time section is expanded for booking either
        // way.
        if (!bookingHolder.isVisible()) {
            EventBus.getDefault().post(new FullEnvelope(305));
            llHomeTab.setVisibility(View.GONE);
            if (transferHolder.isVisible()) {
                bookingHolder.setVisible(true);
                transferHolder.setVisible(false);
                llHomeTab.setVisibility(View.VISIBLE);
                updateTabLayoutPosition(R.id.ll_home_address);
            } else {
                rentHolder.animateLayout(false, () -> showBookingMode());
            }
        }
        bookingHolder.setHomeTimeExpanded(isBooking);
    }

    /**
     * The time is pushed to all three panels, so whichever panel becomes visible already shows it.
     */
    void updateTime(long time) {
        bookingHolder.setTime(time);
        rentHolder.showRentTime(time);
        transferHolder.showTime(time);
    }

    public void setCarTypes(List<CarTypeEntity> list) {
        rentHolder.setCarTypes(list);
    }

    @OnClick(R.id.iv_home_locate)
    public void onClickHome(View v) {
        switch (v.getId()) {
            case R.id.iv_home_locate:
                //位置更新
                callback.loadDriverLocation();
                break;
        }
    }

    void resetBooking() {
        bookingHolder.showCityNotOpen();
        rentHolder.showCityClosed();
        transferHolder.showCityClosed();
    }

    /**
     * The address becomes the origin on all three panels, whereas setTransferAddress sets only the
     * transfer panel's pick origin.
     */
    void setAddress(AddressVO item) {
        bookingHolder.setCurrentAddress(item);
        rentHolder.showOrigin(item);
        transferHolder.showOrigin(item);
    }

    void setTransferAddress(AddressVO item) {
        transferHolder.showPickOrigin(item);
    }

    void setPassenger(PassengerVO item) {
        rentHolder.showPassenger(item);
    }

    void showRentTab() {
        // With fewer than three titles no rent tab exists, so the trip type falls back to NOW.
        // With exactly three titles index 2 is selected, and with four or more index 3 is
        // selected. The choice is made by count, not by title text.
        if (tabTitles.length < 3) {
            callback.setTripType(RideType.NOW);
            return;
        }
        if (tabTitles.length <= 3) {
            tlHomeTab.setCurrentTab(2);
        } else {
            tlHomeTab.setCurrentTab(3);
        }
        // Car models are requested immediately, not after the animation; the bar reappears above
        // ll_rent_lay only in the animation callback.
        EventBus.getDefault().post(new FullEnvelope(306));
        llHomeTab.setVisibility(View.GONE);
        rentHolder.animateLayout(true, () -> showRentMode());
        callback.loadCarModels();
    }

    void showTransferTab() {
        // Index 2 is selected without consulting tabTitles. The swap is immediate when the booking
        // panel is showing; otherwise the rent panel animates out first.
        tlHomeTab.setCurrentTab(2);
        EventBus.getDefault().post(new FullEnvelope(305));
        llHomeTab.setVisibility(View.GONE);
        if (bookingHolder.isVisible()) {
            bookingHolder.setVisible(false);
            transferHolder.setVisible(true);
            llHomeTab.setVisibility(View.VISIBLE);
            updateTabLayoutPosition(R.id.ll_transfer_lay);
        } else {
            rentHolder.animateLayout(false, () -> showTransferMode());
        }
    }

    void setResources(List<ResourcesEntity> resources) {
        rentHolder.setTypeList(resources);
    }

    void setViewVisible(boolean isVisible) {
        rootView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    void setRentText(String text) {
        rentHolder.showTypeUnavailable(text);
    }

    void setRentFlag(boolean isLoading) {
        rentHolder.setLoading(isLoading);
    }

    /**
     * latitude is a primitive but longitude is a boxed Double, which is passed on to showPrice as
     * is, null included.
     */
    void setLocation(double latitude, Double longitude) {
        rentHolder.showPrice(latitude, longitude);
    }
}
