/*
 * Wraps another adapter and adds one footer row at the end when hasFooter is true. Positions below
 * the inner count go to the inner adapter unchanged. The footer uses view type 1000 and the single
 * LoadMoreFooter instance. In grid and staggered grid layouts the footer is made to span the full
 * row.
 */
package com.zenmevex.view.xrecyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class LoadMoreAdapter extends RecyclerView.Adapter {
    private final RecyclerView.Adapter innerAdapter;
    private final LoadMoreFooter footer;
    private ItemClickListener itemListener;
    private boolean hasFooter = true;
    private int footerCount() {
        return hasFooter?1:0;
    }
    /**
     * With 10 inner items and a footer, getItemCount is 11 and only position 10 is the footer;
     * without a footer no position in range qualifies.
     */
    private boolean isFooterPosition(int position) {
        return position >= getItemCount() - footerCount();
    }
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(View view) {
            super(view);
        }
    }
    public LoadMoreFooter getFooter() {
        return footer;
    }
    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }
    public LoadMoreAdapter(Context context, RecyclerView.Adapter adapter) {
        this.innerAdapter = adapter;
        footer = new LoadMoreFooter(context);
    }

    @Override
    public int getItemCount() {
        return innerAdapter.getItemCount() + footerCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooterPosition(position)) {
            // 1000 must not clash with any view type of the inner adapter.
            return 1000;
        }
        return innerAdapter.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // A footer takes getSpanCount() spans and every other item takes one span; this replaces
            // whatever lookup the grid had.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFooterPosition(position)
                            ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A getItemViewType() of 1000 marks the footer, which has nothing to bind.
        if (holder.getItemViewType() == 1000) {
            return;
        }
        innerAdapter.onBindViewHolder(holder,position);
        if (itemListener != null) {
            // The listeners capture position at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.onItemClick(holder.itemView, position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemListener.onItemLongClick(holder.itemView, position);
                    return true;
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1000) {
            // Every footer holder wraps the same view, so only one footer row can exist.
            return new FooterViewHolder(footer);
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Footer status comes from getAdapterPosition(), and only staggered layout params get full span.
        if (isFooterPosition(holder.getAdapterPosition())) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params != null && params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
        }
    }
}
