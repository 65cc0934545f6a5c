/*
 * Fills one item_tag row per TagVO, starting from an empty list; tv_tag joins name and count with
 * one space, so name N with count 3 reads "N 3".
 */
package com.zenmevex.passenger.module.driverdetail.adapter;

import android.content.Context;

import b.f.a.f_2;
import b.f.a.g.i;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.TagVO;

import java.util.ArrayList;

public class TagAdapter extends f_2<TagVO> {

    public TagAdapter(Context context) {
        super(context, new ArrayList<TagVO>(), R.layout.item_tag);
    }

    @Override
    public void b(i holder, int position, int itemType, TagVO data) {
        holder.U(R.id.tv_tag, data.getTagName() + " " + data.getTagCount());
    }
}
