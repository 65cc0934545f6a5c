/*
 * Runs the in-progress trip panel: a tip line, up to four action buttons, a locate icon and a
 * call-driver icon, with driver details shown through a DriverInfoHolder. For the current
 * subStatus the fragment calls one show…Tip method, which writes the tip and relabels the buttons.
 * setOrder and setDriverInfo2 then store the data that later clicks need. onEvent works out which
 * action a button means by comparing its current label with string resources. The label chosen by
 * setButtons, not the button's position, therefore decides the action.
 */
package com.zenmevex.passenger.module.detail.express;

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

public class ExpressDetailHolder {
    @BindView(R.id.tv_detail_tip)
    TextView mTvDetailTip;
    @BindView(R.id.iv_detail_locate)
    ImageView mIvDetailLocate;
    @BindView(R.id.iv_driver_info_call)
    ImageView mIvDriverInfoCall;
    @BindViews({R.id.tv_detail_btn0, R.id.tv_detail_btn1, R.id.tv_detail_btn2, R.id.tv_detail_btn3})
    List<TextView> mOnGoingBtns;

    /**
     * Root of this panel; both binding and setVisible act on it.
     */
    private final View rootView;
    private final ExpressDetailPresenter presenter;
    private final ExpressDetailFragment fragment;
    /**
     * Read by the cancel and share clicks. It is null until setOrder runs, so those buttons need
     * setOrder first.
     */
    private OrderVO orderInfo;
    /**
     * Read only by the share action. It keeps the last non-null driver, because setDriverInfo2
     * ignores null.
     */
    private DriverVO driverInfo;
    private DriverInfoHolder driverInfoHolder;
    /**
     * Chooses between the share/police button set and the help/quick-help set in each tip method,
     * and changes the share title and link.
     */
    private boolean isShareable = false;

    public ExpressDetailHolder(View rootView, ExpressDetailPresenter presenter, ExpressDetailFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;
        // ButterKnife binds the annotated fields and the onEvent clicks within rootView only,
        // before the driver holder is built from a child of it.
        ButterKnife.bind(this, rootView);
        driverInfoHolder = new DriverInfoHolder(rootView.findViewById(R.id.ll_detail_driver_info));
    }

    private String getString2(int resId) {
        return fragment.getContext().getString(resId);
    }

    /**
     * 确认就拨打电话
     */
    private void onCallDialogConfirmed(Dialog dialog) {
        presenter.callDriver();
    }

    /**
     * 关闭对话框，拨打电话
     */
    private void onCancelContractDriver(AlertDialogBuilder dialog) {
        // The contact-driver choice of the cancel dialog closes it and calls the driver instead of
        // cancelling.
        dialog.dismiss();
        presenter.callDriver();
    }

    /**
     * 点击确认跳转取消订单原因页面
     */
    private void onCancelReasonConfirmed(AlertDialogBuilder dialog) {
        dialog.dismiss();
        // Needs orderInfo to be set, because the reason page is opened with its uuid.
        CancelOrderReasonActivity.start(fragment.getContext(), orderInfo.getUuid());
    }

