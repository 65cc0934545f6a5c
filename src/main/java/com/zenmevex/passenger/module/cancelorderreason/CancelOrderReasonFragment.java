/*
 * Screen where the passenger picks why an order is being cancelled and submits it. onAttach
 * injects the presenter, onCreateView binds the views and sets up the tag list with a header, and
 * onResume and onPause subscribe and unsubscribe the presenter, so tags are requested on each
 * resume. Tapping a row marks that tag as the only selection and records its name. The submit
 * button sends that name with the order id through the presenter, which calls back showTags and
 * finishPage.
 */
package com.zenmevex.passenger.module.cancelorderreason;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.common.Application;
import com.zenmevex.passenger.common.AuthBaseActivity;
import com.zenmevex.passenger.module.vo.TagVO;
import com.zenmevex.view.HeadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 取消订单，取消订单原因页面
 */

public class CancelOrderReasonFragment extends AuthBaseActivity implements CancelOrderReasonView {

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.rv_cancel_order_reason_list)
    RecyclerView mRvCancelOrderReasonList;
    CancelOrderReasonPresenter presenter;

    private TagAdapter adapter;
    private String orderId; // 订单 id
    private String selectedReason; // 最终选择的取消订单原因
    /**
     * Starts empty, so a tap before the tags load changes nothing; showTags later swaps in the
     * loaded list.
     */
    private List<TagVO> tags = new ArrayList<>();

    /**
     * Clears every tag except the one at position, e.g. with three tags and position 1 only tag 1
     * ends up selected, and then redraws the list; selectedReason takes the clicked tag's name.
     */
    private void onItemSelected(int position, View view, TagVO tagVO) {
        int i = 0;
        while (i < tags.size()) {

            tags.get(i).setSelected(i == position);
            selectedReason = tagVO.getTagName();
            i++;
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * 创建 CancelOrderReasonFragment
     *
     * @param orderId 订单号
     */
    public static CancelOrderReasonFragment newInstance(String orderId) {
        Bundle args = new Bundle();
        CancelOrderReasonFragment fragment = new CancelOrderReasonFragment();
        args.putString("ORDER_ID", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showTags(List<TagVO> tags) {
        this.tags = tags;
        adapter.replaceAll(tags);
    }

    @Override
    public void finishPage() {
        getActivity().finish();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection runs here, before onCreateView and onResume use the presenter.
        DaggerCancelOrderReasonComponent.builder()
                .appComponent(Application.getComponent())
                .module(new CancelOrderReasonModule(this))
                .build()
                .inject(this);
    }

    @OnClick(R.id.tv_submit)
    public void onClick() {
        // Null means no row has been tapped yet, so a hint is shown instead of calling the
        // presenter.
        if (selectedReason == null) {

            showError(R.string.not_select_reason_hint);

        } else {

            presenter.cancelOrder(orderId, selectedReason);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cancel_order_reason, container, false);
        ButterKnife.bind(this, rootView);

        // The id comes from the arguments that newInstance stored under the same key.
        orderId = getArguments().getString("ORDER_ID");
        adapter = new TagAdapter( getContext());

        mRvCancelOrderReasonList.setAdapter(adapter);
        mRvCancelOrderReasonList.setLayoutManager(new LinearLayoutManager(getContext()));

        View hedaderView = LayoutInflater.from(this.getContext()).inflate( R.layout.lay_cancel_order_header, mRvCancelOrderReasonList, false);
        adapter.addHeaderView(hedaderView);

        adapter.setOnItemClickListener(this::onItemSelected);

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
    }
}
