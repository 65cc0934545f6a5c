package com.zenmevex.passenger.module.security.emergency;

import android.content.Context;

import b.f.a.f_2;
import b.f.a.g.i;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.MemberInfoVO;

import java.util.ArrayList;

/**
 * desc：紧急联系人
 */
public class EmergencyContactAdapter extends f_2<MemberInfoVO> {

    public EmergencyContactAdapter(Context context) {
        super(context, new ArrayList(), R.layout.item_contact);
    }

    @Override
    public void b(i holder, int pos, int position, MemberInfoVO member) {
        holder.U(R.id.tv_contact, String.format("%s  %s", member.getMemberName(), member.getMemberMobile()));
    }
}
