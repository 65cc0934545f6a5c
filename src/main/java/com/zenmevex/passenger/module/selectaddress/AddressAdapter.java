package com.zenmevex.passenger.module.selectaddress;

import android.content.Context;
import android.view.View;

import b.f.a.f_2;
import b.f.a.g.i;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.AddressVO;

import java.util.ArrayList;

/**
 * 地址列表的适配器
 */

public class AddressAdapter extends f_2<AddressVO> {

    public AddressAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_select_address);
    }

    @Override
    public void b(i holder, int layoutId, int position, AddressVO item) {
        holder.U(R.id.tv_title, item.getTitle());
        holder.U(R.id.tv_address, item.getAddress());
        holder.W(R.id.divide_line, (position == e.size() - 1) ?
                View.GONE : View.VISIBLE);
    }
}
