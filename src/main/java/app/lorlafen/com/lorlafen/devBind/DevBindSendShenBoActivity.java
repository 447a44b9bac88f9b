/*
 * Runs a device-binding screen that sends Wi-Fi credentials to a nearby device as sound. On
 * creation it sets the music stream to full volume and plays a bundled prompt. It also types out
 * three instruction lines one character at a time on a chain of worker threads; when the typing
 * ends, the send image is selected and a hint is shown. A tap on the selected image, or confirming
 * in the "didn't hear" popup, posts a runnable to a HandlerThread. That runnable builds a tagged
 * payload and hands it to the sonic encoder, after which a main-thread handler selects the
 * next-step button and clears the busy flag.
 */
package app.lorlafen.com.lorlafen.devBind;

import android.graphics.Paint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.base.BaseActivity;
import app.lorlafen.com.lorlafen.custom_view.CommonPopupWindow;
import app.lorlafen.com.lorlafen.utils.CacheActivity;
import app.lorlafen.com.lorlafen.utils.ThreadUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.elreria.sonic.ElreRiaSonic;
import com.roobo.appcommon.util.Toaster;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.SharedPreferencesUtil;
import com.roobo.sdk.base.WifiConfigListener;
import com.roobo.sdk.base.WifiConfigManager;
import com.roobo.sdk.device.DeviceManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the two views wired in onCreate, and as the popup's
 * ViewInterface, so that getChildView receives the inflated popup layout.
 */
public class DevBindSendShenBoActivity extends BaseActivity implements View.OnClickListener, CommonPopupWindow.ViewInterface {


    /**
     * The three BindView fields are assigned by the generated binder in ButterKnife.bind and set
     * to null on unbind; the background callbacks check them for null for that reason.
     */
    @BindView(R.id.tv_wifi_add_welcome_content)
    TextView tv_wifi_add_welcome_content;

    /**
     * This field and iv_send_shengbo are looked up by hand in onCreate, so unbind does not clear
     * them.
     */
    Button btn_next_tips;
    @BindView(R.id.meiyou_tingdao_tv)
    TextView meiyou_tingdao_tv;
    @BindView(R.id.hint_tv)
    TextView hint_tv;
    ImageView iv_send_shengbo;

    private DeviceManager mDeviceManager;
    private ElreRiaSonic mSonic = new ElreRiaSonic();
    private MediaPlayer player;
    private Unbinder bind;
    private CommonPopupWindow mCommonPopupWindow;

    /**
     * Never assigned in this class, so it keeps its default of 0 and typing starts from empty
     * text.
     */
    static int initialPos;
    /**
     * Read from the "wifipwd" extra; sendingWifiInfo splits it at the first comma into SSID and
     * password.
     */
    String wifimsg;
    private AudioManager am;
    /**
     * Character count of fullText, newlines included; typing stops once the position passes it.
     */
    private int length;
    private int nextPos;
    long lastClickTime;
    /**
     * True while no send is in flight. It is set false on the main thread before posting a send,
     * and set true again by mHandlerfinish or by the encoding catch.
     */
    private boolean isSendFinish = true;

    private static final String JSON_RESULT_KEY = "result";
    private static final String JSON_DATA_KEY = "data";
    private static final String JSON_FILE_KEY = "file";
    private static final String JOSN__MSG_KEY = "msg";

    private static final int MSG_HTTP_RESULT = 0;


