/*
 * Shows a cancelled carpool order. The constructor binds the views through ButterKnife and sets
 * which links are visible. updateCancelInfo copies the order ids and fills in the route, the time
 * and a status message, and updateStatus shows the root view only when the order status is
 * CANCELED. The rules link passes the two ids saved by updateCancelInfo to CancelActivity, so that
 * update should come before a click. The need-help link hands control back to the presenter
 * through loadCarpoolInfo.
 */
package com.zenmevex.passenger.module.detail.carpool;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.model.OrderStatus;
import com.zenmevex.passenger.module.carpool.cancel.CancelActivity;
import com.zenmevex.passenger.module.vo.CarpoolOrderVO;

public class CarpoolCancelHolder {
    private final View view;
    private final CarpoolDetailPresenter callback;
    private final CarpoolDetailFragment fragment;
    @BindView(R.id.tv_cancel_rules)
    TextView mTvCancelRules;
    @BindView(R.id.tv_cancel_need_help)
    TextView mTvCancelNeedHelp;
    @BindView(R.id.tv_cancel_title)
    TextView mTvCancelTitle;
    @BindView(R.id.tv_cancel_content)
    TextView mTvCancelContent;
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

    /**
     * Both ids stay null until updateCancelInfo runs, so a rules click before that passes nulls to
     * CancelActivity.
     */
    private String orderUuid;
    private String wayUuid;

    public CarpoolCancelHolder(View view, CarpoolDetailPresenter callback, CarpoolDetailFragment fragment) {
        this.view = view;
        this.callback = callback;
        this.fragment = fragment;
        // Must run before initViews, which uses the bound fields; bind fills them through the
        // matching _ViewBinding class.
        ButterKnife.bind(this, view);
        this.initViews();
    }

    private void initViews() {
        // Need-help starts hidden, so its onClick branch fires only after other code makes that
        // view visible again.
        mTvCancelRules.setVisibility(View.VISIBLE);
        mTvCancelNeedHelp.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_cancel_need_help, R.id.tv_cancel_rules})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_rules:
                openCancelRules();
                break;
            case R.id.tv_cancel_need_help:
                callback.loadCarpoolInfo();
                break;
        }
    }

    private void openCancelRules() {
        // Uses the fragment's context, so this should only run while the fragment is attached.
        CancelActivity.start(fragment.getContext(), "KEY_TYPE_CANCEL_RULE", wayUuid, orderUuid);
    }

    public void updateCancelInfo(CarpoolOrderVO order) {
        this.orderUuid = order.getUuid();
        this.wayUuid = order.getWayUuid();

        int joinStatus = order.getJoinStatus();
        int payStatus = order.getPayStatus();
        double actualFare = order.getActualFare();

        double refundMoney = order.getRefundMoney();
        // The fare left after the refund. For example, actualFare 30 and refundMoney 12 give 18,
        // and String.valueOf later renders these as "18.0" and "12.0".
        double realFare = actualFare - refundMoney;


        mLlCarpoolCancel.setVisibility(View.VISIBLE);
        mTvCancelTitle.setText(R.string.carpool_cancel_title);
        mTvCancelTime.setText(order.getDeparTimeStr());
        mTvCancelOriginAddress.setText(order.getOriginAddress());
        mTvCancelDestAddress.setText(order.getDestAddress());

        // Only join statuses 100 to 500 set the message; any other value leaves mTvCancelContent
        // with whatever text it already had.
        switch (joinStatus) {
            case 100:
                mTvCancelContent.setText(view.getResources().getString(R.string.carpool_cancel_to_be_pay));
                break;
            case 200:
                mTvCancelContent.setText(view.getResources().getString(R.string.cancel_content_before_pay, order.getActualFareStr()));
                break;
            case 300:
            case 400:
            case 500:
                // For join statuses 300, 400 and 500 the text depends on payStatus; a value other
                // than 1, 2 or 3 leaves the text unchanged.
                switch (payStatus) {
                    case 1:
                        mTvCancelContent.setText(view.getResources().getString(R.string.cancel_content_refund));
                        break;
                    case 2:
                        mTvCancelContent.setText(view.getResources().getString(R.string.cancel_content_audit));
                        break;
                    case 3:
                        // An exact zero refund selects the no-refund string; any non-zero amount
                        // shows both the retained fare and the refund.
                        if (refundMoney != 0) {
                            mTvCancelContent.setText(view.getResources()
                                    .getString(R.string.cancel_content_after_refund, String.format("%.2f", realFare), String.format("%.2f", refundMoney)));
                        } else {
                            mTvCancelContent.setText(view.getResources()
                                    .getString(R.string.cancel_content_after_norefund, String.valueOf(refundMoney)));

                        }
                        break;
                }
                break;
        }
    }

    public void updateStatus(OrderStatus status) {
        // Called on each status change, so the holder hides itself for every status except
        // CANCELED.
        this.view.setVisibility(status == OrderStatus.CANCELED ? View.VISIBLE : View.GONE);
    }
}
