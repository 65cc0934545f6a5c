/*
 * Drives the carpool home card: it binds the origin and destination labels, the service tabs, the
 * airport-line tabs and an advert flipper, and turns taps into trips to the line picker
 * (SelectLineActivity) or the address picker (SelectAddressActivity). Tab choices go out to
 * CarpoolPresenter, and chosen lines and addresses come back through the setters. The setters
 * update the shared flags and stored lines that onClickHome reads. A tap only reaches an address
 * picker after setOriginLine (and, for the destination, setDestLine) has stored a line.
 */
package com.zenmevex.passenger.module.home.carpool;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.model.AddressType;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.data.entity.ConfigValueEntity;
import com.zenmevex.passenger.module.carpool.selectline.SelectLineActivity;
import com.zenmevex.passenger.module.selectaddress.SelectAddressActivity;
import com.zenmevex.passenger.module.vo.AddressVO;
import com.zenmevex.passenger.module.vo.CarpoolLineVO;
import com.zenmevex.passenger.util.PhoneUtil;
import com.zenmevex.utils.PreferenceUtils;
import com.zenmevex.view.admanager.AdFixedVO;
import com.zenmevex.view.base.AlertDialogBuilder;

import java.util.List;

/**
 * Tab：出发地title，出发地，目的地title，目的地
 */
public class CarpoolHomeHolder {

