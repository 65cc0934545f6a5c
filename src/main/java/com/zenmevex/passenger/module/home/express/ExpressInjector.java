/*
 * Declares the single injection entry point that ExpressComponent implements for ExpressFragment.
 */
package com.zenmevex.passenger.module.home.express;

public interface ExpressInjector {

    void inject(ExpressFragment fragment);
}
