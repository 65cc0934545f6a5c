/*
 * Binds CostItemsVO rows into the item_cost layout, showing each item's name and its cost followed
 * by the localized currency suffix, and tints both texts from the item's flags.
 */
package com.zenmevex.passenger.module.costdetail.adapter;

import android.content.Context;

import com.recyclerview.adapter.BaseRecyclerAdapter;
import com.recyclerview.adapter.holder.ViewHolder;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.CostItemsVO;

import java.util.ArrayList;

public class CostItemsAdapter extends BaseRecyclerAdapter<CostItemsVO> {

  public CostItemsAdapter(Context context) {
    super(context, new ArrayList<>(), R.layout.item_cost);
  }

  @Override
  public void convert(ViewHolder holder, int position, int viewType, CostItemsVO item) {
    holder.setText(R.id.tv_name, item.getItem());
    holder.setText(R.id.tv_money, item.getCost() + context.getResources().getString(R.string.yuan));

    // getColored() returns a Boolean that may be null, so it is checked before unboxing. A colored
    // item takes the hint color even if it is also deductible, and an item with neither flag gets
    // no color call here.
    if (item.getColored() != null && item.getColored()) {
      holder.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.aid_hint));
      holder.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.aid_hint));
    } else if (item.isDeductible()) {
      holder.setTextColor(R.id.tv_name, context.getResources().getColor(R.color.aid_minor));
      holder.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.aid_minor));
    }
  }
}
