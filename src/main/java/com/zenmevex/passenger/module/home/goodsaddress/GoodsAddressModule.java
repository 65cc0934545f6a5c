/*
 * Holds the view given at construction and returns it as the graph's GoodsAddressView.
 */
package com.zenmevex.passenger.module.home.goodsaddress;

public class GoodsAddressModule{
    private GoodsAddressView view;

    public GoodsAddressModule(GoodsAddressView view) {
        this.view = view;
    }

    GoodsAddressView view() {
        return view;
    }
}
