/*
 * List adapter for the cancel reasons, starting with an empty list and the item layout; rows are
 * filled through convert.
 */
package com.zenmevex.passenger.module.cancelorderreason;

import android.content.Context;

import com.recyclerview.adapter.BaseRecyclerAdapter;
import com.recyclerview.adapter.holder.ViewHolder;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.TagVO;

import java.util.ArrayList;

public class TagAdapter  extends BaseRecyclerAdapter<TagVO> {

    public TagAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_cancel_order_reason);
    }

    /**
     * Each row shows the tag name, and its icon switches between the checked image and the round
     * checkbox image on the tag's selected flag.
     */
    @Override
    public void convert(ViewHolder holder, int position, int layoutId, TagVO data) {
        holder.setText(R.id.tv_cancel_order_info, data.getTagName());
        holder.setImageResource(R.id.iv_cancel_order_icon,
                data.isSelected() ? R.drawable.check : R.drawable.checkbox_round);
    }
}
