package com.mw.audio.media.javaimpl;

import com.mw.audio.api.impl.ConfigManager;

import java.nio.ShortBuffer;

/**
 * Owns a native processing handle created from ConfigManager.params; destroy must be called to
 * free it, and the handle is not cleared afterwards.
 */
public class VqeWrapper {
	
	public static class Prams {
		public int nAecMode;
		public int nAecFixedDelay;
		public int nAecNlp;
		public int nFarVad;
		public int nFarAgc;
		public int nFarNs;
		public int nFarAdj;
		public int nRefOvrfAdj;
		public int nNeNs;
		public int nNeAdj;
		public int nNeVad;
		public int audioSource;
	}

	public long handle;

	public void destroy() {
		ProcessDestory(handle);
	}
	
	public VqeWrapper(int flags) {
		handle = 0;
		Prams params = ConfigManager.params;
		handle = ProcessInit(params.nAecMode, params.nAecFixedDelay, params.nAecNlp
				, params.nFarVad, params.nFarAgc, params.nFarNs, params.nFarAdj
				, params.nRefOvrfAdj, params.nNeNs, params.nNeAdj, params.nNeVad, flags);
	}

	/**
	 * Buffers should be direct so the native side can address them; size is in samples.
	 */
	public int ProcessFrame(ShortBuffer mic, ShortBuffer ref, ShortBuffer out, int size, int flags) {
		return ProcessFrame(handle, mic, ref, out, size, flags);
	}

    public int FarendProcess(ShortBuffer ref, int offset, int size){
    	return  FarendProcess(handle, ref, offset, size);
    }
	
   public long adrrHandle() {
        return handle;
    }

	/**
	 * @param aecMode 抑制模式
	 * @param aecDelay	回声时延
	 * @param aecNlp	回声尾长
	 * @param farVad	ref vad模式
	 * @param farAgc	ref信号增益
	 * @param farNs		ref信号底噪
	 * @param farAdj	ref放大调节
	 * @param refOvrfAdj	ref增益限制
	 * @param neNs		mic信号底噪抑制
	 * @param neAdj		mic增益调节
	 * @param neVad		mic vad模式
	 * @param flags 	flags
	 */
	native private long ProcessInit(int aecMode, int aecDelay, int aecNlp
			, int farVad, int farAgc, int farNs, int farAdj, int refOvrfAdj
			, int neNs, int neAdj, int neVad, int flags);
	
	native private int ProcessDestory(long handle);
	native private int ProcessFrame(long handle, ShortBuffer mic, ShortBuffer ref, ShortBuffer out, int size, int flags);
	native private int FarendProcess(long handle, ShortBuffer ref, int offset, int size);
}
