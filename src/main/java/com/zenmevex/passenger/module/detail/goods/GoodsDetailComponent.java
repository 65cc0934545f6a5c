/*
 * Declares the single injection entry point for a GoodsDetailFragment.
 */
package com.zenmevex.passenger.module.detail.goods;

public interface GoodsDetailComponent {
  void inject(GoodsDetailFragment goodsDetailFragment);
}
