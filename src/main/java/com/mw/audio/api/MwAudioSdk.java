package com.mw.audio.api;

import android.content.Context;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

public class MwAudioSdk {
	
	public static void UsSCamAudioDupluxOpen(AudioDupluxOpenCallBack callBack, int mode) {
		
	}
	
	public static void UsSCamAudioDupluxPlay(byte[] data, int length) {
		short[] temp = new short[length/2];
		ByteBuffer byteBuf = ByteBuffer.wrap(data);
		ShortBuffer buf = byteBuf.asShortBuffer();
		buf.get(temp);
		
	}
	
	public static void UsSCamAudioDupluxClose() {
		
	}
	
	public static void UsSCamAudioInputStart() {
		
	}
	
	public static void UsSCamAudioInputStop() {
		
	}
	
	public static void openInterCom() {
		
	}
	
	public static void closeInterCom() {
		
	}

	private static final String vendorId = "12345678";
	static {
		System.loadLibrary("intercom");
	}
	private static native void init();

	public static native void run_Test(String user, String password, int mode);
	public static native void stop_Test();

	public static void sdkInit(Context ctx)
	{
		init();
	}

	public static long addrhandle()
	{
		return 0;
	}
}
