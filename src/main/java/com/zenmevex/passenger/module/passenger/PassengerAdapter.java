/*
 * Binds PassengerVO items to rows of the item_pass layout, starting from an empty list held by the
 * base adapter.
 */
package com.zenmevex.passenger.module.passenger;

import android.content.Context;
import android.view.View;

import com.recyclerview.adapter.BaseRecyclerAdapter;
import com.recyclerview.adapter.holder.ViewHolder;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.PassengerVO;

import java.util.ArrayList;

public class PassengerAdapter extends BaseRecyclerAdapter<PassengerVO> {
    public PassengerAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_pass);
    }

    @Override
    public void convert(ViewHolder viewHolder, int type, int position, PassengerVO model) {
        // Position 0 always shows the fixed oneself label rather than the model's name.
        viewHolder.setText(R.id.tv_name, position == 0 ? context.getString(R.string.passenger_oneself) : model.getName());
        viewHolder.setText(R.id.tv_phone, model.getMobile());
        // Hides the divider only on the last row; with 3 items, position 2 gets GONE.
        viewHolder.setVisibility(R.id.line, position == data.size() - 1 ? View.GONE : View.VISIBLE);
    }
}
