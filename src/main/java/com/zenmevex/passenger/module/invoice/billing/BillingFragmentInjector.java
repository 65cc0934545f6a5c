/*
 * Declares the one method that fills a BillingFragment's injected members.
 */
package com.zenmevex.passenger.module.invoice.billing;

public interface BillingFragmentInjector {
    void inject(BillingFragment fragment);
}
