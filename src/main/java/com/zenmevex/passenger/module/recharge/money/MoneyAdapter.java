/*
 * Binds each MoneyVO recharge option into an R.layout.item_money row, starting from an empty list.
 * The amount text is always set. The selected flag is copied onto the row container and both text
 * views. The gift label appears only when the option has a nonzero gift.
 */
package com.zenmevex.passenger.module.recharge.money;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.recyclerview.adapter.BaseRecyclerAdapter;
import com.recyclerview.adapter.holder.ViewHolder;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.MoneyVO;

import java.util.ArrayList;

public class MoneyAdapter extends BaseRecyclerAdapter<MoneyVO> {

    public MoneyAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_money);
    }

    @Override
    public void convert(ViewHolder holder, int position, int type, MoneyVO item) {
        LinearLayout ll_money = (LinearLayout) holder.getView(R.id.ll_money);
        TextView tv_money = (TextView) holder.getView(R.id.tv_money);
        TextView tv_gift = (TextView) holder.getView(R.id.tv_gift);

        // The amount string is always followed by the R.string.yuan text.
        holder.setText(R.id.tv_money, item.getMoneyStr() + context.getString(R.string.yuan));

        // All three views get the same selected state, so the whole row is highlighted or cleared
        // together. The explicit false branch keeps a row from holding an earlier highlight when
        // it is bound again.
        if (item.isSelected()) {
            ll_money.setSelected(true);
            tv_money.setSelected(true);
            tv_gift.setSelected(true);
        } else {
            ll_money.setSelected(false);
            tv_money.setSelected(false);
            tv_gift.setSelected(false);
        }

        // A gift of 0 hides the label with GONE, so it takes no space. Any other value shows the
        // giving text, then the gift string, then the yuan text.
        if (item.getGift() != 0) {
            holder.setVisibility(R.id.tv_gift, View.VISIBLE);
            holder.setText(R.id.tv_gift, context.getString(R.string.giving) + item.getGiftStr() + context.getString(R.string.yuan));
        } else {
            holder.setVisibility(R.id.tv_gift, View.GONE);
        }
    }
}
