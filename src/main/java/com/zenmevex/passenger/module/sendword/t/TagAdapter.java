/*
 * Binds TagVO items to item_tag rows. For each position, the ll_tag container and the tv_tag text
 * both take the entity's selected flag, and tv_tag is given the tag name prefixed with "+ ".
 */
package com.zenmevex.passenger.module.sendword.t;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.f.a.f_2;
import b.f.a.g.i;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.TagVO;

import java.util.ArrayList;

public class TagAdapter extends f_2<TagVO> {

    public TagAdapter(Context context) {
        // Starts with a new empty list, and every row uses the item_tag layout.
        super(context, new ArrayList<>(), R.layout.item_tag);

    }

    @Override
    public void b(i holder, int position, int viewType, TagVO entity) {
        LinearLayout view = (LinearLayout) holder.P(R.id.ll_tag);
        TextView tvTag = (TextView) holder.P(R.id.tv_tag);
        view.setSelected(entity.isSelected());
        tvTag.setSelected(entity.isSelected());
        holder.U(R.id.tv_tag, "+ " + entity.getTagName());
    }
}
