package com.zenmevex.passenger.order.memory;

import c.b.b_2;

public final class MemoryOrderDataSourceFactory implements b_2<MemoryOrderDataSource> {
    private static final MemoryOrderDataSourceFactory INSTANCE = new MemoryOrderDataSourceFactory();

    @Override
    public MemoryOrderDataSource get() {
        return new MemoryOrderDataSource();
    }

    public static b_2<MemoryOrderDataSource> getInstance() {
        return INSTANCE;
    }
}
