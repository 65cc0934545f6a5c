/*
 * Holds the view passed at construction so that ViewProvider can hand it out.
 */
package com.zenmevex.passenger.module.invoice.history;

public class HistoryModule {

    private HistoryView view;

    public HistoryModule(HistoryView view) {
        this.view = view;
    }

    HistoryView getView() {
        return view;
    }

}
