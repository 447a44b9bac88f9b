/*
 * Declares the per-device contract: RTSP endpoint lookup, SID, local port lookup, network-change
 * handling and release.
 */
package com.zenvivio.libm2m.manager;

public interface DeviceApi {
	String getRTSPPoint();
	void getRTSPPoint(GetRtspInfoListener listener);
	String getSID();
	int getLocalPort(int channel);
	int getLocalPort(int channel, int connType);
	void release();
	void onNetworkChange(int nettype);
	
	interface GetRtspInfoListener{
		public void onRtspInfoReady(boolean is_success, String point);
	}
	
}
