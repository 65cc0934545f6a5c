/*
 * Stateless singleton used by HistoryPresenter.refresh. It casts each incoming value to List, so a
 * non-List value throws ClassCastException.
 */
package com.zenmevex.passenger.module.invoice.history;

import com.zenmevex.passenger.data.entity.InvoiceHistoryEntity;

import rx.functions.Func1;

import java.util.List;

public final class RefreshListMapper implements Func1<List<InvoiceHistoryEntity>, List<InvoiceHistoryEntity>> {
    public static final RefreshListMapper INSTANCE = new RefreshListMapper();

    private RefreshListMapper() {
    }

    // Returns the page list unchanged as an iterable of its items.
    @Override
    public final List<InvoiceHistoryEntity> call(List<InvoiceHistoryEntity> it) {
        List<InvoiceHistoryEntity> list = it;
        return list;
    }
}
