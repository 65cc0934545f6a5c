package com.zenmevex.passenger.module.needhelp;

import android.content.Context;
import android.widget.CheckBox;

import b.f.a.f_2;
import b.f.a.g.i;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.TagVO;

import java.util.ArrayList;

public class NeedHelpTagAdapter extends f_2<TagVO> {
    NeedHelpTagAdapter(Context context) {
        super(context, new ArrayList<TagVO>(), R.layout.item_need_help);
    }

    @Override
    public void b(i holder, int position, int viewType, TagVO item) {
        holder.U(R.id.tv_title, item.getTagName());
        ((CheckBox)holder.P(R.id.check_help)).setChecked(item.isSelected());

    }
}
