/*
 * Single-method contract through which HistoryComponentImpl fills a HistoryFragment's fields.
 */
package com.zenmevex.passenger.module.invoice.history;

public interface HistoryComponent {

    void inject(HistoryFragment fragment);

}
