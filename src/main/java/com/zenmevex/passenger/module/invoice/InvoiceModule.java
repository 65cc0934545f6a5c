/*
 * Holds the view passed in so the component can supply it as the InvoiceView.
 */
package com.zenmevex.passenger.module.invoice;

public class InvoiceModule {

    private InvoiceView view;

    public InvoiceModule(InvoiceView view) {
        this.view = view;
    }

    InvoiceView provideView() {
        return view;
    }
}
