/*
 * Fills each item_problem row with the item's article title and nothing else. The base adapter
 * starts with an empty list.
 */
package com.zenmevex.passenger.module.custom.adapter;

import android.content.Context;

import com.recyclerview.adapter.BaseRecyclerAdapter;
import com.recyclerview.adapter.holder.ViewHolder;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.CustomVO;

import java.util.ArrayList;

public class ProblemAdapter extends BaseRecyclerAdapter<CustomVO> {

    public ProblemAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_problem);
    }


    @Override
    public void convert(ViewHolder holder, int position, int type, CustomVO item) {
        // The article title is the only field read from each item.
        holder.setText(R.id.tv_problem, item.getArticleTitle());
    }
}
