/*
 * Capture contract: start with format values and a native pointer, then stop.
 */
package com.mw.audio.media;

public interface IAudioSource {
    interface IAudioRecordCallback {
        void onNewFrame(short[] frame);
    }

    boolean start(int fs, int channelConfig, int audioFormat, long ptr);
    boolean stop();
}
