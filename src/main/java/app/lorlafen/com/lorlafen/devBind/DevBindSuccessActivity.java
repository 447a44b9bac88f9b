/*
 * Shows the outcome of binding a device. When the intent extra isSendmsgBind is "true", onStart
 * starts a once-per-second runnable on getdevHandler that advances a circular progress, asks
 * DeviceManager for the bind info on even ticks and gives up after 60 ticks. The first successful
 * reply stops the ticks, and its JSON decides success or failure. mIsBindSuccess is set before
 * showConpleteDialog rebuilds the popup, whose content getChildView lays out. setCloseShow marks
 * the result as shown and enables the close button, and onStart checks that flag so a return to
 * the screen does not restart polling.
 */
package app.lorlafen.com.lorlafen.devBind;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.BabyListActivity;
import app.lorlafen.com.lorlafen.activity.MainActivity;
import app.lorlafen.com.lorlafen.base.BaseActivity;
import app.lorlafen.com.lorlafen.custom_view.CommonPopupWindow;
import app.lorlafen.com.lorlafen.utils.CacheActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velnerex.dyusdk.basic.custom_view.CircleProgress.CircleProgress;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.device.DeviceManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CommonPopupWindow.ViewInterface so that the popup built in showConpleteDialog calls
 * back getChildView to fill its layout.
 */
public class DevBindSuccessActivity extends BaseActivity implements CommonPopupWindow.ViewInterface  {
    private Unbinder bind;
    @BindView(R.id.tv_wifi_add_welcome_content)
    TextView tv_wifi_add_welcome_content;
    @BindView(R.id.btn_next_tips)
    Button btn_next_tips;

    @BindView(R.id.cp_timp_out)
    CircleProgress cp_timp_out;

    /**
     * Intent extra. Only the exact string "true" starts polling; a null or any other value shows
     * the not-sent message and leaves the close button disabled.
     */
    String isSendmsgBind;

    private String remsg;

    private boolean mIsBindSuccess; //当前绑定成功

    /**
     * Once true, onStart returns before it resets the button or restarts the ticks, so the result
     * already on screen stays.
     */
    private boolean mResultShown; //已显示结果

    private CommonPopupWindow mCommonPopupWindow; //弹出框pop

    /**
     * Tick counter that serves as the progress value. Even values trigger a query and 60 ends the
     * wait. It is never reset here, so a restart from onStart resumes from the earlier count.
     */
    int runtime = 0;

