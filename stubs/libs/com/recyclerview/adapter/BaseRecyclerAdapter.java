/*
 * Stand-in for the RecyclerView adapter library the app was built with (no registry serves it; the
 * code names it b.f.a.f_2 (obfuscated), common.adapter.recycler, com.recyclerview.adapter and
 * lib.view.adapter: one class). Written from the callers: a list adapter over one layout, or over
 * several (MultiItemViewType), with header and footer views and item / child-view click listeners.
 * Click listeners get the position in the data list (headers not counted) and the item.
 *
 * Obfuscated names used by callers -> names here:
 *   ctor (Context, List, int layout | MultiItemViewType), b(holder, viewType, position, item) = convert,
 *   f0() = offerMultiItemViewType, fields d = context, e = data, I() = getContext, L() = getData,
 *   B0 = replaceAll (also written setData/setItems/setAll/setNewData), v0 = addAll, w0 = clear,
 *   A0 = remove, E = addFooterView, j0 = removeFooterView, M() = hasFooterView,
 *   o0 = setOnItemClickListener, n0(viewType, l) = setOnItemClickListener(viewType, l),
 *   l0(viewId, l) = setOnItemChildClickListener, l() = notifyDataSetChanged,
 *   m(int) = notifyItemChanged (RecyclerView.Adapter's own methods).
 */
package com.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.recyclerview.adapter.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    private static final int TYPE_HEADER = -10000;
    private static final int TYPE_FOOTER = -20000;

    public interface OnItemClickListener<T> {
        void onItemClick(int position, View view, T item);
    }

    protected Context context;
    protected List<T> data;

    private final int layoutId;
    private MultiItemViewType<T> multiItemViewType;
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private OnItemClickListener<T> itemClickListener;
    private int itemClickViewType;
    private boolean itemClickAnyType = true;
    private final List<Integer> childIds = new ArrayList<>();
    private final List<OnItemClickListener<T>> childListeners = new ArrayList<>();

    public BaseRecyclerAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.data = data == null ? new ArrayList<T>() : data;
        this.layoutId = layoutId;
    }

    public BaseRecyclerAdapter(Context context, List<T> data, MultiItemViewType<T> multiItemViewType) {
        this(context, data, 0);
        this.multiItemViewType = multiItemViewType;
    }

    /** Binds one data row. */
    public abstract void convert(ViewHolder holder, int viewType, int position, T item);

    /** Subclasses with several row layouts return them here when none was given to the constructor. */
    protected MultiItemViewType<T> offerMultiItemViewType() {
        return null;
    }

    private MultiItemViewType<T> getMultiItemViewType() {
        if (multiItemViewType == null) {
            multiItemViewType = offerMultiItemViewType();
        }
        return multiItemViewType;
    }

    public Context getContext() {
        return context;
    }

    public List<T> getData() {
        return data;
    }

    public void replaceAll(List<T> items) {
        if (items == data) {
            notifyDataSetChanged();
            return;
        }
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void add(int position, T item) {
        data.add(position, item);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        data.remove(item);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        if (!headerViews.contains(view)) {
            headerViews.add(view);
            notifyDataSetChanged();
        }
    }

    public void addFooterView(View view) {
        if (!footerViews.contains(view)) {
            footerViews.add(view);
            notifyDataSetChanged();
        }
    }

    public void removeFooterView(View view) {
        if (footerViews.remove(view)) {
            notifyDataSetChanged();
        }
    }

    public boolean hasFooterView() {
        return !footerViews.isEmpty();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        itemClickListener = listener;
        itemClickAnyType = true;
    }

    /** Clicks on the rows of one view type only. */
    public void setOnItemClickListener(int viewType, OnItemClickListener<T> listener) {
        itemClickListener = listener;
        itemClickViewType = viewType;
        itemClickAnyType = false;
    }

    /** Clicks on one child view (by id) of every row. */
    public void setOnItemChildClickListener(int viewId, OnItemClickListener<T> listener) {
        childIds.add(viewId);
        childListeners.add(listener);
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + data.size() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) {
            return TYPE_HEADER - position;
        }
        int dataPosition = position - headerViews.size();
        if (dataPosition >= data.size()) {
            return TYPE_FOOTER - (dataPosition - data.size());
        }
        MultiItemViewType<T> multi = getMultiItemViewType();
        return multi == null ? 0 : multi.getItemViewType(dataPosition, data.get(dataPosition));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType <= TYPE_FOOTER) {
            return new ViewHolder(detach(footerViews.get(TYPE_FOOTER - viewType)));
        }
        if (viewType <= TYPE_HEADER) {
            return new ViewHolder(detach(headerViews.get(TYPE_HEADER - viewType)));
        }
        MultiItemViewType<T> multi = getMultiItemViewType();
        int layout = multi == null ? layoutId : multi.getLayoutId(viewType);
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType <= TYPE_HEADER) {
            return;
        }
        final int dataPosition = position - headerViews.size();
        final T item = data.get(dataPosition);
        if (itemClickListener != null && (itemClickAnyType || itemClickViewType == viewType)) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(dataPosition, v, item));
        }
        for (int i = 0; i < childIds.size(); i++) {
            final OnItemClickListener<T> listener = childListeners.get(i);
            View child = holder.getView(childIds.get(i));
            if (child != null) {
                child.setOnClickListener(v -> listener.onItemClick(dataPosition, v, item));
            }
        }
        convert(holder, viewType, dataPosition, item);
    }
}
