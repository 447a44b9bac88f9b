/*
 * Plays mono 16-bit PCM on the voice-call stream through an Android AudioTrack, shared as one
 * lazily created instance. start builds the track, sets its notification period to one frame,
 * starts playback and pre-fills silence. write passes caller bytes straight to the track. stop
 * halts and releases the track so start can run again.
 */
package com.mw.audio.media.javaimpl;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.mw.audio.api.impl.Log;
import com.mw.audio.media.IAudioSink;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.LinkedList;

public class JavaAudioSink implements IAudioSink {
    private final static String TAG = "JavaAudioSink";
    private AudioTrack audioTrack;
    private int fs;
    private short[] zeros;
    private int period;
    private boolean audioTrackStop;
    private LinkedList<byte[]> pkts = new LinkedList<byte[]>();
    private boolean buffering = true;

    private static JavaAudioSink audioSink;

    private JavaAudioSink() {}

    /**
     * Lazily creates the one shared instance; the second null check inside the class lock stops
     * two racing first callers from each building one.
     */
    public static JavaAudioSink getAudioSinkInstance() {
        if (audioSink == null) {
            synchronized (JavaAudioSink.class) {
                if (audioSink == null) {
                    audioSink = new JavaAudioSink();
                }
            }
        }

        return audioSink;
    }

    /* desiredFrameSizeInMs是期望的单位帧长度(ms) */
    public boolean start(int fs, int desiredFrameSizeInMs) {
        // start refuses while a track exists. If setPositionNotificationPeriod fails below, the
        // track stays assigned, so a retry returns false here until stop clears it.
        if (audioTrack != null) {
            Log.e(TAG, "track has already started!");
            return false;
        }

        audioTrackStop = false;
        this.fs = fs;
        int minSize = AudioTrack.getMinBufferSize(fs, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        Log.i(TAG, "min buffer size:" + minSize);
        audioTrack = new AudioTrack(AudioManager.STREAM_VOICE_CALL, fs, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, minSize, AudioTrack.MODE_STREAM);
        // 20 ms at 16000 Hz gives a period of 320 samples.
        period = fs * desiredFrameSizeInMs / 1000;
        int ret = audioTrack.setPositionNotificationPeriod(period);
        if (ret != AudioTrack.SUCCESS) {
            Log.e(TAG, "setPositionNotificationPeriod failed, ret:" + ret);
            return false;
        }
        zeros = new short[period];
        for (int i = 0; i < zeros.length; i++) {
            zeros[i] = 0;
        }

        // 开始播放并先写入若干帧静音
        audioTrack.play();
        // Eight frames of silence pre-fill the track; at 16000 Hz and 20 ms a frame, that is 8 ×
        // 320 = 2560 samples, or 160 ms.
        audioTrack.write(zeros, 0, zeros.length);
        audioTrack.write(zeros, 0, zeros.length);
        audioTrack.write(zeros, 0, zeros.length);
        audioTrack.write(zeros, 0, zeros.length);
        audioTrack.write(zeros, 0, zeros.length);
        audioTrack.write(zeros, 0, zeros.length);
        audioTrack.write(zeros, 0, zeros.length);
        audioTrack.write(zeros, 0, zeros.length);
        sbRef = ByteBuffer.allocateDirect(period*2).asShortBuffer();
        return true;
    }

    private ShortBuffer sbRef = null;

    /**
     * Before start or after stop, the data is dropped with a log line, and any exception from the
     * track is logged rather than thrown.
     */
    public void write(byte[] audioData, int offsetInBytes, int sizeInBytes) {
        try {
            if (audioTrackStop || audioTrack == null) {
                Log.i(TAG, "audio track stop!!!");
                return;
            }
            audioTrack.write(audioData, offsetInBytes, sizeInBytes);
        } catch (Exception e) {
            Log.e(TAG, e.getStackTrace().toString());
        }
    }

    public void stop() {
        try {
            android.util.Log.i(TAG, "audioTrackStop stop= " + audioTrackStop);
            // Set before the track is released so that write drops data from then on; nulling the
            // track afterwards lets start run again.
            audioTrackStop = true;
            if (audioTrack != null) {
                audioTrack.stop();
                audioTrack.release();
            }
            audioTrack = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
