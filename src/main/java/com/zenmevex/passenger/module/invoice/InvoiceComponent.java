/*
 * Declares the single entry point that fills an InvoiceFragment's injected fields.
 */
package com.zenmevex.passenger.module.invoice;

public interface InvoiceComponent {

    void inject(InvoiceFragment fragment);
}
