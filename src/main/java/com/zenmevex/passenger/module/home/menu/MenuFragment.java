/*
 * Side-menu screen that shows the user's avatar, name and masked phone, ad banners and a share
 * entry, and sends each tap to another screen. onAttach builds DaggerMenuComponent to set the
 * presenter, and onCreateView then reads the sidebar config from it to choose wallet or coupons
 * and to show or hide sharing. onResume asks the presenter to load data, which comes back through
 * the show methods. The loggedIn flag, set by showUserInfo and cleared by showNotLogin, gates most
 * menu items.
 */
package com.zenmevex.passenger.module.home.menu;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.api.AppUrls;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.data.entity.ConfigValueEntity;
import com.zenmevex.passenger.data.entity.InvitationEntity;
import com.zenmevex.passenger.model.ProtocolType;
import com.zenmevex.passenger.module.coupon.CouponActivity;
import com.zenmevex.passenger.module.custom.CustomActivity;
import com.zenmevex.passenger.module.person.PersonActivity;
import com.zenmevex.passenger.module.route.RouteActivity;
import com.zenmevex.passenger.module.security.SecurityActivity;
import com.zenmevex.passenger.module.setting.SettingActivity;
import com.zenmevex.passenger.module.wallet.WalletActivity;
import com.zenmevex.passenger.module.web.H5Activity;
import com.zenmevex.passenger.module.web.ShareActivity;
import com.zenmevex.passenger.util.PhoneUtil;
import com.zenmevex.utils.ImageLoader;
import com.zenmevex.utils.SpanUtils;
import com.zenmevex.view.BannerView;
import com.zenmevex.view.admanager.AdFixedVO;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class MenuFragment extends AuthBaseActivity implements MenuView {

    MenuPresenter presenter;
    @BindView(R.id.iv_menu_head)
    ImageView mIvMenuHead;
    @BindView(R.id.tv_menu_name)
    TextView mTvMenuName;
    @BindView(R.id.tv_menu_trip)
    TextView mTvMenuTrip;
    @BindView(R.id.tv_menu_security)
    TextView mTvMenuSecurity;
    @BindView(R.id.tv_menu_wallet)
    TextView mTvMenuWallet;
    @BindView(R.id.tv_menu_share)
    TextView mTvMenuShare;
    @BindView(R.id.tv_menu_setting)
    TextView mTvMenuSetting;
    @BindView(R.id.tv_menu_help)
    TextView mTvMenuHelp;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.bv_banner)
    BannerView bvBanner;
    /**
     * Last invitation result from showInvitation; sent as the isopen value in the share URL.
     */
    private boolean invited = false;
    /**
     * False until showUserInfo runs; while false, taps on trip, security, wallet, share and the
     * header call showEmpty instead of opening a screen.
     */
    private boolean loggedIn = false;
    /**
     * Set in onCreateView only when a sidebar config exists and its myWallet flag is false; it
     * then relabels the wallet item and makes it open coupons.
     */
    private boolean couponEnabled = false;
    private ConfigValueEntity.SidebarBean sidebarConfig;

    /**
     * Attaches an empty Bundle as the fragment's arguments.
     */
    public static MenuFragment newInstance() {
        Bundle args = new Bundle();
        MenuFragment fragment = new MenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showNotLogin() {
        // Resource id 0 clears the avatar image.
        mIvMenuHead.setImageResource(0);
        // Restores the same "not logged in" text with the primary-colored login prompt that
        // onCreateView sets at first.
        SpanUtils.create(getString(R.string.not_login))
                .append(getString(R.string.login_immediately))
                .setTextColor(getResources().getColor(R.color.primary))
                .into(mTvMenuName);
        loggedIn = false;
    }

    @Override
    public void showBanners(List<AdFixedVO> advs) {
        // An empty list leaves the banner as it was; it becomes visible only once a nonempty list
        // arrives.
        if (advs.isEmpty()){
            return;
        }
        bvBanner.setVisibility(View.VISIBLE);
        bvBanner.setInfoList(advs);
        bvBanner.setItemClickListener((itemView, obj) -> onBannerClick(itemView, obj));
    }
    private void onBannerClick(View itemView, AdFixedVO obj) {
        // An ad without a link does nothing; otherwise the click is reported to the presenter
        // before the H5 page opens with the ad's link and title.
        if (!TextUtils.isEmpty(obj.getLink())) {
            presenter.onAdClicked(obj.getUuid());
            H5Activity.launchWithTitle(getContext(), ProtocolType.ACTIVITY_CENTER,obj.getLink(),obj.getTitle());
        }


    }
    @Override
    public void showInvitation(InvitationEntity data) {
        invited = data.isResult();
        // true switches the share item to the invitation label, false to the plain share label.
        if (data.isResult()) {
            mTvMenuShare.setText(R.string.invitation_friend);
        } else {
            mTvMenuShare.setText(R.string.share_friend);
        }
    }

    @Override
    public void showUserInfo(String headImg, String name, String phoneNo) {
        // Loads the avatar URL and crops it to a circle using Glide's bitmap pool.
        ImageLoader.getInstance()
                   .with(this)
                   .loadUrl(headImg)
                   .transform(new CropCircleTransformation(Glide.get(getContext()).getBitmapPool()))
                   .into(mIvMenuHead);
        // A null name falls back to the not_name string; the masked phone goes on a second line.
        name = name == null ? getString(R.string.not_name) : name;
        mTvMenuName.setText(name + "\n" + PhoneUtil.maskPhone(phoneNo));
        loggedIn = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach so that presenter is set before onCreateView calls
        // presenter.getSidebarConfig().
        DaggerMenuComponent.builder()
                           .setCommonComponent(Application.getComponent())
                           .setMenuModule(new MenuModule(this))
                           .build()
                           .inject(this);

    }

    @OnClick({ R.id.tv_menu_trip,
            R.id.tv_menu_security,
            R.id.tv_menu_wallet,
            R.id.tv_menu_share,
            R.id.tv_menu_setting,
            R.id.tv_menu_help,
            R.id.ll_menu_head })
    public void onClick(View view) {
        // Setting and help open whether or not the user is logged in; the other items need
        // loggedIn.
        switch (view.getId()) {
            case R.id.tv_menu_trip:
                if (!loggedIn) {
                    showEmpty();
                    return;
                }
                RouteActivity.start(getContext());
                break;
            case R.id.tv_menu_security:
                if (!loggedIn) {
                    showEmpty();
                    return;
                }
                SecurityActivity.start(getContext());
                break;
            case R.id.tv_menu_wallet:
                if (!loggedIn) {
                    showEmpty();
                    return;
                }
                // couponEnabled, fixed in onCreateView, decides between the coupon and wallet
                // screens.
                if (couponEnabled){
                    CouponActivity.start(getContext());
                }else {
                    WalletActivity.start(getContext());
                }

                break;
            case R.id.tv_menu_share:
                if (!loggedIn) {
                    showEmpty();
                    return;
                }
                // The presenter stores the token just before calling showUserInfo, so once
                // loggedIn is true it has one; invited is appended as true or false.
                String url = AppUrls.getBaseUrl()
                        + "/yue/share_passenger?appid=YOUR_APP_ID&token=" + presenter.getToken()
                        + "&isopen=" + invited;
                ShareActivity.launch(getContext(), url);
                break;
            case R.id.tv_menu_setting:
                SettingActivity.start(getContext());
                break;
            case R.id.tv_menu_help:
                CustomActivity.start(getContext());
                break;
            case R.id.ll_menu_head:
                if (!loggedIn) {
                    showEmpty();
                    return;
                }
                PersonActivity.start(getContext());
                break;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_menu, container, false);
        // Binding must come before any bound field is used below.
        ButterKnife.bind(this, rootView);
        SpanUtils.create(getString(R.string.not_login))
                      .append(getString(R.string.login_immediately))
                      .setTextColor(getResources().getColor(R.color.primary))
                      .into(mTvMenuName);
        // A null config leaves couponEnabled false and hides the share item; e.g. myWallet false
        // with inviteFriends true gives the coupon label and a visible share item.
        sidebarConfig = presenter.getSidebarConfig();
        if (sidebarConfig!=null && sidebarConfig.isMyWallet() == false){
            couponEnabled = true;
        }
        if (sidebarConfig!=null && sidebarConfig.isInviteFriends() ){
            mTvMenuShare.setVisibility(View.VISIBLE);
        }else {
            mTvMenuShare.setVisibility(View.GONE);
        }
        if (couponEnabled){
            mTvMenuWallet.setText(R.string.electronic_coupons);
        }
        tvVersion.setVisibility(View.GONE);
        return rootView;
    }
    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause to the presenter.
        presenter.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume makes the presenter reload user info, ads and invitation status.
        presenter.onResume();
    }
}
