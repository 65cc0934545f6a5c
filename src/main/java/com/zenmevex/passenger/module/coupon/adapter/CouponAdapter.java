/*
 * Fills one row of the item_coupon layout from a CouponVO. The amount and its unit label depend on
 * the coupon type. Title and validity come next, then a usage-rule sentence built from the spend
 * threshold and the deduction cap, then the city restriction. Each value is handed to the holder
 * under its view id.
 */
package com.zenmevex.passenger.module.coupon.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.recyclerview.adapter.BaseRecyclerAdapter;
import com.recyclerview.adapter.holder.ViewHolder;

import com.alibaba.fastjson.JSON;
import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.CouponVO;
import com.zenmevex.utils.DecimalUtils;

import java.util.ArrayList;

public class CouponAdapter extends BaseRecyclerAdapter<CouponVO>{

    public CouponAdapter(Context context){
        // The backing list starts out empty.
        super(context,new ArrayList<CouponVO>(),R.layout.item_coupon);
    }

    @Override
    public void convert(final ViewHolder holder, final int position, final int itemViewType, final CouponVO entity) {
        // Type 1 shows money formatted to two decimals with the yuan label, and type 2 shows the
        // discount string with the discount label. For any other type, nothing is passed for
        // tv_money or tv_type in this call.
        if(entity.getType() == 1){//代金券
            holder.setText(R.id.tv_money, DecimalUtils.formatTwoDecimals(entity.getMoney()));
            holder.setText(R.id.tv_type, context.getString(R.string.yuan));
        }else if(entity.getType() == 2){
            holder.setText(R.id.tv_money, entity.getDiscountStr());
            holder.setText(R.id.tv_type, context.getString(R.string.discount));
        }
        holder.setText(R.id.tv_title,entity.getName());
        holder.setText(R.id.tv_time,entity.getAliveTime());
        //例如：满100元使用，最高抵扣50元
        String rule;
        // The four branches cover every null/non-null pair of astrict and highestMoney. For
        // example, astrict 100 with highestMoney 50 gives the combined threshold-and-cap sentence,
        // while both null gives the no-threshold text.
        if (entity.getAstrict() == null && entity.getHighestMoney() == null) {
            rule="无门槛";
        } else if (entity.getAstrict() != null && entity.getHighestMoney() == null) {
            rule="满"+entity.getAstrict()+"元使用";
        } else if (entity.getAstrict() == null && entity.getHighestMoney() != null) {
            Logger.d(JSON.toJSONString(entity.getHighestMoney()));
            rule="最高抵扣"+entity.getHighestMoney()+"元";
        } else {
            rule="满"+entity.getAstrict()+"元使用，最高抵扣"+entity.getHighestMoney()+"元";
        }
        holder.setText(R.id.tv_rule,rule);
        // A null or empty cityNames means the coupon is valid nationwide; otherwise the names are
        // wrapped in the restricted-city sentence.
        holder.setText(R.id.tv_city, TextUtils.isEmpty(entity.getCityNames()) ?
                "全国通用" : "限"+entity.getCityNames()+"使用");
    }
}
