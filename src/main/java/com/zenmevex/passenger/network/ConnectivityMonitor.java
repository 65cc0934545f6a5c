/*
 * Listens for Android connectivity-change broadcasts and republishes each one on the default
 * EventBus as a PayloadEnvelope carrying 1 and a flag for whether an available active network
 * exists. The constructor registers the receiver at once, so creating a monitor starts the
 * broadcasts flowing. isOnline gives a one-off answer through NetworkUtils with the stored
 * context.
 */
package com.zenmevex.passenger.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenmevex.passenger.envelope.PayloadEnvelope;
import com.zenmevex.utils.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

public class ConnectivityMonitor {
    private Context context;
    private BroadcastReceiver receiver;

    ConnectivityMonitor(Context context) {
        this.context = context;
        this.receiver = new ConnectivityReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(receiver, filter);
    }

    /**
     * Reads the current state on demand, so it works whether or not the receiver has fired yet.
     */
    public boolean isOnline() {
        return NetworkUtils.isNetworkConnected(context);
    }

    /**
     * Static nested class, so it keeps no reference to the monitor and uses the Context handed to
     * onReceive.
     */
    private static class ConnectivityReceiver extends BroadcastReceiver {
        @Override public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm.getActiveNetworkInfo();
                // A null active network and a network that exists but is not available are both
                // reported as false.
                if(info != null && info.isAvailable()) {
                    EventBus.getDefault().post(new PayloadEnvelope(1, true));
                } else {
                    EventBus.getDefault().post(new PayloadEnvelope(1, false));
                }
            }
        }
    }
}
