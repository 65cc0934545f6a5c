/*
 * Dagger factory for OrderRepository. On every get call it pulls one instance from each of three
 * providers, the memory source, the remote implementation and the passenger session, and passes
 * them to the constructor in that order. Whether those dependencies are shared between
 * repositories depends on the providers themselves, not on this class. create is the static entry
 * point that wraps the three providers.
 */
package com.zenmevex.passenger.order;

import dagger.internal.Factory;

import com.zenmevex.passenger.order.memory.MemoryOrderDataSource;
import com.zenmevex.passenger.repository.PassengerRepository;
import com.zenmevex.passenger.repository.order.impl.OrderRepositoryImpl;

import javax.inject.Provider;

public final class OrderRepositoryFactory implements Factory<OrderRepository> {
    private final Provider<MemoryOrderDataSource> localSourceProvider;

    private final Provider<OrderRepositoryImpl> remoteSourceProvider;

    private final Provider<PassengerRepository> sessionProvider;

    public OrderRepositoryFactory(
        Provider<MemoryOrderDataSource> localSourceProvider,
        Provider<OrderRepositoryImpl> remoteSourceProvider,
        Provider<PassengerRepository> sessionProvider) {
        this.localSourceProvider = localSourceProvider;
        this.remoteSourceProvider = remoteSourceProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public OrderRepository get() {
        return new OrderRepository(localSourceProvider.get(), remoteSourceProvider.get(), sessionProvider.get());
    }

    public static Factory<OrderRepository> create(
        Provider<MemoryOrderDataSource> localSourceProvider,
        Provider<OrderRepositoryImpl> remoteSourceProvider,
        Provider<PassengerRepository> sessionProvider) {
        return new OrderRepositoryFactory(localSourceProvider, remoteSourceProvider, sessionProvider);
    }
}
