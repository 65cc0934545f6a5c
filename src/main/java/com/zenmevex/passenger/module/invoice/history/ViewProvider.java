/*
 * Provider for the HistoryView kept in a HistoryModule. Each get reads module.getView() anew and
 * passes it to Preconditions.b along with a null-return message.
 */
package com.zenmevex.passenger.module.invoice.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewProvider implements Factory<HistoryView> {
    private final HistoryModule module;

    public ViewProvider(HistoryModule module) {
        this.module = module;
    }

    public static Factory<HistoryView> provideView(HistoryModule module) {
        return new ViewProvider(module);
    }

    @Override
    public HistoryView get() {
        return Preconditions.checkNotNull(
                module.getView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
