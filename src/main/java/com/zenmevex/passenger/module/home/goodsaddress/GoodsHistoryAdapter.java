package com.zenmevex.passenger.module.home.goodsaddress;

import android.content.Context;
import android.widget.TextView;

import b.f.a.f_2;
import b.f.a.g.i;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.data.entity.GoodsHistoryEntity;

import java.util.ArrayList;

public class GoodsHistoryAdapter extends f_2<GoodsHistoryEntity> {

    Context context;
    TextView addressView;
    TextView userView;

    public GoodsHistoryAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_goods_history);
        this.context = context;
    }

    @Override
    public void b(i holder, int position, int viewType, GoodsHistoryEntity data) {
        addressView = holder.P(R.id.tv_address);
        userView = holder.P(R.id.tv_user);
        addressView.setText(data.getLineVO().getType()==1?data.getAddressVO().getTitle():data.getLineVO().getName());
        userView.setText(String.format("%s %s",data.getUserVO().getName(),data.getUserVO().getMobile()));
    }

}
