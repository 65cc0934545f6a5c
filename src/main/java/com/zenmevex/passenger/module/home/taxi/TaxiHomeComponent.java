/*
 * Declares the single call that fills a TaxiHomeFragment's injected fields.
 */
package com.zenmevex.passenger.module.home.taxi;

public interface TaxiHomeComponent {
  void inject(TaxiHomeFragment fragment);
}
