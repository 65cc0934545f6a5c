/*
 * Manages the in-progress panel of the goods-order screen: a driver card or placeholder, a
 * horizontal strip of the order's co-passengers, a bottom tip and up to four action buttons. The
 * screen first stores order ids and fare with setOrderInfo, then calls show methods chosen by join
 * status, and the cancel button later reads those stored values. A button tap is dispatched by the
 * button's current label, so the label set by setOngoingButtons decides what the tap does: start
 * cancellation, open help, dial support or raise the screen's call-police dialog. Driver calls go
 * through the presenter, with a one-time private-number notice first.
 */
package com.zenmevex.passenger.module.detail.goods;

import com.orhanobut.logger.Logger;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.data.entity.AllPasOrderInfoEntity;
import com.zenmevex.passenger.module.carpool.cancel.CancelActivity;
import com.zenmevex.passenger.module.detail.DriverInfoHolder;
import com.zenmevex.passenger.module.detail.OrderPassengerAdapter;
import com.zenmevex.passenger.module.vo.DriverVO;
import com.zenmevex.passenger.util.PhoneUtil;
import com.zenmevex.passenger.util.ResUtils;
import com.zenmevex.passenger.view.dialog.CarpoolPasDialog;
import com.zenmevex.passenger.view.dialog.PrivateNumberDialog;
import com.zenmevex.utils.DensityUtils;
import com.zenmevex.utils.SpanUtils;

import java.util.List;

public class GoodsDetailHolder{

    /**
     * This is the panel's root: setRootVisible toggles it, and ButterKnife looks up all the bound
     * views beneath it.
     */
    private final View rootView;
    private DriverInfoHolder driverInfoHolder;
    private final CarpoolDetailPresenter presenter;
    private final GoodsDetailFragment fragment;

    /**
     * At most one passenger order dialog is kept, and opening a new one dismisses the previous
     * one.
     */
    private CarpoolPasDialog passengerOrderDialog;
    @BindView(R.id.rv_all_passenger)
    RecyclerView mRvAllPassenger;
    @BindView(R.id.ll_carpool_title)
    LinearLayout mLlCarpoolTitle;
    @BindView(R.id.ll_detail_driver_info)
    LinearLayout mLlDriverInfo;
    @BindView(R.id.ll_detail_bottom_tip)
    LinearLayout mLlDetailBottomTip;
    @BindView(R.id.tv_bottom_tip)
    TextView mTvBottomTip;
    @BindView(R.id.tv_carpool_driver_details)
    TextView mTvCarpoolDriverDetails;
    @BindView(R.id.tv_detail_tip_title)
    TextView mTvDetailTipTitle;
    @BindView(R.id.tv_detail_tip)
    TextView mTvDetailTip;
    @BindView(R.id.iv_detail_locate)
    ImageView mIvDetailLocate;
    @BindView(R.id.rl_default_driver)
    RelativeLayout mRlDefaultDriver;
    @BindViews({R.id.tv_detail_btn0, R.id.tv_detail_btn1, R.id.tv_detail_btn2, R.id.tv_detail_btn3})
    List<TextView> mOnGoingBtns;
    @BindView(R.id.tv_find_passenger)
    TextView mTvFindPas;

    private OrderPassengerAdapter passengerAdapter;

    /**
     * This holds the last non-null driver passed to showDriverInfo, and the call button logs its
     * mobile number.
     */
    private DriverVO driver;
    /**
     * These five values come from setOrderInfo and are read only by startCancelOrder.
     */
    private String orderUuid;
    private String wayUuid;
    private int typeModule;
    private int joinStatus;
    private double actualFare;

    GoodsDetailHolder(View parent, CarpoolDetailPresenter presenter, GoodsDetailFragment
            fragment) {
        this.rootView = parent;
        this.presenter = presenter;
        this.fragment = fragment;

        // Binding must happen before initPassengerList, which uses mRvAllPassenger.
        ButterKnife.bind(this, rootView);
        // The driver card gets its own holder over the driver-info sub-layout.
        driverInfoHolder = new DriverInfoHolder(parent.findViewById(R.id.ll_detail_driver_info));

        initPassengerList();
    }

