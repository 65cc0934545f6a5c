/*
 * Hosts the taxi order detail screen at route /taxi/detail and implements TaxiDetailView for the
 * presenter. onAttach injects the presenter and hands it the order id and service type from the
 * arguments. onCreateView builds one holder per panel (ongoing, paying, completed, cancelled) and
 * registers the presenter's event bus, which onDestroy undoes. showOrderDetail must come first: it
 * stores orderStatus and makes exactly one panel visible. showOrder and showDriver then route data
 * by that stored status.
 */
package com.zenmevex.passenger.module.detail.taxi;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.data.entity.WechatEntity;
import com.zenmevex.passenger.model.PayType;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.model.TripStatus;
import com.zenmevex.passenger.model.WechatPayHelper;
import com.zenmevex.passenger.module.needhelp.NeedHelpActivity;
import com.zenmevex.passenger.module.vo.CouponVO;
import com.zenmevex.passenger.module.vo.DriverVO;
import com.zenmevex.passenger.module.vo.OrderVO;
import com.zenmevex.passenger.module.vo.TagVO;
import com.zenmevex.passenger.pay.ShareHelper;
import com.zenmevex.view.admanager.AdFixedVO;
import com.zenmevex.view.base.AlertDialogBuilder;

import java.util.List;

@Route(path = "/taxi/detail")
public class TaxiDetailFragment extends AuthBaseActivity implements TaxiDetailView {
    /**
     * Field-injected in onAttach. The holders receive it in onCreateView, which relies on
     * injection having already happened.
     */
    TaxiDetailPresenter presenter;

    @BindView(R.id.img_head_left)
    ImageView mImgHeadLeft;
    @BindView(R.id.tv_head_title)
    TextView mTvHeadTitle;

    private TaxiDetailCompletedHolder completedHolder;
    private TaxiDetailCancelHolder cancelHolder;

    /**
     * Written only by showOrderDetail. Switching on it while it is still null throws
     * NullPointerException, so showOrder and showDriver need a prior showOrderDetail.
     */
    private TripStatus orderStatus;
    private TaxiDetailHolder comeOverHolder;
    private TaxiDetailPayHolder payHolder;

    private void initHeader() {
        mImgHeadLeft.setImageResource(R.drawable.nav_icon_back);
    }

    @Override
    public void showAds(List<AdFixedVO> adVOS) {
        // Delegates to the completed holder, whose evaluation dialog must already exist.
        completedHolder.bindAds(adVOS);
    }

    @Override
    public void showDriver(DriverVO driver) {
        // Statuses other than PAYING, ON_GOING and COMPLETED drop the driver.
        switch (orderStatus) {
            case PAYING:
                payHolder.setDriver(driver);
                break;
            case ON_GOING:
                comeOverHolder.setDriverInfo(driver);
                break;
            case COMPLETED:
                completedHolder.bindDriver(driver);
                break;
        }
    }

    @Override
    public void showWechat(WechatEntity wechat) {
        WechatPayHelper.getInstance(getContext()).pay(wechat);
    }

    @Override
    public void showError(String message) {
        ShareHelper.getInstance(getContext()).payAsync(message);
    }

    @Override
    public void showTags(List<TagVO> tagVOS) {
        completedHolder.showEvaluatedDialog(tagVOS);
    }

    @Override
    public void showTitle(String vo) {
        // Opens the need-help screen with the given value.
        NeedHelpActivity.start(getContext(), vo);
    }

    @Override
    public void showStatus(int score, String content, String evaluateTag) {
        // Called after a successful evaluation: the title switches to the completed text and the
        // rating bar is locked with the saved values.
        showMessage(getString(R.string.eva_successe));
        mTvHeadTitle.setText(R.string.completed_title);
        completedHolder.setEvaluation(score, content, evaluateTag);
    }

    @Override
    public void showCoupon(CouponVO coupon) {
        payHolder.setCoupon(coupon);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection fills presenter, so it must precede the two setter calls below.
        TaxiDetailComponentImpl.builder()
                .setAppComponent(Application.getComponent())
                .setTaxiModule(new TaxiDetailModule(this))
                .build()
                .inject(this);

        // getArguments() must be non-null and carry ORDER_ID and a ServiceType under CAR_TYPE; the
        // cast fails for any other Serializable.
        presenter.setOrderUuid(getArguments().getString("ORDER_ID"));
        presenter.setServiceType((ServiceType) getArguments().getSerializable("CAR_TYPE"));
    }

