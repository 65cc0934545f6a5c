/*
 * Stand-in for the RecyclerView adapter library the app was built with (no registry serves it; the
 * code names it b.f.a.a_2 (obfuscated), common.adapter.recycler, com.recyclerview.adapter and
 * lib.view.adapter). Written from the callers: a list whose rows come in several layouts.
 */
package com.recyclerview.adapter;

public interface MultiItemViewType<T> {

    /** The view type of the row at position (obfuscated a(int, T)). */
    int getItemViewType(int position, T item);

    /** The layout of a view type (obfuscated b(int)). */
    int getLayoutId(int viewType);
}
