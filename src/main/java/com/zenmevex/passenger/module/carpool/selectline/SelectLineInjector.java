/*
 * Injects the select-line fragment's dependencies; DaggerSelectLineComponent implements it.
 */
package com.zenmevex.passenger.module.carpool.selectline;

public interface SelectLineInjector {
    void inject(SelectLineFragment fragment);
}
