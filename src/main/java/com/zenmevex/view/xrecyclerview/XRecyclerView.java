/*
 * Wraps a RecyclerView in a SwipeRefreshLayout and adds a load-more footer through
 * LoadMoreAdapter. A pull calls onRefresh, which turns load-more off until refreshComplete. When
 * scrolling settles at the last position and the last scroll was not upward, onLoadMore shows the
 * footer's loading state and notifies the listener. loadEnabled and loading gate load-more, and
 * callers end a load with setLoadComplete or stopLoadMore. setAdapter must be called before any
 * method that touches the footer.
 */
package com.zenmevex.view.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class XRecyclerView extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener, XRecyclerViewListener {
    private final RecyclerView recyclerView;
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * loadEnabled gates load-more, loading blocks a repeat while a load runs, and scrolledDown
     * records whether the last dy was non-negative.
     */
    private boolean loadEnabled = true;
    private boolean loading = false;
    private boolean scrolledDown = false;
    private XRecyclerViewListener loadingListener;
    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        this.addView(recyclerView);
        setupListeners();
    }

    private void setupListeners() {
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Width matches the parent and height wraps content, set once the view is
                // attached.
                recyclerView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                recyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(!loadEnabled)
                    return;
                // Stays -1 for any other layout manager.
                int lastPosition = -1;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof GridLayoutManager) {
                        lastPosition = ((GridLayoutManager)layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastPosition = ((LinearLayoutManager)layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        // The array is sized by getSpanCount(), filled by findLastVisibleItemPositions, and its largest entry is used.
                        int[] lastPositions = new int[((StaggeredGridLayoutManager)layoutManager).getSpanCount()];
                        ((StaggeredGridLayoutManager)layoutManager).findLastVisibleItemPositions(lastPositions);
                        lastPosition = findMax(lastPositions);
                    }

                    // Loads more only when scrolling is idle, the position equals getItemCount() minus one,
                    // the last scroll was not upward and no load is running.
                    if (lastPosition == recyclerView.getLayoutManager().getItemCount() - 1
                            && scrolledDown && !loading) {
                        XRecyclerView.this.onLoadMore();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A dy of zero counts as scrolling down.
                scrolledDown = dy >= 0;
            }
        });
        setOnRefreshListener(this);
    }

    /**
     * The array must have at least one element.
     */
    private int findMax(int[] array) {
        int max = array[0];
        for (int a : array) {
            if (a > max) {
                max = a;
            }
        }

        return max;
    }

    /**
     * Ends a refresh, turns load-more back on and shows the load-more prompt.
     */
    public void refreshComplete() {
        setRefreshing(false);
        loadEnabled = true;
        loadMoreAdapter.getFooter().showLoadMore();
    }

    /**
     * Ends loading and hides the footer; load-more stays off until it is enabled again.
     */
    public void stopLoadMore() {
        loading = false;
        loadEnabled = false;
        loadMoreAdapter.getFooter().hide();
    }

    public void startLoadMore() {
        loading = true;
        loadMoreAdapter.getFooter().showLoading();
    }

    @Override
    public void onRefresh() {
        // Load-more stays off while a refresh runs.
        setRefreshing(true);
        loadEnabled = false;
        if(this.loadingListener != null) {
            loadingListener.onRefresh();
        }
    }

    @Override
    public void onLoadMore() {
        startLoadMore();
        if(this.loadingListener != null) {
            loadingListener.onLoadMore();
        }
    }
    /**
     * The observer forwards every change from the inner adapter to the wrapper through notifyDataSetChanged(). Whether a
     * footer exists is fixed from loadEnabled at this call.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        loadMoreAdapter = new LoadMoreAdapter(getContext(), adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loadMoreAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                onChanged();
            }
        });
        loadMoreAdapter.setHasFooter(loadEnabled);
        recyclerView.setAdapter(loadMoreAdapter);
    }
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * true means there is no more data, so load-more turns off and the footer shows complete;
     * false makes the list ready to load again.
     */
    public void setLoadComplete(boolean loadComplete) {
        loading = false;
        if(loadComplete) {
            loadEnabled = false;
            loadMoreAdapter.getFooter().showLoadComplete();
        }else {
            loadEnabled = true;
            loadMoreAdapter.getFooter().showLoadMore();
        }
    }

    /**
     * Turning load-more off also clears the listener, so it must be set again after turning it
     * back on.
     */
    public void setLoadEnable(boolean enable) {
        this.loadEnabled = enable;
        if(!loadEnabled) {
            loadMoreAdapter.getFooter().hide();
            setXRecyclerViewListener(null);
        }
    }

    public void setXRecyclerViewListener(XRecyclerViewListener loadListener) {
        this.loadingListener = loadListener;
    }

}
