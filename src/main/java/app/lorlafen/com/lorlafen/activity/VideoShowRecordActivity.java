/*
 * Plays a local video whose path arrives in the videoPath intent extra, using a ElreRiaVideoView
 * with an AndroidMediaController. Playback starts at the end of onCreate. It is stopped and
 * released in onDestroy.
 */
package app.lorlafen.com.lorlafen.activity;

import android.os.Bundle;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.base.BaseActivity;

import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.ralrotra.uim.media.AndroidMediaController;
import com.ralrotra.uim.media.ElreRiaVideoView;

public class VideoShowRecordActivity extends BaseActivity {
	String mVideoPath;
	ElreRiaVideoView mVideoView;
	private AndroidMediaController mMediaController;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_show_record);

		mVideoPath = (String) getIntent().getExtras().get("videoPath");
		LogUtil.i(LogUtil.LOG, "播放本地视频，地址=" + mVideoPath);
		mVideoView = findViewById(R.id.video_view);

		// Clears the shared live-watching flag before local playback begins.
		DyuSharedPreferencesUtil.setisLiveWatching(false);
		mMediaController = new AndroidMediaController(this, false);
		mVideoView.setMediaController(mMediaController);
		// The controller is attached and the path is set before start is called.
		mVideoView.setVideoPath(mVideoPath);
		mVideoView.start();
	}

	@Override protected void onStart() {
		super.onStart();
		toolbar_txt.setText("查看视频");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check covers the case where onCreate never reached the view lookup.
		if (mVideoView != null) {
			mVideoView.stopPlayback();
			// Releases the player after stopping it, so nothing keeps playing once the screen is
			// destroyed.
			mVideoView.release(true);
		}
	}
}
