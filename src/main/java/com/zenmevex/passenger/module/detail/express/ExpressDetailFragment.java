/*
 * Hosts the express order detail screen and switches between four panels, one per trip state. The
 * presenter is built by Dagger in onAttach and given the order id and service type from the
 * arguments. It pushes data back through the ExpressDetailView callbacks. showPayment stores the
 * state and picks the visible panel; later showOrder and showDriver calls send their data to that
 * panel. Each panel holder receives the presenter and this screen, and calls back into it for the
 * shared title and the police dialog.
 */
package com.zenmevex.passenger.module.detail.express;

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

import javax.inject.Inject;

@Route(path = "/express/detail")
public class ExpressDetailFragment extends AuthBaseActivity implements ExpressDetailView {
    @BindView(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @BindView(R.id.img_head_left)
    ImageView mImgHeadLeft;

    @Inject
    ExpressDetailPresenter presenter;

    /**
     * All four holders are created in onCreateView and used by nearly every callback, so presenter
     * callbacks need onCreateView to have run first.
     */
    private ExpressDetailHolder ongoingHolder;
    private ExpressDetailPayHolder payingHolder;
    private ExpressDetailCompletedHolder completedHolder;
    private ExpressDetailCancelHolder cancelHolder;

    /**
     * Holds the last state passed to showPayment. showDriver and showOrder switch on it, and a
     * switch on a null enum throws NullPointerException, so showPayment must come before them.
     */
    private TripStatus orderStatus;

    private void setBackIcon() {
        mImgHeadLeft.setImageResource(R.drawable.nav_icon_back);
    }

    /**
     * Confirm handler of the police dialog: it closes the dialog, then asks the presenter for the
     * alternate service phone.
     */
    private void onPoliceCallConfirmed(AlertDialogBuilder dialog) {
        dialog.dismiss();
        presenter.loadServicePhoneAlt();
    }

    @Override
    public void showAds(List<AdFixedVO> list) {
        completedHolder.showAds(list);
    }

    @Override
    public void showDriver(DriverVO data) {
        // Only the panel for the current state receives the driver. In CANCELED the data is
        // dropped, and the ongoing holder ignores a null driver.
        switch (orderStatus) {
            case ON_GOING:
                ongoingHolder.setDriverInfo2(data);
                break;
            case PAYING:
                payingHolder.setDriver(data);
                break;
            case COMPLETED:
                completedHolder.setDriver(data);
                break;
        }
    }

    @Override
    public void showWechat(WechatEntity wechatEntity) {
        WechatPayHelper.getInstance(getContext()).pay(wechatEntity);
    }

    @Override
    public void showMessage2(String message) {
        ShareHelper.getInstance(getContext()).payAsync(message);
    }

    @Override
    public void showTags(List<TagVO> data) {
        completedHolder.showEvaluatedDialog(data);
    }

    @Override
    public void showNeedHelp(String orderUuid) {
        NeedHelpActivity.start(getContext(), orderUuid);
    }

    @Override
    public void showStatus(int stars, String tags, String comment) {
        // Called after a rating is accepted. It shows a success message, switches the title to
        // completed and hands stars, tags and comment to the completed panel.
        showMessage(getString(R.string.eva_successe));
        mTvHeadTitle.setText(R.string.completed_title);
        completedHolder.applyRating(stars, tags, comment);
    }

    @Override
    public void showCoupon(CouponVO vo) {
        payingHolder.onCouponSelected(vo);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must finish before the next two lines use presenter. getArguments() must be
        // non-null; a CAR_TYPE value that is not a ServiceType makes the cast throw
        // ClassCastException.
        DaggerExpressDetailComponent
                .builder()
                .commonComponent(Application.getComponent())
                .module(new ExpressDetailModule(this))
                .build()
                .inject(this);
        presenter.setOrderUuid(getArguments().getString("ORDER_ID"));
        presenter.setServiceType((ServiceType) getArguments().getSerializable("CAR_TYPE"));
    }

    @OnClick(R.id.img_head_left)
    public void onClick(View view) {
        // Only the header back arrow is bound to this method, and it closes the whole host
        // activity.
        if (view.getId() == R.id.img_head_left) {
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rv = rootView = inflater.inflate(R.layout.fragment_taxi_detail, container, false);
        // Binds only the header subtree, so the ButterKnife fields here are just the title and the
        // back arrow. Each panel holder binds its own subtree below.
        ButterKnife.bind(this, rv.findViewById(R.id.fl_detail_header));

        setBackIcon();
        ongoingHolder = new ExpressDetailHolder(rv.findViewById(R.id.rl_come_over), presenter, this);
        payingHolder = new ExpressDetailPayHolder(rv.findViewById(R.id.rl_taxi_paying), presenter, this);
        completedHolder = new ExpressDetailCompletedHolder(rv.findViewById(R.id.rl_taxi_completed), presenter, this);
        cancelHolder = new ExpressDetailCancelHolder(rv.findViewById(R.id.rl_taxi_cancel), presenter, this);

        // Started after all four holders exist, because the presenter's callbacks are routed into
        // them.
        presenter.onStart();

        return rv;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter, then its route drawing.
        presenter.onStop();
        presenter.stopRouteDrawing();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        // Any open coupon dialog is closed on every pause, so none stays open while the screen is
        // paused.
        payingHolder.hideCouponDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void showPayment(TripStatus paymentStatus) {
        // Stored before the panels switch, so later showOrder and showDriver calls reach the panel
        // made visible here.
        orderStatus = paymentStatus;
        switch (paymentStatus) {
            case ON_GOING:
                ongoingHolder.setVisible(true);
                payingHolder.setVisible(false);
                completedHolder.setVisible(false);
                cancelHolder.setVisible(false);
                break;
            case PAYING:
                ongoingHolder.setVisible(false);
                payingHolder.setVisible(true);
                completedHolder.setVisible(false);
                cancelHolder.setVisible(false);
                break;
            case COMPLETED:
                ongoingHolder.setVisible(false);
                payingHolder.setVisible(false);
                completedHolder.setVisible(true);
                cancelHolder.setVisible(false);
                // Leaving for COMPLETED or CANCELED also closes the coupon dialog. ON_GOING and
                // PAYING leave it as it is.
                payingHolder.hideCouponDialog();
                break;
            case CANCELED:
                ongoingHolder.setVisible(false);
                payingHolder.setVisible(false);
                completedHolder.setVisible(false);
                cancelHolder.setVisible(true);
                payingHolder.hideCouponDialog();
                break;
        }
    }

    /**
     * 显示报警确认对话框
     */
    void showCallPoliceDialog() {
        // Package-private so the ongoing holder's quick-help button can open it. Cancel only
        // dismisses the dialog.
        new AlertDialogBuilder(getContext()).build()
                .setTitle(getString(R.string.call_police_dialog_title))
                .setContent(getString(R.string.call_police_dialog_content))
                .setConfirmButton(getString(R.string.confirm), dialog -> onPoliceCallConfirmed(dialog))
                .setCancelButton(getString(R.string.cancel), AlertDialogBuilder::dismiss)
                .show();
    }

    @Override
    public void showOrder(OrderVO data) {
        // The title and the panel content depend on the state and, for ON_GOING and COMPLETED, on
        // subStatus. For example, ON_GOING with subStatus 400 takes the 300/400 branch, sets
        // ongoing_title and shows the on-going tip and buttons. An unlisted code such as 500
        // leaves the title and tip unchanged, but the order is still stored and the address
        // reloaded.
        switch (orderStatus) {
            case ON_GOING:
                switch (data.getSubStatus()) {
                    case 200:
                        mTvHeadTitle.setText(R.string.come_over_title);
                        ongoingHolder.showRepliedTip(data.getDepartTime());
                        break;
                    case 210:
                        mTvHeadTitle.setText(R.string.come_over_title);
                        ongoingHolder.showComeOverTip();
                        break;
                    case 300:
                    case 400:
                        mTvHeadTitle.setText(R.string.ongoing_title);
                        ongoingHolder.showOnGoingTip();
                        break;
                    case 220:
                        mTvHeadTitle.setText(R.string.arrived_title);
                        ongoingHolder.showArrivedTip();
                        break;
                    case 610:
                        mTvHeadTitle.setText(R.string.complete_title);
                        break;
                }
                // Runs for every subStatus, after the tip has relabelled the buttons. The holder's
                // cancel and share clicks read the order stored here.
                ongoingHolder.setOrder(data);
                presenter.loadAddressAndLocate();
                break;
            case PAYING:
                mTvHeadTitle.setText(R.string.paying_title);
                payingHolder.setOrder(data);
                break;
            case COMPLETED:
                switch (data.getSubStatus()) {
                    case 600:
                        mTvHeadTitle.setText(R.string.evaluating_title);
                        break;
                    case 610:
                        mTvHeadTitle.setText(R.string.completed_title);
                        break;
                }
                // 600 gives the evaluating title and 610 the completed title; any other code keeps
                // the current title.
                completedHolder.bindOrder(data);
                break;
            case CANCELED:
                mTvHeadTitle.setText(R.string.canceled);
                cancelHolder.bindOrder(data);
                break;
        }
    }

    public void onPayMethodSelected(PayType payType) {
        // Maps ALI_PAY to payOrderByPoint, WECHAT_PAY to payOrderByBalance and CASH_PAY to
        // payOrderByCoupon. Any other pay type does nothing.
        if (payType == PayType.ALI_PAY) {
            presenter.payOrderByPoint();
        } else if (payType == PayType.WECHAT_PAY) {
            presenter.payOrderByBalance();
        } else if (payType == PayType.CASH_PAY) {
            presenter.payOrderByCoupon();
        }
    }

    @Override
    public void hideLoading2() {
        // The hideLoading2 callback opens the paying panel's coupon dialog.
        payingHolder.showCouponDialog();
    }

}
