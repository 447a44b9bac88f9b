/*
 * Shows the device's timed reminders in a list and offers a toolbar button that opens
 * EditRemindActivity to add one. onCreate binds the RecyclerView and attaches a RemindAdapter with
 * a vertical LinearLayoutManager. onStart sets up the toolbar and fetches the alarms through
 * DeviceManager, so returning from the editor reloads the list. The reply's "data" model is parsed
 * with Gson into AlarmListData, and its alarms replace the adapter's contents.
 */
package app.lorlafen.com.lorlafen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.adapter.RemindAdapter;
import app.lorlafen.com.lorlafen.base.BaseActivity;
import app.lorlafen.com.lorlafen.info.AlarmListData;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.roobo.appcommon.util.Toaster;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.GsonUtils;
import com.roobo.sdk.device.DeviceManager;

/**
 * 定时提醒
 */

public class RemindActivity extends BaseActivity {
    private DeviceManager deviceManager;
    private final String TAG="Alex_remind";
    private RemindAdapter remindAdapter;
    @BindView(R.id.remind_list)
    RecyclerView remindList;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind);
        // Must precede the setup below, because remindList stays null until ButterKnife binds it.
        ButterKnife.bind(this);
        deviceManager=new DeviceManager(this);
        remindAdapter=new RemindAdapter(this);
        remindList.setLayoutManager(new LinearLayoutManager(this));
        remindList.setAdapter(remindAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("定时提醒");
        // The inherited toolbar button is repurposed here: it is made visible, any running
        // animation is cleared, and its icon and click target are replaced with the add-alarm
        // action.
        go_to_Audio.setVisibility(View.VISIBLE);
        go_to_Audio.clearAnimation();
        go_to_Audio.setBackground(getResources().getDrawable(R.drawable.icon_add_alarm));
        go_to_Audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIntentActivity(EditRemindActivity.class);

            }
        });
        // Fetching in onStart rather than onCreate means every return to this screen, including
        // after adding a reminder, triggers a fresh request.
        getAlarmList();
    }
    private void getAlarmList(){
        deviceManager.getAlarmList(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                Gson gson= GsonUtils.getGson();
                String result=resultSupport.getModel("data").toString();
                Log.d(TAG, "result = "+result);
                AlarmListData data=gson.fromJson(result,AlarmListData.class);
                // Clearing before setItems makes each reply replace the list rather than append to
                // it, so repeated onStart fetches do not duplicate entries.
                remindAdapter.cleanItems();
                remindAdapter.setItems(data.getAlarms());
            }

            @Override
            public void onError(int i, String s) {
                Log.d(TAG, "code = "+i+"；message = "+s);
                Toaster.show(""+s);
            }
        });

    }
}
