/*
 * Stateless Dagger factory shared through a single static instance. Each get call builds a fresh
 * MemoryOrderDataSource with its own empty map, so two get calls never share cached orders.
 */
package com.zenmevex.passenger.order.memory;

import dagger.internal.Factory;

public final class MemoryOrderDataSourceFactory implements Factory<MemoryOrderDataSource> {
    private static final MemoryOrderDataSourceFactory INSTANCE = new MemoryOrderDataSourceFactory();

    @Override
    public MemoryOrderDataSource get() {
        return new MemoryOrderDataSource();
    }

    public static Factory<MemoryOrderDataSource> getInstance() {
        return INSTANCE;
    }
}