    /**
     * Uses the main looper because it is created with the activity. Case 0 parses a server reply
     * to play audio; case 2 is the bind-status poll.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_HTTP_RESULT:
                    String result = (String) msg.obj;
                    parserJson(result);
                    break;
                case 2:
                    // poll the bind result every 5 seconds
                    sendEmptyMessageDelayed(2, 5000);
                    // The next poll is scheduled before this query runs, so polling continues
                    // whether the query succeeds or fails, until onDestroy removes the messages.
                    getresult();
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_bind_send_shen_bo);
        CacheActivity.addForgetPasswordActivity(this);
        // Must run before meiyou_tingdao_tv is used below, since bind is what assigns it.
        bind = ButterKnife.bind(this);
        iv_send_shengbo = (ImageView) findViewById(R.id.iv_send_shengbo);
        iv_send_shengbo.setOnClickListener(this);
        btn_next_tips = (Button) findViewById(R.id.btn_next_tips);
        btn_next_tips.setOnClickListener(this);

        meiyou_tingdao_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        meiyou_tingdao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConpleteDialog();
            }
        });
        mDeviceManager = new DeviceManager(this);
        wifimsg = getIntent().getStringExtra("wifipwd");
        // Starting the HandlerThread here means getLooper in sendShenbo_Thread returns a live
        // looper when a send is requested.
        thread.start();
        initTextview();
        InitData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // toolbar_txt comes from BaseActivity; the title is set again on every start.
        toolbar_txt.setText("发送声波");
    }

    public void showConpleteDialog() {
        // Full-screen popup with the background dimmed to 0.5; passing this as the view listener
        // makes getChildView wire the popup's buttons.
        mCommonPopupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.meiyou_tingdao_layout)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setViewOnclickListener(this)
                .setOutsideTouchable(true)
                .setBackGroundLevel(0.5f)
                .create();
        mCommonPopupWindow.showAtLocation(findViewById(R.id.root_view), Gravity.CENTER, 0, 0);
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Unbinding sets the bound text views to null, which stops the typing chain and the setCnt
        // updates.
        bind.unbind();
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        if (mSonic != null) {
            mSonic.onStop();
        }

        if (mHandler != null) {
            // Drops pending poll messages so getresult does not fire after destruction.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mHandlerShengbo != null) {
            mHandlerShengbo.removeCallbacks(msbRunnable);
            mHandlerShengbo.removeCallbacksAndMessages(null);
            mHandlerShengbo = null;
        }
        // quit stops the send looper and discards any send that was posted but has not started.
        thread.quit();
    }

    String fullText;
    StringBuffer stringBuffer;


    private void initTextview() {
        fullText = "1.请将手机调整至合适音量\n" + "2.靠近设备麦克风拾音口后\n" + "3.点击“发送声波”按钮";
        // With the three lines above, this count includes the two newline characters.
        length = fullText.length();
        stringBuffer = new StringBuffer();
        startTv(initialPos);
    }


    private void InitData() {
        am = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Volume is raised to the stream maximum with flags 0, so no volume UI appears, making
        // both the prompt and the sonic output loud.
        int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        player = MediaPlayer.create(this, R.raw.wifisend);
        player.start();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer arg0) {
            }
        });


    }


    /**
     * Runs on the HandlerThread. The encoder and the prompt player are stopped first so that
     * neither overlaps the new transmission.
     */
    private void sendingWifiInfo() {
        try {

            if (mSonic != null) {
                mSonic.onStop();
            }
            if (player != null) {
                player.stop();
            }
            // wifimsg is expected as "ssid,password". With no comma the password is empty; a comma
            // inside the SSID would shift the fields.
            String wifiName = wifimsg.split("[,]",2)[0];
            String wifipwd;
            if (wifimsg.split("[,]",2).length < 2) {
                wifipwd = "";
            } else {
                wifipwd = wifimsg.split("[,]",2)[1];
            }
            // Payload layout is USO followed by four angle-bracketed fields. For example, wifimsg
            // "Home,abc" with user ID "u1" and account ID "a9" gives "USO<Home><abc><u1><a9>".
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("USO");
            stringBuilder.append("<")
                    .append(wifiName)
                    .append(">");
            stringBuilder.append("<")
                    .append(wifipwd)
                    .append(">");
            stringBuilder.append("<")
                    .append(DyuSharedPreferencesUtil.getUserID())
                    .append(">");
            stringBuilder.append("<")
                    .append(SharedPreferencesUtil.getAccountId())
                    .append(">");
            byte[] bytes = stringBuilder.toString().getBytes("UTF-8");
            // Java bytes are signed, so any byte of a non-ASCII character comes out negative here.
            int[] ascii = new int[bytes.length];
            for (int i = 0; i < ascii.length; i++) {
                int ch = bytes[i];
                ascii[i] = ch;
            }
            LogUtil.i(LogUtil.LOG, "发送声波");
            // The encoder receives the string itself, not the byte array.
            mSonic.sendSound(stringBuilder.toString());
            LogUtil.i(LogUtil.LOG, "发送声波完成");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // On a normal return, msbRunnable's message to mHandlerfinish resets the flag instead.
            isSendFinish = true;
        }


    }


