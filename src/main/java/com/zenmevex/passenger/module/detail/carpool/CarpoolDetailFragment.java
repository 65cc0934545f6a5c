/*
 * Drives the carpool order detail screen. It inflates one layout, wraps six of its sections in
 * holder objects, and lets the injected presenter push status, order data, driver, coupon, ads and
 * evaluation results into them through the CarpoolDetailView callbacks. Every status change goes
 * to all six holders, and each holder decides its own visibility. showOrder then sets the header
 * title and hands the order to the one holder that matches the stored status. showOrderStatus must
 * run before showOrder and showDriver, because both switch on the status it stores. The presenter
 * is injected in onAttach and listens on the event bus from onCreateView until onDestroy.
 */
package com.zenmevex.passenger.module.detail.carpool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.pay.ShareHelper;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.data.entity.WechatEntity;
import com.zenmevex.passenger.model.OrderStatus;
import com.zenmevex.passenger.model.PayType;
import com.zenmevex.passenger.model.WechatPayHelper;
import com.zenmevex.passenger.module.detail.carpool.holder.PostpaidHolder;
import com.zenmevex.passenger.module.needhelp.NeedHelpActivity;
import com.zenmevex.passenger.module.vo.CarpoolOrderVO;
import com.zenmevex.passenger.module.vo.CouponVO;
import com.zenmevex.passenger.module.vo.DriverVO;
import com.zenmevex.passenger.module.vo.TagVO;
import com.zenmevex.utils.PreferenceUtils;
import com.zenmevex.view.admanager.AdFixedVO;
import com.zenmevex.view.base.AlertDialogBuilder;

import java.util.List;

/**
 * Registered with ARouter under this path, so other modules can open the screen by path instead of
 * by class.
 */
@Route(path = "/carpool/detail")
public class CarpoolDetailFragment extends AuthBaseActivity implements CarpoolDetailView {

    @BindView(R.id.title_left)
    ImageView mTitleLeft;

    @BindView(R.id.title_center)
    TextView mTvHeadTitle;

    @BindView(R.id.title_right)
    TextView mTitleRight;

    @BindView(R.id.tv_appointment_success)
    TextView mTvAppointmentSuccess;

    /**
     * Stays null until onAttach runs the component injection, and onCreateView passes it to every
     * holder, so attach must come before view creation.
     */
    @Inject
    CarpoolDetailPresenter presenter;
    private CarpoolPayHolder payHolder;
    private CarpoolSubscribeHolder subscribeHolder;
    private CarpoolDetailHolder detailHolder;
    /**
     * Holds the status from the last showOrderStatus call. It is null before that call, and the
     * enum switches in showOrder and showDriver would then throw a NullPointerException.
     */
    private OrderStatus orderStatus;
    private CarpoolCompletedHolder completedHolder;
    private CarpoolCancelHolder cancelHolder;
    /**
     * Starts empty so the first status can never look like a move away from "待支付" and trigger a
     * restart.
     */
    private String lastStatus="";
    private PostpaidHolder postpaidHolder;

