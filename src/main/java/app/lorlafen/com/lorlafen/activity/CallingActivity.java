/*
 * Shows an incoming-call screen that rings, shows the first baby from the account's baby list, and
 * lets the user reject or accept the call through CMSElreriaKit with the stored account and device
 * IDs. onCreate wires both buttons, fetches baby info asynchronously and starts ringing. A
 * background thread plays the ringtone a limited number of times and, if nobody answers, rejects
 * the call and finishes the screen through a Handler. The stop flag and ring count are read and
 * written under the activity's monitor, as are most player calls, since the UI thread and the ring
 * thread share them.
 */
package app.lorlafen.com.lorlafen.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.info.BabyInfoData;
import app.lorlafen.com.lorlafen.other.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.telderia.cms.manager.CMSElreriaKit;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.GsonUtils;
import com.roobo.sdk.account.AccountManager;

import java.util.List;

/**
 * 来电的界面
 */
public class CallingActivity extends AppCompatActivity {
    private static final String TAG = "CallingActivity";
    ImageView call_No, call_Yes, call_baby_icon;
    TextView call_baby_name;
    MediaPlayer mMediaPlayer;
    private AccountManager mAccountManager;
    private List<BabyInfoData> mtList;

    /**
     * Rings left before the call is rejected automatically; each start in the ring thread uses
     * one. Nothing here resets it, so after onRestart the ring carries on with what remains, e.g.
     * one ring played before onStop leaves two.
     */
    int lingtime = 3;

    /**
     * Set once the ringtone is stopped from the screen; the ring thread then ends. Guarded by this.
     */
    private boolean mRingStopped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calling);

        call_No = (ImageView) this.findViewById(R.id.call_No);
        call_Yes = (ImageView) this.findViewById(R.id.call_Yes);
        call_baby_icon = (ImageView) this.findViewById(R.id.call_baby_icon);
        call_baby_name = (TextView) this.findViewById(R.id.call_baby_name);

        mAccountManager = new AccountManager(CallingActivity.this);

        //取消
        call_No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calllingStop();//停止铃声
                LogUtil.i(LogUtil.LOG, "CallingActivity:拒绝电话,account=" + DyuSharedPreferencesUtil.getAccountID() + ",devid=" + DyuSharedPreferencesUtil.getDevID());
                CMSElreriaKit.getInstance().rejectCallUp(DyuSharedPreferencesUtil.getAccountID(), DyuSharedPreferencesUtil.getDevID());
                finish();
            }
        });
        //开始监控
        call_Yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calllingStop();//停止铃声
                LogUtil.i(LogUtil.LOG, "CallingActivity:接收电话,account=" + DyuSharedPreferencesUtil.getAccountID() + ",devid=" + DyuSharedPreferencesUtil.getDevID());
                CMSElreriaKit.getInstance().acceptCallUp(DyuSharedPreferencesUtil.getAccountID(), DyuSharedPreferencesUtil.getDevID());
                // The ring was stopped first, so the ring thread returns without sending its own
                // reject; the video screen is then opened with callupStart set to true.
                Intent intent = new Intent(CallingActivity.this, BabyMainVedioActivity.class);
                intent.putExtra("callupStart", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
        getBabaInfo();
        loadSysLing();
    }

    /*
    *获取宝宝信息
     */
    private void getBabaInfo() {
        mAccountManager.getBabyList(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                Log.d("CallingActivity", resultSupport.getModel("data").toString());
                Gson gson = GsonUtils.getGson();
                // The data model is turned back into a JSON string and parsed as a list of
                // BabyInfoData.
                String json = resultSupport.getModel("data").toString();
                mtList = gson.fromJson(json, new TypeToken<List<BabyInfoData>>() {
                }.getType());

                // Only the first baby is shown; a null or empty list leaves the views as laid out.
                BabyInfoData babyInfo = (mtList != null && !mtList.isEmpty()) ? mtList.get(0) : null;
                if (babyInfo != null) {
                    String img = babyInfo.getImg();
                    String name = babyInfo.getNickname();
                    babyInfo.getBirthday();
                    babyInfo.getSex();
                    // The image is loaded only for a non-empty URL, center-cropped and then
                    // rounded with 200 passed to GlideRoundTransform.
                    if (img != null && !img.equals("")) {
                        Glide.with(CallingActivity.this).load(img).transform(new CenterCrop(CallingActivity.this), new GlideRoundTransform(CallingActivity.this, 200)).into(call_baby_icon);
                    }
                    call_baby_name.setText(name);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                Log.d("CallingActivity", "CallingActivity:获取宝宝信息失败，code = " + errorCode + "；message = " + msg);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.i(LogUtil.LOG, "MainAcvivity:onStop");
        // Leaving view stops the ring and sets the stop flag, so the ring thread returns without
        // rejecting and the call stays open.
        calllingStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back in view with the call still open: the ring stopped in onStop goes on with the
        // rings left, on a fresh player.
        synchronized (this) {
            mRingStopped = false;
            // A stopped MediaPlayer cannot start again without being prepared, so it is released
            // and recreated; nulling it under the same lock as the flag makes an older ring thread
            // return.
            releasePlayer();
        }
        loadSysLing();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        calllingStop();
        // Releasing nulls the field, so a ring thread still looping returns at its next check.
        releasePlayer();
    }

    /**
     * Synchronized on the activity so release cannot interleave with the ring thread's isPlaying
     * and start calls.
     */
    private synchronized void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mMediaPlayer = null;
    }

    private void loadSysLing() {
        if (mMediaPlayer == null) {
            // MediaPlayer.create returns null when the resource cannot be prepared; the ring
            // thread then returns at once, neither ringing nor rejecting.
            mMediaPlayer = MediaPlayer.create(this, R.raw.callling);
        }
        calllingStart();
    }

    private void calllingStart() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each pass starts the ringtone only when it is not already playing, and each
                // start uses one of the lingtime counts. The loop ends once all counts are used
                // and the last ring has finished.
                while (true) {
                    synchronized (CallingActivity.this) {
                        // Returning here skips the auto-reject below; only the break reaches it.
                        if (mMediaPlayer == null || mRingStopped) {
                            return;
                        }
                        if (!mMediaPlayer.isPlaying()) {
                            // With lingtime 3: start, 2 left; start, 1 left; start, 0 left; when
                            // that third ring ends this check breaks.
                            if (lingtime <= 0) {
                                break;
                            }
                            mMediaPlayer.start();
                            lingtime--;
                        }
                    }
                    // The lock is released on every pass, so calllingStop and releasePlayer can
                    // get in between checks.
                    Thread.yield();
                }
                LogUtil.i(LogUtil.LOG, "CallingActivity:超过自动挂掉电话,account=" + DyuSharedPreferencesUtil.getAccountID() + ",devid=" + DyuSharedPreferencesUtil.getDevID());
                CMSElreriaKit.getInstance().rejectCallUp(DyuSharedPreferencesUtil.getAccountID(), DyuSharedPreferencesUtil.getDevID());
                // The finish message is sent only if the player still exists.
                synchronized (CallingActivity.this) {
                    if (mMediaPlayer != null) {
                        mMediaPlayer.stop();
                        mhandler.sendEmptyMessage(0);

                    }
                }
            }
        }).start();
    }

    private void calllingStop() {
        synchronized (this) {
            // The flag is set under the same lock as the stop, so the ring thread cannot start
            // another ring between the two.
            mRingStopped = true;
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
            }
        }
    }

    /**
     * Built during field initialization, so it posts to the thread that constructs the activity;
     * finish is called there rather than on the ring thread.
     */
    Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            finish();
            return false;
        }
    });
}
