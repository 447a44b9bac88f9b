/*
 * A popup that renames the device. The constructor fills the text field with the current name, and
 * Cancel only dismisses. Save trims the input and rejects an empty value, then sends the name
 * through DeviceManager.updateDeviceName. Only when that call reports result 0 is the cached user
 * info updated and the popup closed; any other outcome shows a toast and leaves the popup open.
 */
package app.lorlafen.com.lorlafen.windows;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.DeviceSetupActivity;

import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.roobo.appcommon.util.Toaster;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.account.AccountManager;
import com.roobo.sdk.device.DeviceManager;

import razerdp.basepopup.BasePopupWindow;

/**
 * 修改昵称弹窗
 */
public class AmendNicknamePopup extends BasePopupWindow implements
        View.OnClickListener {
    protected EditText edit_name;
    protected Button exit_edit, save_name;
    protected AccountManager mAccountManager;
    private DeviceManager mDeviceManager;
    private DeviceSetupActivity mContext;

    public AmendNicknamePopup(DeviceSetupActivity context, String name) {
        super(context);
        this.mContext = context;
        edit_name = (EditText) findViewById(R.id.edit_name);
        exit_edit = (Button) findViewById(R.id.exit_edit);
        save_name = (Button) findViewById(R.id.save_name);
        exit_edit.setOnClickListener(this);
        save_name.setOnClickListener(this);
        // The field is pre-filled so the user edits the existing name instead of typing it again.
        edit_name.setText(name);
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
        return createPopupById(R.layout.window_amend_nickname);
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_name:
                updataNmae();
                break;
            case R.id.exit_edit:
                dismiss();
                break;
        }
    }

    /**
     * The trimmed name is final so that the anonymous listener can read it after the asynchronous
     * call returns.
     */
    protected void updataNmae() {
        final String mEditUsername = edit_name.getText().toString()
                .trim();
        if (mEditUsername.equals("")) {
            Toaster.show("请输入呢称");
        } else {
            // A new DeviceManager is built on every save, bound to the setup activity.
            mDeviceManager = new DeviceManager(mContext);
            mDeviceManager.updateDeviceName(mEditUsername,
                    new ResultListener() {
                        @Override
                        public void onSuccess(ResultSupport support) {

                            // A successful callback still carries a result code; only 0 counts as
                            // success.
                            if (support.getResult() == 0) {
                                //修改成功后子账号本地更新信息
                                DyuSharedPreferencesUtil.getUserinfo().setName(mEditUsername);
                                Toaster.show("修改成功");
                                dismiss();
                            } else {
                                Toaster.show("修改失败：");
                            }
                        }

                        @Override
                        public void onError(int errorCode, String errorMsg) {
                            // The popup stays open so the user can edit the name and try again.
                            Toaster.show("修改失败----->>"
                                    + errorMsg);
                        }
                    });
        }
    }

}
