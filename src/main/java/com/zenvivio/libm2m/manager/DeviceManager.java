/*
 * Keeps one camera connected over P2P, reconnects it after failures or network changes, and
 * broadcasts each state change. initDNS resolves RDZ on a background thread and then calls init,
 * which creates the P2P manager with the onConnect and onConnectionLost listeners. Failures
 * schedule tryConnect, whose single connectTimer runs initDNS again after a delay, while a success
 * starts getConnectType polling the tunnel type. release clears isReady to stop further attempts,
 * and NetworkMode, set by onNetworkChange, gates them.
 */
package com.zenvivio.libm2m.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.zenvivio.libm2m.common.CameraInfo;
import com.zenvivio.libm2m.common.M2Mintent;
import com.zenvivio.liborbwebiot.ZenvivioP2PManager;
import com.zenvivio.m2m.P2PManager;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DeviceManager implements DeviceApi {

	public static String RDZ = "rdz.relay-server.example";
	/**
	 * When false, failed and lost connections are not retried, but network changes still retry.
	 */
	public static boolean enableReconnect = true;
	/**
	 * Shared by all instances: the last resolved address of RDZ, or RDZ itself when the lookup
	 * fails.
	 */
	private static volatile String RDZIP = RDZ;
	
	private String TAG = "DeviceManager";

	private CameraInfo mCameraInfo;
	private Context mContext;
	/**
	 * Volatile because timer and resolver threads read it; once false, init and tryConnect return
	 * early.
	 */
	private volatile boolean isReady;
	private long connectCount = 0;
	/**
	 * Remaining tunnel-type re-checks, reset to 2 whenever the type changes.
	 */
	private int CheckCount = 2;
	/**
	 * The start value -1 means no network and blocks connects until onNetworkChange reports 0 or
	 * more.
	 */
	private int NetworkMode = -1;
	private String RTSP_POINT = null;
	
	/**
	 * Guarded by this instance's lock; only the timer currently stored here may start a reconnect.
	 */
	private Timer connectTimer = null;
	private Timer getTypeTimer = null;

	/**
	 * init only connects if NetworkMode is already 0 or more when the resolver thread reaches it;
	 * otherwise a later onNetworkChange starts the connection.
	 */
	public DeviceManager(Context context, final CameraInfo info) {
		TAG += " " + info.sid;
		mContext = context;
		mCameraInfo = info;
		isReady = true;
		initDNS();
	}
	
	
	@Override
	public void release() {
		isReady = false;	
		// Taken after isReady is cleared, so any tryConnect entering afterwards returns before
		// creating a new timer.
		synchronized(this){
			if(connectTimer != null){
				connectTimer.cancel();
				connectTimer = null;
			}
		}
		Timer typeTimer = getTypeTimer;
		if(typeTimer != null){
			typeTimer.cancel();
			getTypeTimer = null;
		}
		CloseConnect();
	}
	
	
	@Override
	public int getLocalPort(int mapping_port) {
		P2PManager mManager = P2P().getOnLineP2PManager(getSID());
		
		if(mManager!= null){
			int port = mManager.getLocalPort(mapping_port);
			Log.i(TAG, mapping_port + " mapping to " + port);
			return port;
		}
				
		return -1;
	}
	
	@Override
	public int getLocalPort(int mapping_port, int connType)	{
		P2PManager mManager = P2P().getP2PManager(getSID(), connType);
		if(mManager!= null) {
			int port = mManager.getLocalPort(mapping_port);
			Log.i(TAG, mapping_port + " mapping to " + port);
			return port;
		}
		return -1;
	}

	@Override
	public String getRTSPPoint() {
		return RTSP_POINT;
	}
	

	@Override
	public void getRTSPPoint(final GetRtspInfoListener listener){
		// Answers at once on the calling thread and reports success even when the stored value is
		// null.
		listener.onRtspInfoReady(true, RTSP_POINT);
	}

	@Override
	public String getSID() {
		return mCameraInfo.sid;
	}

	@Override
	public void onNetworkChange(int nettype)
	{
		this.NetworkMode = nettype;	
		// Any value of 0 or more, such as a network type from NetUtils.getNetworkStatus,
		// reconnects after 1 s; -1 tears the connection down.
		if(nettype > -1){			
			Log.e(TAG, "network change,  retry");
			tryConnect(1000);
		}else{
			CloseConnect();
		}
    }

	
		
	private void initDNS()
	{	
		new Thread(new Runnable() {	
			@Override
			public void run() {
				String host = RDZ;
				String ip = host;
					
				try {
					// A blocking lookup, hence the separate thread; every retry resolves again.
					InetAddress inetAddress = InetAddress.getByName(host);
					ip = inetAddress.getHostAddress();
				
					Log.i(TAG, "Try get RDZ IP : " + RDZ + " -> " + ip);
					RDZIP = ip;
					
				} catch (UnknownHostException e) {
					e.printStackTrace();
					RDZIP = RDZ;
				}
		
				init();
			}
		}).start();		
	}

	
	private ZenvivioP2PManager.P2P_OnConnectionReadyListener ReadyListener 
		 = new ZenvivioP2PManager.P2P_OnConnectionReadyListener() {
			 
		
		@Override
		public void onConnect(int error_code, final P2PManager p2pManager) {
			Log.e(TAG, "onConnect : " + error_code);
			
			mCameraInfo.errorCode = error_code;
			
			// A nonzero code marks the camera offline, broadcasts the code and retries after 6 s.
			// Code 1005 waits 10 s and 3001 or 3002 wait 1 s, but only when the manager and its
			// SID are known.
			if(error_code != 0){
				
				mCameraInfo.p2pType = CameraInfo.P2P_TYPE_OFFLINE;
				
				// seconds to wait before reconnecting
				int timeout = 6;
				
				if(p2pManager != null && p2pManager.strSID != null){
					ErrorMessage(p2pManager.strSID, error_code);
					
					switch(error_code){
					case 1005:
						timeout = 10;
						break;
	
					case 3001:
					case 3002:
						timeout = 1;
						break;
					}
				}else{
					ErrorMessage(mCameraInfo.sid + ", (manager = null)", error_code);	
				}
				
				P2PStatusChange(error_code);
				
				if(enableReconnect){
					tryConnect(timeout * 1000);
				}
				
			}else{
				getConnectType();
				connectCount = 0;
			}
		}
	};
	

	private P2PManager.P2P_OnConnectionLostListener LostListener
		 = new P2PManager.P2P_OnConnectionLostListener() {
			
			@Override
			public void onConnectionLost(String sid, int error_code) {
				
				final int net = NetworkMode;
				Log.e(TAG, "onConnectionLost : " + sid + " - " + error_code);
				Log.e(TAG, "p2pType = " + mCameraInfo.p2pType + " net = " + net);
				
				P2PManager manager = P2P().getP2PManagerFromID(sid);
				
				// A manager whose ports are still mapped is treated as alive: only the tunnel type
				// is re-read and no reconnect is made.
				if(manager != null && manager.isPortMapped()){
					
					Log.e(TAG, "need reconnect ?");
					
					getConnectType();
					return;
				}
					
				mCameraInfo.p2pType = CameraInfo.P2P_TYPE_OFFLINE;			
				P2PStatusChange(1);
				
				if(net != -1){								
					Log.e(TAG, "connect lost,  need retry ?");		
					
					if(enableReconnect)
						tryConnect(1 * 1000);
				}
			}
			
		};
		
		
	/******************************************************************
	 * 
	 * Connect Control
	 * 
	 ******************************************************************/		
		private void init()
	{		
		final long count = connectCount;
		final int net = NetworkMode;
		
		Log.i(TAG, "onConnectDevice   Try connect ... " + count + " times. network " + net); 
		
		if(!isReady) return;
		
		if(net < 0){
			Log.w(TAG, "client disconnected internet.");
			return;
		}
		
		List<Integer> ports = new ArrayList<Integer>();
		ports.clear();
		
		// Ports must be set before connecting; a null array throws here.
		for (int value: mCameraInfo.Ports)
			ports.add(value);
		
		connectCount++;	
		// Set before the create call, so the status stays 0 until onConnect records the outcome.
		mCameraInfo.p2pType = CameraInfo.P2P_TYPE_CONNECT;

		if(mCameraInfo.account != null && mCameraInfo.password != null){
			P2P().CreateP2PManagerFromID(mContext, mCameraInfo.sid, 9, RDZIP, ports, ReadyListener, LostListener, mCameraInfo.account, mCameraInfo.password);		
		}else{
			P2P().CreateP2PManagerFromID(mContext, mCameraInfo.sid, 9, RDZIP, ports, ReadyListener, LostListener);
		}
	}

		
	
	private synchronized void tryConnect(final int delay){
		if(!isReady) return;
		
		final int net = NetworkMode;
		Log.e(TAG, "tryConnect " + delay + " network " + net);
		
		// Cancelling the pending timer keeps at most one scheduled reconnect, so a burst of
		// failures or network changes collapses into the latest delay.
		if(connectTimer != null){
			connectTimer.cancel();
			connectTimer = null;
			Log.e(TAG, "close last TimerTask.");
		}
		
		if(net != -1){
			final Timer timer = new Timer(true);
			connectTimer = timer;
			connectTimer.schedule(new TimerTask() {
				
				@Override
				public void run() {
					synchronized(DeviceManager.this){
						// A task whose timer was since replaced, or cleared by release, does
						// nothing.
						if(connectTimer == timer){
							connectTimer = null;
							initDNS();
						}
					}
					
					timer.cancel();
				}
			}, delay);
		}else{
			Log.e(TAG, "client disconnected internet, still retry ?");
			connectTimer = null;
		}
	}
	
	
	static private ZenvivioP2PManager P2P()
	{
		return ZenvivioP2PManager.getInstance();
	}
	
	
	
	
	private String getErrorMessage(int error_code){
		String msg = "CONN_SERVER_UNKNOWNINFO_ERROR";
		
		switch(error_code){
		case 1001:
			msg = "CONN_SERVER_POST_UNKNOWDATA";
			break;
		case 1002:
			msg = "CONN_SERVER_UNKNOWNROLE";
			break;
		case 1003:
			msg = "CONN_SERVER_INVALID_SID";
			break;
		case 1004:
			msg = "CONN_SERVER_NO_VALID_TAT";
			break;
		case 1005:
			msg = "CONN_SERVER_HOST_NOT_EXIST";
			break;
			
		case 3000:
			msg = "CONN_CLIENT_RENDEZVOUS_SERVER_ERROR";
			break;
		case 3001:
			msg = "CONN_CLIENT_CONNECT_HOST_TIMEOUT";
			break;
		case 3002:
			msg = "CONN_CLIENT_CONNECT_HOST_FAIL";
			break;
		}
		
		return msg;
	}
	
	private void ErrorMessage(String strSID, int error_code){
		
		String msg = strSID + " (" +  error_code + ") - " + getErrorMessage(error_code);
		
		Log.e(TAG, msg);
	}

	private void getConnectType() {
		int type = P2P().GetClientTunnelConnType(mCameraInfo.sid);
		
		// A changed type refreshes the re-check budget and broadcasts the new type with error code
		// 0.
		if(type != mCameraInfo.p2pType){
			Log.i(TAG, "NAT " + mCameraInfo.p2pType + " -> " + type);
			CheckCount = 2;
			mCameraInfo.p2pType = type;
			P2PStatusChange(0);
		}
		
		// Re-reads every 5 s only while p2pType is above 1. For example, after a change to 2 that
		// then holds steady, it reads twice more and stops.
		if(CheckCount > 0 && mCameraInfo.p2pType > 1) {
			if (getTypeTimer != null) {
				getTypeTimer.cancel();
				getTypeTimer = null;
			}
			Log.i(TAG, "get connect Timer task : " + CheckCount);
			final Timer timer = new Timer(true);
			getTypeTimer = timer;
			getTypeTimer.schedule(new TimerTask() {
				
				@Override
				public void run() {
					getConnectType();
					timer.cancel();
					if(getTypeTimer == timer)
						getTypeTimer = null;
				}
			}, 5000);
			CheckCount--;
		}
	}
	
	private void P2PStatusChange(int error_code){
		Intent i = new Intent(M2Mintent.BROADCAST_P2P_STATUS_CHANGE_ACTION);
		Bundle bundle = new Bundle();
		bundle.putString(M2Mintent.BROADCAST_KEY_SID, mCameraInfo.sid);
		bundle.putInt(M2Mintent.BROADCAST_KEY_TYPE, mCameraInfo.p2pType);
		bundle.putInt(M2Mintent.BROADCAST_KEY_ERROR_CODE, error_code);
		// Receivers find the SID, the current p2pType and the given code in the bundle stored
		// under this key.
		i.putExtra(M2Mintent.BROADCAST_P2P_STATUS_CHANGE_KET, bundle);
		mContext.sendBroadcast(i);
	}
	
	
	/******************************************************************
	 * 
	 * Other
	 * 
	 ******************************************************************/	
	
		

	public void CloseConnect(){
		
		// Connection types 9 and 6 are each freed only if a manager exists for them.
		if(P2P().getP2PManager(mCameraInfo.sid, 9) != null)
		{
			P2P().freeP2PManager(mCameraInfo.sid, 9);	
		}
		
		if(P2P().getP2PManager(mCameraInfo.sid, 6) != null)
		{
			P2P().freeP2PManager(mCameraInfo.sid, 6);	
		}
	}
	
	public static void ReleaseAll(){
		P2P().ReleaseAllP2PManager();
	}
	
	
	
	public static String getVersion()
	{
		return "libm2m 1.0.0.2";
	}
}
