/*
 * Declares a native call that starts a reverse client for an SID.
 */
package com.mw.modules;

public class RtspServer {
	
	public native static void startReverseClient(String strSID, String strURL, int port);
}
