/*
 * Binds each TagVO to an item_need_help row, showing the tag name and setting the checkbox from
 * the item's selected flag.
 */
package com.zenmevex.passenger.module.needhelp;

import android.content.Context;
import android.widget.CheckBox;

import com.recyclerview.adapter.BaseRecyclerAdapter;
import com.recyclerview.adapter.holder.ViewHolder;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.TagVO;

import java.util.ArrayList;

public class NeedHelpTagAdapter extends BaseRecyclerAdapter<TagVO> {
    NeedHelpTagAdapter(Context context) {
        // Starts with an empty list, so no rows exist until items are added through the base
        // adapter.
        super(context, new ArrayList<TagVO>(), R.layout.item_need_help);
    }

    @Override
    public void convert(ViewHolder holder, int position, int viewType, TagVO item) {
        holder.setText(R.id.tv_title, item.getTagName());
        ((CheckBox)holder.getView(R.id.check_help)).setChecked(item.isSelected());

    }
}
