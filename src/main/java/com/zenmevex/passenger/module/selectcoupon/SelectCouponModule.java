/*
 * Holds the view passed in at construction and hands it to the graph through provideView.
 */
package com.zenmevex.passenger.module.selectcoupon;

public class SelectCouponModule {
    private SelectCouponView view;

    public SelectCouponModule (SelectCouponView view){
        this.view = view;
    }

    SelectCouponView provideView(){
        return this.view;
    }
}
