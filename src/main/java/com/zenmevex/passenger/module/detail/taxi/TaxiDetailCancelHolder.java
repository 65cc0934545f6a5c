/*
 * Fills and drives the cancelled-order panel of the taxi detail screen. The constructor binds the
 * panel's views through ButterKnife and shows the cancellation-rules link. bindOrder fills the
 * trip summary and chooses between the fee panel and the plain reason panel. It also keeps the
 * order id that the click handler later needs for the rules page and the cost details.
 */
package com.zenmevex.passenger.module.detail.taxi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.api.AppUrls;
import com.zenmevex.passenger.model.ProtocolType;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.costdetail.CostDetailActivity;
import com.zenmevex.passenger.module.vo.OrderVO;
import com.zenmevex.passenger.module.web.H5Activity;
import com.zenmevex.utils.SpanUtils;

public class TaxiDetailCancelHolder {
    private final View rootView;
    private final TaxiDetailPresenter presenter;
    private final TaxiDetailFragment fragment;

    /**
     * Set only by bindOrder. The rules and cost-details clicks read it, so before bindOrder runs
     * they would send a null id.
     */
    private String orderUuid;

    @BindView(R.id.tv_cancel_time)
    TextView mTvCancelTime;
    @BindView(R.id.tv_cancel_origin_address)
    TextView mTvCancelOriginAddress;
    @BindView(R.id.tv_cancel_dest_address)
    TextView mTvCancelDestAddress;
    @BindView(R.id.ll_cancel)
    LinearLayout mLlCancel;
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

    public TaxiDetailCancelHolder(View rootView, TaxiDetailPresenter presenter, TaxiDetailFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;
        // Fills the @BindView fields and click handlers from rootView; this must run before
        // showRulesLink, which dereferences mTvCancelRules.
        ButterKnife.bind(this, rootView);
        showRulesLink();
    }

    private void showRulesLink() {
        mTvCancelRules.setVisibility(View.VISIBLE);
    }

    public void bindOrder(OrderVO order) {
        orderUuid = order.getUuid();

        mTvCancelTime.setText(order.getDepartTimeStr());
        mTvCancelOriginAddress.setText(order.getOriginTitle());
        mTvCancelDestAddress.setText(order.getDestTitle());

        // A cancelled order with a fare shows the cost panel, otherwise the plain cancel details
        if (order.getActualFare() != null) {
            mLlCancel.setVisibility(View.GONE);
            mLlCancelCost.setVisibility(View.VISIBLE);
            // The fare text gets size 32 and bold through SpanUtils, the yuan unit string is
            // appended after it, and the result is written into mTvCost.
            SpanUtils.create(order.getActualFareStr()).setTextSize(32, true)
                    .append(fragment.getString(R.string.yuan)).into(mTvCost);
            // Both branches show the cancel reason, only in different views, so the reason is
            // visible whichever panel is chosen.
            mTvCanMsg.setText(order.getCancelReason());
        } else {
            mLlCancel.setVisibility(View.VISIBLE);
            mLlCancelCost.setVisibility(View.GONE);
            mTvCancelDetails.setText(order.getCancelReason());
        }
    }

    public void setRootVisible(boolean isVisible) {
        rootView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_cancel_need_help, R.id.tv_cancel_rules, R.id.tv_cost_details})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_need_help:
                presenter.openOrderDetail();
                break;
            case R.id.tv_cancel_rules:
                // The rules page URL is the base URL plus the CANCEL_RULE path, with the order id
                // added as an extra query parameter joined by '&'. If orderUuid is still null, the
                // concatenation yields orderUuid=null.
                String url = AppUrls.getBaseUrl();
                ProtocolType type = ProtocolType.CANCEL_RULE;
                url += type.getAppUrl();
                url += "&orderUuid=" + orderUuid;
                H5Activity.launch(fragment.getContext(), type, url);
                break;
            case R.id.tv_cost_details:
                CostDetailActivity.startWithOrder(fragment.getContext(), ServiceType.TAXI, orderUuid, null);
            default:
        }
    }
}
