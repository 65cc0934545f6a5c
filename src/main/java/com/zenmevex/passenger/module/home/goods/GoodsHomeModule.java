/*
 * Holds the screen passed at construction so a factory can hand it out.
 */
package com.zenmevex.passenger.module.home.goods;

public class GoodsHomeModule {
  private GoodsHomeView view;

  public GoodsHomeModule(GoodsHomeView view) {
    this.view = view;
  }

  GoodsHomeView getView() {
    return view;
  }
}
