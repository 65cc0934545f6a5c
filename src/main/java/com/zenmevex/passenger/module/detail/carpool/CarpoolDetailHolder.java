/*
 * Runs the in-trip section of the carpool detail screen. It shows the driver card or a
 * placeholder, a horizontal list of co-passengers, up to four action buttons and a bottom tip
 * chosen by join status. The screen calls setOrderIds and then one title method per join status.
 * The title methods relabel the buttons, and onEvent decides what a tap does by comparing the
 * button text with string resources, so the labels and the actions must stay in step. Order ids
 * cached by setOrderIds are used only when the cancel page opens.
 */
package com.zenmevex.passenger.module.detail.carpool;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.data.entity.AllPasOrderInfoEntity;
import com.zenmevex.passenger.model.OrderStatus;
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

public class CarpoolDetailHolder {

    /**
     * setButtons indexes this list from 0 to 3, so it must hold exactly these four buttons.
     */
    @BindViews({R.id.tv_detail_btn0, R.id.tv_detail_btn1, R.id.tv_detail_btn2, R.id.tv_detail_btn3})
    List<TextView> mOnGoingBtns;

    @BindView(R.id.ll_carpool_title)
    LinearLayout mLlCarpoolTitle;


    @BindView(R.id.tv_detail_tip)
    TextView mTvDetailTip;

    @BindView(R.id.tv_detail_tip_title)
    TextView mTvDetailTipTitle;

    @BindView(R.id.rl_default_driver)
    RelativeLayout mRlDefaultDriver;

    @BindView(R.id.ll_detail_driver_info)
    LinearLayout mLlDriverInfo;

    @BindView(R.id.iv_detail_locate)
    ImageView mIvDetailLocate;

    @BindView(R.id.ll_detail_bottom_tip)
    LinearLayout mLlDetailBottomTip;

    @BindView(R.id.rv_all_passenger)
    RecyclerView mRvAllPassenger;

    @BindView(R.id.tv_bottom_tip)
    TextView mTvBottomTip;

    @BindView(R.id.tv_carpool_driver_details)
    TextView mTvCarpoolDriverDetails;

    @BindView(R.id.tv_find_passenger)
    TextView mTvFindPas;
    private final CarpoolDetailPresenter presenter;
    private final CarpoolDetailFragment fragment;
    private final View rootView;
    private DriverInfoHolder driverInfoHolder;
    /**
     * Filled by setOrderIds and read only by openCancel. Before the first call the strings are
     * null and the numbers are 0.
     */
    private String wayUuid;
    private String orderUuid;
    private int typeModule;
    private int joinStatus;
    private double actualFare;
    /**
     * Only one passenger dialog is kept; a new tap dismisses the previous one first.
     */
    private CarpoolPasDialog passengerDialog;
    private OrderPassengerAdapter passengerAdapter;

    CarpoolDetailHolder(View view, CarpoolDetailPresenter presenter, CarpoolDetailFragment fragment) {
        this.rootView = view;
        this.presenter = presenter;
        this.fragment = fragment;
        // Binding has to come first, because initPassengerList and the driver holder use views it
        // fills.
        ButterKnife.bind(this, view);
        driverInfoHolder = new DriverInfoHolder(view.findViewById(R.id.ll_detail_driver_info));
        initPassengerList();
    }

    /**
     * Lays the co-passenger list out horizontally; tapping an item opens that passenger's dialog.
     */
    private void initPassengerList() {
        passengerAdapter = new OrderPassengerAdapter(
                fragment.getContext(),
                (entity) -> showPassengerDialog(entity));
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvAllPassenger.setLayoutManager(layoutManager);
        mRvAllPassenger.setAdapter(passengerAdapter);
    }

