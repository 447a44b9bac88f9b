/*
 * Captures mono 16-bit microphone PCM with an Android AudioRecord, shared as one lazily created
 * instance, and passes each frame to native code through _audioCallBack together with the pointer
 * given to start. start chooses the capture source, sizes a frame from the sample rate and a
 * millisecond length carried in the audioFormat argument, and registers for periodic
 * notifications. Each notification reads one frame and forwards it only while Globals.isAecOn is
 * true and Globals.forceAecOff is false.
 */
package com.mw.audio.media.javaimpl;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.mw.audio.api.impl.ConfigManager;
import com.mw.audio.api.impl.Log;
import com.mw.audio.media.IAudioSource;
import com.mw.audio.media.IShortAudioFrame;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

public class JavaAudioSource implements IAudioSource, AudioRecord.OnRecordPositionUpdateListener {
    private final static String TAG = "JavaAudioSource";
    private AudioRecord audioRecord;
    private int fs;
    private short[] buffer;
    private short[] pBuffer;
    private int period;
    private IAudioRecordCallback cb = null;
    private IShortAudioFrame safCb = null;
    private long ptr = 0;
    private VqeWrapper vqeWrapper;

    private static JavaAudioSource audioSource;

    private JavaAudioSource() {}

    public static JavaAudioSource getAudioSourceInstance() {
        if (audioSource == null) {
            synchronized (JavaAudioSource.class) {
                if (audioSource == null) {
                    audioSource = new JavaAudioSource();
                }
            }
        }

        return audioSource;
    }

    public boolean start(int fs, int channelConfig, int audioFormat, long ptr) {
        if (audioRecord != null) {
            Log.e(TAG, "reinitializing audio recoder!!?");
            return false;
        }
        this.fs = fs;
        int minSize = AudioRecord.getMinBufferSize(fs, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        Log.i(TAG, String.format("min buffer size:%d, fs:%d", minSize, fs));

        // VOICE_COMMUNICATION is the default; a config value of 1 or forceAecOff switches to plain
        // MIC, and forceAecOff wins regardless of config.
        int audoiSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
        if (ConfigManager.params.audioSource == 1) {
            audoiSource = MediaRecorder.AudioSource.MIC;
        }

        if (Globals.forceAecOff) {
            audoiSource = MediaRecorder.AudioSource.MIC;
        }

        audioRecord = new AudioRecord(audoiSource, fs,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minSize*2);

        // 第三个参数为单位帧长度(ms)
        period = fs * audioFormat / 1000;

        // One frame per buffer: 16000 Hz with 20 passed as audioFormat gives 16000 × 20 / 1000 =
        // 320 shorts.
        buffer = new short[period];
        pBuffer = new short[period];

        Log.i(TAG, "update period:" + period);

        // The listener is set before the period so notifications reach onPeriodicNotification. A
        // failure below leaves audioRecord assigned but not recording, and start returns false
        // until stop clears it.
        audioRecord.setRecordPositionUpdateListener(this);
        int ret = audioRecord.setPositionNotificationPeriod(period);
        if (ret != AudioRecord.SUCCESS) {
            Log.e(TAG, "setPositionNotificationPeriod failed ret:" + ret);
            return false;
        }
        audioRecord.startRecording();

        this.ptr = ptr;
        sbMic = ByteBuffer.allocateDirect(period*2).asShortBuffer();
        sbRef = ByteBuffer.allocateDirect(period*2).asShortBuffer();
        sbOut = ByteBuffer.allocateDirect(period*2).asShortBuffer();

        // A blocking first read of one frame; its count is only logged.
        ret = audioRecord.read(buffer, 0, buffer.length);
        Log.i(TAG, "first read return :" + ret);
        return true;
    }

    /**
     * Always returns true, even when never started or when stop or release throws.
     */
    public boolean stop() {
        try {
            if (audioRecord != null) {
                audioRecord.stop();
                audioRecord.release();
            }
            audioRecord = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onMarkerReached(AudioRecord recorder) {
        // unused
    }

    public void onPeriodicNotification(AudioRecord recorder) {
        Log.i(TAG, "onPeriodicNotification");

        if (null == audioRecord)
            return;

        // Reads into the same buffer on every call, so native code must copy any samples it keeps
        // past the callback.
        audioRecord.read(buffer, 0, buffer.length);
        // 不进行回声消除
        if (!Globals.isAecOn || Globals.forceAecOff) {
            return;
        } else {
            _audioCallBack(ptr, buffer, buffer.length);
        }
    }

    private ShortBuffer sbMic   = null;
    private ShortBuffer sbRef   = null;
    private ShortBuffer sbOut   = null;
    /**
     * Native hook that receives the pointer from start, the frame array and its length in shorts.
     */
    native public void _audioCallBack(long ptr, short[] out, int size);
}
