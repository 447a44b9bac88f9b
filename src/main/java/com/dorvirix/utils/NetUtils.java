/*
 * Reads the active network type, ranks a Wi-Fi capabilities string into a security level from 0 to
 * 4, and registers or unregisters a receiver for connectivity-change broadcasts.
 */
package com.dorvirix.utils;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {

	/**
	 * Returns -1 when the context, the service or an active network is missing, else the
	 * platform's network type.
	 */
	public static int getNetworkStatus(Context context)
	{
		if(context == null){
			return -1;
		}
		
		ConnectivityManager xManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		
		if (xManager == null) {
			return -1;
		}
		
		NetworkInfo networkinfo = xManager.getActiveNetworkInfo();
		if (networkinfo == null) {
			return -1;
		}
		
		return networkinfo.getType();
	}
	
	public static int getAuth(String capabilities)
	{
		// Checked strongest first, so "[WPA-PSK][WPA2-PSK]" yields 3, not 2, and any EAP entry
		// wins with 4.
		if (capabilities.contains("Enterprise")) return 4;
		if (capabilities.contains("EAP")) return 4;
		if (capabilities.contains("WPA2")) return 3;
		if (capabilities.contains("WPA")) return 2;
		if (capabilities.contains("WEP")) return 1;
		if (capabilities.equals("")) return 0;
		
		return 0;
	}
	
	public static void registerNetworkStatusReceiver(Context context, NetworkStatusReceiver receiver)
	{
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		
		context.registerReceiver(receiver, filter);
	}
	
	public static void unRegisterNetworkStatusReceiver(Context context, NetworkStatusReceiver receiver)
	{
		context.unregisterReceiver(receiver);
	}
}
