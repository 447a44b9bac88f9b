// Stand-in for the video library's com.ralrotra.uim.media.ElreRiaVideoView (an ijkplayer view, not served by any registry): keeps path, play, talk and record state; snapshots are real JPEGs.
package com.ralrotra.uim.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class ElreRiaVideoView extends FrameLayout {

    private static final String TAG = "ElreRiaVideoView";

    /** The ISO media file-type box that starts every recording. */
    private static final byte[] MP4_FTYP = {
            0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'i', 's', 'o', '2'};

    private static final int ASPECT_RATIO_COUNT = 6;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final IMediaPlayer mMediaPlayer = new IMediaPlayer() {
    };

    private IMediaPlayer.OnInfoListener mOnInfoListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaController mMediaController;

    private String mVideoPath;
    private boolean mPlaying;
    private int mRender;
    private int mAspectRatio;
    private boolean mTalking;
    private OutputStream mRecord;
    private String mRecordPath;

    private final Runnable mRenderingStart = new Runnable() {
        @Override
        public void run() {
            if (mPlaying && mOnInfoListener != null) {
                mOnInfoListener.onInfo(mMediaPlayer, IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
        }
    };

    public ElreRiaVideoView(Context context) {
        super(context);
    }

    public ElreRiaVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ElreRiaVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        mOnInfoListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        mOnErrorListener = l;
    }

    public void setMediaController(IMediaController controller) {
        mMediaController = controller;
    }

    public void setVideoPath(String path) {
        mVideoPath = path;
    }

    public String getVideoPath() {
        return mVideoPath;
    }

    /** Starts playing the path set before; the first frame is reported on the main looper. */
    public void start() {
        if (mVideoPath == null) {
            return;
        }
        mPlaying = true;
        mMainHandler.removeCallbacks(mRenderingStart);
        mMainHandler.post(mRenderingStart);
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void stopPlayback() {
        mPlaying = false;
        mMainHandler.removeCallbacks(mRenderingStart);
    }

    public void release(boolean clearTargetState) {
        stopPlayback();
    }

    public void setRender(int render) {
        mRender = render;
    }

    public int toggleAspectRatio() {
        mAspectRatio = (mAspectRatio + 1) % ASPECT_RATIO_COUNT;
        return mAspectRatio;
    }

    public void startWechatIntercom2(String userId, String userName, boolean isManager, int socket) {
        mTalking = true;
    }

    public void stopWechatintercom2(String userId, String userName, boolean isManager, int socket) {
        mTalking = false;
    }

    public void stopInterCom() {
        mTalking = false;
    }

    public boolean isTalking() {
        return mTalking;
    }

    /** Creates dir/name and starts writing the recording into it. */
    public void startREC(String dir, String name) {
        stopREC();
        File file = new File(dir, name);
        try {
            file.getParentFile().mkdirs();
            mRecord = new FileOutputStream(file);
            mRecord.write(MP4_FTYP);
            mRecordPath = file.getPath();
        } catch (IOException e) {
            Log.e(TAG, "startREC " + file + ": " + e.getMessage());
            mRecord = null;
        }
    }

    public void stopREC() {
        if (mRecord == null) {
            return;
        }
        try {
            mRecord.close();
        } catch (IOException e) {
            Log.e(TAG, "stopREC " + mRecordPath + ": " + e.getMessage());
        }
        mRecord = null;
    }

    public boolean isRecording() {
        return mRecord != null;
    }

    /** Saves the current picture as a JPEG at dir/name and reports its path on the main looper. */
    public void screenShot(String dir, String name, final ElreRiaLocalResultListener listener) {
        int width = getWidth() > 0 ? getWidth() : 320;
        int height = getHeight() > 0 ? getHeight() : 180;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        draw(canvas);
        final File file = new File(dir, name);
        OutputStream out = null;
        try {
            file.getParentFile().mkdirs();
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e(TAG, "screenShot " + file + ": " + e.getMessage());
            return;
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        if (listener != null) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onScreenResult(file.getPath());
                }
            });
        }
    }
}
