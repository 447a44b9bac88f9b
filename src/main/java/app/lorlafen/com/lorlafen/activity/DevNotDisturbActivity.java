/*
 * Lets the user view and change the device's do-not-disturb setting: an on/off toggle plus a start
 * and an end time. Every onStart runs InitView, which makes both time fields open a picker dialog
 * on touch, and then initData, which loads the current setting from the device. Tapping save runs
 * setNotDisturb, which sends the toggle and both times back and closes the screen on success.
 * Times are shown as "HH:mm" but travel to and from the device as four digits "HHmm", so each
 * direction converts between the two forms.
 */
package app.lorlafen.com.lorlafen.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.base.BaseActivity;
import app.lorlafen.com.lorlafen.other.OperateUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerex.basic.bean.ResultSupport;
import com.velnerex.basic.net.ResultAllListener;
import com.velnerex.dyusdk.Device.DeviceManager;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.roobo.appcommon.util.Toaster;

import java.util.Map;

public class DevNotDisturbActivity extends BaseActivity {

    /**
     * One DeviceManager serves both the load (GET_DEV_MUTE) and the save (SET_DEV_MUTE).
     */
    final DeviceManager devicemanager = new DeviceManager(this);
    /**
     * One dialog instance is handed to the picker for both time fields, so at most one picker is
     * open at a time.
     */
    private AlertDialog m_alertdialog;


    @BindView(R.id.tv_start_time)
    EditText tv_start_time;
    @BindView(R.id.tv_end_time)
    EditText tv_end_time;
    @BindView(R.id.imv_not_disturb)
    ImageView imv_not_disturb;

    @OnClick(R.id.txt_btn_save)
    public void OnclickSave() {
        setNotDisturb();
    }

    @OnClick(R.id.imv_not_disturb)
    public void Onclickimv_not_disturb() {
        // The selected state of this image is the switch's only state: initData sets it from Flag
        // and setNotDisturb reads it as 1 or 0.
        if (imv_not_disturb.isSelected()) {
            imv_not_disturb.setSelected(false);
        } else {
            imv_not_disturb.setSelected(true);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_not_disturb);
        ButterKnife.bind(this);


    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("免打扰设置");

        // InitView runs before initData, so the touch listeners are in place before the loaded
        // times arrive; both run again on every onStart.
        InitView();
        initData();
    }


