package com.mw.audio.api.impl;

import com.mw.audio.api.IAudioFrameCb;

public class JniAudioFrameCb implements IAudioFrameCb {

	private long ptr;

	public JniAudioFrameCb(long ptr) {
		this.ptr = ptr;
	}

	@Override
	public void onNewFrame(short[] frame) {
		deliverFrame(ptr, frame);
	}

	private native void deliverFrame(long ptr, short[] frame);
}
