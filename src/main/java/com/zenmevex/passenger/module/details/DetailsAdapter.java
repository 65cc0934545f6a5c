/*
 * Binds each DetailsVO to one R.layout.item_details row, starting from an empty list that callers
 * fill later.
 */
package com.zenmevex.passenger.module.details;

import android.content.Context;

import com.recyclerview.adapter.BaseRecyclerAdapter;
import com.recyclerview.adapter.holder.ViewHolder;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.DetailsVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class DetailsAdapter extends BaseRecyclerAdapter<DetailsVO> {

    /**
     * Uses the China locale and a month-day-time pattern, so 5 March at 14:07 is shown as 03月05日
     * 14:07.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);

    DetailsAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_details);
    }

    @Override
    public void convert(ViewHolder viewHolder, int i, int i1, DetailsVO vo) {
        viewHolder.setText(R.id.tv_time, dateFormat.format(vo.getCreateOn()));
        // A null description leaves tv_type as it is instead of passing null to setText.
        if (vo.getCourseDescription()!=null) {
            viewHolder.setText(R.id.tv_type, vo.getCourseDescription());
        }
        // The transaction type comes before the amount in the same view.
        viewHolder.setText(R.id.tv_money, vo.getTransactionType()+ vo.getAmount());
    }
}
