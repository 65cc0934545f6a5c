/*
 * Binds each GoodsHistoryEntity to an item_goods_history row, showing either an address title or a
 * line name, plus the user's name and mobile.
 */
package com.zenmevex.passenger.module.home.goodsaddress;

import android.content.Context;
import android.widget.TextView;

import com.recyclerview.adapter.BaseRecyclerAdapter;
import com.recyclerview.adapter.holder.ViewHolder;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.data.entity.GoodsHistoryEntity;

import java.util.ArrayList;

public class GoodsHistoryAdapter extends BaseRecyclerAdapter<GoodsHistoryEntity> {

    Context context;
    TextView addressView;
    TextView userView;

    public GoodsHistoryAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_goods_history);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position, GoodsHistoryEntity data) {
        addressView = holder.getView(R.id.tv_address);
        userView = holder.getView(R.id.tv_user);
        // A line type of 1 shows the address title; any other type shows the line name, e.g. type
        // 2 yields getLineVO().getName().
        addressView.setText(data.getLineVO().getType()==1?data.getAddressVO().getTitle():data.getLineVO().getName());
        // Name and mobile are joined by one space; a null value prints as "null" through
        // String.format.
        userView.setText(String.format("%s %s",data.getUserVO().getName(),data.getUserVO().getMobile()));
    }

}
