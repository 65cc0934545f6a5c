/*
 * Stateless singleton used by HistoryPresenter.refresh. It casts each incoming value to List, so a
 * non-List value throws ClassCastException.
 */
package com.zenmevex.passenger.module.invoice.history;

import java.util.List;

public final class RefreshListMapper implements h.l.d_2 {
    public static final RefreshListMapper INSTANCE = new RefreshListMapper();

    private RefreshListMapper() {
    }

    // Returns the page list unchanged as an iterable of its items.
    @Override
    public final Object a(Object it) {
        List list = (List) it;
        return list;
    }
}