    private void startConfigWifi(String wifiname, String password) {
        // Asks the service for a sound-wave file for these credentials. On success the JSON is
        // handed to mHandler, which plays it and starts polling; on error the message is shown as
        // a toast.
        WifiConfigManager.getInstance().getSoundwave(wifiname, password, new WifiConfigListener() {
            @Override
            public void onSuccess(String jsonString) {
                mHandler.obtainMessage(MSG_HTTP_RESULT, jsonString)
                        .sendToTarget();
                // The first bind check runs at once; each later one comes 5 seconds after the
                // previous.
                mHandler.sendEmptyMessage(2);
            }

            @Override
            public void onError(int errCode, String msg) {
                Toaster.show(msg);
            }
        });
    }

    /**
     * Expects {"result":0,"data":{"file":...}}. A non-zero result is ignored without feedback, and
     * a missing key throws a JSONException that is only printed.
     */
    private void parserJson(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            if (jsonObject.getInt(JSON_RESULT_KEY) != 0) {
                return;
            }
            JSONObject mdata = jsonObject.getJSONObject(JSON_DATA_KEY);
            String file = mdata.getString(JSON_FILE_KEY);
            Log.d("Taylor", "file = " + file);
            startPlayUrl(file);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void startPlayUrl(String file) {
        try {
            // reset returns the player to its idle state, so it can accept a new data source even
            // after the prompt has been started or stopped.
            player.reset();
            player.setDataSource(file);
            // prepare is synchronous, so a remote file is loaded on the calling main thread.
            player.prepare();
            player.start();
            //loop
            player.setLooping(true);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void getresult() {
        // Parses the response's "data" model as JSON. A top-level result of 0 plus a nested result
        // of "success" opens the success screen and finishes this one; any other nested result
        // shows a retry toast and leaves the next poll to try again.
        mDeviceManager.getDeviceBindInfo(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                String result = resultSupport.getModel("data").toString();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt(JSON_RESULT_KEY) != 0) {
                        return;
                    } else {
                        JSONObject mdata = jsonObject.getJSONObject(JSON_DATA_KEY);
                        if (mdata.getString("result").equals("success")) {
                            Toaster.show("配网成功");
                            setIntentActivity(DevBindSuccessActivity.class);
                            finish();
                        } else {
                            Toaster.show("配网失败正在重试");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Log.d("Taylor", "code = " + errorCode + "；message = " + errorMsg);
                Toaster.show("获取信息失败" + errorMsg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next_tips:
                // The button is selected only after a send completes in mHandlerfinish; until then
                // taps do nothing. The next screen receives isSendmsgBind=true.
                if (btn_next_tips.isSelected()) {
                    String[] strings = new String[]{"isSendmsgBind", "true"};
                    setIntentActivity(DevBindSuccessActivity.class, strings);
                }
                break;
            case R.id.iv_send_shengbo:
                // Selected by setCnt once the typing has finished.
                if (iv_send_shengbo.isSelected()) {
                    isFastDoubleClick();
                    if (isSendFinish) {
                        LogUtil.i(LogUtil.LOG, "DevBindSendShenBoActivity:iv_send_shengbo1,isSendFinish=" + isSendFinish);
                        isSendFinish = false;
                        sendShenbo_Thread();
                    } else {
                        LogUtil.i(LogUtil.LOG, "DevBindSendShenBoActivity:iv_send_shengbo2,isSendFinish=" + isSendFinish);
                    }
                }
                break;
        }


    }

    /**
     * Returns true when called within 1000 ms of the previous call, and updates lastClickTime on
     * every call. For example, calls at 5000 and then 5800 give timeD 800, which returns true.
     */
    private boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        if (timeD <= 1 * 1000) {
            return true;
        }

        return false;

    }

    /**
     * Rebuilt for each send but always on the same HandlerThread looper, so posted sends run one
     * after another.
     */
    private Handler mHandlerShengbo;
    HandlerThread thread = new HandlerThread("MyHandlerThread");

    private void sendShenbo_Thread() {
        mHandlerShengbo = new Handler(thread.getLooper());
        mHandlerShengbo.post(msbRunnable);
    }

    /**
     * Created on the main thread, so its callback can change views. Returning false lets the
     * default handleMessage run as well.
     */
    private Handler mHandlerfinish = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (btn_next_tips != null) {
                btn_next_tips.setSelected(true);
            }
            isSendFinish = true;
            return false;
        }
    });
    /**
     * Runs on the HandlerThread; the completion message is sent only after sendingWifiInfo
     * returns.
     */
    Runnable msbRunnable = new Runnable() {
        @Override
        public void run() {
            sendingWifiInfo();
            mHandlerfinish.sendEmptyMessage(0);
        }
    };

    /**
     * Delay in milliseconds between typed characters. count is 1, so the repeat branch in startTv
     * never runs and the text is typed once.
     */
    private long time = 100;
    int count =1;
    int loopIndex = 1;


    // types the tips text one character at a time
    public void startTv(final int initialPos) {
        // Each step runs on a new thread. It shows the first initialPos characters, sleeps, then
        // starts the next step. For a 40-character text this yields prefixes 0 to 40 over about
        // 4.1 seconds.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The buffer is shared between steps, but steps never overlap because each
                    // starts the next only after its sleep.
                    stringBuffer.setLength(0);
                    stringBuffer.append(fullText.substring(0, initialPos));
                    // A copy is shown, so the next worker resetting the buffer does not affect it.
                    final String text = stringBuffer.toString();
                    // Null after unbind, which ends the chain without starting another step.
                    if (tv_wifi_add_welcome_content == null) {
                        return;
                    }
                    tv_wifi_add_welcome_content.post(new Runnable() {
                        @Override
                        public void run() {
                            if (tv_wifi_add_welcome_content == null) return;
                            tv_wifi_add_welcome_content.setText(text);
                        }
                    });
                    Thread.sleep(time);
                    nextPos = initialPos + 1;
                    if (nextPos <= length) {
                        startTv(nextPos);
                    }else{
                        // Reached once nextPos exceeds length, meaning the full text is on screen.
                        setCnt(loopIndex);
                        if (count >= 2) {
                            // If count were N of 2 or more, the text would retype from 0 until
                            // loopIndex reached N.
                            if (loopIndex < count) {
                                startTv(0);
                                loopIndex++;
                            }
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    public void setCnt(final int i) {
        // Posts to the main thread to enable the send image and reveal the hint, with null checks
        // for after unbind.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if(iv_send_shengbo!=null){
                    iv_send_shengbo.setSelected(true);
                }
                if (hint_tv != null) {
                    hint_tv.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void getChildView(View view, int layoutResId) {
        // Confirming repeats the send path of iv_send_shengbo but does not require the image to be
        // selected; cancelling only dismisses the popup.
        TextView cancle_tv = (TextView) view.findViewById(R.id.cancle_tv);
        TextView sure_tv = (TextView) view.findViewById(R.id.sure_tv);
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFastDoubleClick();
                if (isSendFinish) {
                    LogUtil.i(LogUtil.LOG, "DevBindSendShenBoActivity:iv_send_shengbo1,isSendFinish=" + isSendFinish);
                    isSendFinish = false;
                    sendShenbo_Thread();
                } else {
                    LogUtil.i(LogUtil.LOG, "DevBindSendShenBoActivity:iv_send_shengbo2,isSendFinish=" + isSendFinish);
                }
            }
        });
        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonPopupWindow.dismiss();
            }
        });
    }
}