    @OnClick({R.id.tv_detail_btn0, R.id.tv_detail_btn1, R.id.tv_detail_btn2, R.id.tv_detail_btn3, R.id.iv_detail_locate, R.id.iv_driver_info_call})
    public void onEvent(View v) {
        switch (v.getId()) {
            case R.id.iv_detail_locate:
                presenter.updateMapRoute();
                break;
            case R.id.iv_driver_info_call:
                // The private-number tip appears once. It is marked shown as soon as it opens, and
                // the call is placed only if the user confirms. Later taps call the driver
                // directly.
                if (presenter.shouldShowPrivateNumberTip()) {
                    new PrivateNumberDialog(fragment.getContext())
                            .create()
                            .setConfirmListener(dialog -> onCallDialogConfirm(dialog))
                            .show();
                    presenter.markPrivateNumberTipShown();
                } else {
                    presenter.callDriver();
                }
                break;
            case R.id.tv_detail_btn0:
            case R.id.tv_detail_btn1:
                // These buttons are relabelled per state, so the action is chosen by matching the
                // current label; renaming a string resource changes which branch runs.
                String tx = ((TextView) v).getText().toString();
                if (tx.equals(fragment.getText(R.string.detail_cancel_order))) {
                    openCancel();
                } else if (tx.equals(fragment.getText(R.string.detail_help))) {
                    presenter.loadCarpoolInfo();
                } else if (tx.equals(ResUtils.getString(R.string.contract_custom))) {
                    // Dials the presenter's contact phone. If that is null or empty, it falls back
                    // to the configured contact-us number.
                    PhoneUtil.dialPhone(fragment.getContext(), TextUtils.isEmpty(presenter.getContactPhone()) ? fragment.getString(R.string.app_config_contact_us_phone) : presenter.getContactPhone());// 联系客服
                } else if (tx.equals(fragment.getContext().getString(R.string.quick_help))) {
                    fragment.showCallPoliceDialog();//快速报警
                }
                break;
            default:
                break;
        }
    }

    private void openCancel() {
        // Opens the cancel page with the ids, join status and fare last passed to setOrderIds.
        CancelActivity.startWithFare(fragment.getContext(), "KEY_TYPE_CANCEL_ORDER", wayUuid, orderUuid,
                typeModule, joinStatus, actualFare);
    }

    private void showPassengerDialog(AllPasOrderInfoEntity entity) {
        if (passengerDialog != null) {
            passengerDialog.dismiss();
        }
        passengerDialog = new CarpoolPasDialog(fragment.getContext(), entity);
        passengerDialog.build().show();
    }

    private void onCallDialogConfirm(Dialog dialog) {
        presenter.callDriver();
    }