    @OnClick({R.id.img_head_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_head_left:
                // The back arrow closes the whole hosting activity.
                getActivity().finish();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = rootView = inflater.inflate(R.layout.fragment_taxi_detail, container, false);
        // Only the header container is bound here, so mImgHeadLeft and mTvHeadTitle must sit
        // inside fl_detail_header. Each holder binds its own panel.
        ButterKnife.bind(this, view.findViewById(R.id.fl_detail_header));
        initHeader();
        // Each holder gets the presenter for user actions and this screen for context and strings.
        comeOverHolder = new TaxiDetailHolder(view.findViewById(R.id.rl_come_over), presenter, this);
        payHolder = new TaxiDetailPayHolder(view.findViewById(R.id.rl_taxi_paying), presenter, this);
        completedHolder = new TaxiDetailCompletedHolder(view.findViewById(R.id.rl_taxi_completed), presenter, this);
        cancelHolder = new TaxiDetailCancelHolder(view.findViewById(R.id.rl_taxi_cancel), presenter, this);
        // Registration here is paired with unregisterEventBus in onDestroy.
        presenter.registerEventBus();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unregisterEventBus();
        presenter.clearRoute();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        // Any open pay dialog is closed when the screen pauses.
        payHolder.dismissPayDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void showOrderDetail(TripStatus status) {
        orderStatus = status;
        // Statuses not listed still update orderStatus but leave panel visibility unchanged.
        switch (status) {
            case ON_GOING:
                comeOverHolder.setVisible(true);
                payHolder.setVisible(false);
                completedHolder.setRootVisible(false);
                cancelHolder.setRootVisible(false);
                break;
            case COMPLETED:
                comeOverHolder.setVisible(false);
                payHolder.setVisible(false);
                completedHolder.setRootVisible(true);
                cancelHolder.setRootVisible(false);
                // Leaving the paying state closes a pay dialog that may still be open.
                payHolder.dismissPayDialog();
                break;
            case PAYING:
                comeOverHolder.setVisible(false);
                payHolder.setVisible(true);
                completedHolder.setRootVisible(false);
                cancelHolder.setRootVisible(false);
                break;
            case CANCELED:
                comeOverHolder.setVisible(false);
                payHolder.setVisible(false);
                completedHolder.setRootVisible(false);
                cancelHolder.setRootVisible(true);
                payHolder.dismissPayDialog();
                break;
        }
    }

    void showCallPoliceDialog() {
        new AlertDialogBuilder(getContext()).build()
                .setTitle(getString(R.string.call_police_dialog_title))
                .setContent(getString(R.string.call_police_dialog_content))
                .setConfirmButton(getString(R.string.confirm), dialog -> {
                    // Confirm dismisses the dialog before calling presenter.callPoliceOnly; cancel
                    // only dismisses.
                    onCallPoliceConfirmed(dialog);
                })
                .setCancelButton(getString(R.string.cancel), dialog -> { dialog.dismiss(); })
                .show();
    }

    @Override
    public void showOrder(OrderVO order) {
        switch (orderStatus) {
            case ON_GOING:
                // The sub-status picks the header title and the ongoing panel's state. 300 and 400
                // share the ongoing state, 610 changes only the title, and unlisted codes leave
                // both unchanged.
                switch (order.getSubStatus()) {
                    case 200:
                        mTvHeadTitle.setText(R.string.come_over_title);
                        comeOverHolder.showRepliedState(order.getDepartTime());
                        break;
                    case 220:
                        mTvHeadTitle.setText(R.string.arrived_title);
                        comeOverHolder.showArrivedState();
                        break;
                    case 210:
                        mTvHeadTitle.setText(R.string.come_over_title);
                        comeOverHolder.showComeOverState();
                        break;
                    case 300:
                    case 400:
                        mTvHeadTitle.setText(R.string.ongoing_title);
                        comeOverHolder.showOnGoingState();
                        break;
                    case 610:
                        mTvHeadTitle.setText(R.string.complete_title);
                        break;
                }
                // Runs for every sub-status, after the state switch above.
                comeOverHolder.setOrder(order);
                presenter.loadCurrentAddress();
                break;
            case CANCELED:
                // The cancelled panel needs no sub-status branch, because it picks its layout from
                // whether the order has a fare.
                mTvHeadTitle.setText(R.string.canceled);
                cancelHolder.bindOrder(order);
                break;
            case PAYING:
                mTvHeadTitle.setText(R.string.paying_title);
                payHolder.setOrder(order);
                break;
            case COMPLETED:
                // 600 shows the evaluating title and 610 the completed title;
                // completedHolder.bindOrder then sets up the matching rating behaviour.
                switch (order.getSubStatus()) {
                    case 600:
                        mTvHeadTitle.setText(R.string.evaluating_title);
                        break;
                    case 610:
                        mTvHeadTitle.setText(R.string.completed_title);
                        break;
                }
                completedHolder.bindOrder(order);
                break;
        }
    }

    private void onCallPoliceConfirmed(AlertDialogBuilder dialog) {
        dialog.dismiss();
        presenter.callPoliceOnly();
    }

    /**
     * Pay types other than the three handled do nothing.
     */
    public void payByMethod(PayType type) {
        if (type == PayType.ALI_PAY) {
            presenter.cancelOrder();
        } else if (type == PayType.WECHAT_PAY) {
            presenter.payByWechat();
        } else if (type == PayType.CASH_PAY) {
            presenter.confirmPayment();
        }
    }

    @Override
    public void hideProgress() {
        payHolder.showPayDialog();
    }
}
