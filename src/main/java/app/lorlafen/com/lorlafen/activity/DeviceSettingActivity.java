/*
 * Shows and edits settings for the currently selected device: name, firmware version and upgrade,
 * prompt sound, do-not-disturb flag, restart, network setup and removal. Two device managers are
 * used side by side: the Handler-based one replies with a Bundle whose "result" is "0" on success
 * and "msg" on failure, while the one taking a ResultListener is the one the rename comment calls
 * the cloud platform. Every onStart reloads the name, prompt-sound state, do-not-disturb flag and
 * firmware version. One AlertDialog field is shared by all confirmation dialogs, so only one can
 * be open at a time.
 */
package app.lorlafen.com.lorlafen.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.base.BaseActivity;
import app.lorlafen.com.lorlafen.custom_view.CustomEditText;
import app.lorlafen.com.lorlafen.devBind.DevBindWifiMsgActivity;
import app.lorlafen.com.lorlafen.other.OperateUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerex.dyusdk.Device.DeviceManager;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.roobo.appcommon.util.Toaster;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.SharedPreferencesUtil;

import java.util.List;

/**
 * 设备设置
 */
public class DeviceSettingActivity extends BaseActivity {


    @BindView(R.id.master_version)
    TextView masterVersion;
    @BindView(R.id.master_name)
    TextView masterName;
    @BindView(R.id.img_VOICE_PROMPT)
    ImageView img_VOICE_PROMPT;
    @BindView(R.id.img_not_disturb)
    ImageView img_not_disturb;
    @BindView(R.id.view_master_sound)
    View viewMasterSound;
    @BindView(R.id.layout_master_unbind)
    LinearLayout layoutMasterUnbind;
    @BindView(R.id.layout_master_name)
    LinearLayout layoutMasterName;
    @BindView(R.id.layout_master_restart)
    RelativeLayout layoutMasterRestart;
    @BindView(R.id.layout_master_update)
    RelativeLayout layoutMasterUpdate;
    @BindView(R.id.master_wifi)
    TextView masterWifi;
    @BindView(R.id.update_tip)
    TextView updateTip;
    @BindView(R.id.layout_master_info)
    RelativeLayout layoutMasterInfo;
    @BindView(R.id.im_dot)
    ImageView imDot;
    @BindView(R.id.layout_net_config)
    LinearLayout layoutNetConfig;
    @BindView(R.id.icon_skip)
    ImageView iconSkip;
    @BindView(R.id.icon_skip_net)
    ImageView iconSkipNet;
    /**
     * The one confirmation or edit dialog open at a time; each dialog method returns early while
     * it is showing and otherwise replaces it, so later dismiss calls always target the newest
     * dialog.
     */
    private AlertDialog m_alertdialog;
    /**
     * Created once in onCreate and reused by every loading indicator; each async reply dismisses
     * it when it arrives.
     */
    private ProgressDialog progressDialog;
    @BindView(R.id.master_update_text)
    TextView masterUpdateText;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    @BindView(R.id.root_container)
    LinearLayout rootContainer;
    /**
     * Built in the field initializer, so it exists before onCreate runs; every callback from it is
     * delivered through a Handler built on the thread making the call, which here is the UI
     * thread.
     */
    final DeviceManager devicemanager = new DeviceManager(this);
    /**
     * Saved only when a newer firmware is found, for the upgrade dialog text; they keep old values
     * after a later check finds no update.
     */
    String m_curversion, m_newversion;
    /**
     * Set by dev_client_version_show; decides both the upgrade dialog text and whether its confirm
     * button sends NotifyUpgrade. It stays false if the version reply fails or cannot be parsed.
     */
    boolean dev_update_isNew = false;

