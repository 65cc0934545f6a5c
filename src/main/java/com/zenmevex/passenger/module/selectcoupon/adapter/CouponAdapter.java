/*
 * Binds each coupon to one item_coupon row. The coupon type picks the amount text and its unit,
 * and which of the threshold and cap are present picks the rule text. The city names pick the
 * region text, and the check box follows the coupon's selected flag. The adapter starts with an
 * empty list, so rows appear only after data is supplied through the base adapter.
 */
package com.zenmevex.passenger.module.selectcoupon.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.recyclerview.adapter.BaseRecyclerAdapter;
import com.recyclerview.adapter.holder.ViewHolder;

import com.zenmevex.passenger.R;
import com.zenmevex.passenger.module.vo.CouponVO;
import com.zenmevex.utils.DecimalUtils;

import java.util.ArrayList;

/**
 * 说明：选择优惠券 适配器
 */
public class CouponAdapter extends BaseRecyclerAdapter<CouponVO> {


    public CouponAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_coupon);
    }

    @Override
    public void convert(ViewHolder holder, int position, int layoutId, CouponVO vo) {
        // Type 1 shows the money with two decimals and the yuan unit; type 2 shows the discount
        // string with the discount unit. Any other type leaves tv_money and tv_type unwritten for
        // this row.
        if (vo.getType() == 1) {
            holder.setText(R.id.tv_money, DecimalUtils.formatTwoDecimals(vo.getMoney()));
            holder.setText(R.id.tv_type, context.getString(R.string.yuan));
        } else if (vo.getType() == 2) {
            holder.setText(R.id.tv_money, vo.getDiscountStr());
            holder.setText(R.id.tv_type, context.getString(R.string.discount));
        }
        holder.setText(R.id.tv_title, vo.getName());
        holder.setText(R.id.tv_time, vo.getAliveTime());

        String rule;
        // Four cases come from the two null checks. For example, astrict 50 with no cap gives
        // "满50元使用", and astrict 50 with cap 10 gives "满50元使用，最高抵扣10元".
        if (vo.getAstrict() == null && vo.getHighestMoney() == null) {
            rule = "无门槛";
        } else if (vo.getAstrict() != null && vo.getHighestMoney() == null) {
            rule = "满" + vo.getAstrict() + "元使用";
        } else if (vo.getAstrict() == null && vo.getHighestMoney() != null) {
            rule = "最高抵扣" + vo.getHighestMoney() + "元";
        } else {
            rule = "满" + vo.getAstrict() + "元使用，最高抵扣" + vo.getHighestMoney() + "元";
        }
        holder.setText(R.id.tv_rule, rule);

        // Null or empty city names give the nationwide text; "A,B" gives "限A,B使用".
        String city = TextUtils.isEmpty(vo.getCityNames()) ? "全国通用" : "限" + vo.getCityNames() + "使用";
        holder.setText(R.id.tv_city, city);

        CheckBox checkBox = (CheckBox) holder.getView(R.id.check_coupon);
        // Visibility and checked state are written on every bind, so the box matches
        // vo.isSelected() whichever coupon the view showed before.
        checkBox.setVisibility(View.VISIBLE);
        checkBox.setChecked(vo.isSelected());
    }

}
