package com.zenmevex.passenger.network;

import android.content.Context;

import c.b.b_2;

import d.a.a_2;

public final class ConnectivityMonitorFactory implements b_2<ConnectivityMonitor> {
    private final a_2<Context> contextProvider;

    public ConnectivityMonitorFactory(a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ConnectivityMonitor get() {
        return newInstance(contextProvider.get());
    }

    public static b_2<ConnectivityMonitor> create(a_2<Context> contextProvider) {
        return new ConnectivityMonitorFactory(contextProvider);
    }

    public static ConnectivityMonitor newInstance(Context context) {
        return new ConnectivityMonitor(context);
    }
}
