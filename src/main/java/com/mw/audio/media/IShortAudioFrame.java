package com.mw.audio.media;

/**
 * Callback type for 16-bit audio frames of an audio source.
 */
public interface IShortAudioFrame {
}
