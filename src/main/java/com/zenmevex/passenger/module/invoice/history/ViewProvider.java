/*
 * Provider for the HistoryView kept in a HistoryModule. Each get reads module.getView() anew and
 * passes it to d_2.b along with a null-return message.
 */
package com.zenmevex.passenger.module.invoice.history;

import c.b.b_2;
import c.b.d_2;

public final class ViewProvider implements b_2<HistoryView> {
    private final HistoryModule module;

    public ViewProvider(HistoryModule module) {
        this.module = module;
    }

    public static b_2<HistoryView> provideView(HistoryModule module) {
        return new ViewProvider(module);
    }

    @Override
    public HistoryView get() {
        return d_2.b(
                module.getView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
