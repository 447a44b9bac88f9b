/*
 * Popup shown from DeviceSetupActivity with two buttons taken from the window_update layout: one
 * closes the popup, and the other asks the device SDK to update the device and reports the outcome
 * in a toast. The constructor registers this class as the click listener for both buttons, and
 * onClick routes each click by view id to dismiss or to update.
 */
package app.lorlafen.com.lorlafen.windows;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.DeviceSetupActivity;

import com.roobo.appcommon.util.Toaster;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.account.AccountManager;
import com.roobo.sdk.device.DeviceManager;

import razerdp.basepopup.BasePopupWindow;

public class UpdatePopup extends BasePopupWindow implements View.OnClickListener {
    private  DeviceSetupActivity mContext;
    protected Button exit_edit;
    protected Button save_name;
    protected AccountManager mAccountManager;
    private DeviceManager mDeviceManager;

    /**
     * The buttons are looked up right after super(context), so the popup view must already exist
     * by then. The account manager is built here, but the update path uses a separate
     * DeviceManager.
     */
    public UpdatePopup(DeviceSetupActivity context) {
        super(context);
        this.mContext = context;
        exit_edit=(Button)findViewById(R.id.exit_edit);
        save_name=(Button)findViewById(R.id.save_name);
        exit_edit.setOnClickListener(this);
        save_name.setOnClickListener(this);
        mAccountManager = new AccountManager(mContext);

    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.window_update);
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exit_edit:
                dismiss();
                break;
            case R.id.save_name:
                update();
                break;
        }
    }


    /**
     * A new DeviceManager is built on every call and replaces the one in the field. The outcome
     * arrives later through the listener, and the popup stays open whether the update succeeds or
     * fails.
     */
    public void update() {
        mDeviceManager = new DeviceManager(mContext);
        mDeviceManager.updateDevice(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport result) {
                // Only result code 0 produces a toast and a log entry; a success callback with any
                // other code shows nothing.
                if (result.getResult() == 0){
                    Toaster.show("设备升级成功");
                    Log.e("TAG","设备升级成功");
                }
            }

            @Override
            public void onError(int code, String msg) {
                Toaster.show("设备升级失败----->>" + msg);
            }
        });
    }
}
