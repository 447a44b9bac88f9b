/*
 * Guides the user through a device setup step before moving on to the next pairing screen.
 * onCreate reads the Wi-Fi credentials extra and starts a chain of worker threads that types the
 * instruction text into a TextView one character at a time. It also plays a prompt sound at
 * maximum music volume. When typing finishes, setCnt marks the next button selected, and onClick
 * forwards the credentials only once that state is set. A separate link hands the same credentials
 * to the QR-code screen and finishes this one.
 */
package app.lorlafen.com.lorlafen.devBind;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.base.BaseActivity;
import app.lorlafen.com.lorlafen.utils.CacheActivity;
import app.lorlafen.com.lorlafen.utils.ThreadUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velnerex.dyusdk.basic.unitily.LogUtil;

public class DevBindClickStartActivity extends BaseActivity implements View.OnClickListener {
    private Unbinder     bind;
    @BindView(R.id.iv_bindicon)
    ImageView            ivBindicon;
    @BindView(R.id.tv_wifi_add_welcome_content)
    TextView             tv_wifi_add_welcome_content;
    /**
     * ButterKnife does not bind this field. onCreate looks it up and sets this activity as its
     * listener, so it must be assigned before any click or setCnt call.
     */
    Button               btn_next_tips;
    /**
     * Delay in milliseconds between typed characters.
     */
    private long         time   = 100;
    private int          length;
    private MediaPlayer  player;
    private AudioManager am;
    /**
     * Static, so its value is shared by all instances. onCreate starts typing from this index.
     */
    static int           n;
    AnimationDrawable    drawable;
    /**
     * i counts finished typing passes and count is the number of passes wanted. With count at 1,
     * the text is typed once.
     */
    int                  i      = 1;
    int                  count  = 1;
    String          wifimsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_bind_click_start);
        CacheActivity.addForgetPasswordActivity(this);
        bind = ButterKnife.bind(this);
        btn_next_tips = (Button) findViewById(R.id.btn_next_tips);
        btn_next_tips.setOnClickListener(this);
        // Holds the Wi-Fi credentials. This screen does not parse them; it only passes them on to
        // the next screens.
        wifimsg = getIntent().getStringExtra("wifipwd");
        s = "1.请短按设备配网键\n2.听到设备语音提示\n    “等待接收无线配置信息”\n3.点击“下一步”";
        stringBuffer = new StringBuffer();
        // Upper bound for the typing chain: a prefix of length characters is the whole text.
        length = s.length();
        // Typing runs off the main thread, so onCreate returns at once while the text appears bit
        // by bit.
        startTv(n);
        InitData();

    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("启动接收声波");
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.i(LogUtil.LOG,"DevBindClickStartActivity:onPause");
        // player is created in InitData, so it is null only if creation failed; stop is used here,
        // and onDestroy releases it.
        if (player!=null){
            player.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            player = null;
        }
        // Clears the bound fields, including the TextView. A typing worker that is still running
        // then reads null and ends its chain.
        bind.unbind();
    }
    @OnClick({ R.id.tv_qrcode_connect })
    public void OnClick(View view) {
        if(view.getId()==R.id.tv_qrcode_connect){
           // Finishing removes this screen, so going back from the QR screen skips it.
           setIntentActivity(DevBindCreateQRcodeActivity.class,new String[]{"wifipwd", wifimsg });
            finish();
        }
    }

    private void InitData() {
        am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int streamMaxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Flag 0 changes the volume without showing the system volume UI.
        am.setStreamVolume(AudioManager.STREAM_MUSIC, streamMaxVolume, 0);//音量设置最大
        player = MediaPlayer.create(this, R.raw.wificlick);
        player.start();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_next_tips) {
            // Only setCnt sets the selected state, and it runs after typing ends, so earlier taps
            // do nothing. This screen stays open behind the next one.
            if (btn_next_tips.isSelected()) {
               setIntentActivity(DevBindSendShenBoActivity.class,new String[]{"wifipwd", wifimsg });
            }
        }
    }
    StringBuffer stringBuffer;
    private int  nn;
    String       s;
    /**
     * Each call starts a new thread that shows the first n characters, sleeps for time ms, then
     * calls itself with n + 1. For a 4-character text starting at 0, five threads show prefixes of
     * 0 to 4 characters about 100 ms apart, and the last one calls setCnt. If count were 2 or
     * more, the chain would restart at 0 until i reached count.
     */
    public void startTv(final int n) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // All threads in the chain share stringBuffer. Only one runs at a time,
                    // because each starts its successor after its own sleep.
                    stringBuffer.setLength(0);
                    stringBuffer.append(s.substring(0, n));
                    final String text = stringBuffer.toString();
                    final TextView textView = tv_wifi_add_welcome_content;
                    if (textView == null)
                        return;
                    textView.post(new Runnable() {
                        @Override
                        public void run() {
                            // A copy of the buffer is shown, so the next worker resetting it does
                            // not affect this update.
                            textView.setText(text);
                        }
                    });
                    // An interrupt jumps to the catch block, which ends the chain.
                    Thread.sleep(time);
                    nn = n + 1;
                    if (nn <= length) {
                        startTv(nn);
                    } else {
                        setCnt(i);
                        if (count >= 2) {
                            if (i < count) {
                                startTv(0);
                                i++;
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    public void setCnt(final int i) {
        // The caller is a worker thread, so the view change is posted to the main thread.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                btn_next_tips.setSelected(true);
            }
        });
    }
}
