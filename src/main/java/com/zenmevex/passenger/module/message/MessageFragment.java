/*
 * Shows a paged message list: after injection in onAttach, onCreateView binds views, builds the
 * adapter and listener, then triggers a refresh. The recycler's pull-to-refresh and load-more
 * callbacks go to MessagePresenter.refresh and loadMore, and the presenter answers through
 * showMessages (replace list or show the empty view) and appendMessages (add a page or mark the
 * end). Tapping an item with a link opens it in H5Activity.
 */
package com.zenmevex.passenger.module.message;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.zenmevex.passenger.model.ProtocolType;
import com.zenmevex.passenger.module.message.adapter.MessageAdapter;
import com.zenmevex.passenger.module.vo.MessageVO;
import com.zenmevex.passenger.module.web.H5Activity;
import com.zenmevex.view.xrecyclerview.XRecyclerView;
import com.zenmevex.view.xrecyclerview.XRecyclerViewListener;

import java.util.List;

public class MessageFragment extends AuthBaseActivity implements MessageView {
    MessagePresenter presenter;
    @BindView(R.id.x_recycler_view)
    XRecyclerView xRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    private MessageAdapter adapter;

    private void setupListeners() {
        // The adapter must already exist here, which is why initRecyclerView runs before this
        // method.
        adapter.setOnItemClickListener((position, view, vo) -> onItemClick(position, view, vo));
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
        // Fires the refresh listener set just above, so the first page is requested as soon as the
        // view is created; presenter must already be injected.
        xRecyclerView.onRefresh();
    }

    private void initRecyclerView() {
        adapter = new MessageAdapter(getContext());
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        xRecyclerView.setAdapter(adapter);
    }

    private void onItemClick(int position, View view, MessageVO data) {
        // Items without a link do nothing on tap; the title goes along as the page title.
        if (!TextUtils.isEmpty(data.getLinkUrl())) {
            H5Activity.launchWithTitle(getContext(), ProtocolType.ACTIVITY_CENTER, data.getLinkUrl(), data.getTitle());
        }
    }

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of fragment MessageFragment.
     */
    public static MessageFragment newInstance() {
        // The bundle carries no arguments; it only ensures getArguments is never null.
        Bundle args = new Bundle();
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showMessages(List<MessageVO> messages) {
        // The refresh indicator is stopped before branching, so it ends on both an empty and a
        // filled result.
        xRecyclerView.refreshComplete();
        // An empty first page hides the list and shows the empty layout instead; the adapter keeps
        // its old items.
        if (messages.size() <= 0) {
            llEmpty.setVisibility(View.VISIBLE);
            xRecyclerView.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            xRecyclerView.setVisibility(View.VISIBLE);
            adapter.replaceAll(messages);
        }
    }

    @Override
    public void appendMessages(List<MessageVO> messages) {
        // An empty page is taken as the end of the data and tells the recycler no more loads are
        // needed; a non-empty page re-enables loading.
        if (messages.size() <= 0) {
            xRecyclerView.setLoadComplete(true);
        } else {
            xRecyclerView.setLoadComplete(false);
            adapter.addAll(messages);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must run here, before onCreateView, because setupListeners already calls into
        // presenter.
        DaggerMessageComponent.builder()
                .appComponent(Application.getComponent())
                .module(new MessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_message, container, false);
        // Views must be bound before initRecyclerView, which uses xRecyclerView.
        ButterKnife.bind(this, rootView);
        initRecyclerView();
        setupListeners();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards this lifecycle step to the presenter's onPause.
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards this lifecycle step to the presenter's onResume, which currently does nothing.
        presenter.onResume();
    }
}
