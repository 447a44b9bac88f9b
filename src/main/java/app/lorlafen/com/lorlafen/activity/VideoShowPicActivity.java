/*
 * Shows one local image: the path comes from the picPath intent extra and is loaded into a single
 * ImageView through GlideUtils. The position and file-list extras are read and stored next to it,
 * and the toolbar title is set on each start.
 */
package app.lorlafen.com.lorlafen.activity;

import android.os.Bundle;
import android.widget.ImageView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.base.BaseActivity;
import app.lorlafen.com.lorlafen.info.BabySharedData;

import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.roobo.appcommon.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoShowPicActivity extends BaseActivity {
	String picPath;
	int defaultPosition;
	private List <BabySharedData.BabySharedbean> localFileList = new ArrayList <>();

	ImageView iv_show_pic;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_show_pic);

		// getExtras and the casts assume that the launching intent carries curposition as an
		// Integer, picPath as a String and localfiles as a list of BabySharedbean.
		defaultPosition = (int) getIntent().getExtras().get("curposition");
		picPath = (String) getIntent().getExtras().get("picPath");
		localFileList = (List <BabySharedData.BabySharedbean>) getIntent().getExtras().get("localfiles");
		iv_show_pic = findViewById(R.id.iv_show_pic);
		LogUtil.i(LogUtil.LOG, "本地图片，路径=" + picPath);
		// Loads into the ImageView looked up just above, so the lookup has to come first.
		GlideUtils.loadImageView(this, picPath, iv_show_pic);
	}

	@Override protected void onStart() {
		super.onStart();
		// Runs on every start, so the title is set again after the screen returns to the
		// foreground.
		toolbar_txt.setText("查看动态");
	}

}
