/*
 * Holds one camera's connection settings and its current P2P state, filled in through chained
 * setters and otherwise read and updated directly through public fields. p2pType takes one of the
 * P2P_TYPE values, with -1 meaning offline. clone gives a shallow copy, so the Ports array is
 * shared with the original.
 */
package com.zenvivio.libm2m.common;

import java.io.Serializable;

public class CameraInfo implements Cloneable,  Serializable {
	
	private final String TAG = getClass().getSimpleName();
	
	public static final int P2P_TYPE_CONNECT	= 0x00;
	public static final int P2P_TYPE_LAN		= 0x01;
	public static final int P2P_TYPE_TCP		= 0x02;
	public static final int P2P_TYPE_UDP		= 0x04;
	public static final int P2P_TYPE_RELAY		= 0x08;
	public static final int P2P_TYPE_OFFLINE 	= -1;


	public int p2pType = P2P_TYPE_OFFLINE;
	public String sid;
	public String name;
	public int[] Ports = null;
	public String account = null;
	public String password = null;
	public int errorCode = 0;
	
	
	/**
	 * Return true if P2P_TYPE_TCP || P2P_TYPE_UDP
	 */
	public boolean isP2P(){
		return (p2pType == P2P_TYPE_TCP ||
				p2pType == P2P_TYPE_UDP);
	}
	
	/**
	 * CONNECT is 0, so a camera that is still connecting reads as not online here.
	 */
	public boolean isOnline(){
		return p2pType > 0;
	}
	
	public CameraInfo setSID(String sid){
		this.sid = sid;
		return this;
	}
	
	public CameraInfo setName(String name){
		this.name = name;
		return this;
	}
	
	public CameraInfo setPort(int[] Ports){
		this.Ports = Ports;
		return this;
	}
	
	public CameraInfo setIDPassword(String account, String password){
		this.account = account;
		this.password = password;
		return this;
	}

	
	@Override
	public CameraInfo clone() throws CloneNotSupportedException
	{
		return (CameraInfo) super.clone();
	}
	
}
