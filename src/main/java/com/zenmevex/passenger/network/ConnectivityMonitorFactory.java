/*
 * Dagger factory that builds a new ConnectivityMonitor from the Context provider on every get
 * call. Because the monitor registers its receiver in its constructor, each get call also
 * registers one more receiver.
 */
package com.zenmevex.passenger.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityMonitorFactory implements Factory<ConnectivityMonitor> {
    private final Provider<Context> contextProvider;

    public ConnectivityMonitorFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ConnectivityMonitor get() {
        return newInstance(contextProvider.get());
    }

    public static Factory<ConnectivityMonitor> create(Provider<Context> contextProvider) {
        return new ConnectivityMonitorFactory(contextProvider);
    }

    public static ConnectivityMonitor newInstance(Context context) {
        return new ConnectivityMonitor(context);
    }
}
