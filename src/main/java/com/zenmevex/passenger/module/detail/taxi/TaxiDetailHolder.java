/*
 * Drives the in-trip panel of the taxi order detail screen: the tip text, up to four reusable
 * action buttons, a locate icon and the driver-call icon. The fragment creates it with the panel's
 * root view and the presenter, then gives it an order and a driver through setOrder and
 * setDriverInfo. It switches the panel between the replied, come-over, arrived and on-going
 * states, and each state writes a tip string and a set of button labels. onEvent later reads the
 * label of the clicked button to choose the action, so the labels and the handlers must stay in
 * step. Most actions are forwarded to the presenter or the fragment.
 */
package com.zenmevex.passenger.module.detail.taxi;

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

public class TaxiDetailHolder {

    @BindView(R.id.iv_detail_locate)
    ImageView mIvDetailLocate;
    @BindView(R.id.tv_detail_tip)
    TextView mTvDetailTip;
    @BindViews({R.id.tv_detail_btn0, R.id.tv_detail_btn1, R.id.tv_detail_btn2, R.id.tv_detail_btn3})
    List<TextView> mOnGoingBtns;

    /**
     * Last non-null driver given to setDriverInfo; the share text reads its plate number and name,
     * so it must be set before the share button is used.
     */
    private DriverVO driver;

    private final View rootView;
    private final TaxiDetailPresenter presenter;
    private final TaxiDetailFragment fragment;

    /**
     * Set by setOrder; the cancel actions read its uuid and sub-status, so it must be set before
     * any button is clicked.
     */
    private OrderVO order;
    private DriverInfoHolder driverInfoHolder;

    /**
     * Chooses which labels the state methods show: when it is true, share-order and police take
     * the places of help and quick-help.
     */
    private boolean shareEnabled = false;

    public TaxiDetailHolder(final View rootView, final TaxiDetailPresenter presenter, final TaxiDetailFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;

        // Fills the @BindView fields and wires onEvent; ButterKnife throws if a required id is
        // missing from rootView.
        ButterKnife.bind(this, rootView);
        driverInfoHolder = new DriverInfoHolder(rootView.findViewById(R.id.ll_detail_driver_info));
    }

    /**
     * Reads from the fragment's context, so it works only while the fragment is attached.
     */
    private String getStringById(int resId) {
        return fragment.getContext().getString(resId);
    }

    /**
     * Confirm action of the private-number dialog; the dialog argument is not used and the call
     * goes straight to the presenter.
     */
    private void onCallDialogAction(Dialog dialog) {
        presenter.callDriver();
    }

    /**
     * The cancel-side button of the cancel dialog is labeled for contacting the driver: it closes
     * the dialog and calls the driver instead of cancelling.
     */
    private void onCancelContractDriver(AlertDialogBuilder builder) {
        builder.dismiss();
        presenter.callDriver();
    }

    /**
     * Confirm side: opens the reason screen with this order's uuid, then closes the dialog.
     */
    private void onCancelOrderConfirm(AlertDialogBuilder builder) {
        CancelOrderReasonActivity.start(fragment.getContext(), order.getUuid());
        builder.dismiss();
    }

