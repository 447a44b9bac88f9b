/*
 * Asks for confirmation before removing the device binding from DeviceSetupActivity. Confirm calls
 * removeBinding, which sends a delete request through a new DeviceManager and reports the outcome
 * with a toast; cancel only dismisses.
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

public class RemoveBindingPopup extends BasePopupWindow implements View.OnClickListener {

    private DeviceSetupActivity mContext;
    protected Button exit_edit, save_name;
    protected AccountManager mAccountManager;
    private DeviceManager mDeviceManager;


    public RemoveBindingPopup(DeviceSetupActivity context) {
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
                // The popup is not dismissed here; it stays open while the delete request runs and
                // after it answers.
                removeBinding();
                break;
        }
    }

    @Override
    public View getClickToDismissView() {
        // Null supplies no tap-to-dismiss view, so tapping the popup does not close it.
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.remove_binding);
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }


    public void removeBinding(){
        // A new DeviceManager bound to the hosting activity is built for every request.
        mDeviceManager=new DeviceManager(mContext);
        mDeviceManager.deleteDevice(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport support) {
                // Only result 0 shows the success toast; a success callback with any other result
                // shows nothing.
                if(support.getResult()==0){
                    Toaster.show("成功解除绑定");
                }
            }

            @Override
            public void onError(int i, String s) {
                // The failure text is both shown and written to the error log under the tag "TAG".
                Toaster.show("解除绑定失败----->>"+s);
                Log.e("TAG", "解除绑定失败----->>"+s);
            }
        });

    }
}
