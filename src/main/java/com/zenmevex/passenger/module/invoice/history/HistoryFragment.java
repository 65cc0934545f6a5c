/*
 * Shows the invoice history as a pull-to-refresh, load-more list. onAttach builds a
 * HistoryComponentImpl and injects the presenter before onCreateView runs. The view then binds its
 * widgets, sets up the adapter and wires the list's refresh and load-more callbacks to
 * HistoryPresenter.refresh and loadMore. The presenter answers through showInvoices and
 * showMoreInvoices, which switch between the list and the empty layout and pass pages to the
 * adapter.
 */
package com.zenmevex.passenger.module.invoice.history;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.module.vo.InvoiceHistoryVO;
import com.zenmevex.view.xrecyclerview.XRecyclerView;
import com.zenmevex.view.xrecyclerview.XRecyclerViewListener;

import java.util.List;

public class HistoryFragment extends AuthBaseActivity implements HistoryView {

    HistoryPresenter presenter;

    @BindView(R.id.x_recycler_view)
    XRecyclerView xRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private InvoiceHistoryAdapter adapter;

    private void initListeners() {
        xRecyclerView.setXRecyclerViewListener(new XRecyclerViewListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }

            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
        // Called only after the listener and, through initList, the adapter exist. The refresh
        // callbacks use presenter, and showInvoices uses adapter.
        xRecyclerView.onRefresh();
    }

    private void initList() {
        adapter = new InvoiceHistoryAdapter(getContext());
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        xRecyclerView.setAdapter(adapter);
    }

    public static HistoryFragment newInstance() {
        Bundle args = new Bundle();
        HistoryFragment fragment = new HistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showInvoices(List<InvoiceHistoryVO> invoices) {
        xRecyclerView.refreshComplete();
        // An empty first page hides the list and shows llEmpty. refreshComplete runs first in both
        // branches. A null list throws NullPointerException on size().
        if (invoices.size() <= 0) {
            llEmpty.setVisibility(View.VISIBLE);
            xRecyclerView.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            xRecyclerView.setVisibility(View.VISIBLE);
            adapter.replaceAll(invoices);
        }
    }

    @Override
    public void showMoreInvoices(List<InvoiceHistoryVO> invoices) {
        // An empty later page passes true to setLoadComplete and a non-empty one passes false,
        // before the items go to adapter.addAll.
        if (invoices.size() <= 0) {
            xRecyclerView.setLoadComplete(true);
        } else {
            xRecyclerView.setLoadComplete(false);
            adapter.addAll(invoices);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        HistoryComponentImpl.builder()
                .appComponent(Application.getComponent())
                .module(new HistoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_history, container, false);
        // Binding must come before initList and initListeners, which both read xRecyclerView.
        ButterKnife.bind(this, rootView);
        initList();
        initListeners();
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
}