    // Shows one button per text resource and hides the remaining ones.
    private void setButtons(int... texts) {
        // Always walks all four bound buttons, so labels past the fourth are ignored and a call
        // with no labels hides every button. Example: setButtons(a, b) shows btn0=a and btn1=b,
        // and hides btn2 and btn3.
        for (int i = 0; i < 4; i++) {
            TextView button = mOnGoingBtns.get(i);
            if (i < texts.length) {
                button.setVisibility(View.VISIBLE);
                button.setText(texts[i]);
            } else {
                button.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Goes straight to the taxi cancel screen, with no confirmation dialog.
     */
    private void openCancelActivity() {
        CancelActivity.start(fragment.getContext(), ServiceType.TAXI, order.getUuid());
    }

    /**
     * Used only for sub-status 200 or 210 (see onEvent). The negative button calls the driver, and
     * the positive one goes on to choosing a cancel reason.
     */
    private void showCancelDialog() {
        new AlertDialogBuilder(fragment.getContext())
                .build()
                .setTitle(getStringById(R.string.dialog_cancel_order_title))
                .setContent(getStringById(R.string.dialog_cancel_order_content_come_over))
                .setCancelButton(getStringById(R.string.cancel_contract_driver), this::onCancelContractDriver)
                .setConfirmButton(getStringById(R.string.cancel_order_confirm), this::onCancelOrderConfirm)
                .show();
    }

    public void setDriverInfo(DriverVO driverInfo) {
        // A null driver is passed to Logger.d and otherwise ignored, so the previous driver and its
        // bound views stay as they were.
        if (driverInfo == null) {
            Logger.d("TaxiOnGoingHolder#setDriverInfo(): driverInfo == null");
        } else {
            this.driver = driverInfo;
            driverInfoHolder.bindDriver(driverInfo);
        }
    }

    public void setOrder(OrderVO order) {
        this.order = order;
    }

    public void setVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden panel takes up no layout space.
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showArrivedState() {
        mTvDetailTip.setText(R.string.on_going_arrived_tip);

        // Arrived and come-over show the same buttons and differ only in the tip; cancel is
        // offered in both.
        if (shareEnabled) {
            setButtons(R.string.detail_cancel_order, R.string.ongoing_share_order, R.string.detail_police);
        } else {
            setButtons(R.string.detail_cancel_order, R.string.detail_help, R.string.quick_help);
        }
    }

    public void showComeOverState() {
        mTvDetailTip.setText(R.string.on_going_come_over_tip);

        if (shareEnabled) {
            setButtons(R.string.detail_cancel_order, R.string.ongoing_share_order, R.string.detail_police);
        } else {
            setButtons(R.string.detail_cancel_order, R.string.detail_help, R.string.quick_help);
        }
    }

    public void showOnGoingState() {
        mTvDetailTip.setText(R.string.on_going_on_going_tip);

        // Once the trip is on-going the cancel button is dropped, so two buttons show and the
        // other two are hidden.
        if (shareEnabled) {
            setButtons(R.string.ongoing_share_order, R.string.detail_police);
        } else {
            setButtons(R.string.detail_help, R.string.quick_help);
        }
    }

    /**
     * One click handler for the locate icon, the driver-call icon and all four action buttons.
     */
    @OnClick({R.id.iv_driver_info_call, R.id.iv_detail_locate,
            R.id.tv_detail_btn0, R.id.tv_detail_btn1, R.id.tv_detail_btn2, R.id.tv_detail_btn3})
    public void onEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_detail_locate:
                presenter.clearMapRoute();
                break;

            case R.id.iv_driver_info_call:
                // The private-number dialog is shown only once: disablePrivateNumberFirst runs
                // right away, even before the user confirms, so later taps call the driver
                // directly.
                if (presenter.isPrivateNumberFirst()) {
                    new PrivateNumberDialog(fragment.getContext())
                            .create()
                            .setConfirmListener(this::onCallDialogAction)
                            .show();
                    presenter.disablePrivateNumberFirst();
                } else {
                    presenter.callDriver();
                }
                break;

            case R.id.tv_detail_btn0:
            case R.id.tv_detail_btn1:
            case R.id.tv_detail_btn2:
            case R.id.tv_detail_btn3:
                // The buttons are reused, so the action is chosen by the text currently shown.
                String btnText = ((TextView) view).getText().toString();
                if (btnText.equals(fragment.getText(R.string.detail_cancel_order))) {
                    // Sub-status 200 or 210 asks for confirmation first and offers to call the
                    // driver instead; every other sub-status opens the cancel screen directly.
                    if (order.getSubStatus() == 200 || order.getSubStatus() == 210) {
                        showCancelDialog();
                    } else {
                        openCancelActivity();
                    }
                } else if (btnText.equals(fragment.getText(R.string.detail_help))) {
                    presenter.openOrderDetail();
                } else if (btnText.equals(fragment.getText(R.string.quick_help))) {
                    fragment.showCallPoliceDialog();
                } else if (btnText.equals(fragment.getText(R.string.detail_police))) {
                    presenter.callPoliceAndService();
                } else if (btnText.equals(fragment.getText(R.string.ongoing_share_order))) {
                    String shareTitle;
                    String shareContent;
                    String shareUrl;
                    InviteShareDialog inviteShareDialog;
                    if (shareEnabled) {
                        // With sharing on, the title is the app name and the link is built from
                        // the base URL, the app id and this order's uuid.
                        shareTitle = fragment.getResources().getString(R.string.app_name);
                        // Both branches build the same body, the plate-number text followed by the
                        // driver-name text, so driver must be non-null here.
                        shareContent = fragment.getResources().getString(R.string.share_content_order, driver.getPlateNum())
                                + fragment.getResources().getString(R.string.share_order_name, driver.getName());
                        shareUrl = AppUrls.getBaseUrl() + "/h5/agreement/common/trip/share?appid=YOUR_APP_ID&orderuuid=" + order.getUuid();
                        inviteShareDialog = new InviteShareDialog(fragment.getContext())
                                .create();

                    } else {
                        inviteShareDialog = new InviteShareDialog(fragment.getContext())
                                .create();
                        // Without sharing, the title comes from share_title and the url passed to
                        // the dialog is null.
                        shareTitle = fragment.getResources().getString(R.string.share_title);
                        shareContent = fragment.getResources().getString(R.string.share_content_order, driver.getPlateNum())
                                + fragment.getResources().getString(R.string.share_order_name, driver.getName());
                        shareUrl = null;
                    }
                    inviteShareDialog.setShareContent(true, shareTitle, shareContent, shareUrl, null)
                            .show();
                }
                break;
        }
    }

    public void showRepliedState(long timestamp) {
        // The tip embeds the timestamp formatted as a time of day by DateUtils. The buttons are
        // always the cancel, help and quick-help set, whatever shareEnabled holds.
        mTvDetailTip.setText(fragment.getContext().getString(R.string.on_going_replied_tip, DateUtils.formatTimeOfDay(timestamp)));
        setButtons(R.string.detail_cancel_order, R.string.detail_help, R.string.quick_help);
    }
}
