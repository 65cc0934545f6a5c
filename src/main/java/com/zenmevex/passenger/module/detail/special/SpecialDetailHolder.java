/*
 * Drives the trip-detail panel shown once a driver has taken a special or carpool order. The
 * presenter supplies data through setOrder and setDriverInfo, then calls one of the show...Tip
 * methods to set the status text and fill up to four action buttons. Taps arrive in onEvent, which
 * recognises a button by its current label because the same slot holds different actions in
 * different states. It routes each tap to the presenter, the fragment, a dialog or a cancel
 * screen. order and driverInfo must be set before the buttons are tapped, since cancel and share
 * read them.
 */
package com.zenmevex.passenger.module.detail.special;

import com.orhanobut.logger.Logger;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.orhanobut.logger.Logger;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.api.AppUrls;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.model.TypeUtils;
import com.zenmevex.passenger.module.cancelorder.CancelActivity;
import com.zenmevex.passenger.module.cancelorderreason.CancelOrderReasonActivity;
import com.zenmevex.passenger.module.detail.DriverInfoHolder;
import com.zenmevex.passenger.module.vo.DriverVO;
import com.zenmevex.passenger.module.vo.OrderVO;
import com.zenmevex.passenger.view.dialog.InviteShareDialog;
import com.zenmevex.passenger.view.dialog.PrivateNumberDialog;
import com.zenmevex.utils.DateUtils;
import com.zenmevex.view.base.AlertDialogBuilder;

import java.util.List;

/**
 * 专车/拼车 接单后的页面
 */
public class SpecialDetailHolder {

    @BindView(R.id.tv_detail_tip)
    TextView mTvDetailTip;
    @BindView(R.id.iv_detail_locate)
    ImageView mIvDetailLocate;
    @BindView(R.id.iv_driver_info_call)
    ImageView mIvDriverInfoCall;

    /**
     * The list order btn0 to btn3 is the slot index that setButtons fills.
     */
    @BindViews({R.id.tv_detail_btn0, R.id.tv_detail_btn1
            , R.id.tv_detail_btn2, R.id.tv_detail_btn3})
    List<TextView> mOnGoingBtns;

    private final View view;
    private final SpecialDetailPresenter callback;
    private final SpecialDetailFragment fragment;
    /**
     * Fills the driver card inside ll_detail_driver_info; setDriverInfo forwards the driver to it.
     */
    private DriverInfoHolder driverInfoHolder;

    private OrderVO order;
    private DriverVO driverInfo;
    /**
     * True when TypeUtils reports the trip type as special or carpool; it is set in setOrder. It
     * is checked together with shareEnabled to decide whether share and police buttons replace
     * help and quick help.
     */
    private boolean isSpecialTrip;
    /**
     * Read both when choosing the button set and when building the share title and link in
     * onEvent.
     */
    private boolean shareEnabled = false;

    public SpecialDetailHolder(View view, SpecialDetailPresenter callback, SpecialDetailFragment fragment) {
        this.view = view;
        this.callback = callback;
        this.fragment = fragment;
        ButterKnife.bind(this, view);
        driverInfoHolder = new DriverInfoHolder(view.findViewById(R.id.ll_detail_driver_info));
    }

    private String getString(int resId) {
        return fragment.getContext().getString(resId);
    }

