/*
 * Injection entry point for the coupon screen; its one method fills a SelectCouponFragment's
 * dependencies.
 */
package com.zenmevex.passenger.module.selectcoupon;

public interface SelectCouponComponent {
    void inject(SelectCouponFragment fragment);
}
