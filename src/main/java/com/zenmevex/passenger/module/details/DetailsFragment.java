/*
 * Shows a paged list of details. onAttach injects the presenter; onCreateView binds the views,
 * sets up the adapter and registers refresh and load-more callbacks that call the presenter. The
 * presenter answers through showDetails, which replaces the list or swaps in the empty layout, and
 * appendDetails, which adds a page to the end. Pause and resume are forwarded to the presenter.
 */
package com.zenmevex.passenger.module.details;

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
import com.zenmevex.passenger.module.vo.DetailsVO;
import com.zenmevex.view.xrecyclerview.XRecyclerView;
import com.zenmevex.view.xrecyclerview.XRecyclerViewListener;

import java.util.List;

public class DetailsFragment extends AuthBaseActivity implements DetailsView
{

    @BindView(R.id.x_recycler_view)
    XRecyclerView mXRecyclerView;

    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    private DetailsAdapter adapter;

    /**
     * Assigned by the injector in onAttach; every callback below relies on it being non-null, so
     * injection has to happen before onCreateView.
     */
    DetailsPresenter presenter;

    /**
     * Called after setupList so the adapter already exists before any refresh result reaches
     * showDetails.
     */
    private void setupRefresh() {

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

    private void setupList() {
        adapter = new DetailsAdapter(getContext());
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(adapter);
    }

    public static DetailsFragment newInstance() {
        Bundle args = new Bundle();
        DetailsFragment fragment = new DetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showDetails(List<DetailsVO> data) {
        // refreshComplete is called before the size check, so it runs for empty and non-empty
        // results alike.
        mXRecyclerView.refreshComplete();

        // data must not be null. An empty list hides the recycler and shows mLlEmpty, leaving the
        // adapter's earlier rows in it.
        if (data.size() <= 0) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mXRecyclerView.setVisibility(View.GONE);
        } else {
            mLlEmpty.setVisibility(View.GONE);
            mXRecyclerView.setVisibility(View.VISIBLE);
            adapter.replaceAll(data);
        }

    }

    @Override
    public void appendDetails(List<DetailsVO> data) {
        // Passes true only for an empty page, for example a load-more that returns 0 items; addAll
        // then adds nothing.
        mXRecyclerView.setLoadComplete(data.size() <= 0);
        adapter.addAll(data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new component is built on each attach, so every attach gets a fresh presenter wired to
        // this fragment as its view.
        DaggerDetailsComponent.builder()
                .appModule(Application.getComponent())
                .detailsModule(new DetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Also stores the inflated view in the inherited rootView field.
        View view = rootView = inflater.inflate(R.layout.fragment_details, container, false);
        ButterKnife.bind(this, view);
        setupList();
        setupRefresh();

        return view;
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
