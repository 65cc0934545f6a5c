/*
 * Adds an extra section to the indexable list with its own view type, inflating a fixed footer
 * layout for each item of the content list it receives. Binding does nothing, so each row shows
 * only what the layout itself contains. The fragment builds it with one "other city open" entity
 * and null index and target.
 */
package com.zenmevex.passenger.module.carpool.selectline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmevex.passenger.R;

import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.SimpleHeaderAdapter;

public class CityFooterSection extends SimpleHeaderAdapter {
    Context context;

    public CityFooterSection(Context context, IndexableAdapter indexableAdapter, String index, String target, List footerContentList) {
        super(indexableAdapter, index, target, footerContentList);

        this.context = context;
    }

    @Override
    public int getItemViewType() {
        // A view type of its own keeps RecyclerView from handing these rows to the city or title
        // holders of the main adapter.
        return 1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.select_line_foot_layout, parent, false);
        return new FooterViewHolder(view);
    }


    /**
     * Left empty because the footer content comes entirely from the inflated layout.
     */
    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object entity) {
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        TextView otherCityOpenView;
        public FooterViewHolder(View view) {
            super(view);

            // Looked up once here and not changed by this class.
            otherCityOpenView = view.findViewById(R.id.tv_other_city_open);

        }
    }
}
