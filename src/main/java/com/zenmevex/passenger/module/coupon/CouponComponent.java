/*
 * Declares the single injection entry point that fills a CouponFragment's dependencies.
 */
package com.zenmevex.passenger.module.coupon;

public interface CouponComponent {
    void inject(CouponFragment couponFragment);
}
