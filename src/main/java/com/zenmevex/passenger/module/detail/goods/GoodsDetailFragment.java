/*
 * Shows one goods-delivery order screen whose presenter is injected at attach time and then
 * updates the UI through the GoodsDetailView callbacks. The layout holds five panels, each wrapped
 * in a holder that receives the presenter and this screen. For each status it handles, showStatus
 * records the order status and makes one panel visible, and later calls such as showCarpoolOrder
 * and showDriver route data to the panel that status selects. A tap on the left title button
 * closes the host activity, and a tap on the right one shows the receipt code or the cancel
 * dialog, chosen by the last join status. The presenter stays registered on its event bus from
 * view creation to destruction and follows pause and resume.
 */
package com.zenmevex.passenger.module.detail.goods;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.pay.ShareHelper;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.data.entity.WechatEntity;
import com.zenmevex.passenger.model.OrderStatus;
import com.zenmevex.passenger.model.PayType;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.model.WechatPayHelper;
import com.zenmevex.passenger.module.needhelp.NeedHelpActivity;
import com.zenmevex.passenger.module.vo.CarpoolOrderVO;
import com.zenmevex.passenger.module.vo.CouponVO;
import com.zenmevex.passenger.module.vo.DriverVO;
import com.zenmevex.passenger.module.vo.TagVO;
import com.zenmevex.view.admanager.AdFixedVO;
import com.zenmevex.view.base.AlertDialogBuilder;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/goods/detail")
public class GoodsDetailFragment extends AuthBaseActivity implements GoodsDetailView {

