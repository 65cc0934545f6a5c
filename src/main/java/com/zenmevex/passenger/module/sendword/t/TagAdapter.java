/*
 * Binds TagVO items to item_tag rows. For each position, the ll_tag container and the tv_tag text
 * both take the entity's selected flag, and tv_tag is given the tag name prefixed with "+ ".
 */
package com.zenmevex.passenger.module.sendword.t;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.recyclerview.adapter.BaseRecyclerAdapter;
import com.recyclerview.adapter.holder.ViewHolder;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.TagVO;

import java.util.ArrayList;

public class TagAdapter extends BaseRecyclerAdapter<TagVO> {

    public TagAdapter(Context context) {
        // Starts with a new empty list, and every row uses the item_tag layout.
        super(context, new ArrayList<>(), R.layout.item_tag);

    }

    @Override
    public void convert(ViewHolder holder, int position, int viewType, TagVO entity) {
        LinearLayout view = (LinearLayout) holder.getView(R.id.ll_tag);
        TextView tvTag = (TextView) holder.getView(R.id.tv_tag);
        view.setSelected(entity.isSelected());
        tvTag.setSelected(entity.isSelected());
        holder.setText(R.id.tv_tag, "+ " + entity.getTagName());
    }
}