    /**
     * Shows one button per given resource, in order, and hides the rest. For example,
     * setButtons(detail_help, quick_help) labels buttons 0 and 1 and hides 2 and 3. Ids beyond
     * four are ignored, and no ids hides all four.
     */
    private void setButtons(int... resId) {
        for (int i = 0; i < 4; i++) {
            TextView textView = mOnGoingBtns.get(i);
            if (i < resId.length) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(resId[i]);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    void hideBottomTip() {
        mLlDetailBottomTip.setVisibility(View.GONE);
    }

    void showPassengers(List<AllPasOrderInfoEntity> pasList, String thisOrderUuid) {
        // A list of zero or one entries is hidden. With two or more, the adapter receives
        // thisOrderUuid along with the list.
        if (pasList == null || pasList.size() <= 1) {
            mRvAllPassenger.setVisibility(View.GONE);
        } else {
            mRvAllPassenger.setVisibility(View.VISIBLE);
            passengerAdapter.setData(pasList, thisOrderUuid);
        }
    }

    /**
     * Join status 500, 510 or 520 and 410 each have one text for when the active order is this
     * order and another naming the active co-passenger; 420 has a single text. An active module of
     * 3 picks the person text, and any other value picks the item text. Any other join status
     * returns early and leaves the tip's visibility and text unchanged. thisOrderUuid must not be
     * null.
     */
    void updateBottomTip(int joinStatus, String thisOrderUuid, String activateOrderUuid, int activateOrderModule, String activePassengerName) {
        TextView textView;
        String tip;
        switch (joinStatus) {
            case 500:
            case 510:
            case 520:
                mLlDetailBottomTip.setVisibility(View.VISIBLE);
                if (thisOrderUuid.equals(activateOrderUuid)) {
                    textView = mTvBottomTip;
                    tip = "司机正在送您，请遵守系统接送顺序";
                } else {
                    textView = mTvBottomTip;
                    if (activateOrderModule == 3) {//送
                        tip = String.format("司机正在去送接拼友%s，请遵守系统接送顺序", activePassengerName);
                    } else {
                        tip = String.format("司机正在去送拼友%s的物品，请遵守系统接送顺序", activePassengerName);
                    }
                }
                break;
            case 420:
                mLlDetailBottomTip.setVisibility(View.VISIBLE);
                textView = mTvBottomTip;
                tip = "司机已到达，请尽快上车";
                break;
            case 410:
                mLlDetailBottomTip.setVisibility(View.VISIBLE);
                if (thisOrderUuid.equals(activateOrderUuid)) {
                    textView = mTvBottomTip;
                    tip = "司机正在接您的路上，请耐心等待";
                } else {
                    textView = mTvBottomTip;
                    if (activateOrderModule == 3) {//接
                        tip = String.format("司机正在去接拼友%s，请遵守系统接送顺序", activePassengerName);
                    } else {//取
                        tip = String.format("司机正在去取拼友%s的物品，请遵守系统接送顺序", activePassengerName);
                    }
                }
                break;
            default:
                return;
        }
        textView.setText(tip);
    }

    /**
     * A null driver shows the placeholder card: a three-part span whose first part is sized to 12
     * dp and whose middle part uses a highlight color. Otherwise the real driver card is bound.
     */
    public void showDriver(DriverVO driver) {
        if (driver == null) {
            mRlDefaultDriver.setVisibility(View.VISIBLE);
            mLlDriverInfo.setVisibility(View.GONE);
            SpanUtils.create(ResUtils.getString(R.string.carpool_driver_title_first))
                    .setTextSize(DensityUtils.dp2px(fragment.getActivity(), 12.0F), false)
                    .setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.text_aid_minor))
                    .append(ResUtils.getString(R.string.carpool_driver_title_second))
                    .setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.appointment_success_prompt_time))
                    .append(ResUtils.getString(R.string.carpool_driver_title_third))
                    .setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.text_aid_minor))
                    .into(mTvCarpoolDriverDetails);
        } else {
            mRlDefaultDriver.setVisibility(View.GONE);
            mLlDriverInfo.setVisibility(View.VISIBLE);
            driverInfoHolder.bindDriver(driver);
        }
    }

    public void setOrderIds(String wayUuid, String orderUuid, int typeModule, int joinStatus, double actualFare) {
        this.wayUuid = wayUuid;
        this.orderUuid = orderUuid;
        this.typeModule = typeModule;
        this.joinStatus = joinStatus;
        this.actualFare = actualFare;
    }


    public void updateVisibility(OrderStatus status) {
        // Visible only for ordinals 2 through 7 inclusive. For example, ordinal 1 hides the
        // section, 7 shows it and 8 hides it again, so this depends on OrderStatus declaration
        // order.
        boolean visible = status.ordinal() > 1 && status.ordinal() <= 7;
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    //显示查找拼友
    void setFindPassengerVisible(boolean visible) {
        mTvFindPas.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the title block and its tip title, and leaves only the help and quick-help buttons
     * visible.
     */
    public void showHelpButtons() {
        mLlCarpoolTitle.setVisibility(View.GONE);
        mTvDetailTipTitle.setVisibility(View.GONE);
        setButtons(R.string.detail_help, R.string.quick_help);
    }

    /**
     * Shows the title block with its tip title and a three-part colored tip, then offers cancel
     * and contact-service buttons.
     */
    void showSuccessTitle() {
        mLlCarpoolTitle.setVisibility(View.VISIBLE);
        mTvDetailTipTitle.setVisibility(View.VISIBLE);
        SpanUtils.create(ResUtils.getString(R.string.carpool_successful_appointment_title_first))
                .setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.text_aid_minor))
                .append(ResUtils.getString(R.string.carpool_successful_appointment_title_second))
                .setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.appointment_success_prompt_time))
                .append(ResUtils.getString(R.string.carpool_successful_appointment_title_third))
                .setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.text_aid_minor))
                .into(mTvDetailTip);
        setButtons(R.string.detail_cancel_order, R.string.contract_custom);
    }

    /**
     * Shows the title block without its tip title, using a two-part colored tip and the same
     * cancel and contact-service buttons.
     */
    void showWaitingTitle() {
        mLlCarpoolTitle.setVisibility(View.VISIBLE);
        mTvDetailTipTitle.setVisibility(View.GONE);
        SpanUtils.create(ResUtils.getString(R.string.carpool_waiting_for_departure_title_first))
                .setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.waiting_for_departure))
                .append(ResUtils.getString(R.string.carpool_waiting_for_departure_title_second))
                .setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.text_aid_minor))
                .into(mTvDetailTip);
        setButtons(R.string.detail_cancel_order, R.string.contract_custom);
    }
}
