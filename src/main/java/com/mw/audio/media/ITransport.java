/*
 * Transport contract: start with an incoming-frame callback, send byte ranges to an untyped
 * target, stop.
 */
package com.mw.audio.media;

public interface ITransport {
    interface OnIncomingFrame {
        void onNewFrame(byte[] buffer, int offset, int length);
    }

    boolean start(OnIncomingFrame cb);
    void sendAudio(byte[] buf, int offset, int len, Object target);
    boolean stop();
}
