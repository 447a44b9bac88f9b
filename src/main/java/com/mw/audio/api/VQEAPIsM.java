package com.mw.audio.api;

public class VQEAPIsM {
	// VQE API
	public static native int VQE_RecordStart(int sampleRate,int mConfig);
	public static native byte[] VQE_GetRecordFrameData();
	public static native int VQE_RecordStop();
	public static native int VQE_PlayStart(int sampleRate);
	public static native int VQE_Initialize(int NsMode,int NsPar,int AgcMode,int AgcPar
							,int VadMode,int VadPar	,int AecMode,int AecPar1
			,int AecPar2,int AecPar3	,int AecPar4,int AecPar5);
	public static native int VQE_PutPlayFrameData(byte[] src_data, int src_size);
	public static native int VQE_PlayStop();
	public static native int VQE_DeInitialize();

	public static native void VQE_Test(int debug,String file,int mode);
	public static native void VQE_Test_Stop();

	public static long mNativeVQE;
}
