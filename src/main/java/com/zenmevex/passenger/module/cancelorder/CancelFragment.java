/*
 * Shows what cancelling an order will cost and lets the user confirm, back out, or open the
 * cancellation rules page. On attach it builds its injection component, receives a presenter and
 * hands it the order id from its arguments. onResume and onPause are forwarded to the presenter,
 * which loads the cancel info and calls back into showCancelInfo or closeScreen. hasFare, set by
 * showCancelInfo, decides which message text is sent when the user submits.
 */
package com.zenmevex.passenger.module.cancelorder;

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

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.api.AppUrls;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.model.ProtocolType;
import com.zenmevex.passenger.model.ServiceType;
import com.zenmevex.passenger.module.vo.CancelVO;
import com.zenmevex.passenger.module.web.H5Activity;
import com.zenmevex.utils.SpanUtils;

public class CancelFragment extends AuthBaseActivity implements CancelView {
    CancelPresenter presenter;

    @BindView(R.id.img_delay)
    ImageView imgDelay;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * Stays false until showCancelInfo sees a non-null total fare; the submit click reads it to
     * pick the message resource.
     */
    private boolean hasFare = false;
    private String orderId;

    // 创建
    public static CancelFragment newInstance(ServiceType carType, String orderUUID) {
        // The order id goes under ORDER_ID, the key onAttach reads; nothing in this class reads
        // CAR_TYPE back.
        Bundle args = new Bundle();
        args.putSerializable("CAR_TYPE", carType);
        args.putString("ORDER_ID", orderUUID);
        CancelFragment fragment = new CancelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 展示取消订单信息
     */
    @Override
    public void showCancelInfo(CancelVO vo) {
        // A null total fare means the delay image is shown in place of the amount; otherwise the
        // fare string is drawn at 40dp followed by the money resource text.
        if (vo.getTotalFare() == null) {
            hasFare = false;
            imgDelay.setVisibility(View.VISIBLE);
            tvMoney.setVisibility(View.GONE);
        } else {
            hasFare = true;
            imgDelay.setVisibility(View.GONE);
            tvMoney.setVisibility(View.VISIBLE);
            SpanUtils.create(vo.getTotalFareStr())
                    .setTextSizeDp(40, getContext())
                    .append(getString(R.string.money))
                    .into(tvMoney);
        }
        tvDesc.setText(vo.getDetails());
    }

    @Override
    public void closeScreen() {
        getActivity().finish();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come first because presenter is null until inject runs and setOrderUuid
        // below needs it; doing this in onAttach also gives the presenter its order id before
        // onResume asks it to load.
        DaggerCancelComponent.builder()
                .setCommonComponent(Application.getComponent())
                .cancelModule(new CancelPresenterModule(this))
                .build()
                .inject(this);
        orderId = getArguments().getString("ORDER_ID");
        presenter.setOrderUuid(orderId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates into the inherited rootView and binds the view fields that showCancelInfo
        // writes to.
        rootView = inflater.inflate(R.layout.fragment_cancel, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick({R.id.tv_btn_cancel, R.id.tv_btn_submit, R.id.tv_cancel_rules})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_cancel:
                getActivity().finish();
                break;

            case R.id.tv_btn_submit: //提交取消订单
                // With a fare the duty_to_cancel text is chosen, otherwise free_cancel; that text
                // is what the presenter sends as the status in its submit request.
                String aliPayStatus = getMessage(hasFare ? R.string.duty_to_cancel : R.string.free_cancel);
                presenter.submitCancel(aliPayStatus);
                break;

            case R.id.tv_cancel_rules: {
                // The URL is the base URL, then the cancel-rule app path, then &orderUuid= and the
                // order id, and is opened in H5Activity.
                String rulesUrl = AppUrls.getBaseUrl();
                ProtocolType cancel_rule = ProtocolType.CANCEL_RULE;
                rulesUrl = rulesUrl + cancel_rule.getAppUrl() + "&orderUuid=" + orderId;
                H5Activity.launch(getContext(), cancel_rule, rulesUrl);
            }
            break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lifecycle calls are forwarded so the presenter can run its base pause handling and start
        // loading on resume.
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }
}
