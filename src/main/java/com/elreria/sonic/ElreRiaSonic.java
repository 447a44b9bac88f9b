package com.elreria.sonic;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

public class ElreRiaSonic {

    private static final String TAG = ElreRiaSonic.class.getSimpleName();
    private static final int SAMPLE_RATE = 16000;
    private AudioTrack audioTrack;
    private int mAudioMinBufSize;

    static {
        System.loadLibrary("sonicwave");
    }

    /**
     * 入口方法
     *
     * @param data 需要编码的数据
     * @return 成功/失败
     */
    public boolean sendSound(String data) {
        if (audioTrack != null) {
            Log.e(TAG, "track has already started!");
            return false;
        }
        ElreRiaSonicNative.sonicInit();

        // Initialize audio output buffer
        mAudioMinBufSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        Log.i(TAG, "min buffer size:" + mAudioMinBufSize);
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, mAudioMinBufSize, AudioTrack.MODE_STREAM);
        audioTrack.play();
        ElreRiaSonicNative.sonicGetData(data, data.length(), this);

        return true;
    }

    /**
     * 回调数据
     *
     * @param samples byte数组（原数据）
     * @param length  长度
     * @return boolean
     */
    public boolean onDataCallBack(byte[] samples, int length) {
        int written = audioTrack.write(samples, 0, length);
        int frames = written / 2;
        while (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING
                && audioTrack.getPlaybackHeadPosition() < frames) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        audioTrack.stop();
        audioTrack.release();
        audioTrack = null;
        ElreRiaSonicNative.sonicDestroy();
        return true;
    }

    /**
     * 停止喇叭播放
     */
    public void onStop() {
        if (audioTrack != null) {
            audioTrack.stop();
        }
    }

}
