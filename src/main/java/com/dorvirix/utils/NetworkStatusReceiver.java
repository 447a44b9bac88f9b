package com.dorvirix.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * Reports network changes: on CONNECTIVITY_ACTION the listener gets NetUtils.getNetworkStatus,
 * the active network's type, or -1 when there is none.
 */
public class NetworkStatusReceiver extends BroadcastReceiver {

    public interface OnNetworkChangeListener {
        void onNetworkChange(int networkMode);
    }

    private final OnNetworkChangeListener mListener;

    public NetworkStatusReceiver(OnNetworkChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            mListener.onNetworkChange(NetUtils.getNetworkStatus(context));
        }
    }
}
