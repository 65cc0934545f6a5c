/*
 * Shows how much can still be billed and links to billing by journey, billing by amount and
 * billing history. On attach it builds its own component, passing itself as the InvoiceView, and
 * that component injects the presenter. onResume asks the presenter to load the wallet, and the
 * presenter calls back into showWallet. View fields are bound from the layout in onCreateView.
 */
package com.zenmevex.passenger.module.invoice;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.module.invoice.billing.BillingActivity;
import com.zenmevex.passenger.module.invoice.history.HistoryActivity;
import com.zenmevex.passenger.module.vo.WalletVO;
import com.zenmevex.utils.SpanUtils;

public class InvoiceFragment extends AuthBaseActivity implements InvoiceView {

    /**
     * Set by injection in onAttach, which runs before onResume and onPause, so both can call it
     * without a null check.
     */
    InvoicePresenter presenter;
    @BindView(R.id.tv_invoice_money)
    TextView tvInvoiceMoney;
    @BindView(R.id.description_new)
    TextView mTvDescriptionNew;
    @BindView(R.id.description)
    TextView mTvDescription;

    public static InvoiceFragment newInstance() {
        Bundle args = new Bundle();

        InvoiceFragment fragment = new InvoiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new component and presenter are built on every attach, so a reattached fragment gets a
        // fresh presenter tied to this instance.
        DaggerInvoiceComponent.builder()
                .applicationComponent(Application.getComponent())
                .invoiceModule(new InvoiceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_invoice, container, false);
        ButterKnife.bind(this, rootView);
        // Only the description view is made visible here, and mTvDescriptionNew keeps its layout
        // state.
        mTvDescription.setVisibility(View.VISIBLE);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @OnClick({R.id.ll_money, R.id.ll_history, R.id.ll_journey})
    public void onViewClicked(View view) {
        // Billing type: 1 = by journey, 2 = by amount
        switch (view.getId()) {
            case R.id.ll_journey:
                BillingActivity.start(getContext(), 1);
                break;
            case R.id.ll_money:
                BillingActivity.start(getContext(), 2);
                break;
            case R.id.ll_history:
                HistoryActivity.start(getContext());
                break;
        }
    }

    @Override
    public void showWallet(WalletVO walletVO) {
        // Sizes the billable amount from the wallet at 32dp, appends the R.string.yuan text and
        // puts the result into tvInvoiceMoney.
        SpanUtils.create(walletVO.getCanBillFare())
                .setTextSizeDp(32, getContext())
                .append(getString(R.string.yuan))
                .into(tvInvoiceMoney);
    }
}
