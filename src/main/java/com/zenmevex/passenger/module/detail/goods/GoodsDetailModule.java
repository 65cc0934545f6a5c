/*
 * Holds the constructor's view for GoodsDetailViewFactory; a null view fails only when requested.
 */
package com.zenmevex.passenger.module.detail.goods;

public class GoodsDetailModule {
    private GoodsDetailView view;

    public GoodsDetailModule(GoodsDetailView view) {
        this.view = view;
    }

    GoodsDetailView getView() {
        return view;
    }
}
