/*
 * Turns each connectivity broadcast into one call on every registered listener. onReceive asks
 * ConnectivityManager for the active network and calls networkAvailable when one exists and is
 * connected, and networkUnavailable otherwise. addListener keeps the list free of duplicates, so a
 * listener added twice is told once per broadcast.
 */
package com.zalnevan.music.android.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives android.net.conn.CONNECTIVITY_CHANGE while an activity registers it, and tells every
 * listener whether a network is connected now.
 */
public class ConnectivityChangeReceiver extends BroadcastReceiver {

    public interface ConnectivityChangeReceiverListener {
        void networkAvailable();

        void networkUnavailable();
    }

    private final List<ConnectivityChangeReceiverListener> mListeners = new ArrayList<>();

    public void addListener(ConnectivityChangeReceiverListener listener) {
        // contains compares with equals, so a listener equal to one already held is not added
        // again.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(ConnectivityChangeReceiverListener listener) {
        // Removing a listener that is not held leaves the list unchanged.
        mListeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives a null NetworkInfo, which counts as disconnected, and so does a
        // network that is still connecting.
        boolean connected = info != null && info.isConnected();
        // A copy, so a listener may remove itself while being told.
        for (ConnectivityChangeReceiverListener listener : new ArrayList<>(mListeners)) {
            if (connected) {
                listener.networkAvailable();
            } else {
                listener.networkUnavailable();
            }
        }
    }
}
