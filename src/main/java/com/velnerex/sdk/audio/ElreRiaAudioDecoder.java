/*
 * Plays an audio file by taking its first audio track with MediaExtractor, decoding it with
 * MediaCodec and writing the PCM to a streaming AudioTrack on a worker thread. startDecodeAndPlay
 * prepares the extractor and decoder on the caller's thread and then starts playProcess. That loop
 * feeds compressed samples in and drains decoded output until end of stream or until isStop is
 * set. The worker releases the decoder, extractor and track itself when it ends, and isPlaying
 * allows only one session at a time. The two volatile flags are shared between the caller and the
 * worker.
 */
package com.velnerex.sdk.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ElreRiaAudioDecoder {

	private static final String TAG = "ElreRiaAudioDecoder";
	/**
	 * Waits 1000 microseconds (1 ms) per dequeue, so the loop checks isStop again about every
	 * millisecond or two.
	 */
	private static final int TIMEOUT_US = 1000;

	private MediaCodec mDecoder;
	private MediaExtractor mExtractor;
	private Thread mThread;
	private AudioTrack audioTrack;
	/**
	 * The AudioTrack is created at this rate as mono 16-bit PCM.
	 */
	private int mSampleRate = 16000;
	private volatile boolean isStop = false;
	private volatile boolean isPlaying = false;
	private int[] samplingFreq = new int[] { 96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000 };
	private boolean isReceived;

	/**
	 * 获取音频文件MediaFormat
	 * 
	 * @param path
	 *            音频文件路径
	 * @return MediaFormat
	 */
	private MediaFormat getMediaForamt(String path) {
		MediaFormat format = null;
		try {
			// If setDataSource throws, the new extractor is released and format stays null, so the
			// caller sees failure.
			mExtractor = new MediaExtractor();
			mExtractor.setDataSource(path);

			int numTracks = mExtractor.getTrackCount();
			// find and select the first audio track present in the file.
			int i = 0;
			for (i = 0; i < numTracks; i++) {
				format = mExtractor.getTrackFormat(i);
				if (format.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
					mExtractor.selectTrack(i);
					break;
				}
			}
			// A break leaves i at the matching track, so i equals numTracks only when no track is
			// audio. For example, two video-only tracks give i = 2 and the method returns null.
			if (i == numTracks) {
				mExtractor.release();
				return null;
			}
		} catch (IOException e) {
			e.printStackTrace();
			if (mExtractor != null) {
				mExtractor.release();
				mExtractor = null;
			}
			format = null;
		}
		return format;
	}

	/**
	 * 按照原始文件采样率播放
	 */
	public boolean startDecodeAndPlay(String path) {
		// Refuses a second session while one is running, so the shared fields are not overwritten
		// mid-play.
		if (isPlaying) {
			Log.e(TAG, "please stop decode and play first");
			return false;
		}

		// Besides returning the format, this leaves mExtractor open with the audio track selected
		// for playProcess.
		MediaFormat format = getMediaForamt(path);

		if (format == null) {
			return false;
		}

		try {
			mDecoder = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
		} catch (IOException e) {
			e.printStackTrace();
			if (mExtractor != null) {
				mExtractor.release();
				mExtractor = null;
			}
			return false;
		}

		// No surface or crypto is given, so decoded output arrives in byte buffers that
		// playProcess copies to the track.
		mDecoder.configure(format, null, null, 0);

		if (mDecoder == null) {
			return false;
		}

		mDecoder.start();

		// The flags are set before the thread starts, so a stop or second start made just after
		// this call sees playback as running.
		isStop = false;
		isPlaying = true;
		mThread = new Thread(new Runnable() {
			@Override
			public void run() {
				playProcess();
			}
		});
		mThread.start();

		return true;
	}

	public boolean isPlaying() {
		return isPlaying;
	}

	public void stopDecodeAndPlay() {
		if (!isPlaying) {
			Log.e(TAG, "please start decode and play first");
			return;
		}

		// Setting isStop ends the loop within about one dequeue timeout. join then waits for the
		// worker to finish its own release, which nulls the fields, so the guarded releases below
		// skip objects already freed.
		if (mThread != null && mThread.isAlive()) {
			try {
				isStop = true;
				mThread.join();
				mThread = null;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		if (mDecoder != null) {
			mDecoder.stop();
			mDecoder.release();
			mDecoder = null;
		}

		if (mExtractor != null) {
			mExtractor.release();
			mExtractor = null;
		}

		if (audioTrack != null) {
			audioTrack.stop();
			audioTrack.release();
			audioTrack = null;
		}

		isPlaying = false;
	}

	private void playProcess() {
		isPlaying = true;
		// The buffer arrays are fetched once. Only the output array is refreshed, when
		// INFO_OUTPUT_BUFFERS_CHANGED arrives.
		ByteBuffer[] codecInputBuffers = mDecoder.getInputBuffers();
		ByteBuffer[] codecOutputBuffers = mDecoder.getOutputBuffers();
		MediaCodec.BufferInfo mInfo = new MediaCodec.BufferInfo();

		// configure AudioTrack
		int channelConfig = AudioFormat.CHANNEL_OUT_MONO;

		// The minimum buffer size for 16 kHz mono 16-bit output in streaming mode.
		int bufferSize = AudioTrack.getMinBufferSize(mSampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);

		audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, mSampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
		audioTrack.play();

		// Each pass queues at most one input sample and drains at most one output buffer.
		while (!isStop) {
			int inIndex = mDecoder.dequeueInputBuffer(TIMEOUT_US);
			if (inIndex >= 0) {
				ByteBuffer buffer = codecInputBuffers[inIndex];
				int sampleSize = mExtractor.readSampleData(buffer, 0);
				if (sampleSize < 0) {
					// We shouldn't stop the playback at this point, just pass
					// the EOS flag to decoder, we will get it again from the
					// dequeueOutputBuffer
					Log.d("DecodeActivity", "InputBuffer BUFFER_FLAG_END_OF_STREAM");
					mDecoder.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
				} else {
					// The extractor's sample time, in microseconds, becomes the buffer's
					// presentation time. advance moves on only after this sample has been queued.
					mDecoder.queueInputBuffer(inIndex, 0, sampleSize, mExtractor.getSampleTime(), 0);
					mExtractor.advance();
				}
			}

			int outIndex = mDecoder.dequeueOutputBuffer(mInfo, TIMEOUT_US);
			switch (outIndex) {
			case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
				Log.d("DecodeActivity", "INFO_OUTPUT_BUFFERS_CHANGED");
				codecOutputBuffers = mDecoder.getOutputBuffers();
				break;
			case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
				MediaFormat format = mDecoder.getOutputFormat();
				Log.d("DecodeActivity", "New format " + format);
				// Changes the track's playback rate to the decoder's output sample rate. For
				// example, 44100 Hz output makes the track, created at 16000, play at 44100.
				audioTrack.setPlaybackRate(format.getInteger(MediaFormat.KEY_SAMPLE_RATE));

				break;
			case MediaCodec.INFO_TRY_AGAIN_LATER:
				Log.d("DecodeActivity", "dequeueOutputBuffer timed out!");
				break;
			default:
				ByteBuffer buffer = codecOutputBuffers[outIndex];
				Log.v("DecodeActivity", "We can't use this buffer but render it due to the API limit, " + buffer);
				
				// Copies size bytes starting at the reported offset, then writes the whole array.
				final byte[] arr = new byte[mInfo.size];
				((Buffer) buffer).position(mInfo.offset);
				buffer.get(arr);
				((Buffer) buffer).clear();
				audioTrack.write(arr, 0, mInfo.size);
				
				// Returns the buffer to the codec so it can be reused; render is false because no
				// surface is attached.
				mDecoder.releaseOutputBuffer(outIndex, false);
				break;
			}

			// All decoded frames have been rendered, we can stop playing now
			if ((mInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
				Log.d("DecodeActivity", "OutputBuffer BUFFER_FLAG_END_OF_STREAM");
				break;
			}
		}

		// Cleaning up here lets a file that ends naturally reset isPlaying to false, so a new
		// start is accepted without calling stopDecodeAndPlay.
		if (mDecoder != null) {
			mDecoder.stop();
			mDecoder.release();
			mDecoder = null;
		}

		if (mExtractor != null) {
			mExtractor.release();
			mExtractor = null;
		}

		if (audioTrack != null) {
			audioTrack.stop();
			audioTrack.release();
			audioTrack = null;
		}

		isPlaying = false;
	}

}
