/*
 * Contract for audio playback: start, write byte ranges, then stop.
 */
package com.mw.audio.media;

public interface IAudioSink {
    boolean start(int fs, int desiredFrameSize);
    void write(byte[] audioData, int offsetInBytes, int sizeInBytes);
    void stop();
}
