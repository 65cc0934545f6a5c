/*
 * Fills one item_flight_number row per FlightNoVO, starting from an empty list, with the flight
 * number text in tv_flight_number; FlightNoActivity supplies the saved numbers.
 */
package com.zenmevex.passenger.module.flightno;

import android.content.Context;

import com.recyclerview.adapter.BaseRecyclerAdapter;
import com.recyclerview.adapter.holder.ViewHolder;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.FlightNoVO;

import java.util.ArrayList;

public class FlightNoAdapter extends BaseRecyclerAdapter<FlightNoVO> {

    public FlightNoAdapter(Context context) {
        super(context, new ArrayList<FlightNoVO>(), R.layout.item_flight_number);
    }

    @Override
    public void convert(ViewHolder holder, int position, int itemType, FlightNoVO data) {
        holder.setText(R.id.tv_flight_number, data.getNumber());
    }
}
