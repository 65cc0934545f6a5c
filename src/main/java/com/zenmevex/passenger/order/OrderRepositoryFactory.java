package com.zenmevex.passenger.order;

import c.b.b_2;

import com.zenmevex.passenger.order.memory.MemoryOrderDataSource;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.repository.order.impl.OrderRepositoryImpl;

import d.a.a_2;

public final class OrderRepositoryFactory implements b_2<OrderRepository> {
    private final a_2<MemoryOrderDataSource> localSourceProvider;

    private final a_2<OrderRepositoryImpl> remoteSourceProvider;

    private final a_2<PassengerRepository> sessionProvider;

    public OrderRepositoryFactory(
        a_2<MemoryOrderDataSource> localSourceProvider,
        a_2<OrderRepositoryImpl> remoteSourceProvider,
        a_2<PassengerRepository> sessionProvider) {
        this.localSourceProvider = localSourceProvider;
        this.remoteSourceProvider = remoteSourceProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public OrderRepository get() {
        return new OrderRepository(localSourceProvider.get(), remoteSourceProvider.get(), sessionProvider.get());
    }

    public static b_2<OrderRepository> create(
        a_2<MemoryOrderDataSource> localSourceProvider,
        a_2<OrderRepositoryImpl> remoteSourceProvider,
        a_2<PassengerRepository> sessionProvider) {
        return new OrderRepositoryFactory(localSourceProvider, remoteSourceProvider, sessionProvider);
    }
}
