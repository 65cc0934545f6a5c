/*
 * Wallet screen that shows the balance and coupon count and opens the details, coupon, invoice,
 * exchange and recharge screens. onAttach builds a DaggerWalletComponent with itself as the
 * WalletView, which sets presenter; onResume and onPause forward to it, and the presenter calls
 * back showWallet with a loaded WalletVO.
 */
package com.zenmevex.passenger.module.wallet;

import android.content.Context;
import android.os.Bundle;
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
import com.zenmevex.passenger.module.coupon.CouponActivity;
import com.zenmevex.passenger.module.details.DetailsActivity;
import com.zenmevex.passenger.module.exchange.ExchangeActivity;
import com.zenmevex.passenger.module.invoice.InvoiceActivity;
import com.zenmevex.passenger.module.recharge.RechargeActivity;
import com.zenmevex.passenger.module.vo.WalletVO;
import com.zenmevex.view.HeadView;

public class WalletFragment extends AuthBaseActivity implements WalletView {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_coupon_count)
    TextView tvCouponCount;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.ll_exchange)
    LinearLayout llExchange;

    /**
     * Null until the injection in onAttach runs, so onResume and onPause depend on onAttach having
     * happened first.
     */
    WalletPresenter presenter;

    public static WalletFragment newInstance() {
        Bundle args = new Bundle();
        WalletFragment fragment = new WalletFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds a new component on every attach; passing this into WalletModule makes the
        // fragment the view the presenter reports to, and inject also fills presenter through
        // WalletFragment_MembersInjector.
        DaggerWalletComponent.builder()
                .appComponent(Application.getComponent())
                .walletModule(new WalletModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_wallet, container, false);
        // Binding after inflation fills the @BindView fields and attaches the click listeners for
        // every id in the @OnClick list.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick({R.id.tv_details, R.id.ll_coupon, R.id.ll_invoice, R.id.ll_exchange, R.id.tv_recharge})
    public void onClick(View view) {
        // Each listed id opens its own screen with the fragment's context; any other id falls
        // through without action.
        switch (view.getId()) {
            case R.id.tv_details:
                DetailsActivity.start(getContext());
                break;
            case R.id.ll_coupon:
                CouponActivity.start(getContext());
                break;
            case R.id.ll_invoice:
                InvoiceActivity.start(getContext());
                break;
            case R.id.ll_exchange:
                ExchangeActivity.start(getContext());
                break;
            case R.id.tv_recharge:
                RechargeActivity.start(getContext());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hands the resume on to the presenter, which starts a new wallet load each time the
        // screen comes back to the front.
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void showWallet(WalletVO vo) {
        tvMoney.setText(vo.getBalanceStr());
        tvCouponCount.setText(vo.getCouponStr());
    }
}
