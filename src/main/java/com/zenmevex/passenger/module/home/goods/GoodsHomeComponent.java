/*
 * Declares the single entry point that fills a GoodsHomeFragment's injected fields.
 */
package com.zenmevex.passenger.module.home.goods;

public interface GoodsHomeComponent {
  void inject(GoodsHomeFragment fragment);
}