    DeviceManager deviceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_bind_success);
        CacheActivity.addForgetPasswordActivity(this);
        bind = ButterKnife.bind(this);
        // Used by refreshdata on each even tick.
        deviceManager = new DeviceManager(this);
        isSendmsgBind = getIntent().getStringExtra("isSendmsgBind");
    }
    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("配置结果");
        if (mResultShown) return;

        // The button stays dimmed and disabled until setCloseShow runs on a result or on timeout.
        btn_next_tips.setAlpha(0.2f);
        btn_next_tips.setEnabled(false);
        if (isSendmsgBind != null && isSendmsgBind.equals("true")) {//已发送配置信息
            cp_timp_out.setVisibility(View.VISIBLE);
            // Removing any pending tick first keeps one chain running if onStart repeats before a
            // result; a delay of 0 still runs the first tick asynchronously.
            if(getdevHandler != null) getdevHandler.removeCallbacks(getdevRunnable);
            getdevHandler.postDelayed(getdevRunnable, 0);
        } else {
            cp_timp_out.setVisibility(View.GONE);
            tv_wifi_add_welcome_content.setText("尚未发送配置信息");
        }
    }

    //每秒更新进度，超时后提示绑定失败
    Handler getdevHandler = new Handler();
    /**
     * Trace: a tick at runtime 0 shows 0, queries, moves runtime to 1 and reposts after 1000 ms.
     * Queries go out at 0, 2, …, 58, which is 30 in all. The tick that shows 59 moves runtime to
     * 60 and ends with the failure dialog about 60 s after the start.
     */
    Runnable getdevRunnable = new Runnable() {
        @Override
        public void run() {
            // The field is null after unbind in onDestroy, so a late tick does nothing and does
            // not repost.
            if (cp_timp_out == null) return;
            cp_timp_out.setValue(runtime);
            if (runtime % 2 == 0) { //每2秒进行刷新数据..
                refreshdata();
            }
            runtime++;
            if (runtime >= 60) {
                if(getdevHandler != null) getdevHandler.removeCallbacks(getdevRunnable);
                if (cp_timp_out != null) cp_timp_out.setVisibility(View.GONE);
                if (tv_wifi_add_welcome_content != null) {
                    tv_wifi_add_welcome_content.setText("绑定失败，请尝试重新配置绑定");
                    mIsBindSuccess = false;
                    showConpleteDialog("绑定失败，请尝试重新配置绑定");
                }

                // Runs even when the text view is already gone, so the flag is set and polling
                // cannot restart.
                setCloseShow();
            } else {
                if(getdevHandler != null) getdevHandler.postDelayed(getdevRunnable, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
        // Drops any pending tick so the runnable does not run against unbound views.
        if(getdevHandler != null) getdevHandler.removeCallbacks(getdevRunnable);
    }

    //点击关闭按钮
    @OnClick({R.id.btn_next_tips})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next_tips:
                // Polling is stopped before leaving so no query or dialog fires after navigation.
                if(getdevHandler != null) getdevHandler.removeCallbacks(getdevRunnable);
                setIntentActivity(MainActivity.class);

                break;
        }
    }


    /**
     * Queries the bind state once. Any onSuccess is final, whatever its data says, and onError
     * waits for the next even tick unless the timeout has passed.
     */
    private void refreshdata() {
        deviceManager.getDeviceBindInfo(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                // Stops polling even if the data then fails to parse, so one successful reply
                // settles the screen.
                if(getdevHandler != null) getdevHandler.removeCallbacks(getdevRunnable);
                if (cp_timp_out == null) return;
                try {
                    LogUtil.i(LogUtil.LOG, "获取配网信息成功,result=" + result.getResult() + ",msg=" + result.getMsg() + ",data=" + result.getData());
                    // getString throws JSONException on any missing key, and the catch below turns
                    // that into the error dialog.
                    JSONObject json = new JSONObject(result.getData());
                    String mainctl = json.getString("mainctl");
                    String result_s = json.getString("result");
                    String isFirstBinded_s = json.getString("isFirstBinded");
                    String isBinded_sf = json.getString("isBinded");
                    String msg_sf;
                    // isFirstBinded "true" with isBinded "true" gives silent success that opens
                    // BabyListActivity after 1 s. isFirstBinded "true" with isBinded anything else
                    // gives the failure dialog. Otherwise bindtel is read, and isBinded chooses
                    // between the success dialog naming that number and a failure naming who holds
                    // the device.
                    if (isFirstBinded_s.equals("true")) {
                        if (isBinded_sf.equals("true")) { //当前绑定成功
                            msg_sf = "恭喜，绑定成功";
                            mIsBindSuccess = true;
                            // Back is hidden for the 1 s before the screen switches on its own.
                            toolbar_back.setVisibility(View.GONE);
                            tv_wifi_add_welcome_content.setTextColor(getResources().getColor(R.color.main_color));
                            // A separate Handler is used, so removing getdevRunnable, including in
                            // onDestroy, does not cancel this navigation.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if(getdevHandler != null) getdevHandler.removeCallbacks(getdevRunnable);
                                    Intent intent = new Intent(DevBindSuccessActivity.this, BabyListActivity.class);
                                    intent.putExtra("type", "new_first");
                                    startActivity(intent);
                                    CacheActivity.finishIndicator(CacheActivity.forgetPassword);
                                }
                            }, 1000);


                        } else {
                            mIsBindSuccess = false;
                            msg_sf = "绑定失败,请尝试重新配网绑定";
                            showConpleteDialog("绑定失败,请尝试重新配网绑定");
                            tv_wifi_add_welcome_content.setTextColor(getResources().getColor(R.color.text_black));
                        }

                    } else {
                        // bindtel is read only on this path, so a reply without it fails only when
                        // the device was not first bound here.
                        String tel = json.getString("bindtel");
                        if (isBinded_sf.equals("true")) { //当前绑定成功,或者已被自己绑定..
                            msg_sf = "恭喜，绑定成功，管理员:" + tel;
                            mIsBindSuccess = true;
                            showConpleteDialog(msg_sf);
                            tv_wifi_add_welcome_content.setTextColor(getResources().getColor(R.color.holo_green_light));
                        } else {
                            mIsBindSuccess = false;
                            msg_sf = "绑定失败,该设备已被[" + tel + "]绑定";
                            showConpleteDialog(msg_sf);
                            tv_wifi_add_welcome_content.setTextColor(getResources().getColor(R.color.red_diy));
                        }

                    }
                    cp_timp_out.setVisibility(View.GONE);
                    tv_wifi_add_welcome_content.setText(msg_sf);

                } catch (JSONException e) {
                    LogUtil.i(LogUtil.LOG, "DevBindSuccessActivity：获取配网信息出错,error" + e.getMessage());
                    mIsBindSuccess = false;
                    showConpleteDialog("获取配网信息出错");
                    e.printStackTrace();
                }
                // Reached after a parse failure too, so the close button is enabled after every
                // successful reply.
                setCloseShow(); //进入也要显示关闭按钮
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.i(LogUtil.LOG, "DevBindSuccessActivity：获取配网信息出错,result=" + i + ",s=" + s);
                // Errors before the timeout are ignored, and the next even tick retries. Only a
                // reply that arrives after runtime has reached 60, such as one to the query sent
                // at 58, shows the failure.
                if (runtime >= 60) {
                    cp_timp_out.setVisibility(View.GONE);
                    mIsBindSuccess = false;
                    showConpleteDialog("绑定失败，请尝试重新配置绑定");
                    tv_wifi_add_welcome_content.setText("绑定失败，请尝试重新配置绑定");
                }
            }
        });
    }


    //显示完成对话框
    public void showConpleteDialog(String remsg) {
        this.remsg = remsg;
        // The popup is rebuilt on every call, so getChildView lays it out from the current
        // mIsBindSuccess.
        if (mCommonPopupWindow != null) mCommonPopupWindow.dismiss();
        // Passes this as the view listener so that getChildView fills R.layout.lianwang_success,
        // sized full screen with the background level at 0.5.
        mCommonPopupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.lianwang_success)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setViewOnclickListener(this)
                .setOutsideTouchable(true)
                .setBackGroundLevel(0.5f)
                .create();
        // Centred over root_view, which must exist in activity_dev_bind_success.
        mCommonPopupWindow.showAtLocation(findViewById(R.id.root_view), Gravity.CENTER, 0, 0);
    }

    /**
     * The null check covers a call that lands after unbind has cleared the button field.
     */
    private void setCloseShow() {
        mResultShown = true;
        if (btn_next_tips != null) {
            btn_next_tips.setAlpha(1.0f);
            btn_next_tips.setEnabled(true);
            LogUtil.i(LogUtil.LOG, "DevBindSuccessActivity：显示关闭按钮");
        }
    }


    @Override
    public void getChildView(View view, int layoutResId) {
        // All five views are looked up from the popup layout; the fail_tv views are shown only on
        // failure.
        TextView success_tv = (TextView) view.findViewById(R.id.success_tv);
        TextView sure_tv = (TextView) view.findViewById(R.id.sure_tv);
        TextView fail_tv = (TextView) view.findViewById(R.id.fail_tv);
        TextView fail_tv_1 = (TextView) view.findViewById(R.id.fail_tv_1);
        TextView fail_tv_2 = (TextView) view.findViewById(R.id.fail_tv_2);
        // Decides the popup's text and button action from mIsBindSuccess, so it must be set before
        // each showConpleteDialog call.
        if (mIsBindSuccess) {
            success_tv.setText("联网成功");
            sure_tv.setText("完成");
            // Success action: stop polling, open MainActivity, then call finishIndicator for
            // CacheActivity.forgetPassword.
            sure_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getdevHandler != null) getdevHandler.removeCallbacks(getdevRunnable);
                    setIntentActivity(MainActivity.class);
                    CacheActivity.finishIndicator(CacheActivity.forgetPassword);
                }
            });
        } else {
            fail_tv.setVisibility(View.VISIBLE);
            fail_tv_1.setVisibility(View.VISIBLE);
            fail_tv_2.setVisibility(View.VISIBLE);
            success_tv.setText("联网失败");
            sure_tv.setText("返回");
            sure_tv.setBackgroundResource(R.drawable.gray_circle_bg);
            // Failure action: close the popup, then ask CacheActivity to finish
            // DevBindSendShenBoActivity, this screen and DevBindClickStartActivity by class.
            sure_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCommonPopupWindow.dismiss();
                    CacheActivity.finishSingleActivityByClassa(DevBindSendShenBoActivity.class);
                    CacheActivity.finishSingleActivityByClassa(DevBindSuccessActivity.class);
                    CacheActivity.finishSingleActivityByClassa(DevBindClickStartActivity.class);
                }
            });
        }
    }

}
