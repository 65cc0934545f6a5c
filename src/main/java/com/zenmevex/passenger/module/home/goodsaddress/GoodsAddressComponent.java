/*
 * Declares the single injection entry point that fills a GoodsAddressFragment's injected fields.
 */
package com.zenmevex.passenger.module.home.goodsaddress;

public interface GoodsAddressComponent {
    void inject(GoodsAddressFragment fragment);
}
