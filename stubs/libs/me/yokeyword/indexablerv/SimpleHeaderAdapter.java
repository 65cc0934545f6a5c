// Stand-in for me.yokeyword.indexablerv.SimpleHeaderAdapter (IndexableRecyclerView, not served by any registry):
// a block of fixed items shown above the indexed list, drawn by default with the main adapter's rows.
package me.yokeyword.indexablerv;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SimpleHeaderAdapter<T> {
    private final IndexableAdapter adapter;
    private final String index;
    private final String indexTitle;
    private final List<T> datas;

    public SimpleHeaderAdapter(IndexableAdapter<? extends IndexableEntity> adapter, String index, String indexTitle, List<T> datas) {
        this.adapter = adapter;
        this.index = index;
        this.indexTitle = indexTitle;
        this.datas = datas;
    }

    public int getItemViewType() {
        return 0;
    }

    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return adapter.onCreateContentViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity) {
        adapter.onBindContentViewHolder(holder, (IndexableEntity) entity);
    }

    RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        return adapter.onCreateTitleViewHolder(parent);
    }

    void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String title) {
        adapter.onBindTitleViewHolder(holder, title);
    }

    String getIndex() {
        return index;
    }

    String getIndexTitle() {
        return indexTitle;
    }

    List<T> getDatas() {
        return datas;
    }
}