    private void InitView() {
        // TYPE_NULL keeps the soft keyboard away, so the times are set only through the picker.
        tv_start_time.setInputType(InputType.TYPE_NULL);
        tv_end_time.setInputType(InputType.TYPE_NULL);

        // A call made while the dialog is showing returns early. The listeners set on an earlier
        // call stay in place, and so does the open dialog.
        if (null != m_alertdialog && m_alertdialog.isShowing()) return;
        m_alertdialog = new AlertDialog.Builder(this).create();
        tv_start_time.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtil.i(LogUtil.LOG, "DevNotDisturbActivity:点击开始时间,even=" + event.getAction());
                // Acts only on ACTION_DOWN, so one tap opens one picker instead of reacting again
                // to the move and up events.
                if (v.getId() == R.id.tv_start_time && event.getAction() == MotionEvent.ACTION_DOWN) {
                    LogUtil.i(LogUtil.LOG, "DevNotDisturbActivity:点击开始时间,打开时间执行器");
                    // Reads the text as "HH:mm"; for example, "22:30" gives hour "22" and min
                    // "30", and the picker opens at 22 and 30.
                    String hour = tv_start_time.getText().toString().trim().split(":")[0];
                    String min = tv_start_time.getText().toString().trim().split(":")[1];
                    OperateUtil.showDialogDateTime(DevNotDisturbActivity.this, m_alertdialog, "选择时间",
                            "", Integer.parseInt(hour), Integer.parseInt(min),
                            new ResultAllListener() {
                                @Override
                                public void onSuccess(ResultSupport resultSupport) {

                                    // The picker's result map holds CurrentHour and CurrentMinute,
                                    // which are joined with a colon back into the "HH:mm" form
                                    // that the split above expects.
                                    Map map = (Map) resultSupport.getModel("data");
                                    tv_start_time.setText((String) map.get("CurrentHour") + ":" +
                                            (String) map.get("CurrentMinute"));
                                }

                                @Override
                                public void onError(int errorCode, String msg) {

                                }
                            });

                }
                // Returning false does not consume the event, so the EditText still handles the
                // touch itself.
                return false;
            }
        });
        tv_end_time.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Works the same as the start-time listener, but for the end field and without the
                // log lines.
                if (v.getId() == R.id.tv_end_time && event.getAction() == MotionEvent.ACTION_DOWN) {
                    String hour = tv_end_time.getText().toString().trim().split(":")[0];
                    String min = tv_end_time.getText().toString().trim().split(":")[1];
                    OperateUtil.showDialogDateTime(DevNotDisturbActivity.this, m_alertdialog, "选择时间",
                            "", Integer.parseInt(hour), Integer.parseInt(min),
                            new ResultAllListener() {
                                @Override
                                public void onSuccess(ResultSupport resultSupport) {

                                    Map map = (Map) resultSupport.getModel("data");
                                    tv_end_time.setText((String) map.get("CurrentHour") + ":" +
                                            (String) map.get("CurrentMinute"));
                                }

                                @Override
                                public void onError(int errorCode, String msg) {

                                }
                            });
                }
                return false;
            }
        });
    }

    private void initData() {
        devicemanager.GET_DEV_MUTE(new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bundle data = msg.getData();
                String result = data.getString("result");
                // On success, Flag "1" switches the toggle on; any other Flag value switches it
                // off.
                if (result.equals("0")) {
                    //免打扰设置项处理
                    String Flag = data.getString("Flag");
                    String BeginTime = data.getString("BeginTime");
                    String EndTime = data.getString("EndTime");

                    if (Flag.equals("1")) {
                        imv_not_disturb.setSelected(true);
                    } else {
                        imv_not_disturb.setSelected(false);
                    }
                    // BeginTime comes as four digits "HHmm"; for example, "2230" is split at index
                    // 2 and shown as "22:30".
                    tv_start_time.setText(BeginTime.substring(0, 2) + ":" + BeginTime.substring(2, 4));
                    tv_end_time.setText(EndTime.substring(0, 2) + ":" + EndTime.substring(2, 4));
                } else {
                    // When the load fails, defaults are shown instead, so the pickers and
                    // setNotDisturb still find an "HH:mm" text to split.
                    tv_start_time.setText("00:01");
                    tv_end_time.setText("23:59");
                }
                return false;
            }
        }));
    }

    private void setNotDisturb() {
        int is_select = 0;
        if (imv_not_disturb.isSelected()) {
            is_select = 1;
        } else {
            is_select = 0;
        }
        String start_time = tv_start_time.getText().toString().trim();
        String end_time = tv_end_time.getText().toString().trim();
        // Blocks the save and shows a toast when either time field is empty after trimming.
        if (start_time.equals("") || end_time.equals("")) {
            Toaster.show("不能为空");
            return;
        }
        // Removes the colon to get the device's form; for example, "22:30" becomes "2230", the
        // same form that initData reads back.
        start_time = start_time.split("[:]")[0] + start_time.split("[:]")[1];
        end_time = end_time.split("[:]")[0] + end_time.split("[:]")[1];
        devicemanager.SET_DEV_MUTE(is_select, start_time, end_time, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bundle data = msg.getData();
                String result = data.getString("result");
                // On success a toast confirms the save and finish closes the screen. Otherwise the
                // reply's "msg" text is shown and the screen stays open.
                if (result.equals("0")) {
                    Toaster.show("保存成功");
                    finish();
                } else {
                    String Msg = data.getString("msg");
                    Toaster.show(Msg);
                }

                return false;
            }
        }));
    }
}