    /**
     * Shows the given labels in slots 0 to 3 in order and hides the rest. For example, the two ids
     * in showOnGoingTip make btn0 and btn1 visible and set btn2 and btn3 to GONE. Ids beyond the
     * fourth are ignored.
     */
    private void setButtons(int... resId) {
        for (int i = 0; i < 4; i++) {
            TextView v = mOnGoingBtns.get(i);
            if (i < resId.length) {
                v.setVisibility(View.VISIBLE);
                v.setText(resId[i]);
            } else {
                v.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 展示已到达
     */
    void showArrivedTip() {
        mTvDetailTip.setText(R.string.on_going_arrived_tip);
        // Sharing is offered only when it is enabled and the order is not a special or carpool
        // trip; cancel stays in the first slot in both button sets.
        if (shareEnabled && !isSpecialTrip) {
            setButtons(R.string.detail_cancel_order, R.string.ongoing_share_order, R.string.detail_police);
        }else {
            setButtons(R.string.detail_cancel_order, R.string.detail_help, R.string.quick_help);
        }
    }

    /**
     * 展示即将到达
     */
    void showComeOverTip() {
        mTvDetailTip.setText(R.string.on_going_come_over_tip);
        if (shareEnabled && !isSpecialTrip) {
            setButtons(R.string.detail_cancel_order, R.string.ongoing_share_order, R.string.detail_police);
        }else {
            setButtons(R.string.detail_cancel_order, R.string.detail_help, R.string.quick_help);
        }
    }

    /**
     * 展示行程进行中
     */
    void showOnGoingTip() {
        mTvDetailTip.setText(R.string.on_going_on_going_tip);
        // Once the trip is under way there is no cancel button, so only two slots are filled.
        if (shareEnabled && !isSpecialTrip) {
            setButtons(R.string.ongoing_share_order, R.string.detail_police);
        }else {
            setButtons(R.string.detail_help, R.string.quick_help);
        }
    }


    /**
     * 展示已被接单
     * @param replyTime 预估到达时间
     */
    void showRepliedTip(long replyTime) {
        // The estimated arrival time is formatted by DateUtils.formatTimeOfDay and inserted into
        // the tip. This state always shows cancel, help and quick help, never share.
        mTvDetailTip.setText(fragment.getContext().getString(R.string.on_going_replied_tip, DateUtils.formatTimeOfDay(replyTime)));
        setButtons(R.string.detail_cancel_order
                , R.string.detail_help, R.string.quick_help);
    }

    @OnClick({R.id.iv_detail_locate, R.id.iv_driver_info_call, R.id.tv_detail_btn0, R.id.tv_detail_btn1, R.id.tv_detail_btn2, R.id.tv_detail_btn3})
    public void onEvent(View v) {
        switch (v.getId()){
            case R.id.iv_detail_locate:
                callback.stopCarMonitor();
                break;
            case R.id.iv_driver_info_call:
                // When the presenter prefers a private number, the notice dialog opens and
                // openPrivacyCall runs at once. Confirming the dialog then calls callDriver
                // through onDialogCancel.
                if (callback.isPrivatNumberFirst()) {

                    PrivateNumberDialog privateNumberDialog = new PrivateNumberDialog(fragment.getContext());
                    privateNumberDialog.create().setConfirmListener(dialog -> onDialogCancel(dialog)).show();

                    callback.openPrivacyCall();
                } else {
                    callback.callDriver();
                }
                break;
            case R.id.tv_detail_btn0:
            case R.id.tv_detail_btn1:
            case R.id.tv_detail_btn2:
            case R.id.tv_detail_btn3:
                // Buttons are matched by the text setButtons put on them rather than by id,
                // because each slot's action depends on the current state.
                String code = ((TextView) v).getText().toString();
                if (code.equals(fragment.getText(R.string.detail_cancel_order))) {
                    // Sub-status 200 or 210 shows a confirmation dialog first; any other
                    // sub-status opens the cancel screen directly.
                    if (order.getSubStatus() == 200 || order.getSubStatus() == 210) {
                        showCancelDialog();
                        return;
                    }

                    openCancelActivity();
                } else if (code.equals(fragment.getText(R.string.detail_help))) {
                    callback.openCarDetail();
                } else if (code.equals(fragment.getText(R.string.quick_help))) {
                    fragment.showCallPoliceDialog();
                } else if (code.equals(fragment.getText(R.string.detail_police))) {
                    callback.locateCurrentCity();
                } else if (code.equals(fragment.getText(R.string.ongoing_share_order))) {
                    //分享行程
                    String title;
                    String content;
                    String url;
                    InviteShareDialog shareDialog;
                    // Both branches put the plate number and driver name into the content. Only
                    // the enabled branch titles it with the app name and adds a trip link built
                    // from AppUrls.getBaseUrl and the order uuid; the other passes a null url.
                    if (shareEnabled) {
                        title = fragment.getResources().getString(R.string.app_name);
                        content = fragment.getResources().getString(R.string.share_content_order, driverInfo.getPlateNum()) + fragment.getResources().getString(R.string.share_order_name, driverInfo.getName());
                        url = AppUrls.getBaseUrl() + "/h5/agreement/common/trip/share?appid=YOUR_APP_ID&orderuuid=" + order.getUuid();
                        shareDialog = new InviteShareDialog(fragment.getContext()).create();
                    } else {
                        shareDialog = new InviteShareDialog(fragment.getContext()).create();
                        title = fragment.getResources().getString(R.string.share_title);
                        content = fragment.getResources().getString(R.string.share_content_order, driverInfo.getPlateNum()) + fragment.getResources().getString(R.string.share_order_name, driverInfo.getName());
                        url = null;
                    }
                    shareDialog.setShareContent(true, title, content, url, null).show();
                }
                break;
        }
    }

    /**
     * Used as the private-number dialog's confirm listener; the dialog argument is ignored.
     */
    private void onDialogCancel(Dialog dialog) {
        callback.callDriver();
    }

    /** 展示取消行程的弹框：联系司机 / 确认取消 */
    private void showCancelDialog() {
        // The dialog's cancel button offers to contact the driver instead; only the confirm button
        // goes on to the cancel-reason screen.
        new AlertDialogBuilder(fragment.getContext()).build()
                .setTitle(getString(R.string.dialog_cancel_order_title))
                .setContent(getString(R.string.dialog_cancel_order_content_come_over))
                .setCancelButton(getString(R.string.cancel_contract_driver), dialog -> onCancelContractDriver(dialog))
                .setConfirmButton(getString(R.string.cancel_order_confirm), dialog -> onCancelOrderConfirm(dialog))
                .show();
    }

    private void onCancelContractDriver(AlertDialogBuilder dialog) {
        dialog.dismiss();
        callback.callDriver();
    }

    /**
     * Opens the reason screen for this order's uuid directly, skipping CancelActivity.
     */
    private void onCancelOrderConfirm(AlertDialogBuilder dialog) {
        dialog.dismiss();
        CancelOrderReasonActivity.start(fragment.getContext(), order.getUuid());
    }

    private void openCancelActivity() {
        // Always passes ServiceType.SPECIAL, for carpool orders too.
        CancelActivity.start(fragment.getContext(), ServiceType.SPECIAL, order.getUuid());
    }

    /**
     * 设置司机信息
     * @param driverInfo 司机信息
     */
    public void setDriverInfo(DriverVO driverInfo) {
        // A null driver is logged and ignored, so the previously set driver and card stay in
        // place.
        if (driverInfo == null){
            Logger.d("SpecialOnGoingHolder#setDriverInfo(): driverInfo == null");
            return;
        }
        this.driverInfo = driverInfo;
        driverInfoHolder.bindDriver(driverInfo);
    }

    /**
     * 设置订单信息
     */
    public void setOrder(OrderVO order) {
        // isSpecialTrip is derived before the order is stored; a null order throws here.
        isSpecialTrip = TypeUtils.isSpecialOrCarpool(order.getTypeTrip());
        this.order = order;
    }

    /**
     * 控制显示/隐藏
     */
    public void setVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden panel takes no layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
