package com.mw.audio.api;

/**
 * Receives each PCM frame of the duplex audio.
 */
public interface IAudioFrameCb {
    void onNewFrame(short[] frame);
}
