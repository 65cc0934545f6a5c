/*
 * Header bar, service-type tab strip, notice banner and order banner shown over the home screen,
 * driven by HomePresenter through HomeView. setBusinessTypes builds one tab per ServiceType, and
 * picking a tab maps its label back to a type and posts that type to the presenter. setPage
 * restyles the header for each HomeState. On the confirm page the CARPOOL, GOODS and AIRPORT_LINE
 * tabs are either hidden with the whole strip or removed with their labels parked in
 * selectedTabNames; returning HOME appends them again and reloads notices and orders. Dagger fills
 * the injected fields in onAttach, and ButterKnife binds the views in onCreateView before
 * setupViews attaches the tab listener.
 */
package com.zenmevex.passenger.module.home.controls;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.booking.presenter.BookingPresenter;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.model.OrderStatus;
import com.zenmevex.passenger.model.ProtocolType;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.detail.OrderDetailActivity;
import com.zenmevex.passenger.module.home.HomeState;
import com.zenmevex.passenger.module.login.LoginActivity;
import com.zenmevex.passenger.module.message.MessageActivity;
import com.zenmevex.passenger.module.route.RouteActivity;
import com.zenmevex.passenger.module.vo.CarpoolOrderVO;
import com.zenmevex.passenger.module.web.H5Activity;
import com.zenmevex.utils.PreferenceUtils;
import com.zenmevex.view.NoticeView;
import com.zenmevex.view.admanager.AdBannerPopup;
import com.zenmevex.view.admanager.AdEntity;
import com.zenmevex.view.admanager.AdFixedVO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class HomeControlsFragment extends AuthBaseActivity implements HomeView {

    @BindView(R.id.tv_head_title) TextView mTvHeadTitle;
    @BindView(R.id.iv_head_title) ImageView mIvHeadTitle;
    @BindView(R.id.img_head_left) ImageView mIvHeadLeft;
    @BindView(R.id.img_head_right) ImageView mIvHeadRight;
    @BindView(R.id.msg_flag) ImageView mMsgFlag;
    @BindView(R.id.tl_car_types) TabLayout mTlCarTypes;
    @BindView(R.id.iv_car_types_more) ImageView mIvCarTypesMore;
    @BindView(R.id.tv_home_network_error_tip) TextView mTvHomeNetworkErrorTip;
    @BindView(R.id.notice_view) NoticeView mNoticeView;
    @BindView(R.id.card_notice) CardView mCardView;
    @BindView(R.id.tv_home_order) TextView mTvHomeOrder;

    @Inject HomePresenter presenter;
    /**
     * Read only for its current service type, which decides how the confirm page treats the tab
     * strip.
     */
    @Inject BookingPresenter serviceTypeStore;
    @Inject PreferenceUtils prefs;

    /**
     * Every tab created by setBusinessTypes, appended in order; addCarTypeTabs scans it to find
     * the line-service tabs to remove.
     */
    private List<TabLayout.Tab> tabs = new ArrayList<>();
    /**
     * Set only when the order banner is made visible, so a banner click reads the list that
     * produced its text.
     */
    private List<CarpoolOrderVO> orders;
    /**
     * Labels of tabs removed for the confirm page, held until clearSelectedTabs turns them back
     * into tabs.
     */
    private List<String> selectedTabNames = new ArrayList<>();

    public HomeControlsFragment() {
    }

    private void clearSelectedTabs() {
        // Each parked label becomes a new tab appended at the end and is then removed through the
        // iterator, which leaves the list empty. For example, a strip of CARPOOL, another type,
        // GOODS becomes just the other type on the confirm page, and the other type, CARPOOL,
        // GOODS after this runs.
        Iterator itr = selectedTabNames.iterator();
        while (itr.hasNext()) {
            String buTag = (String) itr.next();
            mTlCarTypes.addTab(mTlCarTypes.newTab().setText(buTag));
            itr.remove();
        }
    }

    private void updateTabVisibility(boolean isShow) {
        // With one tab or none the strip is hidden, even when isShow is true.
        if (mTlCarTypes.getTabCount() > 1 && isShow) {
            mTlCarTypes.setVisibility(View.VISIBLE);
            // Up to four tabs share the width in fixed mode; with five or more the strip scrolls,
            // e.g. 5 tabs give MODE_SCROLLABLE.
            if (mTlCarTypes.getTabCount() <= 4) {
                mTlCarTypes.setTabMode(TabLayout.MODE_FIXED);
            } else {
                mTlCarTypes.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
            // The more icon is hidden whenever the strip is shown; the hide branch leaves it
            // unchanged.
            mIvCarTypesMore.setVisibility(View.GONE);
        } else {
            mTlCarTypes.setVisibility(View.GONE);
        }
    }

    private void setupViews() {
        mTvHeadTitle.setTextColor(getResources().getColor(R.color.head_title_home));

        mTlCarTypes.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The type comes from the tab's label, not its position; a label that matches no
                // business type yields null, which is posted unchanged.
                ServiceType businessType = businessTypeOf(tab);
                presenter.postBusinessTypeEvent(businessType);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        setHeadLeftIcon(true);
        mIvHeadRight.setImageResource(R.drawable.home_icon_message);
    }

    private void onAdClicked(AdBannerPopup popup, View anchorView, AdEntity ent) {
        // Ads without a link ignore the click and keep the popup open. Linked ads report their
        // uuid, open the link in H5Activity with the ad title, then close the popup.
        if (!TextUtils.isEmpty(ent.getLink())) {
            presenter.sendText(ent.getUuid());
            H5Activity.launchWithTitle(
                    getContext(), ProtocolType.ACTIVITY_CENTER, ent.getLink(), ent.getTitle());
            popup.dismiss();
        }
    }

    private void onNoticeClicked(List list, int pos, String notice) {
        // list is the AdFixedVO list given to showFixedAds, and pos indexes the clicked notice in
        // it. Only a notice whose ad has a link reacts, by reporting its uuid and opening its
        // page.
        if (!TextUtils.isEmpty(((AdFixedVO)list.get(pos)).getLink())) {
            presenter.sendText(((AdFixedVO) list.get(pos)).getUuid());
            H5Activity.launchWithTitle(
                    getContext(), ProtocolType.ACTIVITY_CENTER, ((AdFixedVO) list.get(pos)).getLink(), ((AdFixedVO) list.get(pos)).getTitle());
        }
    }

    public static HomeControlsFragment newInstance() {
        // The arguments bundle is empty; the screen reads no launch parameters.
        Bundle args = new Bundle();

        HomeControlsFragment fragment = new HomeControlsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void addCarTypeTabs() {
        // Removes every tab labelled CARPOOL, GOODS or AIRPORT_LINE from the strip and parks its
        // label, in the order the tabs sit in the tabs list.
        for (TabLayout.Tab tab : tabs) {
            if (ServiceType.CARPOOL.toString().equals(tab.getText())
                    || ServiceType.GOODS.toString().equals(tab.getText())
                    || ServiceType.AIRPORT_LINE.toString().equals(tab.getText())) {
                selectedTabNames.add(tab.getText().toString());
                mTlCarTypes.removeTab(tab);
            }
        }
        // Re-checked after removal so that a strip left with one tab hides.
        updateTabVisibility(true);
    }

    // the confirm page removes the line services' tabs and home adds them back at the end, so a tab's
    // position is no business type index: its label names its type
    private ServiceType businessTypeOf(TabLayout.Tab tab) {
        // Linear scan of the presenter's business types by label; returns null when none matches.
        for (ServiceType type : presenter.getBusinessTypes()) {
            if (type.toString().equals(tab.getText())) {
                return type;
            }
        }
        return null;
    }

    private void setHeadLeftIcon(boolean isProfile) {
        // Profile icon on the home page, back arrow elsewhere; the click handler calls
        // presenter.refresh for both.
        if (isProfile) {
            mIvHeadLeft.setImageResource(R.drawable.home_icon_profile);
        } else {
            mIvHeadLeft.setImageResource(R.drawable.nav_icon_back);
        }
    }

    @Override
    public void setDefaultBusinessType(ServiceType type) {
        // Selects the tab at the index the type has in getBusinessTypes. This assumes the strip
        // still holds every type in that order, as it does right after setBusinessTypes.
        ServiceType[] businessTypes = presenter.getBusinessTypes();
        for (int i = 0; i < businessTypes.length; i++) {
            if (businessTypes[i] == type) {
                mTlCarTypes.getTabAt(i).select();
            }
        }
    }

    @Override
    public void showCarpoolOrders(List<CarpoolOrderVO> value) {
        // Off the home page or with an empty list the banner is hidden and orders is left
        // untouched.
        if (!presenter.isHomePage() || value.isEmpty()) {
            mTvHomeOrder.setVisibility(View.GONE);
            return;
        }
        mTvHomeOrder.setVisibility(View.VISIBLE);
        orders = value;
        // A single order names its status from the close and join codes; several orders show only
        // the count, e.g. 3 orders give "您有3个订单".
        if (value.size() == 1) {
            CarpoolOrderVO orderVO = value.get(0);
            OrderStatus status = OrderStatus.fromCodes(orderVO.getCloseStatus(), orderVO.getJoinStatus());
            mTvHomeOrder.setText(
                    "您有1个" + (status == null ? null : status.toString()) + "的订单");
        } else {
            mTvHomeOrder.setText("您有" + value.size() + "个订单");
        }
    }

    @Override
    public void setBusinessTypes(ServiceType[] types) {
        // The strip is rebuilt from scratch in array order; each new tab is also appended to tabs.
        mTlCarTypes.removeAllTabs();
        for (ServiceType type : types) {
            TabLayout.Tab tab = mTlCarTypes.newTab().setText(type.toString());
            tabs.add(tab);
            mTlCarTypes.addTab(tab);
        }
        updateTabVisibility(true);
    }

    @Override
    public void onBusinessTypeSelected(ServiceType type) {
        mCardView.setVisibility(View.GONE);
        mTvHomeOrder.setVisibility(View.GONE);
        // The matching tab is selected only when the selected tab maps to another type. That
        // select fires onTabSelected, which posts the type to the presenter again.
        if (businessTypeOf(mTlCarTypes.getTabAt(mTlCarTypes.getSelectedTabPosition())) != type) {
            for (int i = 0; i < mTlCarTypes.getTabCount(); i++) {
                if (businessTypeOf(mTlCarTypes.getTabAt(i)) == type) {
                    mTlCarTypes.getTabAt(i).select();
                }
            }
        }
    }

    @Override
    public void showAds(List<AdEntity> value) {
        // An empty list shows no popup.
        if (value.isEmpty()) {
            return;
        }
        AdBannerPopup popup = new AdBannerPopup(getActivity(), value);
        popup.show();
        // The listener is attached after show; each click goes through onAdClicked with this popup
        // so that it can be dismissed.
        popup.setOnAdClickListener((v, ent) -> {
            onAdClicked(popup, v, ent);
        });
    }

    @Override
    public void setPage(HomeState state) {
        // HOME and CONFIRM break out of the switch so the message icon is shown at the end.
        // MESSAGE and WAITING return early with it hidden, and any other state changes nothing.
        // The image title is hidden in every handled state.
        switch (state) {
            case HOME:
                setHeadLeftIcon(true);
                mIvHeadTitle.setVisibility(View.GONE);
                mTvHeadTitle.setVisibility(View.VISIBLE);
                mTvHeadTitle.setText(getContext().getResources().getString(R.string.app_name));
                // Parked line-service tabs are appended before visibility is checked, so the tab
                // count includes them.
                clearSelectedTabs();
                updateTabVisibility(true);

                // Notices and orders reload each time home is shown; their callbacks check
                // isHomePage before showing anything.
                presenter.loadFixedAds();
                presenter.loadCarpoolOrders();
                break;
            case CONFIRM:
                setHeadLeftIcon(false);
                mIvHeadTitle.setVisibility(View.GONE);
                mTvHeadTitle.setVisibility(View.VISIBLE);
                mTvHeadTitle.setText(R.string.confirm_title);

                // Line-service orders hide the whole strip; other services keep the strip but drop
                // the line-service tabs.
                if (serviceTypeStore.getServiceType() == ServiceType.CARPOOL
                        || serviceTypeStore.getServiceType() == ServiceType.GOODS
                        || serviceTypeStore.getServiceType() == ServiceType.AIRPORT_LINE) {
                    updateTabVisibility(false);
                } else {
                    addCarTypeTabs();
                }

                mCardView.setVisibility(View.GONE);
                mTvHomeOrder.setVisibility(View.GONE);
                break;
            case MESSAGE:
                setHeadLeftIcon(false);
                mIvHeadTitle.setVisibility(View.GONE);
                mTvHeadTitle.setVisibility(View.VISIBLE);
                mTvHeadTitle.setText("物品信息填写");
                updateTabVisibility(false);

                mCardView.setVisibility(View.GONE);
                mTvHomeOrder.setVisibility(View.GONE);
                mIvHeadRight.setVisibility(View.GONE);
                return;
            case WAITING:
                setHeadLeftIcon(false);
                mIvHeadTitle.setVisibility(View.GONE);
                mTvHeadTitle.setVisibility(View.VISIBLE);
                mTvHeadTitle.setText(R.string.waiting_title);
                updateTabVisibility(false);
                // Unlike MESSAGE, WAITING leaves the order banner's visibility unchanged.
                mCardView.setVisibility(View.GONE);
                mIvHeadRight.setVisibility(View.GONE);
                return;
            default:
                return;
        }

        mIvHeadRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void setOffline(boolean offlineMode) {
        mTvHomeNetworkErrorTip.setVisibility(offlineMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injected here so that the presenter, serviceTypeStore and prefs exist before
        // onCreateView and before any click.
        DaggerHomeControlsComponent.builder()
                .commonComponent(Application.getComponent())
                .homeModule(new HomeViewModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.img_head_left, R.id.img_head_right, R.id.iv_car_types_more, R.id.tv_home_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_head_left:
                // Runs refresh whichever icon setHeadLeftIcon put there.
                presenter.refresh();
                break;
            case R.id.img_head_right:
                // Messages require a login; otherwise the login screen opens instead.
                if (presenter.isLoggedIn()) {
                    MessageActivity.start(getContext());
                } else {
                    LoginActivity.start(getContext());
                }
                break;
            case R.id.iv_car_types_more:
                showMessage("显示车型列表");
                break;
            case R.id.tv_home_order:
                // orders is the list stored when the banner was last shown. One order opens its
                // detail with the current business type, and more orders open the route list.
                if (orders.size() == 1) {
                    OrderDetailActivity.startOrderDetail(
                            getContext(), presenter.getCurrentBusinessType(), orders.get(0).getUuid());
                } else {
                    RouteActivity.start(getContext());
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_controls, container, false);
        // Views must be bound before setupViews, which styles the title and attaches the tab
        // listener.
        ButterKnife.bind(this, rootView);
        setupViews();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void showFixedAds(List<AdFixedVO> value) {
        // The notice card stays hidden off the home page or when there are no notices.
        if (!presenter.isHomePage()) {
            mCardView.setVisibility(View.GONE);
            return;
        }
        if (value.isEmpty()) {
            mCardView.setVisibility(View.GONE);
            return;
        }
        mCardView.setVisibility(View.VISIBLE);
        // Each notice shows its ad's title, and the click listener gets the same value list so
        // that positions line up.
        List<String> notices = new ArrayList<>();
        for (AdFixedVO ent : value) {
            notices.add(ent.getTitle());
        }
        mNoticeView.setNotices(notices);
        mNoticeView.setOnNoticeClickListener((pos, notice) -> {
            onNoticeClicked(value, pos, notice);
        });
        // Flipping starts only after the notices and the listener are set.
        mNoticeView.startFlipping();
    }

}