    @BindView(R.id.tv_origin_area)
    TextView mTvOriginArea;//出发地title
    @BindView(R.id.tv_origin_address)
    TextView mTvOriginAddress;//出发详细地址
    @BindView(R.id.tv_dest_area)
    TextView mTvDestArea;//目的地title
    @BindView(R.id.tv_dest_address)
    TextView mTvDestAddress;//目的地详细地址
    @BindView(R.id.tab_airport_line)
    TabLayout mTabAirportLine;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.clFlipper)
    ConstraintLayout clFlipper;
    @BindView(R.id.flipper)
    ViewFlipper flipper;
    @BindView(R.id.ivNew)
    ImageView ivNew;
    private final View rootView;
    private final CarpoolPresenter presenter;
    private final CarpoolFragment fragment;


    private boolean hasOriginArea = false;//是否有出发城市
    private boolean hasDestArea = false;//是否有目的地城市
    /**
     * While this is true, originLine is always null: setCityPending(true) clears it, and only
     * setOriginLine with a non-null line sets it again, which also clears this flag.
     */
    private boolean cityPending = false;//城市待选择
    /**
     * Holds the selected airport-line tab position plus one, so the first tab is 1. The value 1
     * together with carpool type 2 sends both origin taps to the ORIGIN_PICK line picker.
     */
    private int airportLineType = 1;
    private CarpoolLineVO originLine;
    private CarpoolLineVO destLine;
    private AddressVO originAddress;
    private String[] tabTitles;
    private PreferenceUtils storage;
    /**
     * Read once in the constructor from the "two-isFirst" preference, which defaults to true when
     * nothing is stored. It controls both the "new" badge and the two-person dialog.
     */
    private boolean showTwoPersonTip;

    CarpoolHomeHolder(View rootView, CarpoolPresenter presenter, CarpoolFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;
        // Binding has to come first, because initTabs and the listeners use the bound views and
        // would otherwise hit null fields.
        ButterKnife.bind(this, rootView);
        // Tabs are added before any listener is attached, so TabLayout's automatic selection of
        // the first added tab never reaches the presenter. notifyTabSelected exists to push that
        // initial choice.
        initTabs();
        bindTabListeners();
        // storage and showTwoPersonTip are assigned after the listeners that read them. This works
        // only because no selection event fires between those steps.
        storage = new PreferenceUtils(fragment.getContext());
        showTwoPersonTip = storage.getBoolean("two-isFirst", true);
        if (showTwoPersonTip) {
            ivNew.setVisibility(View.VISIBLE);
        } else {
            ivNew.setVisibility(View.GONE);
        }
    }

    private void bindTabListeners() {

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The presenter receives the tab's title text from R.array.carpool_tab, not its
                // index. Editing an entry of that array changes what setCarTypeByName is given.
                presenter.setCarTypeByName(tabTitles[tab.getPosition()]);

                // Position 1 is the second service tab. The dialog shows only while the flag read
                // at construction is true.
                if (showTwoPersonTip && tab.getPosition() == 1) {
                    ConfigValueEntity.CommonBean commonBean = storage.getObject("pax-common", ConfigValueEntity.CommonBean.class);
                    // Stays empty when no "pax-common" config object is stored, so the dialog then
                    // opens with no body text.
                    String twoPersonsDescription = "";
                    if (commonBean != null) {
                        twoPersonsDescription = commonBean.getTwoPersonsDescription();
                    }
                    // Writing false before showing the dialog means the badge starts hidden on the
                    // next construction, whatever the user does with this dialog.
                    storage.putBoolean("two-isFirst", Boolean.FALSE);
                    new AlertDialogBuilder(fragment.getContext())
                        .build().setTitle("二人快车").setContent(
                        twoPersonsDescription
                    ).setConfirmButton("确定", dialog -> {
                        dialog.dismiss();
                        ivNew.setVisibility(View.GONE);
                    }).show();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        mTabAirportLine.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //ignore
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Turns the zero-based position into the stored type: the first tab (position 0)
                // gives 1 and the second gives 2. The presenter is updated on every change.
                airportLineType = tab.getPosition() + 1;
                presenter.loadLine(airportLineType);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //ignore
            }
        });
    }


    /**
     * 初始化tab
     */
    private void initTabs() {
        // Tab count and order come from this array. Both the listener and notifyTabSelected index
        // tabTitles by tab position, so the tabs and the array must stay the same length.
        tabTitles = fragment.getResources().getStringArray(R.array.carpool_tab);

        // The airport-line tabs are hidden only when the carpool type is 1.
        mTabAirportLine.setVisibility(presenter.getZoneId() == 1 ? View.GONE : View.VISIBLE);

        // Clearing first keeps the tab count equal to tabTitles.length if this method ever runs
        // again.
        tabLayout.removeAllTabs();
        for (String title : tabTitles) {
            View customView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_tab_home, null);
            TextView textView = customView.findViewById(R.id.tvTab);
            textView.setText(title);
            tabLayout.addTab(tabLayout.newTab().setCustomView(customView));
        }
    }

    @OnClick({R.id.iv_home_locate, R.id.tvService, R.id.tv_origin_address,
        R.id.tv_origin_area, R.id.tv_dest_area, R.id.tv_dest_address})
    public void onClickHome(View view) {
        switch (view.getId()) {
            case R.id.iv_home_locate:
                presenter.observeLocation();
                return;
            case R.id.tvService://客服
                // Falls back to the bundled contact number whenever the presenter has no service
                // phone.
                String customerCall = fragment.getString(R.string.app_config_contact_us_phone);
                if (presenter.getAppVersion() != null) {
                    customerCall = presenter.getAppVersion();
                }
                // The lambda below needs an effectively final variable, and customerCall is
                // reassigned above.
                String finalCustomerCall = customerCall;
                new AlertDialogBuilder(fragment.getContext())
                    .build()
                    .setContent(fragment.getString(R.string.call_customer_hot, customerCall))
                    .setCancelButton(fragment.getString(R.string.cancel), AlertDialogBuilder::dismiss)
                    .setConfirmButton(fragment.getString(R.string.confirm), (dialog) -> dialPhone(finalCustomerCall, dialog))
                    .show();
                return;
            case R.id.tv_origin_address:
                // With carpool type 2 and the first airport tab, this ignores the city and line
                // state and opens the ORIGIN_PICK picker at zero coordinates.
                if (presenter.getZoneId() == 2 && airportLineType == 1) {
                    SelectLineActivity.startWithCoords(fragment.getContext(), AddressType.ORIGIN_PICK, 0D, 0D);
                    return;
                }
                // Because originLine is always null while cityPending is true, this branch either
                // opens the city picker (when there is no area) or does nothing (when
                // hasOriginArea is still true from an earlier line).
                if (cityPending) {
                    //城市待选择，跳转城市选择页面
                    if (!hasOriginArea) {
                        SelectLineActivity.startWithCoords(fragment.getContext(), AddressType.ORIGIN, 0D, 0D);
                        return;
                    }
                    if (originLine == null) {
                        return;
                    }
                } else {
                    // Not pending: without a line the user gets a toast. A fixed-point line
                    // (hasOriginArea false) reopens the line picker centred on that line's
                    // coordinates. An area line falls through to the address picker, limited to
                    // that line's city and uuid.
                    if (originLine == null) {
                        fragment.showToastText("暂未开通起点");
                        return;
                    }
                    if (!hasOriginArea) {
                        SelectLineActivity.startWithCoords(fragment.getContext(), AddressType.ORIGIN,
                            originLine.getCenterLat(), originLine.getCenterLng());
                        return;
                    }
                }
                //出发地为区域时，直接进入地址选择
                SelectAddressActivity.startWithSite(fragment.getContext(), AddressType.ORIGIN,
                    ServiceType.CARPOOL, originLine.getName(), originLine.getLimitCity(), originLine.getUuid());
                return;
            case R.id.tv_origin_area:
                if (presenter.getZoneId() == 2 && airportLineType == 1) {
                    SelectLineActivity.startWithCoords(fragment.getContext(), AddressType.ORIGIN_PICK, 0D, 0D);
                    return;
                }

                // Opens the city picker whenever a choice is pending or a line is already known.
                // The toast appears only when neither holds.
                if (cityPending || originLine != null) {
                    //已有线路数据，跳转城市选择页面
                    SelectLineActivity.startWithCoords(fragment.getContext(), AddressType.ORIGIN, 0D, 0D);
                    return;
                }
                //无线路数据，给出提示
                fragment.showToastText("暂未开通起点");
                return;
            case R.id.tv_dest_area:
                // && binds tighter than ||, so this reads originLine == null || (hasOriginArea &&
                // originAddress == null). Example: an area origin line with no address picked yet
                // gives the toast; a fixed-point line with no address passes.
                if (originLine == null || hasOriginArea && originAddress == null) {
                    fragment.showToastText("请先选择起点");
                    return;
                }
                //跳转选择城市
                SelectLineActivity.startWithOriginUuid(fragment.getContext(), AddressType.DESTINATION, originLine.getUuid());
                return;
            case R.id.tv_dest_address:
                if (originLine == null || hasOriginArea && originAddress == null) {
                    fragment.showToastText("请先选择起点");
                    return;
                }
                //目的地为区域时，直接进入地址选择
                if (hasDestArea) {
                    // Both uuids go to the address picker, the destination line's and the origin
                    // line's, so the pick is tied to this origin.
                    SelectAddressActivity.startWithAllExtras(fragment.getContext(), AddressType.DESTINATION,
                        ServiceType.CARPOOL, destLine.getName(), destLine.getLimitCity(), destLine.getUuid(), originLine.getUuid());
                    return;
                }
                //跳转城市选择页面
                SelectLineActivity.startWithOriginUuid(fragment.getContext(), AddressType.DESTINATION, originLine.getUuid());
                return;
            default:
        }
    }

    /**
     * The dialog is dismissed before dialing, so it is not left open behind the dialer.
     */
    private void dialPhone(String phone, AlertDialogBuilder dialog) {
        dialog.dismiss();
        PhoneUtil.dialPhone(fragment.getContext(), phone);
    }

    /**
     * Resets only the origin labels and hint. originLine, originAddress and the flags keep their
     * values.
     */
    void clearOrigin() {
        mTvOriginArea.setText("");
        mTvOriginAddress.setText("");
        mTvOriginAddress.setHint("请先选择机场");
    }

    /**
     * Pushes the current tab's title to the presenter. It needs a selected tab, because
     * getSelectedTabPosition returns -1 when none is selected.
     */
    void notifyTabSelected() {
        presenter.setCarTypeByName(tabTitles[tabLayout.getSelectedTabPosition()]);
    }

    /**
     * A null line clears the origin labels and hasOriginArea but leaves the stored originLine and
     * cityPending as they were. For a line of type 1 named "X", the area label becomes "X · " and
     * the address field is left blank for input. Any other type shows "X" as the address itself.
     */
    void setOriginLine(CarpoolLineVO originLine) {
        if (originLine == null) {
            hasOriginArea = false;
            mTvOriginArea.setText("");
            mTvOriginAddress.setText("");
            mTvOriginAddress.setHint("输入出发地");
            return;
        }
        cityPending = false;
        this.originLine = originLine;
        int type = originLine.getType();
        //带入的固定出发点
        if (type == 1) {
            hasOriginArea = true;
            mTvOriginArea.setText(originLine.getName() + " · ");
            mTvOriginAddress.setText("");
            mTvOriginAddress.setHint("输入出发地");
        } else {
            hasOriginArea = false;
            mTvOriginArea.setText("");
            mTvOriginAddress.setText(originLine.getName());
        }
        mTvDestAddress.setHint(R.string.hint_dest_address);
    }

    /**
     * Adds one flipper view per advert, showing its title. An empty list leaves the flipper hidden
     * and not flipping.
     */
    void setAdList(List<AdFixedVO> adList) {
        for (AdFixedVO advFixed : adList) {
            View customView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.lay_view_flipper, null);
            TextView textView = customView.findViewById(R.id.tvContent);
            textView.setText(advFixed.getTitle());
            flipper.addView(customView);
        }
        if (!adList.isEmpty()) {
            clFlipper.setVisibility(View.VISIBLE);
            flipper.startFlipping();
        }
    }

    /**
     * Passing false only clears the flag. The origin text set by an earlier true call stays until
     * another setter replaces it.
     */
    public void setCityPending(boolean cityPending) {
        this.cityPending = cityPending;
        if (cityPending) {
            originLine = null;
            mTvOriginAddress.setText("请选择已开通城市");
        }
    }

    /**
     * A type 1 line sets hasDestArea, and a destination address tap then opens the address picker
     * directly. Example: a line named "Y" shows "Y · ".
     */
    void setDestLine(CarpoolLineVO destLine) {
        if (destLine == null) {
            hasDestArea = false;
            mTvDestArea.setText("");
            mTvDestAddress.setHint(R.string.hint_dest_address);
            return;
        }
        this.destLine = destLine;
        if (destLine.getType() == 1) {
            hasDestArea = true;
            mTvDestArea.setText(destLine.getName() + " · ");
            mTvDestAddress.setHint("输入目的地");
        } else {
            hasDestArea = false;
            mTvDestArea.setText("");
        }
    }

    /**
     * A null address is stored, so destination taps are blocked again for area origins, but the
     * label keeps its previous text.
     */
    void setOriginAddress(AddressVO originAddress) {
        this.originAddress = originAddress;
        if (originAddress != null) {
            mTvOriginAddress.setText(originAddress.getTitle());
        }
    }

    void setVisible(boolean visible) {
        // GONE, unlike INVISIBLE, also frees the card's layout space.
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
