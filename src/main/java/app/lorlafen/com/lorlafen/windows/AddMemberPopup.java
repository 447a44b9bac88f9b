/*
 * A popup that adds a family member by phone number in two chained steps. The first step is a
 * device-side share through DeviceManager.AddShareDev; the second is an account invitation through
 * AccountManager.inviteUser. Saving reads and trims the number, add rejects an empty value, and
 * the invitation is sent only when the device step reports the result "0". If the invitation then
 * fails with any code other than -314, mwDelUser removes the device-side share again so the two
 * steps do not stay half done. Device results arrive as Messages whose Bundle carries "result" and
 * "msg".
 */
package app.lorlafen.com.lorlafen.windows;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.MemberActivity;
import app.lorlafen.com.lorlafen.base.BaseApplication;

import com.velnerex.dyusdk.Device.DeviceManager;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.roobo.appcommon.util.Toaster;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.account.AccountManager;
import com.roobo.sdk.base.utils.Util;

import razerdp.basepopup.BasePopupWindow;

/**
 * 添加成员弹窗
 *
 */
public class AddMemberPopup extends BasePopupWindow implements View.OnClickListener {
    /**
     * Built once, when the popup is constructed, from the application context rather than the
     * activity.
     */
    final DeviceManager devicemanager = new DeviceManager(BaseApplication.getInstance().getApplicationContext());
    protected TextView title, content;
    protected Button exit_edit, save_name;
    private MemberActivity context;
    private EditText input_number;
    private AccountManager mAccountManager;


    /**
     * Binds no views, so the buttons and the AccountManager stay null.
     */
    public AddMemberPopup(Context context, int width, int height) {
        super(context, width, height);
    }

    public AddMemberPopup(MemberActivity context) {
        super(context);
        this.context = context;

        // 取消
        exit_edit = (Button) findViewById(R.id.exit_edit);
        // 确定
        save_name = (Button) findViewById(R.id.save_name);
        input_number = (EditText) findViewById(R.id.input_number);

        exit_edit.setOnClickListener(this);
        save_name.setOnClickListener(this);

        // Used only for the invitation step inside dyAddShareUser.
        mAccountManager = new AccountManager(context);

    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.account_addmember_popup);
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.save_name:
                // The text is trimmed here and again in add, so input made only of whitespace
                // counts as empty.
                String number = input_number.getText().toString().trim();
                add(number);
                break;
            case R.id.exit_edit:
                dismiss();
                break;
        }

    }

    private void add(String phone) {
        String ii = phone.trim();

        if (ii.equals("")) {
            Toaster.show("手机号不能为空");
        } else {
            // The second argument is not read by dyAddShareUser.
            dyAddShareUser(phone, false);
        }

    }

    /**
     * add share user
     */
    private void dyAddShareUser(final String phone, Boolean current) {

        // Handler(Callback) binds to the looper of the thread that creates it, so the callback
        // runs on that thread, where it can show toasts and dismiss the popup.
        devicemanager.AddShareDev(phone.trim(), new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                Bundle data = msg.getData();
                String result = data.getString("result");
                // Only the exact string "0" moves on to the invitation; any other result shows the
                // device-side "msg" and leaves the popup open.
                if (result.equals("0")) {
                    // 添加本地成功
                    //添加子账号
                    mAccountManager.inviteUser(Util.getPhone(phone), new ResultListener() {
                        @Override
                        public void onSuccess(ResultSupport support) {
                            LogUtil.i(LogUtil.LOG, "邀请成员成功，roobo ,data=" + support.getData());
                            dismiss();
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            LogUtil.i(LogUtil.LOG, "邀请成员失败，roobo， " + errorCode + "；message = " + errorMsg);
                            // With code -314 the device share is kept; the popup closes and shows
                            // the error.
                            if (errorCode == -314) {

                                dismiss();
                                Toaster.show("邀请成员失败，" + errorMsg);
                            } else {

                                // Any other invitation error rolls back the device share and
                                // passes along the invitation error text.
                                mwDelUser(phone, errorMsg);
                            }
                        }
                    });

                } else {
                    Toaster.show("邀请失败，" + data.getString("msg"));
                }
                // Returning false also lets Handler.handleMessage run; the default implementation
                // of that does nothing.
                return false;
            }
        }));
    }

    /**
     * del share user
     *
     * @param roobmsg
     */
    private void mwDelUser(String phone, final String roobmsg) {
        // Rollback of the device share, keyed by the same trimmed phone number that was used to
        // add it.
        devicemanager.DelShareDevByPhone(phone, new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                // The invitation error is shown whatever the delete result is, and the popup stays
                // open.
                Toaster.show("邀请成员失败，" + roobmsg);
                LogUtil.i(LogUtil.LOG, "AddMemberPopup:添加本地成功，担roobo失败，再回删除本地成员");
                return false;
            }
        }));
    }

}
