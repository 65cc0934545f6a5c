package com.zenmevex.passenger.module.costdetail.adapter;

import android.content.Context;

import b.f.a.f_2;
import b.f.a.g.i;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.CostItemsVO;

import java.util.ArrayList;

public class CostItemsAdapter extends f_2<CostItemsVO> {

  public CostItemsAdapter(Context context) {
    super(context, new ArrayList<>(), R.layout.item_cost);
  }

  @Override
  public void b(i holder, int position, int viewType, CostItemsVO item) {
    holder.U(R.id.tv_name, item.getItem());
    holder.U(R.id.tv_money, item.getCost() + d.getResources().getString(R.string.yuan));

    if (item.getColored() != null && item.getColored()) {
      holder.V(R.id.tv_name, d.getResources().getColor(R.color.aid_hint));
      holder.V(R.id.tv_money, d.getResources().getColor(R.color.aid_hint));
    } else if (item.isDeductible()) {
      holder.V(R.id.tv_name, d.getResources().getColor(R.color.aid_minor));
      holder.V(R.id.tv_money, d.getResources().getColor(R.color.aid_minor));
    }
  }
}
