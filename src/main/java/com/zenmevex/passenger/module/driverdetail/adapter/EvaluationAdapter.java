/*
 * Fills one item_driver row per OrderEvaluationVO, starting from an empty list, with the
 * evaluation's score on the rb_driver rating bar and its text in tv_content.
 */
package com.zenmevex.passenger.module.driverdetail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RatingBar;

import com.recyclerview.adapter.BaseRecyclerAdapter;
import com.recyclerview.adapter.holder.ViewHolder;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.OrderEvaluationVO;

import java.util.ArrayList;

public class EvaluationAdapter extends BaseRecyclerAdapter<OrderEvaluationVO> {

    public EvaluationAdapter(Context context) {
        super(context, new ArrayList<OrderEvaluationVO>(), R.layout.item_driver);
    }

    @Override
    public void convert(ViewHolder holder, int position, int itemType, OrderEvaluationVO data) {
        ((RatingBar) holder.getView(R.id.rb_driver)).setRating((float) data.getScore());
        // TextUtils.isEmpty treats null and "" alike, so a missing or blank-length comment falls
        // back to the default_evaluation string.
        holder.setText(R.id.tv_content, TextUtils.isEmpty(data.getContent()) ? context.getString(R.string.default_evaluation) : data.getContent());
    }
}