    /**
     * These holders are created in onCreateView, and the presenter callbacks below dereference
     * them, so those callbacks must not arrive before the view exists.
     */
    private GoodsSubscribeHolder subscribeHolder;
    private GoodsCompletedHolder completedHolder;
    private GoodsDetailHolder detailHolder;
    private GoodsPayHolder payHolder;
    private GoodsCancelHolder cancelHolder;
    @BindView(R.id.title_left)
    ImageView mTitleLeft;
    @BindView(R.id.title_center)
    TextView mTvHeadTitle;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.tv_appointment_success)
    TextView mTvAppointMentSuccess;
    @Inject
    CarpoolDetailPresenter presenter;
    /**
     * This is the last join status seen in an in-progress order. It stays 0 until one arrives and
     * keeps its old value when other statuses come in, and the right title click reads it to
     * choose between the receipt code and the cancel dialog.
     */
    private int joinStatus;
    /**
     * This is the receipt code of the latest order, shown in a dialog when the right title button
     * is tapped while joinStatus is 500.
     */
    private String receiptCode;
    /**
     * Only showStatus sets this. showCarpoolOrder and showDriver switch on it, and a switch on a
     * null enum throws NullPointerException, so showStatus must run first.
     */
    private OrderStatus orderStatus;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds the dependency component from the app-wide one plus a module bound to this view
        // and injects presenter, which must happen before the two presenter calls below.
        GoodsDetailComponentImpl.builder().setCommonModule(com.zenmevex.passenger.common.Application
                .getComponent()).setGoodsDetailModule(new GoodsDetailModule(this)).build().inject(this);
        // The order id and service type come from the arguments bundle under these keys, and a
        // screen started without arguments fails here because getArguments() returns null.
        presenter.setOrderId(getArguments().getString("ORDER_ID"));
        presenter.onOrderStatusChanged((ServiceType) getArguments().getSerializable("CAR_TYPE"));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {

        // Inflates the layout without attaching it to container, keeps it in rootView and binds
        // the title views declared above.
        ButterKnife.bind(this, rootView = inflater.inflate(R.layout.fragment_goods_detail, container, false));

        // Each holder wraps one sub-layout and receives the presenter and this screen so it can
        // call back, and all five must exist before showStatus runs.
        payHolder = new GoodsPayHolder(rootView.findViewById(R.id.ll_goods_paying), presenter, this);
        subscribeHolder = new GoodsSubscribeHolder(rootView.findViewById(R.id.rl_goods_subscribe), presenter, this);
        detailHolder = new GoodsDetailHolder(rootView.findViewById(R.id.rl_carpool_come_over), presenter, this);
        completedHolder = new GoodsCompletedHolder(rootView.findViewById(R.id.rl_taxi_completed), presenter, this);
        cancelHolder = new GoodsCancelHolder(rootView.findViewById(R.id.rl_taxi_cancel), presenter, this);

        mTvAppointMentSuccess.setText(getResources().getString(R.string.appointment_success_carpool));
        // This registration is undone by unregisterEventBus in onDestroy.
        presenter.registerEventBus();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreateView, then detaches the view from the presenter.
        presenter.unregisterEventBus();
        presenter.onViewDetached();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
        // Any dialog opened by the payment panel is closed when the screen leaves the foreground.
        payHolder.hideDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    /**
     * This is the confirm handler for the call-police dialog: it closes the dialog, then asks the
     * presenter to upload the location.
     */
    private void onCallPoliceConfirmed(AlertDialogBuilder dialog) {
        dialog.dismiss();
        presenter.uploadLocation();
    }

    @Override
    public void showCarpoolOrder(CarpoolOrderVO order) {
        // The code is kept for the right title click, which shows it while joinStatus is 500.
        receiptCode = order.getReceiptCode();

        // The panel filled here matches the one showStatus made visible, since both switch on the
        // same stored status. COMPLETED and EVALUATE share the completed panel and differ only in
        // title.
        switch (orderStatus) {
            case COMPLETED:
                mTvHeadTitle.setText(R.string.complete_title);
                completedHolder.bindOrder(order);
                break;
            case EVALUATE:
                mTvHeadTitle.setText(R.string.evaluating_title);
                completedHolder.bindOrder(order);
                break;
            case CANCELED:
                mTvHeadTitle.setText(R.string.canceled);
                cancelHolder.bindOrder(order);
                break;
            case PAYING:
                mTvHeadTitle.setText(R.string.paying_title);
                payHolder.bindOrder(order);
                break;
            case APPOINTMENT:
                mTvHeadTitle.setText(R.string.waiting_for_confirmation);
                subscribeHolder.bindOrder(order);
                break;
            // All in-progress statuses go to the detail panel, where the join status rather than
            // the order status picks the title, tip and buttons.
            case ARRANGED:
                case SET_OUT:
                case COME_OVER:
                case ARRIVE:
                case PICK:
                case ON_GOING:
                joinStatus = order.getJoinStatus();
                // The ids, module, join status and fare are stored in the holder before any branch
                // runs, because its cancel button later reads them.
                detailHolder.setOrderInfo(order.getWayUuid(), order.getUuid(), order.getTypeModule(),
                        order.getJoinStatus(), order.getActualFare());
                // Join status values other than the six listed leave the title and the detail
                // panel as they were, apart from the values just stored.
                switch (order.getJoinStatus()) {
                    case 300:
                        mTvHeadTitle.setText(R.string.successful_appointment);
                        detailHolder.showSuccessfulAppointment();
                        break;
                    case 400:
                        mTvHeadTitle.setText(R.string.waiting_for_departure);
                        // Only 400 shows the find-passenger view, and each of the other branches
                        // hides it.
                        detailHolder.setFindPassengerVisible(true);
                        detailHolder.showWaitingForDeparture();
                        detailHolder.showPassengerList(order.getAllPassengerOrderInfo(), order.getUuid());
                        detailHolder.hideBottomTip();
                        break;
                    // The 410 and 420 branches differ only in title; the holder picks the bottom
                    // tip text from the join status and from whether this order is the active one.
                    case 410:
                        mTvHeadTitle.setText("等待取件");
                        detailHolder.setFindPassengerVisible(false);
                        detailHolder.showPassengerList(order.getAllPassengerOrderInfo(), order.getUuid());
                        detailHolder.showBottomTip(order.getJoinStatus(), order.getUuid(),
                                order.getActivateOrderUuid(), order.getActivateOrderModule(),
                                order.getActivatePassengerName());
                        detailHolder.showHelpButtons();
                        break;
                    case 420:
                        mTvHeadTitle.setText("待取件");
                        detailHolder.setFindPassengerVisible(false);
                        detailHolder.showPassengerList(order.getAllPassengerOrderInfo(), order.getUuid());
                        detailHolder.showBottomTip(order.getJoinStatus(), order.getUuid(),
                                order.getActivateOrderUuid(), order.getActivateOrderModule(),
                                order.getActivatePassengerName());
                        detailHolder.showHelpButtons();
                        break;
                    case 430:
                        mTvHeadTitle.setText("已取件");
                        detailHolder.setFindPassengerVisible(false);
                        detailHolder.showPassengerList(order.getAllPassengerOrderInfo(), order.getUuid());
                        // The 430 branch hides the bottom tip instead of showing one.
                        detailHolder.hideBottomTip();
                        detailHolder.showHelpButtons();
                        break;
                    case 500:
                        // while delivering, the title button shows the receipt code
                        mTitleRight.setTextColor(getResources().getColor(R.color.primary));
                        mTitleRight.setText("获取收件码");
                        // showStatus hides this button for in-progress statuses, so showStatus
                        // must run before this call or the button is hidden again.
                        mTitleRight.setVisibility(View.VISIBLE);
                        mTvHeadTitle.setText(R.string.ongoing_title);
                        detailHolder.setFindPassengerVisible(false);
                        detailHolder.showPassengerList(order.getAllPassengerOrderInfo(), order.getUuid());
                        detailHolder.showBottomTip(order.getJoinStatus(), order.getUuid(),
                                order.getActivateOrderUuid(), order.getActivateOrderModule(),
                                order.getActivatePassengerName());
                        detailHolder.showHelpButtons();
                        break;
                }
                break;
        }
    }

    @Override
    public void showAds(List<AdFixedVO> ads) {
        // Ads always go to the completed panel, whatever the status.
        completedHolder.bindAds(ads);
    }

    @Override
    public void showDriver(DriverVO driver) {
        // Driver info goes to the detail panel for in-progress statuses and to the completed panel
        // for COMPLETED and EVALUATE, and any other status drops it.
        switch (orderStatus) {
            case ARRANGED:
                case SET_OUT:
                case COME_OVER:
                case ARRIVE:
                case PICK:
                case ON_GOING:
                detailHolder.showDriverInfo(driver);
                break;
            case COMPLETED:case EVALUATE:
                completedHolder.bindDriver(driver);
                break;
        }
    }

    @Override
    public void showWechat(WechatEntity wechatBean) {
        // Passes the payment entity to the helper instance obtained for this context.
        WechatPayHelper.getInstance(getContext()).pay(wechatBean);
    }

    @Override
    public void showMessage3(String message) {
        ShareHelper.getInstance(getContext()).payAsync(message);
    }

    @Override
    public void showTags(List<TagVO> tags) {
        completedHolder.showTagSelection(tags);
    }

    @Override
    public void showStatus(OrderStatus status) {
        // The status is stored before the panels switch, so later order and driver callbacks route
        // to the same panel.
        orderStatus = status;
        switch (status) {
            case PAYING:
                // Here the right title button is shown only for PAYING and APPOINTMENT, and
                // in-progress, finished and canceled statuses hide it.
                mTitleRight.setVisibility(View.VISIBLE);
                payHolder.setVisible(true);
                subscribeHolder.setVisible(false);
                detailHolder.setRootVisible(false);
                completedHolder.setVisible(false);
                cancelHolder.setVisible(false);
                break;
            case APPOINTMENT:
                mTitleRight.setVisibility(View.VISIBLE);
                payHolder.setVisible(false);
                subscribeHolder.setVisible(true);
                detailHolder.setRootVisible(false);
                completedHolder.setVisible(false);
                cancelHolder.setVisible(false);
                break;
            case ARRANGED:
                case SET_OUT:
                case COME_OVER:
                case ARRIVE:
                case PICK:
                case ON_GOING:
                mTitleRight.setVisibility(View.GONE);
                payHolder.setVisible(false);
                subscribeHolder.setVisible(false);
                detailHolder.setRootVisible(true);
                completedHolder.setVisible(false);
                cancelHolder.setVisible(false);
                break;
            case COMPLETED:
                case EVALUATE:
                mTitleRight.setVisibility(View.GONE);
                payHolder.setVisible(false);
                subscribeHolder.setVisible(false);
                detailHolder.setRootVisible(false);
                completedHolder.setVisible(true);
                cancelHolder.setVisible(false);
                break;
            case CANCELED:
                mTitleRight.setVisibility(View.GONE);
                payHolder.setVisible(false);
                subscribeHolder.setVisible(false);
                detailHolder.setRootVisible(false);
                completedHolder.setVisible(false);
                cancelHolder.setVisible(true);
                break;
        }
    }

    @Override
    public void showTitle(String orderUuid) {
        NeedHelpActivity.start(getContext(), orderUuid);
    }

    @Override
    public void showDialog(int star, String label, String evaContent) {
        // Shows the evaluation-success message, switches the title to completed and fills the
        // completed panel with the star count, label and text.
        showMessage(getString(R.string.eva_successe));
        mTvHeadTitle.setText(R.string.complete_title);
        completedHolder.bindEvaluation(star, label, evaContent);
    }

    @Override
    public void showCoupon(CouponVO coupon) {
        // Passes the chosen coupon to the payment panel.
        payHolder.selectCoupon(coupon);
    }

    @OnClick({R.id.title_left, R.id.title_right})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.title_left:
                // The left title button closes the hosting activity.
                getActivity().finish();
                break;
            case R.id.title_right:
                // joinStatus still holds the last in-progress value, so 500 shows the receipt code
                // in a one-button dialog. Any other value, including the initial 0, opens the
                // subscribe panel's cancel dialog.
                if (joinStatus == 500) {
                    new AlertDialogBuilder(getContext()).build().setContent(receiptCode).setConfirmButton("我知道了",
                            AlertDialogBuilder::dismiss).show();
                } else {
                    subscribeHolder.showCancelDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The detail holder's quick-help button calls this. Confirming runs onCallPoliceConfirmed, and
     * cancelling only dismisses the dialog.
     */
    public void showCallPoliceDialog() {
        new AlertDialogBuilder(getContext()).build().setTitle(getString(R.string.call_police_dialog_title))
                .setContent(getString(R.string.call_police_dialog_content))
                .setConfirmButton(getString(R.string.confirm), dialog -> onCallPoliceConfirmed(dialog))
                .setCancelButton(getString(R.string.cancel), AlertDialogBuilder::dismiss).show();
    }

    public void pay(PayType payType) {
        if (payType == PayType.ALI_PAY) {
            presenter.finishOrder();
        } else if (payType == PayType.WECHAT_PAY) {
            presenter.reportDriver();
        } else if (payType == PayType.CASH_PAY) {
            presenter.payOrder();
        }
    }

}
