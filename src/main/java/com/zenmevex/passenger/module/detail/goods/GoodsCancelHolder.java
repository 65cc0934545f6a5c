/*
 * Fills the cancelled-order card of a goods order and routes its two tappable texts. The
 * constructor binds the views through ButterKnife and sets the default visibility. bindOrder
 * copies the order's ids, status and fare into fields and writes the time, the addresses and a
 * message chosen by joinStatus and then payStatus. A tap on the rules text opens CancelActivity
 * with the fields stored by the last bindOrder, so bindOrder should run before the card can be
 * tapped. A tap on the help text is passed to the presenter.
 */
package com.zenmevex.passenger.module.detail.goods;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.carpool.cancel.CancelActivity;
import com.zenmevex.passenger.module.vo.CarpoolOrderVO;

public class GoodsCancelHolder {

    private final CarpoolDetailPresenter callback;
    private final GoodsDetailFragment fragment;
    private final View rootView;

    private String wayUuid;
    private String uuid;
    private int typeModule;
    private int joinStatus;
    private double actualFare;

    @BindView(R.id.tv_cancel_time)
    TextView mTvCancelTime;
    @BindView(R.id.tv_cancel_origin_address)
    TextView mTvCancelOriginAddress;
    @BindView(R.id.tv_cancel_dest_address)
    TextView mTvCancelDestAddress;
    @BindView(R.id.ll_carpool_cancel)
    LinearLayout mLlCarpoolCancel;
    @BindView(R.id.tv_cancel_details)
    TextView mTvCancelDetails;
    @BindView(R.id.ll_cancel_cost)
    LinearLayout mLlCancelCost;
    @BindView(R.id.tv_cost)
    TextView mTvCost;
    @BindView(R.id.tv_cancel_msg)
    TextView mTvCanMsg;
    @BindView(R.id.tv_cancel_rules)
    TextView mTvCancelRules;
    @BindView(R.id.tv_cancel_title)
    TextView mTvCancelTitle;
    @BindView(R.id.tv_cancel_content)
    TextView mTvCancelContent;
    @BindView(R.id.tv_cancel_need_help)
    TextView mTvCancelNeedHelp;

    public GoodsCancelHolder(View root, CarpoolDetailPresenter callback, GoodsDetailFragment fragment) {
        rootView = root;
        this.callback = callback;
        this.fragment = fragment;
        ButterKnife.bind(this, root);
        // This must follow ButterKnife.bind, because the view fields are still null until binding
        // fills them.
        setDefaultVisibility();
    }
    /**
     * A GONE view takes no layout space and receives no clicks, so the help text stays hidden and
     * inactive until something sets it visible.
     */
    private void setDefaultVisibility() {
        mTvCancelRules.setVisibility(View.VISIBLE);
        mTvCancelNeedHelp.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_cancel_need_help, R.id.tv_cancel_rules})
    public void onClick(View view) {
        // Both ids are wired to this method by the binder, and each gets its own case.
        switch (view.getId()) {
            case R.id.tv_cancel_need_help:
                callback.openOrderDetail();
                break;
            case R.id.tv_cancel_rules:
                openCancelRules();
                break;
        }
    }

    /**
     * Before any bindOrder call, this passes the Java defaults: null ids, 0 for the ints and 0.0
     * for the fare.
     */
    private void openCancelRules() {
        CancelActivity.startWithFare(fragment.getContext(), "KEY_TYPE_CANCEL_RULE",
                wayUuid, uuid, typeModule, joinStatus, actualFare
        );
    }

    public void bindOrder(CarpoolOrderVO orderVO) {
        uuid = orderVO.getUuid();
        wayUuid = orderVO.getWayUuid();
        typeModule = orderVO.getTypeModule();
        joinStatus = orderVO.getJoinStatus();
        actualFare = orderVO.getActualFare();
        int joinStatus = orderVO.getJoinStatus();
        int payStatus = orderVO.getPayStatus();
        double actualFare = orderVO.getActualFare();
        double refundMoney = orderVO.getRefundMoney();
        // This is the part of the fare that was not refunded, for example 30.00 - 12.50 = 17.50.
        double balancePay = actualFare - refundMoney;

        mLlCarpoolCancel.setVisibility(View.VISIBLE);
        mTvCancelTitle.setText(R.string.carpool_cancel_title);
        mTvCancelTime.setText(orderVO.getDeparTimeStr());
        mTvCancelOriginAddress.setText(orderVO.getOriginAddress());
        mTvCancelDestAddress.setText(orderVO.getDestAddress());
        // A status not listed here leaves mTvCancelContent with whatever text it had before, which
        // may be from an earlier order.
        switch (joinStatus) {
            case 100://待支付
                mTvCancelContent.setText(rootView.getResources().
                        getString(R.string.carpool_cancel_to_be_pay));
                break;
            case 200:
                mTvCancelContent.setText(rootView.getResources().getString(
                        R.string.cancel_content_before_pay, orderVO.getActualFareStr()));
                break;
            case 300:
            case 400:
            case 500:
                // Statuses 300, 400 and 500 share one message chosen by payStatus, and any
                // payStatus other than 1, 2 or 3 leaves the text unchanged.
                if (payStatus == 1) {//待退款
                    mTvCancelContent.setText(rootView.getResources().
                            getString(R.string.cancel_content_refund));
                } else if (payStatus == 2) {//待审核
                    mTvCancelContent.setText(rootView.getResources().
                            getString(R.string.cancel_content_audit));
                } else if (payStatus == 3) {//已退款
                    // This is an exact double comparison. With fare 30 and refund 12.5, the two
                    // strings become "17.50" and "12.50", and String.format uses the default
                    // locale, so the separator can be a comma.
                    if (refundMoney != 0) {
                        mTvCancelContent.setText(rootView.getResources().getString(
                                R.string.cancel_content_after_refund,
                                String.format("%.2f", balancePay), String.format("%.2f", refundMoney)));
                    } else {
                        // Only a refund of exactly zero reaches here, so String.valueOf renders it
                        // as "0.0".
                        mTvCancelContent.setText(rootView.getResources().getString(
                                R.string.cancel_content_after_norefund, String.valueOf(refundMoney)));

                    }
                }
                break;
        }
    }

    /**
     * This hides or shows the whole card root, not just the bound children.
     */
    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
