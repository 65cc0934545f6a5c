/*
 * Fills and drives the cancelled-order panel of the special-car detail screen. The fragment builds
 * it over its cancel sub-view, passes the order to bindOrder and toggles it with setVisible.
 * ButterKnife binding in the constructor fills the annotated views and routes three clicks to
 * onClick. Which of two layouts shows depends on whether the order has an actual fare, and the
 * order id kept by bindOrder is reused by the rules and cost-detail links.
 */
package com.zenmevex.passenger.module.detail.special;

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

public class SpecialDetailCancelHolder {

    private final View rootView;
    private final SpecialDetailPresenter presenter;
    private final SpecialDetailFragment fragment;
    /**
     * Kept from bindOrder for the rules and cost-detail links. Until then it is null, and string
     * concatenation turns it into the text "null" in the rules URL.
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

    public SpecialDetailCancelHolder(View rootView, SpecialDetailPresenter presenter, SpecialDetailFragment fragment) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.fragment = fragment;
        // Must run before showRulesLink, since the views are null until binding fills them.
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
        // A non-null actual fare means a fee was charged, so the fee layout shows the amount and
        // the reason goes in mTvCanMsg. Otherwise the plain layout shows the reason in
        // mTvCancelDetails. Each branch sets both layouts, so binding another order never leaves
        // both visible.
        if (order.getActualFare() != null) {
            mLlCancel.setVisibility(View.GONE);
            mLlCancelCost.setVisibility(View.VISIBLE);
            // The amount at size 32 is followed by the yuan unit string, both rendered into one
            // span.
            SpanUtils.create(order.getActualFareStr())
                    .setTextSize(32,true)
                    .append(fragment.getString(R.string.yuan))
                    .into(mTvCost);
            mTvCanMsg.setText(order.getCancelReason());
        } else {
            mLlCancel.setVisibility(View.VISIBLE);
            mLlCancelCost.setVisibility(View.GONE);
            mTvCancelDetails.setText(order.getCancelReason());
        }
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_cancel_need_help, R.id.tv_cancel_rules,R.id.tv_cost_details})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_need_help:
                presenter.openCarDetail();
                break;
            case R.id.tv_cancel_rules:
                // For order id abc the URL becomes the base URL plus the rule path plus
                // "&orderUuid=abc".
                String url = AppUrls.getBaseUrl() + ProtocolType.CANCEL_RULE.getAppUrl();
                url += "&orderUuid=" + orderUuid;
                H5Activity.launch(fragment.getContext(), ProtocolType.CANCEL_RULE, url);
                break;
            case R.id.tv_cost_details:
                CostDetailActivity.startWithOrder(fragment.getContext(), ServiceType.SPECIAL,orderUuid,null);
                break;
        }
    }
}
