/*
 * Renders each MemberInfoVO as one item_contact row, starting from an empty list that callers fill
 * later.
 */
package com.zenmevex.passenger.module.security.emergency;

import android.content.Context;

import com.recyclerview.adapter.BaseRecyclerAdapter;
import com.recyclerview.adapter.holder.ViewHolder;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.MemberInfoVO;

import java.util.ArrayList;

/**
 * desc：紧急联系人
 */
public class EmergencyContactAdapter extends BaseRecyclerAdapter<MemberInfoVO> {

    public EmergencyContactAdapter(Context context) {
        super(context, new ArrayList(), R.layout.item_contact);
    }

    @Override
    public void convert(ViewHolder holder, int pos, int position, MemberInfoVO member) {
        // Name and mobile are joined with two spaces; String.format prints a null value as the
        // text null.
        holder.setText(R.id.tv_contact, String.format("%s  %s", member.getMemberName(), member.getMemberMobile()));
    }
}
