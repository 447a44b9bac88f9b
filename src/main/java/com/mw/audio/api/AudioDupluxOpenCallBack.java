package com.mw.audio.api;

public interface AudioDupluxOpenCallBack {

	/**
	 * 帧数据回调
	 * 
	 * @param data frame data
	 * @param length length of the frame data
	 */
	void onFrame(byte[] data, int length);
}
