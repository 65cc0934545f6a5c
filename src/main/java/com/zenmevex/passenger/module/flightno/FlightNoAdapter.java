/*
 * Fills one item_flight_number row per FlightNoVO, starting from an empty list, with the flight
 * number text in tv_flight_number; FlightNoActivity supplies the saved numbers.
 */
package com.zenmevex.passenger.module.flightno;

import android.content.Context;

import b.f.a.f_2;
import b.f.a.g.i;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.FlightNoVO;

import java.util.ArrayList;

public class FlightNoAdapter extends f_2<FlightNoVO> {

    public FlightNoAdapter(Context context) {
        super(context, new ArrayList<FlightNoVO>(), R.layout.item_flight_number);
    }

    @Override
    public void b(i holder, int position, int itemType, FlightNoVO data) {
        holder.U(R.id.tv_flight_number, data.getNumber());
    }
}
