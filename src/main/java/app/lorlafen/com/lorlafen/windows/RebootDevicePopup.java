/*
 * Asks for confirmation before restarting the device from DeviceSetupActivity. Confirm calls
 * RebootDevice, which sends a restart request through a new DeviceManager and reports the outcome
 * with a toast; cancel only dismisses.
 */
package app.lorlafen.com.lorlafen.windows;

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

public class RebootDevicePopup extends BasePopupWindow implements View.OnClickListener {

    private DeviceSetupActivity mContext;
    protected Button exit_edit, save_name;
    protected AccountManager mAccountManager;
    private DeviceManager mDeviceManager;


    public RebootDevicePopup(DeviceSetupActivity context) {
        super(context);
        this.mContext =context;
        exit_edit = (Button) findViewById(R.id.exit_edit);
        save_name = (Button) findViewById(R.id.save_name);
        exit_edit.setOnClickListener(this);
        save_name.setOnClickListener(this);
        mAccountManager = new AccountManager(context);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.exit_edit:
                dismiss();
                break;
            case R.id.save_name:
                // The popup is not dismissed here; it stays open while the request runs and after
                // it answers.
                RebootDevice();
                break;
        }
    }

    @Override
    public View getClickToDismissView() {
        // Returning null supplies no tap-to-dismiss view, so tapping the popup does not close it,
        // unlike the popups that return their root view.
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.window_reboot_device);
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }


    public void RebootDevice(){
        // A new DeviceManager bound to the hosting activity is built for every request.
        mDeviceManager=new DeviceManager(mContext);
        mDeviceManager.restartDevice(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport support) {
                // Only result 0 shows the success toast; a success callback carrying any other
                // result shows nothing.
                if(support.getResult()==0){
                    Toaster.show("小贝重启成功");
                }
            }

            @Override
            public void onError(int i, String s) {
                // The SDK's error text is appended to a fixed failure message; the error code i is
                // not shown.
                Toaster.show("小贝重启失败----->>"+s);
            }
        });
    }
}
