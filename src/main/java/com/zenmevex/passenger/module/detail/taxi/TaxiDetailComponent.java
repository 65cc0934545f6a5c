/*
 * Declares the single injection entry point that fills a TaxiDetailFragment.
 */
package com.zenmevex.passenger.module.detail.taxi;

public interface TaxiDetailComponent {
    void inject(TaxiDetailFragment taxiDetailFragment);

}