    /**
     * Used for the cloud side of rename and removal, always paired with a call on devicemanager
     * for the device side.
     */
    private com.roobo.sdk.device.DeviceManager mDeviceManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting_nomal);
        // Binding must follow setContentView, because the @BindView lookups search the layout just
        // inflated.
        ButterKnife.bind(this);
        mDeviceManager = new com.roobo.sdk.device.DeviceManager(this);
        progressDialog = new ProgressDialog(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to this screen, so a name or setting changed elsewhere shows up
        // again without restarting the activity.
        toolbar_txt.setText("设备设置");
        // Falls back to the default label when the stored device name is null or empty.
        masterName.setText((DyuSharedPreferencesUtil.getDevCurrentBean().getName() == null
                || DyuSharedPreferencesUtil.getDevCurrentBean().getName().equals("")
                ? "贝贝礼"
                : DyuSharedPreferencesUtil.getDevCurrentBean().getName()));

        //获取提示音状态
        getTipsVodie();
        loadDevVersion();

        // A nonzero group id (the branch the removal code treats as a shared member) hides the
        // restart row, so only group id 0 can reach restartDev.
        if (DyuSharedPreferencesUtil.getDevCurrentBean().getGroupid() != 0) {
            layoutMasterRestart.setVisibility(View.GONE);
        } else {
            layoutMasterRestart.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.img_VOICE_PROMPT, R.id.layout_master_unbind,
            R.id.layout_master_name, R.id.layout_master_update, R.id.layout_master_info, R.id.layout_master_restart, R.id.layout_net_config, R.id.ll_not_disturb})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.layout_master_unbind://删除设备
                deleteMaster();
                break;
            case R.id.layout_master_name://设备名称
                // Renaming is offered only for group id 0; for other devices the tap does nothing.
                if (DyuSharedPreferencesUtil.getDevCurrentBean().getGroupid() == 0) {
                    showDevNameDialog();

                }
                break;
            case R.id.layout_master_restart://设备重启
                restartDev();
                break;

            case R.id.layout_master_update://设备升级
                updateDevVersion();
                break;
            case R.id.ll_not_disturb://免扰时间
                setIntentActivity(DevNotDisturbActivity.class);
                break;
            case R.id.layout_master_info://设备信息
                setIntentActivity(DevAboutActivity.class);
                break;
            case R.id.img_VOICE_PROMPT://提示音
                setTipsVodie();
                break;
            case R.id.layout_net_config:
                setIntentActivity(DevBindWifiMsgActivity.class);
                break;
        }

    }

    /**
     * 删除设备的提示
     */
    private void deleteMaster () {
        // Ignores the tap while another dialog from this screen is showing, so confirmations never
        // stack.
        if (m_alertdialog != null && m_alertdialog.isShowing()) {
            return;
        }
        m_alertdialog = new AlertDialog.Builder(this).create();
        OperateUtil.showDialogConfig(this, m_alertdialog, "确定删除", "确定不使用该设备吗？", true, new View
                .OnClickListener() {
            @Override
            public void onClick(View view) {
                // For group id 0 the share list is fetched first, and removal goes on only when no
                // members remain; with members it just shows a toast and leaves the dialog open.
                if (DyuSharedPreferencesUtil.getDevCurrentBean().getGroupid() == 0) {
                    //获取成员信息
                    devicemanager.DevShareList(new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            // Only a what of 0 is handled; any other reply is ignored, the dialog
                            // stays open and nothing is removed.
                            if (msg.what == 0) {
                                List array = (List) msg.obj;
                                if (array != null && array.size() > 0) {
                                    Toaster.show("该设备有成员，先删除成员再解绑！！！");
                                } else {
                                    RemoveDev();
                                }
                            }
                            return false;
                        }
                    }));
                } else {
                    //成员解绑时先从设备端解绑，然后从云平台解绑
                    RemoveDev();
                }

            }
        });
    }

    private void showDeleteMasterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定要解除绑定设备吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteMaster();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * 重启设备
     */
    private void restartMaster() {
        mDeviceManager.shutdownDevice(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                Toaster.show("重启设备成功");
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                Log.d("hjh", "code = " + errorCode + "；message = " + errorInfo);
                Toaster.show("重启设备失败" + errorInfo);
            }
        });
    }

    //设备重启
    private void restartDev() {
        // Same single-dialog guard as deleteMaster.
        if (m_alertdialog != null && m_alertdialog.isShowing()) {
            return;
        }
        m_alertdialog = new AlertDialog.Builder(this).create();
        OperateUtil.showDialogConfig(this, m_alertdialog, "重启设备", "确定重启吗？", true,
                new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reboot command goes only to devicemanager; no cloud call is made for a
                // restart.
                devicemanager.RebootDev(new android.os.Handler(new android.os.Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        Bundle data = msg.getData();
                        String success = data.getString("result");
                        // On success the dialog closes; on failure it stays open with the device's
                        // message shown, so the user can confirm again.
                        if (success.equals("0")) {
                            Toaster.show("重启成功，正在重启");
                            m_alertdialog.dismiss();
                        } else {
                            Toaster.show("重启失败，" + data.getString("msg"));
                        }
                        return false;
                    }
                }));
            }
        });
    }


    //设备名称
    private void showDevNameDialog() {
        // The name editor uses the shared dialog field too, so it cannot open on top of another
        // confirmation.
        if (m_alertdialog != null && m_alertdialog.isShowing()) {
            return;
        }
        m_alertdialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before the window is set up, because show() installs the default
        // AlertDialog layout and the custom layout set afterward replaces it.
        m_alertdialog.show();
        // AlertDialog windows by default keep the soft keyboard away from their views; clearing
        // these flags and asking for a visible input state lets the edit field take focus and
        // raise the keyboard.
        m_alertdialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        m_alertdialog.getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_VISIBLE);
        Window window = m_alertdialog.getWindow();
        window.setContentView(R.layout.im_editor_comon_dlg);
        window.setBackgroundDrawableResource(R.drawable.alert_backgroud_coern);
        Button ok = (Button) window.findViewById(R.id.rl_dialog_ok); //选择确定按钮
        Button cancel = (Button) window.findViewById(R.id.rl_dialog_cancel); //选择取消按钮
        TextView titleView = (TextView) window.findViewById(R.id.tv_dialog_title); //设置提示窗口标题
        TextView contentView = (TextView) window.findViewById(R.id.tv_dialog_content); //设置提示窗口内容
        final CustomEditText et_dialog_content = (CustomEditText) window.findViewById(R.id.et_dialog_content); //设置提示窗口内容
        et_dialog_content.setVisibility(View.VISIBLE);

        titleView.setText("修改名称");
        // Starts the editor with the current stored name, which may be null or empty.
        et_dialog_content.setText(DyuSharedPreferencesUtil.getDevCurrentBean().getName());
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Surrounding spaces are trimmed first, so input of only spaces counts as empty
                // and is rejected before any network call.
                final String  newdevname = et_dialog_content.getText().toString().trim();
                if (newdevname.equals("")) {
                    Toaster.show("不能为空");
                    return;
                }
                /**
                 * 修改设备名称
                 * 云平台修改备注名称，设备修改本地备注名称
                 */
                mDeviceManager.updateDeviceName(newdevname, new ResultListener() {
                    @Override
                    public void onSuccess(ResultSupport resultSupport) {

                        LogUtil.i(LogUtil.LOG,
                                "修改设备名称成功,rb，newdevname=" + newdevname);

                        // Second step of the rename; if the device rejects it, the cloud keeps the
                        // new name while the label still shows the old one and the dialog stays
                        // open.
                        devicemanager.SetDevName(newdevname, new android.os.Handler(new android.os.Handler
                                .Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                Bundle data = msg.getData();
                                String success = data.getString("result");
                                if (success.equals("0")) {
                                    masterName.setText(newdevname);
                                    Toaster.show("修改成功");
                                    m_alertdialog.dismiss();
                                } else {
                                    Toaster.show("修改失败" + data.getString("msg"));
                                }
                                return false;
                            }
                        }));
                    }

                    @Override
                    public void onError(int errorCode, String errorInfo) {
                        LogUtil.i(LogUtil.LOG, "修改设备名称失败，rb" +
                                " code=" + errorCode + ",error=" + errorInfo);
                        Toaster.show("修改失败" + errorInfo);
                    }
                });


            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog; nothing is sent.
                m_alertdialog.dismiss();
            }
        });
    }

    //设备更新
    private void updateDevVersion() {
        // Same single-dialog guard; the text is built from the last result of loadDevVersion.
        if (m_alertdialog != null && m_alertdialog.isShowing()) {
            return;
        }
        m_alertdialog = new AlertDialog.Builder(this).create();
        // For example, with m_curversion "a_b_v1.0_v2.3.4" and m_newversion "a_b_v1.0_v2.4.0" the
        // dialog reads the original and latest lines; without a known update it shows the
        // up-to-date text.
        String message = dev_update_isNew ? "原版本：" + m_curversion + "\n最新版：" + m_newversion : "当前为最新版本,无需升级";
        OperateUtil.showDialogConfig(this, m_alertdialog, "设备固件升级", message, dev_update_isNew, new View
                .OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no update the confirm button sends nothing, so an outdated or failed
                // version check never triggers an upgrade.
                if (dev_update_isNew) {
                    devicemanager.NotifyUpgrade(new android.os.Handler
                            (new android.os.Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            Bundle data = msg.getData();
                            String success = data.getString("result");
                            if (success.equals("0")) {
                                Toaster.show("确定成功，设备正在升级，请不要断电");
                            } else {
                                Toaster.show("升级失败，" + data.getString("msg"));
                            }
                            // The dialog closes after any reply, success or failure; the result is
                            // shown only as a toast.
                            m_alertdialog.dismiss();
                            return false;
                        }
                    }));
                }
            }
        });
    }

    /*
     * 获取提示音
     */
    private void getTipsVodie() {
        // The loading indicator stays up until the prompt-sound reply arrives, and is dismissed
        // whether the query succeeded or not.
        OperateUtil.createLoadingDialog(progressDialog, this, "正在加载...");
        devicemanager.GET_VOICE_PROMPT(new Handler(new Handler.Callback() {
            public boolean handleMessage(Message msg) {
                Bundle data = msg.getData();
                String success = data.getString("result");
                if (success.equals("0")) {
                    String vodie = data.getString("videoPrompt_videoPrompt");
                    // Only the string "1" selects the icon; any other value in a successful reply
                    // shows it unselected.
                    if (vodie.equals("1")) {
                        img_VOICE_PROMPT.setSelected(true);
                    } else {
                        img_VOICE_PROMPT.setSelected(false);
                    }
                }
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // The do-not-disturb query is started only after the prompt reply, so the two
                // device queries never overlap.
                GET_DEV_MUTE();
                return false;
            }
        }));
    }

    //请求服务器，获取设备是否为最新固件版本
    private void loadDevVersion() {
        // Asks the device for its current and newest firmware strings, then sets dev_update_isNew
        // and the tip text through dev_client_version_show.
        devicemanager.GetDevVersion(new android.os.Handler(new android.os.Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bundle data = msg.getData();
                String success = data.getString("result");
                if (success.equals("0")) {
                    // Both strings are lowercased so the "v" prefixes removed below and the "_v"
                    // searched in dev_client_version_show match in any case.
                    String curversion = data.getString("CurDevVer").toLowerCase();
                    String newversion = data.getString("NewDevVer").toLowerCase();

                    LogUtil.i(LogUtil.LOG, "GetDevVersion，获取固件版本显示：curversion=" + curversion +
                            ",NewDevVer=" + newversion);
                    // An empty newest version means there is nothing to compare, so the tip and
                    // dev_update_isNew keep their earlier values.
                    if (!newversion.trim().equals("")) {

                        // Each string must have at least four parts split on "_": part 0 is kept
                        // as the type, part 2 loses its "v" and dots, and part 3 loses its "v" and
                        // holds the dotted number. For example "a_b_v1.0_v2.3.4" gives type "a",
                        // "10" and "2.3.4".
                        String curclientStype = curversion.split("[" +
                                "_]")[0];
                        String curProVer = curversion.split("[_]")[2].replace("v",
                                "").replace(".", "");
                        String curclientVer = curversion.split("[_]")[3].replace("v",
                                "");

                        String newclientStype = newversion.split("[_]")[0];
                        String newProVer = newversion.split("[_]")[2].replace("v", "")
                                .replace
                                        (".", "");
                        String newclientVer = newversion.split("[_]")[3].replace("v",
                                "");

                        LogUtil.i(LogUtil.LOG, "GetDevVersion，获取固件版本显示：curclientStype=" + curclientStype +
                                ",curProVer=" + curProVer +
                                ",curclientVer=" + curclientVer +
                                ",newclientStype=" + newclientStype +
                                ",newProVer=" + newProVer +
                                ",newclientVer=" + newclientVer);

                        // The dotted client number splits into its parts, for example "2.3.4" into
                        // ["2", "3", "4"]; the type and the part-2 value are only logged.
                        String[] curarray = curclientVer.split("[.]");
                        String[] newarray = newclientVer.split("[.]");

                        // Fewer than three numeric parts on either side skips the comparison,
                        // leaving the tip as it was.
                        if (curarray.length >= 3 && newarray.length >= 3) {
                            int cur_num1 = Integer.parseInt(curarray[0]);
                            int cur_num2 = Integer.parseInt(curarray[1]);
                            int cur_num3 = Integer.parseInt(curarray[2]);
                            int cur_num4 = 0;

                            int new_num1 = Integer.parseInt
                                    (newarray[0]);
                            int new_num2 = Integer.parseInt
                                    (newarray[1]);
                            int new_num3 = Integer.parseInt
                                    (newarray[2]);
                            int new_num4 = 0;

                            if (curarray.length >= 4) {
                                cur_num4 = Integer.parseInt(curarray[3]);
                            }
                            if (newarray.length >= 4) {
                                new_num4 = Integer.parseInt(newarray[3]);
                            }

                            // The four positions are checked in order, and an update is reported when
                            // the new number is larger at the first position that differs. For example cur 2.3.4
                            // against new 2.4.0: 2 is not above 2, then 4 is above 3, so an update
                            // is shown. Equal numbers report none.
                            if (new_num1 > cur_num1)
                            {
                                dev_client_version_show(curversion, newversion, true);
                            } else if (new_num1 == cur_num1 && new_num2 > cur_num2) {
                                dev_client_version_show(curversion, newversion, true);
                            } else if (new_num1 == cur_num1 && new_num2 == cur_num2 && new_num3 > cur_num3) {
                                dev_client_version_show(curversion, newversion, true);
                            } else if (new_num1 == cur_num1 && new_num2 == cur_num2 && new_num3 == cur_num3 && new_num4 > cur_num4) {
                                dev_client_version_show(curversion, newversion, true);
                            } else {
                                dev_client_version_show(curversion, newversion, false);
                            }
                        }
                    }
                }
                return false;
            }
        }));
    }

    //显示客户端版本号
    private void dev_client_version_show(String curversion, String
            newversion, boolean show) {
        // Called only from loadDevVersion, with both strings already lowercased.
        if (show) {
            dev_update_isNew = true;
            // The tip shows the text from the last "_v" on, without the underscore. For example
            // "a_b_v1.0_v2.3.4" shows "v2.3.4".
            int startIndex = newversion.lastIndexOf("_v");
            updateTip.setText("有新版本:" + (newversion.substring
                    (startIndex + 1, newversion.length())));
            updateTip.setTextColor(getResources().getColor(R.color.red_diy));
            m_curversion = curversion;
            m_newversion = newversion;
        } else {
            dev_update_isNew = false;
            updateTip.setText("当前为最新版本");
            updateTip.setTextColor(getResources().getColor(R.color.gray));
        }
    }

    /*
     * 设置提示音
     */
    private void setTipsVodie() {
        // Asks for the opposite of the icon's current state: 1 when it is unselected, 0 when it is
        // selected.
        OperateUtil.createLoadingDialog(progressDialog, this, "请稍后...");
        int vodie = 0;
        if (!img_VOICE_PROMPT.isSelected()) {
            vodie = 1;
        }
        devicemanager.SET_VOICE_PROMPT(vodie, -1, -1, new android.os.Handler(new android.os.Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The loading indicator is dismissed before the result is read, so it closes on
                // success and on failure alike.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Bundle data = msg.getData();
                String success = data.getString("result");
                // The icon is flipped only after the device confirms, so it always shows the last
                // state the device accepted.
                if (success.equals("0")) {
                    if (img_VOICE_PROMPT.isSelected()) {
                        img_VOICE_PROMPT.setSelected(false);
                    } else {
                        img_VOICE_PROMPT.setSelected(true);
                    }
                    Toaster.show("设置成功");
                } else {
                    if (img_VOICE_PROMPT.isSelected()) {
                        img_VOICE_PROMPT.setSelected(true);
                    } else {
                        img_VOICE_PROMPT.setSelected(false);
                    }
                    Toaster.show("设置失败，" + data.getString("msg"));
                }
                return false;
            }
        }));
    }

    private void set_DEV_LED_ARRAY() {
        devicemanager.SET_DEV_LED_ARRAY(0, new android.os.Handler(new android.os.Handler
                .Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return false;
            }
        }));
    }

    /**
     * 删除设备，先将设备unbindlocal
     */
    private void RemoveDev() {
        // Removal runs in two steps, device side first and cloud second; if the cloud step fails,
        // the device-side step is undone so both sides stay bound.
        OperateUtil.createLoadingDialog(progressDialog, this, "正在执行...");
        // Group id 0 takes the path the logs mark as the owner and unbinds the whole device by its
        // stored ID; any other group id removes only this user's share.
        if (DyuSharedPreferencesUtil.getDevCurrentBean().getGroupid() == 0) {
            devicemanager.UnBindDev(DyuSharedPreferencesUtil.getDevID(), new Handler
                    (new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            final Bundle data = msg.getData();
                            String success = data.getString("result");
                            if (success.equals("0")) {
                                // The cloud deletion runs only after the device-side unbind
                                // succeeds.
                                mDeviceManager.deleteDevice(new ResultListener() {
                                    @Override
                                    public void onSuccess(ResultSupport resultSupport) {
                                        LogUtil.i(LogUtil.LOG, "设备解绑成功，rb");

                                        // Clears the stored master ID, device ID and current
                                        // device bean, so later screens no longer see a selected
                                        // device.
                                        SharedPreferencesUtil.setMasterId("");
                                        DyuSharedPreferencesUtil.setDevID("");
                                        DyuSharedPreferencesUtil.setDevCurrentBean(null);
                                        Toaster.show("解除绑定成功");
                                        m_alertdialog.dismiss();
                                        // The screen closes as soon as the device is gone, since
                                        // every setting here depends on the current device bean
                                        // that was just cleared.
                                        finish();
                                        if (progressDialog != null) {
                                            progressDialog.dismiss();
                                        }

                                    }

                                    @Override
                                    public void onError(int errorCode, String errorInfo) {
                                        Log.d(LogUtil.LOG,
                                                "解除绑定失败ro(主人): code = " + errorCode + "；message = " + errorInfo);

                                        // Undoes the device-side unbind by binding the stored
                                        // device ID again; the failure toast and indicator
                                        // dismissal wait for that reply, whatever its result.
                                        devicemanager.BindDev(DyuSharedPreferencesUtil.getDevID(),
                                                new Handler(new Handler.Callback() {
                                                    @Override
                                                    public boolean handleMessage(Message msg) {
                                                        Toaster.show("解除绑定失败" + errorInfo);
                                                        if (progressDialog != null) {
                                                            progressDialog.dismiss();
                                                        }
                                                        return false;
                                                    }
                                                }));

                                    }
                                });
                            } else {
                                // When the device side refuses, the cloud is left untouched and
                                // the device's message is shown.
                                Toaster.show(data.getString("msg"));
                                m_alertdialog.dismiss();
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            }
                            return false;
                        }
                    }));
        } else {
            // Removes the current user's share on the device side, keyed by the stored user ID
            // instead of the device ID.
            devicemanager.DelShareDev(DyuSharedPreferencesUtil.getUserID(), new Handler
                    (new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            final Bundle data = msg.getData();
                            String success = data.getString("result");
                            if (success.equals("0")) {
                                mDeviceManager.deleteDevice(new ResultListener() {
                                    @Override
                                    public void onSuccess(ResultSupport resultSupport) {
                                        LogUtil.i(LogUtil.LOG, "设备解绑成功，rb");
                                        SharedPreferencesUtil.setMasterId("");
                                        DyuSharedPreferencesUtil.setDevID("");
                                        DyuSharedPreferencesUtil.setDevCurrentBean(null);
                                        Toaster.show("解除绑定成功");
                                        m_alertdialog.dismiss();
                                        finish();
                                        if (progressDialog != null) {
                                            progressDialog.dismiss();
                                        }

                                    }

                                    @Override
                                    public void onError(int errorCode, String errorInfo) {
                                        Log.d(LogUtil.LOG,
                                                "解除绑定失败rb:code = " + errorCode + "；message = " + errorInfo);

                                        // Undoes the share removal by adding the share back for
                                        // the same device and user before reporting failure.
                                        devicemanager.AddShareDev(DyuSharedPreferencesUtil
                                                        .getDevID(),
                                                DyuSharedPreferencesUtil.getUserID(), new
                                                        Handler(new Handler.Callback() {
                                                            @Override
                                                            public boolean handleMessage(Message msg) {
                                                                Toaster.show("解除绑定失败" + errorInfo);
                                                                if (progressDialog !=
                                                                        null) {
                                                                    progressDialog.dismiss();
                                                                }
                                                                return false;
                                                            }
                                                        }));
                                    }
                                });

                            } else {
                                Toaster.show(data.getString("msg"));
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            }
                            return false;
                        }
                    }));
        }


    }


    //获取免打扰
    private void GET_DEV_MUTE() {
        // Reached only from getTipsVodie's reply; sets the do-not-disturb icon from the "Flag"
        // value.
        devicemanager.GET_DEV_MUTE(new Handler(new Handler.Callback() {
            public boolean handleMessage(Message msg) {
                Bundle data = msg.getData();
                String success = data.getString("result");
                if (success.equals("0")) {
                    String flag = data.getString("Flag");
                    String BeginTime = data.getString("BeginTime");
                    String EndTime = data.getString("EndTime");
                    // Only "1" selects the icon; a failed query leaves it as it was.
                    if (flag.equals("1")) {
                        img_not_disturb.setSelected(true);

                    } else {
                        img_not_disturb.setSelected(false);
                    }
                }
                return false;
            }
        }));
    }


}
