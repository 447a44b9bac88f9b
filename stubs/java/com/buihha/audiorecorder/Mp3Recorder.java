// Stand-in for com.buihha.audiorecorder.Mp3Recorder (not served by any registry; its LAME library neither): records 16 kHz mono PCM16 from the microphone into the .mp3-named file, no encoding.
package com.buihha.audiorecorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Mp3Recorder {

    private static final String TAG = "Mp3Recorder";
    private static final int SAMPLE_RATE = 16000;

    private AudioRecord audioRecord;
    private Thread recordThread;
    private volatile boolean isRecording;
    private FileOutputStream output;
    private String filePath;

    /**
     * Starts recording into a new file named after the time under AudioRecorder/ on external
     * storage. The flag is taken and not used here.
     */
    public void startRecording(boolean keepPcm) throws IOException {
        if (isRecording) {
            return;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "AudioRecorder");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".mp3");
        output = new FileOutputStream(file);
        filePath = file.getPath();

        final int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        audioRecord.startRecording();
        isRecording = true;

        final AudioRecord record = audioRecord;
        final FileOutputStream out = output;
        recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[bufferSize > 0 ? bufferSize : 1280];
                long start = System.currentTimeMillis();
                long written = 0;
                while (isRecording) {
                    int read = record.read(buffer, 0, buffer.length);
                    if (read > 0) {
                        try {
                            out.write(buffer, 0, read);
                        } catch (IOException e) {
                            Log.e(TAG, "write " + filePath + ": " + e.getMessage());
                            break;
                        }
                        written += read;
                    }
                    // Keeps to the microphone's pace (2 bytes a sample) when reads return at once.
                    long ahead = read > 0 ? written * 1000 / (SAMPLE_RATE * 2) - (System.currentTimeMillis() - start) : 10;
                    if (ahead > 0) {
                        try {
                            Thread.sleep(ahead);
                        } catch (InterruptedException e) {
                            break;
                        }
                    }
                }
            }
        }, "Mp3Recorder");
        recordThread.start();
    }

    /** Stops the microphone and closes the file; the file stays at getMp3RecorderFilePath(). */
    public void stopRecording() throws IOException {
        if (!isRecording) {
            return;
        }
        isRecording = false;
        try {
            recordThread.join(2000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        audioRecord.stop();
        audioRecord.release();
        audioRecord = null;
        recordThread = null;
        output.close();
        output = null;
    }

    public boolean isRecording() {
        return isRecording;
    }

    public String getMp3RecorderFilePath() {
        return filePath;
    }
}
