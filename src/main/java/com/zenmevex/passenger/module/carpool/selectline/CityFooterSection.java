package com.zenmevex.passenger.module.carpool.selectline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmevex.passenger.R;

import java.util.List;

import me.yokeyword.indexablerv.d_2;
import me.yokeyword.indexablerv.k;

public class CityFooterSection extends k {
    Context context;

    public CityFooterSection(Context context, d_2 indexableAdapter, String index, String target, List footerContentList) {
        super(indexableAdapter, index, target, footerContentList);

        this.context = context;
    }

    @Override
    public int c() {
        return 1;
    }


    @Override
    public RecyclerView.ViewHolder g(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.select_line_foot_layout, parent, false);
        return new FooterViewHolder(view);
    }


    @Override
    public void f(RecyclerView.ViewHolder holder, Object entity) {
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {

        TextView otherCityOpenView;
        public FooterViewHolder(View view) {
            super(view);

            otherCityOpenView = view.findViewById(R.id.tv_other_city_open);

        }
    }
}
