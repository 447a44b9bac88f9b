/*
 * Lets the user send Wi-Fi credentials to a device by sound. Tapping the send button passes the
 * SSID and password to WifiConfigManager.getSoundwave. Its success string goes through mHandler to
 * parserJson, which pulls a file URL out of the JSON, and startPlayUrl plays that URL on the
 * shared mediaPlayer. Before anything plays, the music stream is raised so the sound comes out
 * loud. Other buttons query bind info through DeviceManager or open other screens, and onDestroy
 * releases the player.
 */
package app.lorlafen.com.lorlafen.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.base.BaseActivity;
import app.lorlafen.com.lorlafen.other.KeybordS;

import com.roobo.appcommon.util.Toaster;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.base.WifiConfigListener;
import com.roobo.sdk.base.WifiConfigManager;
import com.roobo.sdk.device.DeviceManager;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class BindDeviceActivity extends BaseActivity implements MediaPlayer.OnCompletionListener {

    private final static String TAG = "BindDeviceActivity";

    private DeviceManager mDeviceManager;
    private MediaPlayer mediaPlayer;
    private final static float SOUNDWAVE_VOLUME = 1.0f;
    private AudioManager mAudioManager;
    private EditText wifi_name, wifi_pwd;
    private boolean is_register = false;

    /**
     * Starts this screen from any Context and passes no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, BindDeviceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.master_bind_main);
        // Built once here and reused by the bind-info button below.
        mDeviceManager = new DeviceManager(this);
        wifi_name = (EditText) findViewById(R.id.wifi_name);
        wifi_pwd = (EditText) findViewById(R.id.wifi_pwd);

        // Finishes after navigating, so this screen is not left under MainActivity on the back
        // stack.
        findViewById(R.id.tiaoguo).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setIntentActivity(MainActivity.class);
                finish();
            }
        });

        // Runs before any playback, because the soundwave is played on STREAM_MUSIC, the stream
        // this raises.
        increaseConfigWifiVoice();

        // Prefills the SSID from the current connection; the field stays editable and is read
        // again on each send.
        wifi_name.setText(getWifiName());
        findViewById(R.id.button_send_voice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startConfigWifi(wifi_name.getText().toString(), wifi_pwd.getText().toString());
            }
        });

        // One player is created here and reused for every soundwave. The stream type must be set
        // before prepare, so it is set now, ahead of any data source.
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        } catch (Exception e) {
            Log.e("mediaPlayer", "error", e);
        }

        findViewById(R.id.button_get_result).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDeviceManager.getDeviceBindInfo(new ResultListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {
                        // Shows the string form of whatever model the result holds under "data".
                        Object obj = resultSupport.getModel("data");
                        Toaster.show(obj.toString());
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.d(TAG, "code = " + code + "；message = " + message);
                        Toaster.show("获取信息失败");
                    }
                });
            }
        });

        findViewById(R.id.button_blue_wifi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BlufiListActivity.launch(BindDeviceActivity.this);
            }
        });

        findViewById(R.id.button_shengbo_wifi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIntentActivity(AddDeviceActivity.class);
            }
        });

        KeybordS.closeKeybord(wifi_name, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("配置网络");
    }

    private void startConfigWifi(String name, String password) {
        // The success string is handed to mHandler, so parsing and playback run on the handler's
        // thread rather than inside this callback.
        WifiConfigManager.getInstance().getSoundwave(name, password, new WifiConfigListener() {
            @Override
            public void onSuccess(String s) {
                mHandler.obtainMessage(MSG_HTTP_RESULT, s).sendToTarget();
            }

            @Override
            public void onError(int i, String s) {
            }
        });
    }

    /**
     * 提升音量（可通过不同的streamType 音量调节）
     */
    @SuppressWarnings("unused")
    private boolean increaseConfigWifiVoice() {
        // Returns true only when the volume read back equals the requested one. For example, a max
        // of 15 times 1.0 requests 15, and a read-back of 15 gives true. An exception leaves it
        // false.
        boolean hasAdjustVoice = false;

        try {
            mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int currentVoice = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // The cast truncates: with a max of 15 and a factor of 0.5, the request would be 7.
            int adjustVoice = (int) (maxVolume * SOUNDWAVE_VOLUME);
            // Flags of 0 show no volume UI and play no feedback sound.
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, adjustVoice, 0);
            int newVoice = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (adjustVoice == newVoice) {
                hasAdjustVoice = true;
            } else {
                hasAdjustVoice = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hasAdjustVoice;
    }


    private static final int MSG_HTTP_RESULT = 0;
    /**
     * Created during construction with no Looper argument, so it is bound to the thread that
     * builds the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only MSG_HTTP_RESULT is handled; any other what value is ignored.
            switch (msg.what) {
                case MSG_HTTP_RESULT:
                    parserJson((String) msg.obj);
                    break;
            }
        }
    };

    private static final String JSON_RESULT_KEY = "result";
    private static final String JSON_FILE_KEY = "file";
    private static final String JSON_DATA_KEY = "data";
    private static final String JOSN__MSG_KEY = "msg";


    /**
     * Expects a shape like {"result":0,"data":{"file":url}}. A non-zero result returns silently. A
     * missing key throws JSONException, which is only logged, so nothing plays.
     */
    private void parserJson(String stringJson) {
        try {
            JSONObject json = new JSONObject(stringJson);
            int result = json.getInt(JSON_RESULT_KEY);
            if (result != 0) {
                return;
            }
            JSONObject data = json.getJSONObject(JSON_DATA_KEY);
            String fileUrl = data.getString(JSON_FILE_KEY);
            Log.d(TAG, "file = " + fileUrl);
            startPlayUrl(fileUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始播放music
     */
    @SuppressWarnings("unused")
    private void startPlayUrl(String playUrl) {
        if (mediaPlayer == null) {
            return;
        }
        try {

            // reset returns the player to idle so that setDataSource is accepted even after an
            // earlier play. prepare is synchronous and blocks the calling thread until the source
            // is ready.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(playUrl);
            mediaPlayer.prepare();
            mediaPlayer.start();

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private String getWifiName() {
        // Uses the application context to get WifiManager, not the activity.
        WifiManager wifiMgr = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
        String ssid = wifiInfo == null ? null : wifiInfo.getSSID();
        // getSSID wraps the name in quotes, so "Home" becomes Home; a missing connection info
        // gives an empty string.
        return ssid == null ? "" : ssid.replaceAll("\"", "");
    }

    /**
     * 停止播放
     */
    private void stop() {
        // The null check and the later null assignment make repeated calls do nothing after the
        // first release.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player when the screen is destroyed, so it does not outlive the activity.
        stop();
        if (is_register) {
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.d(TAG, "onCompletion");
    }
}
