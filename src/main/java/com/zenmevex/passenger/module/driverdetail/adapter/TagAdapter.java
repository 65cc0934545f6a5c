/*
 * Fills one item_tag row per TagVO, starting from an empty list; tv_tag joins name and count with
 * one space, so name N with count 3 reads "N 3".
 */
package com.zenmevex.passenger.module.driverdetail.adapter;

import android.content.Context;

import com.recyclerview.adapter.BaseRecyclerAdapter;
import com.recyclerview.adapter.holder.ViewHolder;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.TagVO;

import java.util.ArrayList;

public class TagAdapter extends BaseRecyclerAdapter<TagVO> {

    public TagAdapter(Context context) {
        super(context, new ArrayList<TagVO>(), R.layout.item_tag);
    }

    @Override
    public void convert(ViewHolder holder, int position, int itemType, TagVO data) {
        holder.setText(R.id.tv_tag, data.getTagName() + " " + data.getTagCount());
    }
}