    /**
     * 设置按钮文字，总共4个按钮，存在数量小于4为的情况
     */
    private void setButtons(int... textIds) {
        // Always walks all four buttons: the first textIds.length are shown with those labels and
        // the rest are hidden. For example, two ids leave btn0 and btn1 visible and btn2 and btn3
        // GONE; ids past the fourth are ignored.
        for (int i = 0; i < 4; i++) {
            TextView tv = mOnGoingBtns.get(i);
            if (i < textIds.length) {
                tv.setVisibility(View.VISIBLE);
                tv.setText(textIds[i]);
            } else {
                tv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 打开取消订单页面
     */
    private void openCancelOrder() {
        CancelActivity.start(fragment.getContext(), ServiceType.EXPRESS, orderInfo.getUuid());
    }

    /**
     * 取消订单确认对话框
     */
    private void showCancelDialog() {
        new AlertDialogBuilder(fragment.getContext()).build()
                .setTitle(getString2(R.string.dialog_cancel_order_title))
                .setContent(getString2(R.string.dialog_cancel_order_content_come_over))
                .setCancelButton(getString2(R.string.cancel_contract_driver), dialog -> onCancelContractDriver(dialog))
                .setConfirmButton(getString2(R.string.cancel_order_confirm), dialog -> onCancelReasonConfirmed(dialog))
                .show();
    }

    public void setDriverInfo2(DriverVO driverInfo) {
        if (driverInfo == null) {
            // A null driver returns here without replacing the stored driver or rebinding the
            // driver view.
            Logger.d("TaxiOnGoingHolder#setDriverInfo(): driverInfo == null");
            return;
        }
        this.driverInfo = driverInfo;
        driverInfoHolder.bindDriver(driverInfo);
    }

    public void setOrder(OrderVO orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden panel takes no layout space.
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 司机到达上车点
     */
    void showArrivedTip() {
        mTvDetailTip.setText(R.string.on_going_arrived_tip);
        // In the arrived and come-over states both button sets start with cancel; the on-going
        // sets have no cancel button.
        if (isShareable) {
            setButtons(R.string.detail_cancel_order, R.string.ongoing_share_order, R.string.detail_police);
        } else {
            setButtons(R.string.detail_cancel_order, R.string.detail_help, R.string.quick_help);
        }
    }

    /**
     * 司机前往上车点
     */
    void showComeOverTip() {
        mTvDetailTip.setText(R.string.on_going_come_over_tip);
        if (isShareable) {
            setButtons(R.string.detail_cancel_order, R.string.ongoing_share_order, R.string.detail_police);
        } else {
            setButtons(R.string.detail_cancel_order, R.string.detail_help, R.string.quick_help);
        }
    }

    /**
     * 行程进行中
     */
    void showOnGoingTip() {
        mTvDetailTip.setText(R.string.on_going_on_going_tip);
        if (isShareable) {
            setButtons(R.string.ongoing_share_order, R.string.detail_police);
        } else {
            setButtons(R.string.detail_help, R.string.quick_help);
        }
    }

    @OnClick({R.id.tv_detail_btn0, R.id.tv_detail_btn1, R.id.tv_detail_btn2, R.id.tv_detail_btn3, R.id.iv_detail_locate, R.id.iv_driver_info_call})
    public void onEvent(View anchor) {
        switch (anchor.getId()) {
            case R.id.tv_detail_btn0:
            case R.id.tv_detail_btn1:
            case R.id.tv_detail_btn2:
            case R.id.tv_detail_btn3:
                // The label is the key: a label that matches none of the strings falls through and
                // does nothing.
                String btnText = ((TextView)anchor).getText().toString();
                if (btnText.equals(fragment.getText(R.string.detail_cancel_order))) {
                    // Before pickup (subStatus 200 or 210), a confirm dialog offers calling the
                    // driver instead. Later states open the cancel page directly.
                    if (orderInfo.getSubStatus()==200||orderInfo.getSubStatus()==210) {
                        showCancelDialog();
                    } else {
                        openCancelOrder();
                    }
                } else if (btnText.equals(fragment.getText(R.string.detail_help)))
                    presenter.openNeedHelp();
                else if (btnText.equals(fragment.getText(R.string.quick_help)))
                    fragment.showCallPoliceDialog();
                else if (btnText.equals(fragment.getText(R.string.detail_police)))
                    presenter.loadServicePhone();
                else if (btnText.equals(fragment.getText(R.string.ongoing_share_order))) {
                    InviteShareDialog dialog;
                    String title;
                    String content;
                    String url;
                    // The shareable branch uses the app name as title and a link built from the
                    // base URL and the order uuid. The other branch shares the same text with no
                    // link. Both read driverInfo, so a driver must have been set.
                    if (isShareable) {
                        title = fragment.getResources().getString(R.string.app_name);
                        content = fragment.getResources().getString(R.string.share_content_order, driverInfo.getPlateNum())
                                + fragment.getResources().getString(R.string.share_order_name, driverInfo.getName());
                        url = AppUrls.getBaseUrl() + "/h5/agreement/common/trip/share?appid=YOUR_APP_ID&orderuuid=" +orderInfo.getUuid();

                        dialog = new InviteShareDialog(fragment.getContext()).create();
                    } else {
                        dialog = new InviteShareDialog(fragment.getContext()).create();
                        title = fragment.getResources().getString(R.string.share_title);
                        content = fragment.getResources().getString(R.string.share_content_order, driverInfo.getPlateNum())
                                + fragment.getResources().getString(R.string.share_order_name, driverInfo.getName());
                        url = null;
                    }

                    dialog.setShareContent(true, title, content, url, null).show();
                }
                break;

            case R.id.iv_driver_info_call:
                // The first tap shows the private-number dialog and marks the flag at once, before
                // any confirm. Every later tap calls directly, even if that first dialog was
                // dismissed.
                if (presenter.isPrivateNumberFirst()) {
                    new PrivateNumberDialog(fragment.getContext()).create().setConfirmListener(dialog -> onCallDialogConfirmed(dialog)).show();
                    presenter.markPrivateNumberFirst();
                } else {
                    presenter.callDriver();
                }
                break;

            case R.id.iv_detail_locate:
                // Here the locate icon only stops the presenter's wait timer.
                presenter.stopWaitTimer();
                break;

            default:
                break;
        }
    }

    void showRepliedTip(long departTime) {
        // The depart time is formatted as a time of day and inserted into the tip. The buttons are
        // always the cancel/help/quick-help set, whatever isShareable holds.
        mTvDetailTip.setText(fragment.getContext().getString(R.string.on_going_replied_tip, DateUtils.formatTimeOfDay(departTime)));
        setButtons(R.string.detail_cancel_order, R.string.detail_help, R.string.quick_help);
    }
}
