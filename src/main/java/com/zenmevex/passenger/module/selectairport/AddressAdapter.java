/*
 * Binds each AddressVO to one row of the item_select_address layout, starting from an empty list
 * that callers fill in later.
 */
package com.zenmevex.passenger.module.selectairport;

import android.content.Context;
import android.view.View;

import com.recyclerview.adapter.BaseRecyclerAdapter;
import com.recyclerview.adapter.holder.ViewHolder;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.AddressVO;

import java.util.ArrayList;

public class AddressAdapter extends BaseRecyclerAdapter<AddressVO> {

    public AddressAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_select_address);
    }

    @Override
    public void convert(ViewHolder holder, int viewType, int position, AddressVO item) {
        holder.setText(R.id.tv_title, item.getTitle());
        // The address line joins city, county and street with no separator between them.
        holder.setText(R.id.tv_address, item.getCity() + item.getCounty() + item.getAddress());
        // The divider is hidden on the last row only; with three items, position 2 equals size 3
        // minus 1 and gets GONE.
        holder.setVisibility(R.id.divide_line, (position == data.size() - 1) ? View.GONE : View.VISIBLE);
    }
}
