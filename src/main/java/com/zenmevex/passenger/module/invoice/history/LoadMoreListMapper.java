/*
 * Stateless singleton used by HistoryPresenter.loadMore. It casts each incoming value to List, so
 * a non-List value throws ClassCastException.
 */
package com.zenmevex.passenger.module.invoice.history;

import java.util.List;

public final class LoadMoreListMapper implements h.l.d_2 {
    public static final LoadMoreListMapper INSTANCE = new LoadMoreListMapper();

    private LoadMoreListMapper() {
    }

    // Returns the page list unchanged as an iterable of its items.
    @Override
    public final Object a(Object it) {
        List list = (List) it;
        return list;
    }
}
