/*
 * Shows the cancel page for one carpool trip. Its arguments decide whether the cancel-order panel
 * and the header's dial text appear, and the presenter sends the cancel rule and fee back through
 * showCancelInfo. onAttach injects the dependencies and then hands the order id, way id and fare
 * details to the presenter, so the presenter is ready before onCreateView or any click uses it.
 * Submit asks the presenter to cancel with a null reason. The cancel button, or a successful
 * cancel, finishes the host activity.
 */
package com.zenmevex.passenger.module.carpool.cancel;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.data.entity.CarpoolWayEntity;
import com.zenmevex.passenger.util.PhoneUtil;
import com.zenmevex.passenger.util.ResUtils;
import com.zenmevex.utils.SpanUtils;
import com.zenmevex.view.HeadView;

import java.math.BigDecimal;

public class CancelFragment extends AuthBaseActivity implements CancelView {

    CancelPresenter presenter;

    @BindView(R.id.tv_cancel_rule)
    TextView mTvCancelRule;
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_btn_cancel)
    TextView mTvBtnCancel;
    @BindView(R.id.tv_btn_submit)
    TextView mTvBtnSubmit;
    @BindView(R.id.ll_cancel_order)
    LinearLayout mLlCancelOrder;
    @BindView(R.id.tv_cancel_fee)
    TextView mTvCancelFee;

    /**
     * Keeps every value in the arguments bundle so it survives recreation. onAttach and
     * onCreateView read the values back with the same keys and the same 0 or 0.0 defaults.
     */
    public static CancelFragment newInstance(String keyType, String wayUuid ,String orderUuid, int typeModule, int joinStatus, double actualFare) {
        Bundle args = new Bundle();
        args.putString("KEY_TYPE", keyType);
        args.putString("WAY_UUID", wayUuid);
        args.putString("ORDER_UUID", orderUuid);
        args.putInt("TYPE_MODULE", typeModule);
        args.putInt("JOIN_STATUS", joinStatus);
        args.putDouble("ACTUAL_FARE", actualFare);

        CancelFragment fragment = new CancelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_carpool_cancel, container, false);
        ButterKnife.bind(this, rootView);
        // Only the exact string "KEY_TYPE_CANCEL_ORDER" shows the panel and the dial text. Any
        // other value, including null, hides both.
        String type = getArguments().getString("KEY_TYPE");
        mHeadView.findViewById(R.id.tx_head_right).setOnClickListener(v -> {
            dialContactPhone(v);
        });
        if ("KEY_TYPE_CANCEL_ORDER".equals(type)) {
            mHeadView.setTitle(ResUtils.getString(R.string.cancel_order));
            mLlCancelOrder.setVisibility(View.VISIBLE);
            mHeadView.setRightTxtVisibility(true);
        } else {
            mLlCancelOrder.setVisibility(View.GONE);
            mHeadView.setRightTxtVisibility(false);
        }
        return rootView;
    }

    private void dialContactPhone(View v) {
        // If the presenter returns null or an empty string, the contact number from the string
        // resources is dialled instead.
        String phone = presenter.getContactPhone();
        if (TextUtils.isEmpty(phone)) {
            phone = getString(R.string.app_config_contact_us_phone);
        }
        PhoneUtil.dialPhone(getContext(), phone);
    }

    @OnClick({R.id.tv_btn_cancel, R.id.tv_btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_cancel:
                getActivity().finish();
                break;
            case R.id.tv_btn_submit:
                presenter.submitCancel(null);
                break;
            default:
                break;
        }
    }

    @Override
    public void showCancelInfo(CarpoolWayEntity entity) {
        if (TextUtils.isEmpty(entity.getCancelRule())) {
            mTvCancelRule.setVisibility(View.GONE);
        } else {
            mTvCancelRule.setText(entity.getCancelRule());
            mTvCancelRule.setVisibility(View.VISIBLE);
        }
        // The fee goes through Double.toString so the amount shows as the double prints. For
        // example, 0.1 shows as "0.1" and not as the long binary expansion that new
        // BigDecimal(0.1) would give.
        BigDecimal bigDecimal = new BigDecimal(Double.toString(entity.getCancelFee()));
        // A zero or negative fee hides the fee line entirely.
        if (entity.getCancelFee() > 0) {
            mTvCancelFee.setVisibility(View.VISIBLE);
            // The fee text has two spans: the fixed prefix in the text_primary colour at size 18,
            // then the amount in the aid_minor colour.
            SpanUtils.create("当前取消需支付取消费")
                    .setTextColor(getResources().getColor(R.color.text_primary))
                    .setTextSize(18, true)
                    .append(bigDecimal.toString())
                    .setTextColor(getResources().getColor(R.color.aid_minor))
                    .into(mTvCancelFee);
        } else {
            mTvCancelFee.setVisibility(View.GONE);
        }
    }

    @Override
    public void close() {
        this.getActivity().finish();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        DaggerCancelComponent.builder()
                .commonComponent(Application.getComponent())
                .cancelViewModule(new CancelViewModule(this))
                .build()
                .injectMembers(this);
        // Missing int and double arguments fall back to 0 and 0.0, the same defaults the activity
        // uses.
        presenter.setOrderInfo(getArguments().getString("ORDER_UUID"), getArguments().getInt("TYPE_MODULE", 0), getArguments().getInt("JOIN_STATUS", 0), getArguments().getDouble("ACTUAL_FARE", 0.0));
        presenter.setWayUuid(getArguments().getString("WAY_UUID"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume calls presenter.onResume, which is where the cancel info request is made. This
        // means the rule and fee are fetched again each time the page returns to the foreground,
        // provided the presenter is active.
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause calls presenter.onPause, which only passes on to the base presenter.
        presenter.onPause();
    }
}
