/*
 * Drives the cancelled-order panel of the express detail screen. It binds its views with
 * ButterKnife and fills them from an OrderVO in bindOrder. Three clicks are routed to the fare
 * breakdown screen, the presenter's openNeedHelp, or a web page of cancel rules. bindOrder picks
 * between two layouts by whether the order has an actual fare, and it stores the order uuid that
 * the click handlers later pass on.
 */
package com.zenmevex.passenger.module.detail.express;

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

public class ExpressDetailCancelHolder {
    private String orderUuid;
    @BindView(R.id.tv_cancel_msg)
    TextView mTvCanMsg;
    @BindView(R.id.tv_cancel_time)
    TextView mTvCancelTime;
    @BindView(R.id.tv_cancel_origin_address)
    TextView mTvCancelOriginAddress;
    @BindView(R.id.tv_cancel_dest_address)
    TextView mTvCancelDestAddress;
    @BindView(R.id.tv_cancel_details)
    TextView mTvCancelDetails;
    @BindView(R.id.tv_cancel_rules)
    TextView mTvCancelRules;
    @BindView(R.id.ll_cancel)
    LinearLayout mLlCancel;
    @BindView(R.id.tv_cost)
    TextView mTvCost;
    @BindView(R.id.ll_cancel_cost)
    LinearLayout mLlCancelCost;

    private final View rootView;
    private final ExpressDetailPresenter callback;
    private final ExpressDetailFragment fragment;

    public ExpressDetailCancelHolder(View itemView, ExpressDetailPresenter callback, ExpressDetailFragment fragment) {
        this.rootView = itemView;
        this.callback = callback;
        this.fragment = fragment;
        ButterKnife.bind(this, itemView);
        showCancelRules();
    }

    private void showCancelRules() {
        mTvCancelRules.setVisibility(View.VISIBLE);
    }

    /**
     * Call this before any click can happen: until then orderUuid is null, and string
     * concatenation would put the text null into the rules URL.
     */
    public void bindOrder(OrderVO orderVO) {
        this.orderUuid = orderVO.getUuid();
        mTvCancelTime.setText(orderVO.getDepartTimeStr());
        mTvCancelOriginAddress.setText(orderVO.getOriginTitle());
        mTvCancelDestAddress.setText(orderVO.getDestTitle());
        // A non-null actual fare selects the cost layout and puts the reason in mTvCanMsg;
        // otherwise the plain cancel layout shows the reason in mTvCancelDetails. The cost text is
        // the fare string at size 32 followed by the yuan string.
        if (orderVO.getActualFare() != null) {
            mLlCancel.setVisibility(View.GONE);
            mLlCancelCost.setVisibility(View.VISIBLE);
            SpanUtils.create(orderVO.getActualFareStr())
                    .setTextSize(32, true)
                    .append(fragment.getString(R.string.yuan))
                    .into(mTvCost);
            mTvCanMsg.setText(orderVO.getCancelReason());
        } else {
            mLlCancel.setVisibility(View.VISIBLE);
            mLlCancelCost.setVisibility(View.GONE);
            mTvCancelDetails.setText(orderVO.getCancelReason());
        }
    }

    public void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_cancel_need_help, R.id.tv_cancel_rules, R.id.tv_cost_details})
    public void onClick(View view) {
        // Only the ids listed in @OnClick reach this method, so the switch needs no default.
        switch (view.getId()) {
            case R.id.tv_cost_details:
                CostDetailActivity.startWithOrder(fragment.getContext(), ServiceType.EXPRESS, orderUuid, null);
                break;
            case R.id.tv_cancel_need_help:
                callback.openNeedHelp();
                break;
            case R.id.tv_cancel_rules:
                String baseUrl = AppUrls.getBaseUrl();
                // The uuid is joined with '&' after the base URL and the CANCEL_RULE path.
                String url = baseUrl + ProtocolType.CANCEL_RULE.getAppUrl();
                H5Activity.launch(fragment.getContext(), ProtocolType.CANCEL_RULE, url + "&orderUuid=" + orderUuid);
                break;
        }
    }
}
