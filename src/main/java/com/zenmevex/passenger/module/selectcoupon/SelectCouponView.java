/*
 * Contract the presenter uses to deliver loaded coupons, on top of the PageView calls such as
 * setLoading and hideLoading.
 */
package com.zenmevex.passenger.module.selectcoupon;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.module.vo.CouponVO;

import java.util.List;

public interface SelectCouponView extends PageView {
    /**
     * Receives the whole list at once; the fragment marks the preselected coupon and redraws from
     * it.
     */
    void showCoupons(List<CouponVO> coupons);
}
