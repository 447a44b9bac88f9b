/*
 * Runs the welcome step of device binding. It types a fixed tip out one character every 100 ms on
 * a chain of background threads, posting each prefix to the UI thread. When the text is complete,
 * setCnt reveals the helper text and selects btNext, and only a selected btNext moves on to
 * DevBindWifiMsgActivity. The intent extra type "0" swaps the back button for an account-switch
 * action that opens LoginActivity.
 */
package app.lorlafen.com.lorlafen.devBind;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.LoginActivity;
import app.lorlafen.com.lorlafen.base.BaseActivity;
import app.lorlafen.com.lorlafen.utils.CacheActivity;
import app.lorlafen.com.lorlafen.utils.ThreadUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

/**
 * 绑定设备欢迎
 */
public class DevBindWelcomeActivity extends BaseActivity {

    private Unbinder bind;
    @BindView(R.id.tv_helper)
    TextView tvHelper;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.iv_bindicon)
    ImageView ivBindicon;
    /**
     * Started in onWindowFocusChanged and stopped in onDestroy.
     */
    private AnimationDrawable drawable;

    private String mType;

    @BindView(R.id.tv_vertical_msg)
    TextView tv_vertical_msg;


    private int nextPosition;
    private int length;
    /**
     * Static, so it is shared by every instance; it is the offset that initTextview starts typing
     * from.
     */
    static int startPosition;
    /**
     * Pause in milliseconds between characters.
     */
    private long time = 100L;

    private String tipText;
    /**
     * Shared by the successive worker threads, each of which clears it before writing its prefix.
     */
    StringBuffer stringBuffer;
    String srcAction;

    /**
     * With both counts starting at 1, the replay branch in startTv does not run and the text is
     * typed once.
     */
    int totalRounds = 1;
    int currentRound = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_connect);
        CacheActivity.addForgetPasswordActivity(this);
        bind = ButterKnife.bind(this);
        // Typing starts here in onCreate, before the intent extras are read; it does not depend on
        // them.
        initTextview();
        srcAction = getIntent().getStringExtra("srcAction");
        mType = getIntent().getStringExtra("type");
    }

    private void initTextview() {
        tipText = "1.请确保设备已经开机\n2.请将手机无线网络连接至将\n   要给设备接入的无线网络\n";
        // The length counts the newline characters, and typing ends after the prefix of this
        // length.
        length = tipText.length();
        stringBuffer = new StringBuffer();
        startTv(startPosition);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain and loss, so the image is reset and the animation restarted
        // each time.
        ivBindicon.setImageResource(R.drawable.lottery_animation);
        drawable = (AnimationDrawable) ivBindicon.getDrawable();
        drawable.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("选择网络");
        // "0".equals is used so that a missing type extra takes the else branch instead of
        // throwing.
        if ("0".equals(mType)) {
            toolbar_back.setVisibility(View.GONE);
            mQiehuan_zhanghao.setVisibility(View.VISIBLE);
            go_to_Audio.setText("切换账号");
        } else {
            mQiehuan_zhanghao.setVisibility(View.GONE);
            toolbar_back.setVisibility(View.VISIBLE);
        }
        //去登陆
        mQiehuan_zhanghao.setOnClickListener(new View.OnClickListener() { //切换账号
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DevBindWelcomeActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        if (drawable != null) {
            drawable.stop();
        }
    }

    @OnClick(R.id.bt_next)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.bt_next:
                // btNext is selected only by setCnt after typing completes, so earlier clicks do
                // nothing.
                if (btNext.isSelected()) {
                    setIntentActivity(DevBindWifiMsgActivity.class);
                }
                break;
        }
    }


    /**
     * Each call starts a new thread that shows the prefix of length start, sleeps, and calls
     * startTv(start + 1) from that thread. From 0 with a length of n, n + 1 threads show the
     * prefixes 0 to n over about (n + 1) × 100 ms, and then setCnt runs.
     */
    public void startTv(int start) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    stringBuffer.setLength(0);
                    stringBuffer.append(tipText.substring(0, start));
                    // A copy is shown, so the next worker resetting the buffer does not affect it.
                    final String text = stringBuffer.toString();

                    // The field is null once unbind has run, so the chain stops here after
                    // onDestroy.
                    if (tv_vertical_msg == null) return;
                    // post runs the setText on the UI thread, because the view may not be touched
                    // from this worker.
                    tv_vertical_msg.post(new Runnable() {
                        @Override
                        public void run() {
                            if (tv_vertical_msg == null) return;
                            tv_vertical_msg.setText(text);
                        }
                    });
                    Thread.sleep(time);
                    nextPosition = start + 1;
                    if (nextPosition <= length) {
                        startTv(nextPosition);
                    } else {
                        setCnt(currentRound);
                        if (totalRounds >= 2 && currentRound < totalRounds) {   //重新逐字显示文本
                            startTv(0);
                            currentRound++;
                        }
                    }

                } catch (InterruptedException e) {
                    // An interrupt ends the chain without calling setCnt, so btNext stays
                    // unselected.
                    e.printStackTrace();
                }

            }

        }).start();

    }


    /**
     * Switches to the main thread to show tvHelper and select btNext. The null check covers a call
     * that lands after unbind.
     */
    public void setCnt(int currentRound) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (tvHelper == null) return;
                tvHelper.setVisibility(View.VISIBLE);
                btNext.setSelected(true);
            }
        });
    }

}
