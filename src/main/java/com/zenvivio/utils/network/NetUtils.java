/*
 * Static Android network helpers: report the type of the active connection, rank Wi-Fi security
 * from a capabilities string, and register or unregister a receiver for connectivity-change
 * broadcasts.
 */
package com.zenvivio.utils.network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {

	/**
	 * Returns -1 when the context, the connectivity service or an active network is missing.
	 */
	public static int getNetworkStatus(Context context) {
		if (context == null) {
			return -1;
		}

		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null)
			return -1;
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		return (activeNetInfo == null) ? -1 : activeNetInfo.getType();
	}

	/**
	 * Checks run from strongest to weakest, so "[WPA2-PSK-CCMP]" gives 3 because the WPA2 test
	 * comes before the WPA test. Enterprise or EAP gives 4, WEP gives 1, and anything else,
	 * including an empty string, gives 0; a null argument throws.
	 */
	public static int getAuth(String capabilities) {
		if (capabilities.contains("Enterprise")) {
			return 4;
		} else if (capabilities.contains("EAP")) {
			return 4;
		} else if (capabilities.contains("WPA2")) {
			return 3;
		} else if (capabilities.contains("WPA")) {
			return 2;
		} else if (capabilities.contains("WEP")) {
			return 1;
		} else if (capabilities.equals("")) {
			return 0;
		} else {
			return 0;
		}
	}

	public static void registerNetworkStatusReceiver(Context context,
			NetworkStatusReceiver networkStatusReceiver) {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		context.registerReceiver(networkStatusReceiver, intentFilter);
	}

	/**
	 * The receiver must have been registered on this context first; otherwise Android throws
	 * IllegalArgumentException.
	 */
	public static void unRegisterNetworkStatusReceiver(Context context,
			NetworkStatusReceiver networkStatusReceiver) {
		context.unregisterReceiver(networkStatusReceiver);
	}
}
