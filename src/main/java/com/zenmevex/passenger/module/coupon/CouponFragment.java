/*
 * Shows a paged list of coupons with pull-to-refresh and load-more, an empty placeholder, and a
 * footer that links to the exchange screen. onAttach builds a CouponComponentImpl that injects the
 * presenter. onCreateView binds the views, then sets up the adapter, the footer and the refresh
 * listener in that order. The presenter calls back through showRefresh and showMore, which switch
 * between the list and the empty view and use the page size to decide whether more can be loaded.
 * Pause and resume are forwarded to the presenter.
 */
package com.zenmevex.passenger.module.coupon;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.module.coupon.adapter.CouponAdapter;
import com.zenmevex.passenger.module.exchange.ExchangeActivity;
import com.zenmevex.passenger.module.vo.CouponVO;
import com.zenmevex.view.xrecyclerview.XRecyclerView;
import com.zenmevex.view.xrecyclerview.XRecyclerViewListener;

import java.util.List;

public class CouponFragment extends AuthBaseActivity implements CouponView {

    CouponPresenter presenter;

    @BindView(R.id.x_recycler_view)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private CouponAdapter adapter;

    private View footerView;

    /**
     * Needs the adapter from initAdapter, because the footer is added to it. The footer starts
     * hidden and is shown only when a short page marks the end of the list.
     */
    private void initFooter() {
        footerView = LayoutInflater.from(getContext())
                .inflate(R.layout.item_coupon_footer, mXRecyclerView, false);
        TextView tvGoto = footerView.findViewById(R.id.tv_goto);
        tvGoto.setOnClickListener(this::onFooterClick);

        footerView.setVisibility(View.GONE);
        adapter.addFooterView(footerView);
    }

    /**
     * Runs last in onCreateView, after the adapter and the footer exist; showRefresh and showMore
     * use both, so loads triggered from here need them ready.
     */
    private void setupListener() {
        mXRecyclerView.setXRecyclerViewListener(new XRecyclerViewListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }

            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });
        mXRecyclerView.onRefresh();
    }


    private void initAdapter() {
        adapter = new CouponAdapter(getContext());
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(adapter);
    }

    private void onFooterClick(View v) {
        ExchangeActivity.start(getContext());
    }

    public static CouponFragment newInstance() {
        Bundle args = new Bundle();
        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * refreshComplete comes first, so the refresh indicator stops for an empty result too. An
     * empty list hides the list and shows llEmpty; a non-empty list replaces all adapter data. For
     * example, 4 coupons mark loading complete and show the footer.
     */
    @Override
    public void showRefresh(List<CouponVO> data) {
        mXRecyclerView.refreshComplete();
        if (data.size() <= 0) {
            llEmpty.setVisibility(View.VISIBLE);
            mXRecyclerView.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            mXRecyclerView.setVisibility(View.VISIBLE);

            adapter.replaceAll(data);
            // fewer than a full page means there is nothing more to load
            if (data.size() < 10) {
                mXRecyclerView.setLoadComplete(true);
                footerView.setVisibility(View.VISIBLE);
            } else
                footerView.setVisibility(View.GONE);
        }
    }

    /**
     * Appends to the existing items and, unlike showRefresh, can turn loading back on. For
     * example, 10 coupons set load-complete to false and hide the footer, while 3 mark loading
     * finished and show the footer.
     */
    @Override
    public void showMore(List<CouponVO> data) {
        if (data.size() < 10) {
            mXRecyclerView.setLoadComplete(true);
            footerView.setVisibility(View.VISIBLE);
        } else {
            mXRecyclerView.setLoadComplete(false);
            footerView.setVisibility(View.GONE);
        }
        adapter.addAll(data);
    }

    /**
     * Injection runs here, before onCreateView, so presenter is set by the time setupListener and
     * the lifecycle callbacks use it. The module gets this fragment as its CouponView, so
     * presenter callbacks come back to this instance.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        CouponComponentImpl.builder().setAppComponent(Application.getComponent())
                .setCouponModule(new CouponModule(this))
                .build().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_coupon, container, false);
        ButterKnife.bind(this, rootView);


        initAdapter();
        initFooter();
        setupListener();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    /**
     * The presenter's onResume reloads page 1, so each return to the screen refreshes the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    /**
     * Connected through CouponFragment_ViewBinding to the tv_goto view found in the fragment's
     * root view.
     */
    @OnClick(R.id.tv_goto)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_goto:
                ExchangeActivity.start(getContext());
                break;
        }
    }

}
