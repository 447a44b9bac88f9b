/*
 * Turns a text string into sound played through the speaker, using a native encoder that yields
 * 16-bit mono PCM at 16 kHz. The constructor requests storage permissions and, once, has
 * ElreRiaSonicTransUtil copy a "folder" source to /sdcard. threadStartPlay spawns a worker that
 * initializes the encoder, feeds it the text and streams PCM chunks into an AudioTrack until the
 * volatile isPlaying flag is cleared. threadStopPlay clears the flag, waits for the worker,
 * releases the track and closes the encoder, so calls must alternate start then stop.
 */
package com.telderia.ussndtransenc;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class ElreRiaSonicTrans {

    private static final String TAG = "ElreRiaSonicTrans";

    /**
     * Request codes sent with each permission request, so the activity's result callback can tell
     * them apart.
     */
    private static final int REQUEST_WRITE_EXTERNAL_STORAGE = 1000 ;

    private static final int REQUEST_READ_EXTERNAL_STORAGE = 1001 ;

    private int mSampleRate = 16000;

    private Thread mThread;

    private AudioTrack audioTrack;

    /**
     * Volatile because the worker thread reads it in its loop while the caller's thread clears it.
     */
    public volatile boolean isPlaying = false;

    /**
     * checkPermission casts this to Activity, so the constructor needs an Activity context.
     */
    Context mContext;

    public ElreRiaSonicTrans(Context context){
        this.mContext = context;
        checkPermission();
        try {
            doCopy();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void doCopy() throws IOException {
        File file = new File("/sdcard/baseSound");
        // The presence of /sdcard/baseSound marks the copy as done; the copy runs only when that
        // path is missing.
        if (!file.exists()) {
            String path = "/sdcard";
            ElreRiaSonicTransUtil.doCopy(mContext, "folder", path);
        }
    }

    public void threadStartPlay(final String inputText){
        // Calls made while playing or with empty text do nothing; a null text throws
        // NullPointerException.
        if (!isPlaying && !inputText.equals("")) {
            isPlaying = true;
            mThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    startPlay(inputText);
                }
            });
            mThread.start();
        }
    }

    private void startPlay(String inputText) {
                // One size serves as the AudioTrack buffer and as each PCM chunk requested from
                // the encoder.
                int bufferSize = AudioTrack.getMinBufferSize(mSampleRate,
                        AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
                UsSndTransEnc.usSndTransEncInit();
                UsSndTransEnc.usSndTransEncInput(inputText, inputText.length());
                audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, mSampleRate,
                        AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
                        bufferSize, AudioTrack.MODE_STREAM);
                audioTrack.play();

                // In MODE_STREAM, write blocks until the chunk is queued, which paces this loop to
                // playback speed.
                while (isPlaying) {
                    byte[] outBuffer = new byte[bufferSize];
                    UsSndTransEnc.usSndTransEncGetPcm(outBuffer, bufferSize);
                    audioTrack.write(outBuffer, 0, bufferSize);
                }
    }

    public void threadStopPlay(){
        if (isPlaying) {
            isPlaying = false;
            if (mThread != null) {
                try {
                    // Waiting for the worker first keeps stop and release from overlapping a write
                    // still in progress.
                    mThread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Nulling the track lets the next play create a fresh one; the encoder is closed last,
            // matching the init in startPlay.
            if (audioTrack != null) {
                audioTrack.stop();
                audioTrack.release();
                audioTrack = null;
            }
            UsSndTransEnc.usSndTransEncClose();
        }
    }

    public void checkPermission(){
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            ActivityCompat.requestPermissions((Activity)mContext,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_WRITE_EXTERNAL_STORAGE);
        } else {
            Log.e(TAG, "checkPermission: 已经授权！");
        }

        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.shouldShowRequestPermissionRationale((Activity)mContext,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            ActivityCompat.requestPermissions((Activity)mContext,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_READ_EXTERNAL_STORAGE);
        } else {
            Log.e(TAG, "checkPermission: 已经授权！");
        }
    }

    static {
        // UsSndTransEnc loads no library itself, so its native methods resolve only once this
        // class has been initialized.
        System.loadLibrary("usSndTransEnc");
    }
}
