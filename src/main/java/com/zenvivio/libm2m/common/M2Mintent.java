package com.zenvivio.libm2m.common;

/**
 * 
 * Intent saved by Manager.
 * 
 *
 */
public class M2Mintent {
	

	/**
	 * Call directions are bit flags: InComing is 1 and CallOut is 2.
	 */
	public static final int InComing				= 1;
	public static final int CallOut					= 1 << 1;
	
	public static final String KEY_AUDIO_PORT		= "AUDIO_PORT";
	public static final String KEY_VIDEO_PORT		= "VIDEO_PORT";
	
	/** 
	 * 		
	 *  Saved by DeviceManager
	 *  -------------------------------------------------------------
	 *  <table border="0" cellpadding="5">
	 *  	<tr>
	 *    		<th width="25%" align="left">keyType</th>
	 *    		<th width="75%" align="left">meaning</th>
	 *  	</tr>
	 *  	<tr valign="top">
	 *    		<td>BROADCAST_P2P_STATUS_CHANGE_KET</td>
	 *    		<td>The key to get "p2pType" from the return "intent".</td>
	 *  	</tr>
	 *  </table>
	 */
	public static final String BROADCAST_P2P_STATUS_CHANGE_ACTION 	= "BROADCAST_P2P_STATUS_CHANGE_ACTION";
	/**
	 * These action names are sent as-is as broadcast actions, so receivers must match the exact
	 * strings.
	 */
	public static final String BROADCAST_HOST_DISCONNECT 			= "BROADCAST_HOST_DISCONNECT";
	public static final String BROADCAST_HOST_CONNECTED 			= "BROADCAST_HOST_CONNECTED";
	public static final String BROADCAST_HOST_CONNECT_LOST  		= "BROADCAST_HOST_CONNECT_LOST";


	/**
	 * Keys inside the Bundle carried under BROADCAST_P2P_STATUS_CHANGE_KET.
	 */
	public static final String BROADCAST_KEY_TYPE 			= "KEY_TYPE";
	public static final String BROADCAST_KEY_ERROR_CODE 	= "KEY_ERROR_CODE";
	public static final String BROADCAST_KEY_SID 			= "KEY_SID";
	public static final String BROADCAST_KEY_CALL_TYPE 		= "CALL_TYPE";

	/**
	 * Extra name under which DeviceManager puts the status Bundle; receivers read it by this exact
	 * key.
	 */
	public static final String BROADCAST_P2P_STATUS_CHANGE_KET = "P2P_STATUS_CHANGE";
	
	/**
	 * Call states: IN values start at 1 and OUT values at 10.
	 */
	public static final int STATUS_NONE = 0;
	public static final int STATUS_IN = 1;
	public static final int STATUS_IN_CLOSE = 2;
	public static final int STATUS_OUT = 10;
	public static final int STATUS_OUT_CLOSE = 11;
	public static final int STATUS_OUT_FAIL = 12;
}
