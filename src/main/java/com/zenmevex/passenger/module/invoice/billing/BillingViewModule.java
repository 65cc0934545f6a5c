/*
 * Holds the BillingView passed in, which BillingFragment supplies as itself, for getView to
 * return.
 */
package com.zenmevex.passenger.module.invoice.billing;

public class BillingViewModule {
    private BillingView view;

    public BillingViewModule(BillingView view) {
        this.view = view;
    }

    BillingView getView() {
        return view;
    }
}