    private void initPassengerList() {
        // Tapping a passenger item opens that passenger's order dialog.
        passengerAdapter = new OrderPassengerAdapter(fragment.getContext(), entity -> showPassengerOrderDialog(entity));
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext());
        // The orientation is horizontal, so passengers scroll sideways in one row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvAllPassenger.setLayoutManager(layoutManager);
        mRvAllPassenger.setAdapter(passengerAdapter);
    }

    private void startCancelOrder() {
        // Passes the values stored by setOrderInfo; if that was never called they are null and
        // zero.
        CancelActivity.startWithFare(fragment.getContext(), "KEY_TYPE_CANCEL_ORDER", wayUuid, orderUuid,
                typeModule, joinStatus, actualFare);
    }

    private void showPassengerOrderDialog(AllPasOrderInfoEntity orderInfo) {
        // Closing the previous dialog keeps only one on screen.
        if (passengerOrderDialog != null) {
            passengerOrderDialog.dismiss();
        }
        passengerOrderDialog = new CarpoolPasDialog(fragment.getContext(), orderInfo);
        passengerOrderDialog.build().show();
    }

    /**
     * The dialog argument is unused, and confirming only triggers the call.
     */
    private void onCallDriverConfirmed(Dialog dialog) {
        presenter.callDriver();
    }

    /**
     * Shows the first buttons with the given texts and hides the rest, and texts beyond the fourth
     * are ignored. For example, with two texts btn0 and btn1 are shown and btn2 and btn3 are
     * hidden.
     */
    private void setOngoingButtons(@StringRes int... btnText) {
        for (int i = 0; i < 4; i++) {
            TextView btn = mOnGoingBtns.get(i);
            if (i < btnText.length) {
                btn.setVisibility(View.VISIBLE);
                btn.setText(btnText[i]);
            } else {
                btn.setVisibility(View.GONE);
            }
        }
    }

    public void hideBottomTip() {
        mLlDetailBottomTip.setVisibility(View.GONE);
    }

    public void showPassengerList(List<AllPasOrderInfoEntity> data, String currentOrderUuid) {
        // The strip appears only with two or more entries. Null, an empty list or a single entry
        // hides it without touching the adapter's data.
        if (data == null || data.size() <= 1) {
            mRvAllPassenger.setVisibility(View.GONE);
        } else {
            mRvAllPassenger.setVisibility(View.VISIBLE);
            passengerAdapter.setData(data, currentOrderUuid);
        }
    }

    public void showBottomTip(int joinStatus, String currentOrderUuid, String activateOrderUuid,
                              int activateOrderModule, String activatePassengerName) {
        // Only 410, 420 and 500 are handled, and any other value leaves the tip's visibility and
        // text unchanged.
        switch (joinStatus) {
            case 410:
                mLlDetailBottomTip.setVisibility(View.VISIBLE);
                // The first message applies when this order is the active one. currentOrderUuid
                // must be non-null or equals throws, while a null active uuid just takes the other
                // branch.
                if (currentOrderUuid.equals(activateOrderUuid)) {
                    mTvBottomTip.setText("司机正在取件的路上，请耐心等待");
                } else {
                    // activateOrderModule 3 selects the first message form and any other value
                    // selects the second, and the passenger name fills %s.
                    mTvBottomTip.setText(activateOrderModule == 3 ? String.format("司机正在" +
                            "去接拼友%s，请遵守系统接送顺序", activatePassengerName) : String
                            .format("司机正在去取拼友%s的物品，请遵守系统接送顺序", activatePassengerName));
                }
                break;
            case 420:
                mLlDetailBottomTip.setVisibility(View.VISIBLE);
                mTvBottomTip.setText("司机已到达，请尽快将物品交付司机");
                break;
            case 500:
                mLlDetailBottomTip.setVisibility(View.VISIBLE);
                // This is the same split as in 410, between this order and another passenger's
                // order.
                if (currentOrderUuid.equals(activateOrderUuid)) {
                    mTvBottomTip.setText("司机正在送件，请遵守系统接送顺序");
                } else {
                    mTvBottomTip.setText(activateOrderModule == 3 ? String.format("司机正在" +
                            "去送接拼友%s，请遵守系统接送顺序", activatePassengerName) : String
                            .format("司机正在去送拼友%s的物品，请遵守系统接送顺序", activatePassengerName));
                }
                break;
        }
    }

    public void showDriverInfo(DriverVO driver) {
        // With no driver, a placeholder with three-part coloured text is shown and the earlier
        // driver field is kept.
        if (driver == null) {
            mRlDefaultDriver.setVisibility(View.VISIBLE);
            mLlDriverInfo.setVisibility(View.GONE);
            // The first part is also sized to 12dp converted to pixels.
            SpanUtils.create(ResUtils.getString(R.string.carpool_driver_title_first))
                    .setTextSize(DensityUtils.dp2px(fragment.getActivity(), 12.0F), false)
                    .setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.text_aid_minor))
                    .append(ResUtils.getString(R.string.carpool_driver_title_second))
                    .setTextColor(ContextCompat.getColor(fragment.getContext(), R.color
                            .appointment_success_prompt_time))
                    .append(ResUtils.getString(R.string.carpool_driver_title_third))
                    .setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.text_aid_minor))
                    .into(mTvCarpoolDriverDetails);
        } else {
            mRlDefaultDriver.setVisibility(View.GONE);
            mLlDriverInfo.setVisibility(View.VISIBLE);
            // The driver is stored so that the call button can read it later.
            this.driver = driver;
            driverInfoHolder.bindDriver(driver);
        }
    }

    public void setOrderInfo(String wayUuid, String uuid, int typeModule, int joinStatus, double
            actualFare) {
        this.wayUuid = wayUuid;
        this.orderUuid = uuid;
        this.typeModule = typeModule;
        this.joinStatus = joinStatus;
        this.actualFare = actualFare;
    }

    /**
     * Only btn0 and btn1 have actions below, so taps on btn2 and btn3 reach the switch and do
     * nothing.
     */
    @OnClick({R.id.iv_detail_locate, R.id.iv_driver_info_call, R.id.tv_detail_btn0, R.id.tv_detail_btn1,
            R.id.tv_detail_btn2, R.id.tv_detail_btn3})
    public void onEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_detail_locate:
                presenter.refreshMapState();
                break;
            case R.id.iv_driver_info_call:
                Logger.d(driver.getMobile());
                // the first call goes through a private number notice
                if (presenter.isPrivateNumberFirst()) {
                    new PrivateNumberDialog(fragment.getContext()).create()
                            .setConfirmListener(dialog -> onCallDriverConfirmed(dialog)).show();
                    // The flag is cleared as soon as the notice is shown, so the next tap calls
                    // directly even if this notice was dismissed without confirming.
                    presenter.disablePrivateNumberFirst();
                } else {
                    presenter.callDriver();
                }
                break;
            case R.id.tv_detail_btn0:
            case R.id.tv_detail_btn1:
                // The action is chosen by comparing the label with string resources, so the labels
                // set through setOngoingButtons and these comparisons must stay in step.
                String text = ((TextView) view).getText().toString();
                if (text.equals(fragment.getText(R.string.detail_cancel_order))) {
                    startCancelOrder();
                } else if (text.equals(fragment.getText(R.string.detail_help))) {
                    presenter.openOrderDetail();
                } else if (text.equals(ResUtils.getString(R.string.contract_custom))) {
                    // Dials the presenter's contact phone, or the configured support number when
                    // that phone is null or empty.
                    PhoneUtil.dialPhone(fragment.getContext(), TextUtils.isEmpty(presenter
                            .getContactPhone()) ? fragment.getString(R.string
                            .app_config_contact_us_phone) : presenter.getContactPhone());
                } else if (text.equals(fragment.getContext().getString(R.string.quick_help))) {
                    // Delegates to the screen so that its call-police dialog and confirm handling
                    // are reused.
                    fragment.showCallPoliceDialog();
                }
                break;
        }
    }


    public void setRootVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    void showSuccessfulAppointment() {
        mLlCarpoolTitle.setVisibility(View.VISIBLE);
        // Unlike the waiting-for-departure state, this state also shows the tip title.
        mTvDetailTipTitle.setVisibility(View.VISIBLE);
        SpanUtils.create(ResUtils.getString(R.string.carpool_successful_appointment_title_first))
                .setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.text_aid_minor))
                .append(ResUtils.getString(R.string.carpool_successful_appointment_title_second))
                .setTextColor(ContextCompat.getColor(fragment.getContext(), R.color
                        .appointment_success_prompt_time))
                .append(ResUtils.getString(R.string.carpool_successful_appointment_title_third))
                .setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.text_aid_minor))
                .into(mTvDetailTip);
        // Both pre-pickup states offer the cancel and contact-support buttons.
        setOngoingButtons(R.string.detail_cancel_order, R.string.contract_custom);
    }

    void showWaitingForDeparture() {
        mLlCarpoolTitle.setVisibility(View.VISIBLE);
        mTvDetailTipTitle.setVisibility(View.GONE);
        SpanUtils.create(ResUtils.getString(R.string.carpool_waiting_for_departure_title_first))
                .setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.waiting_for_departure))
                .append(ResUtils.getString(R.string.carpool_waiting_for_departure_title_second))
                .setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.text_aid_minor))
                .into(mTvDetailTip);
        setOngoingButtons(R.string.detail_cancel_order, R.string.contract_custom);
    }

    public void setFindPassengerVisible(boolean visible) {
        mTvFindPas.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    /**
     * Later join states replace the title section with the help and quick-help buttons.
     */
    public void showHelpButtons() {
        mLlCarpoolTitle.setVisibility(View.GONE);
        mTvDetailTipTitle.setVisibility(View.GONE);
        setOngoingButtons(R.string.detail_help, R.string.quick_help);
    }
}
