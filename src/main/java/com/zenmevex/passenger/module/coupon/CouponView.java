/*
 * Callbacks the coupon presenter uses to deliver either a refreshed first page or a further page
 * of CouponVO items to append.
 */
package com.zenmevex.passenger.module.coupon;

import com.zenmevex.passenger.common.mvp.PageView;
import com.zenmevex.passenger.module.vo.CouponVO;

import java.util.List;

public interface CouponView extends PageView {

    void showRefresh(List<CouponVO> coupons);

    void showMore(List<CouponVO> coupons);

}
