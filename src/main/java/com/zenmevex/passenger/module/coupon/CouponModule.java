/*
 * Holds the CouponView given at construction and hands it out to the injection graph.
 */
package com.zenmevex.passenger.module.coupon;

public class CouponModule {

    private CouponView view;

    public CouponModule(CouponView view) {
        this.view = view;
    }

    CouponView provideView() {
        return view;
    }


}
