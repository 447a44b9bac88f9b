/*
 * Base of the app's screens. After setContentView it finds the shared toolbar views of the layout
 * (include_toolbar): the title, the back button (finishes the screen), the audio button (shown
 * spinning while the device plays, opens the player), the extra text button, the drawer button and
 * the online label; the last three stay hidden until a screen shows them. Layouts without a toolbar
 * leave these fields null. It also offers screen starts with String extras, a progress dialog, and
 * keeps the screen in common's activity list so common.CleanActivity() can close it.
 */
package app.lorlafen.com.lorlafen.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.PlayAudioActivity;

import com.velnerex.dyusdk.basic.common;

import org.greenrobot.eventbus.EventBus;

public class BaseActivity extends AppCompatActivity {

    protected TextView toolbar_txt;
    protected TextView toolbar_back;
    protected TextView go_to_Audio;
    protected TextView mQiehuan_zhanghao;
    protected View dao_hang_tv;
    protected TextView is_online_tv;

    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        common.addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initToolbar();
    }

    private void initToolbar() {
        toolbar_txt = findViewById(R.id.toolbar_txt);
        toolbar_back = findViewById(R.id.toolbar_back);
        go_to_Audio = findViewById(R.id.go_to_Audio);
        mQiehuan_zhanghao = findViewById(R.id.qiehuan_zhanghao);
        dao_hang_tv = findViewById(R.id.dao_hang_tv);
        is_online_tv = findViewById(R.id.is_online_tv);
        if (toolbar_back != null) {
            toolbar_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        if (mQiehuan_zhanghao != null) {
            mQiehuan_zhanghao.setVisibility(View.GONE);
        }
        if (dao_hang_tv != null) {
            dao_hang_tv.setVisibility(View.GONE);
        }
        if (is_online_tv != null) {
            is_online_tv.setVisibility(View.GONE);
        }
    }

    /**
     * Runs before the screens' own onStart code, which may take the audio button over.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (go_to_Audio == null) {
            return;
        }
        if (BaseApplication.isAudio) {
            go_to_Audio.setVisibility(View.VISIBLE);
            RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(3000);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            go_to_Audio.startAnimation(rotate);
            go_to_Audio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setIntentActivity(PlayAudioActivity.class);
                }
            });
        } else {
            go_to_Audio.clearAnimation();
            go_to_Audio.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        hideDialog();
        // Taken out of common's list, unfinished: a screen destroyed for recreation is followed by
        // its new instance.
        common.removeActivity(this);
        super.onDestroy();
    }

    public void setIntentActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * kv holds key, value, key, value, ... put as String extras.
     */
    public void setIntentActivity(Class<?> cls, String... kv) {
        Intent intent = new Intent(this, cls);
        for (int i = 0; i + 1 < kv.length; i += 2) {
            intent.putExtra(kv[i], kv[i + 1]);
        }
        startActivity(intent);
    }

    public void showDialog(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.show();
    }

    public void hideDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Drops the sticky events, so a sticky event already handled is not delivered again on the
     * next register.
     */
    public void rmEvenBus() {
        EventBus.getDefault().removeAllStickyEvents();
    }
}