    /**
     * The right title view is visible only for the first two OrderStatus ordinals; tapping it
     * opens the subscribe holder's cancel dialog.
     */
    @OnClick({R.id.title_left, R.id.title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                getActivity().finish();
                break;

            case R.id.title_right:
                subscribeHolder.showCancelDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_carpool_detail, container, false);
        ButterKnife.bind(this, rootView);
        // Holders are built only after ButterKnife.bind, and each one gets its own sub-view by id
        // plus the shared presenter and this screen.
        payHolder = new CarpoolPayHolder(rootView.findViewById(R.id.rl_carpool_paying), presenter, this);
        subscribeHolder = new CarpoolSubscribeHolder(rootView.findViewById(R.id.rl_carpool_subscribe), presenter, this);
        detailHolder = new CarpoolDetailHolder(rootView.findViewById(R.id.rl_carpool_come_over), presenter, this);
        completedHolder = new CarpoolCompletedHolder(rootView.findViewById(R.id.rl_taxi_completed), presenter, this);
        cancelHolder = new CarpoolCancelHolder(rootView.findViewById(R.id.rl_taxi_cancel), presenter, this);
        postpaidHolder = new PostpaidHolder(rootView.findViewById(R.id.rlPostpaid), presenter, this);
        mTvAppointmentSuccess.setText(getResources().getString(R.string.appointment_success_carpool));
        // Paired with the unregister in onDestroy; registering here means events can arrive only
        // once the holders exist.
        presenter.registerEventBus();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unregisterEventBus();
        // Map state is cleared after the bus is unregistered, so no late event can redraw it.
        presenter.clearMapState();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        // Closes any open pay dialog whenever the screen pauses.
        payHolder.dismissPayDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void showOrderStatus(OrderStatus status, String desc) {
        this.orderStatus = status;
        // Depends on enum declaration order: ordinals 0 and 1 show the button, and ordinal 2 or
        // higher hides it, so reordering OrderStatus changes this.
        mTitleRight.setVisibility(orderStatus.ordinal() < 2 ? View.VISIBLE : View.GONE);
        // Every holder receives every status, because each one shows or hides its own section.
        payHolder.onPayStatusChanged(orderStatus);
        subscribeHolder.onStatusChanged(orderStatus);
        detailHolder.updateVisibility(orderStatus);
        completedHolder.updateStatus(orderStatus);
        cancelHolder.updateStatus(orderStatus);
        postpaidHolder.updateVisibility(orderStatus);
        // Compares string forms. If the previous call recorded "待支付" and this status prints as
        // "待评价", a "reload" flag is stored and the screen is relaunched.
        if(status.toString().equals("待评价")&&lastStatus.equals("待支付")){
            new PreferenceUtils(getContext()).putBoolean("reload", true);
            // The Handler is tied to the calling thread's looper, so restartActivity runs there
            // 500 ms later.
            new Handler().postDelayed(this::restartActivity,500);
        }
        // Recorded after the check, so the comparison above always sees the previous status.
        lastStatus=status.toString();
    }

    @Override
    public void showOrder(CarpoolOrderVO order) {
        // Only the holder that matches the stored status receives the order; any status not listed
        // is ignored.
        switch (orderStatus) {
            case PAYING:
                mTvHeadTitle.setText(R.string.paying_title);
                payHolder.bindOrder(order);
                break;
            case APPOINTMENT:
                mTvHeadTitle.setText(R.string.waiting_for_confirmation);
                subscribeHolder.startCountdown(order);
                break;
            case POSTPAID:
                postpaidHolder.bindOrder(order);
                break;
            case ARRANGED:
            case SET_OUT:
            case COME_OVER:
            case ARRIVE:
            case PICK:
            case ON_GOING:
                // The ids, join status and fare are cached first, so the cancel button opened from
                // any branch below acts on this order.
                detailHolder.setOrderIds(order.getWayUuid(), order.getUuid(), order.getTypeModule(),
                        order.getJoinStatus(), order.getActualFare());
                // Join status picks the header and panel layout. 300 shows the appointment-success
                // block, 400 shows the waiting block with the passenger finder, and any unlisted
                // value leaves the panel as it was.
                switch (order.getJoinStatus()) {
                    case 300:
                        mTvHeadTitle.setText(R.string.successful_appointment);
                        detailHolder.showSuccessTitle();
                        break;
                    case 400:
                        mTvHeadTitle.setText(R.string.waiting_for_departure);
                        detailHolder.setFindPassengerVisible(true);
                        detailHolder.showWaitingTitle();
                        detailHolder.showPassengers(order.getAllPassengerOrderInfo(), order.getUuid());
                        detailHolder.hideBottomTip();
                        break;
                    // 410, 420 and 500 run the same steps and differ only in the title. The
                    // holder's updateBottomTip picks the tip text from the same join status.
                    case 410:
                        mTvHeadTitle.setText(R.string.come_over_title);
                        detailHolder.setFindPassengerVisible(false);
                        detailHolder.showPassengers(order.getAllPassengerOrderInfo(), order.getUuid());
                        detailHolder.updateBottomTip(order.getJoinStatus(), order.getUuid(), order.getActivateOrderUuid(), order.getActivateOrderModule(), order.getActivatePassengerName());
                        detailHolder.showHelpButtons();
                        break;
                    case 420:
                        mTvHeadTitle.setText(R.string.arrived_title);
                        detailHolder.setFindPassengerVisible(false);
                        detailHolder.showPassengers(order.getAllPassengerOrderInfo(), order.getUuid());
                        detailHolder.updateBottomTip(order.getJoinStatus(), order.getUuid(), order.getActivateOrderUuid(), order.getActivateOrderModule(), order.getActivatePassengerName());
                        detailHolder.showHelpButtons();
                        break;
                    // 430 shows the help buttons but hides the bottom tip.
                    case 430:
                        mTvHeadTitle.setText(R.string.oncar_title);
                        detailHolder.setFindPassengerVisible(false);
                        detailHolder.showPassengers(order.getAllPassengerOrderInfo(), order.getUuid());
                        detailHolder.hideBottomTip();
                        detailHolder.showHelpButtons();
                        break;
                    case 500:
                        mTvHeadTitle.setText(R.string.ongoing_title);
                        detailHolder.setFindPassengerVisible(false);
                        detailHolder.showPassengers(order.getAllPassengerOrderInfo(), order.getUuid());
                        detailHolder.updateBottomTip(order.getJoinStatus(), order.getUuid(), order.getActivateOrderUuid(), order.getActivateOrderModule(), order.getActivatePassengerName());
                        detailHolder.showHelpButtons();
                        break;
                    default:
                }
                break;
            case COMPLETED:
                mTvHeadTitle.setText(R.string.complete_title);
                completedHolder.bindOrder(order);
                break;
            // Evaluation reuses the completed holder and changes only the header title.
            case EVALUATE:
                mTvHeadTitle.setText(R.string.evaluating_title);
                completedHolder.bindOrder(order);
                break;
            case CANCELED:
                mTvHeadTitle.setText(R.string.canceled);
                cancelHolder.updateCancelInfo(order);
                break;
            default:
        }
    }

    @Override
    public void showSocketMessage(String message) {
        new AlertDialogBuilder(getContext())
                .build()
                .setContent(message)
                .setConfirmButton(getString(R.string.confirm), AlertDialogBuilder::dismiss)
                .show();
    }

    @Override
    public void showAds(List<AdFixedVO> adList) {
        completedHolder.bindAdList(adList);
    }

    @Override
    public void showCoupon(CouponVO couponVO){
        // A postpaid order selects the coupon in its own holder. Every other status, including a
        // null one before the first status call, applies it in the pay holder.
        if(orderStatus == OrderStatus.POSTPAID) {
            postpaidHolder.selectCoupon(couponVO);
        } else {
            payHolder.applyCoupon(couponVO);
        }
    }

    @Override
    public void showContactPhone(String phone) {
        NeedHelpActivity.start(getContext(), phone);
    }

    @Override
    public void showDriver(DriverVO driver) {
        // A driver is shown only in the sections that display one; for any other status it is
        // dropped.
        switch (orderStatus) {
            case ARRANGED:
            case SET_OUT:
            case COME_OVER:
            case ARRIVE:
            case PICK:
            case ON_GOING:
                detailHolder.showDriver(driver);
                break;
            case COMPLETED:
            case EVALUATE:
                completedHolder.bindDriver(driver);
                break;
            case POSTPAID:
                postpaidHolder.bindDriver(driver);
                break;
            default:
        }
    }

    @Override
    public void showWechat(WechatEntity entity) {
        WechatPayHelper.getInstance(getContext()).pay(entity);
    }

    @Override
    public void showOrderCanceled(String fakeOpenUrl) {
        ShareHelper.getInstance(getContext()).payAsync(fakeOpenUrl);
    }

    @Override
    public void showTags(List<TagVO> data) {
        completedHolder.showEvaluatingDialogWithTags(data);
    }

    @Override
    public void showPayResult(int score, String tag, String content) {
        // Reports evaluation success, switches the header to the completed title and shows the
        // submitted score, tag and content.
        showMessage(getString(R.string.eva_successe));
        mTvHeadTitle.setText(R.string.complete_title);
        completedHolder.bindEvaluation(score, tag, content);
    }

    @Override
    public void onRefresh() {
        // Guards against a refresh that arrives before onCreateView has created the holders.
        if (payHolder != null) {
            payHolder.dismissPayDialog();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The module receives this screen as its view, and injection fills the presenter field
        // used below.
        CarpoolDetailComponent component = CarpoolDetailComponentImpl.builder().appComponent(Application.getComponent()).module(new CarpoolDetailModule(this)).build();
        component.inject(this);
        // The order id comes from the "ORDER_ID" argument and must be set on the presenter before
        // it loads anything.
        presenter.setOrderUuid(getArguments().getString("ORDER_ID"));
    }
    /**
     * Relaunches the screen by finishing it and starting the intent that originally opened it.
     */
    public void restartActivity(){
        Intent intent = getActivity().getIntent();
        // Zero transitions before and after finish, plus the no-animation flag, make the relaunch
        // happen without a visible animation.
        getActivity().overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        getActivity().finish();
        getActivity().overridePendingTransition(0, 0);
        startActivity(intent);
    }
    /**
     * Opened by the detail holder's quick-help button; only the confirm button reaches
     * callPoliceConfirmed.
     */
    public void showCallPoliceDialog() {
        new AlertDialogBuilder(getContext())
                .build()
                .setTitle(getString(R.string.call_police_dialog_title))
                .setContent(getString(R.string.call_police_dialog_content))
                .setConfirmButton(getString(R.string.confirm), dialog -> callPoliceConfirmed(dialog))
                .setCancelButton(getString(R.string.cancel), AlertDialogBuilder::dismiss)
                .show();
    }
    public void onPayTypeSelected(PayType payType) {
        if (payType == PayType.ALI_PAY) {
            presenter.confirmCancel();
        } else if (payType == PayType.WECHAT_PAY) {
            presenter.completeOrder();
        } else if (payType == PayType.CASH_PAY) {
            presenter.confirmPay();
        }
    }
    /**
     * Closes the dialog first, then asks the presenter to place the call.
     */
    private void callPoliceConfirmed(AlertDialogBuilder dialog){
        dialog.dismiss();
        presenter.callPolice();
    }
}
