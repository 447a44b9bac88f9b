/*
 * A tip popup shown before starting a video interaction. Confirm opens BabyMainVedioActivity with
 * the boolean extra "callupStart" set to true; cancel only dismisses. Because
 * getClickToDismissView returns null, no view is given for tap-to-dismiss.
 */
package app.lorlafen.com.lorlafen.windows;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.BabyMainVedioActivity;
import app.lorlafen.com.lorlafen.activity.DeviceSetupActivity;

import com.roobo.sdk.account.AccountManager;
import com.roobo.sdk.device.DeviceManager;

import razerdp.basepopup.BasePopupWindow;

/**
 * 发起视频互动Tip
 */
public class CallUpTipPopup extends BasePopupWindow implements View.OnClickListener {
    protected Button exit_edit, save_name;
    protected AccountManager mAccountManager;
    private DeviceManager mDeviceManager;
    private DeviceSetupActivity mContext;

    public CallUpTipPopup(DeviceSetupActivity context) {
        super(context);
        this.mContext = context;
        exit_edit = (Button) findViewById(R.id.exit_edit);
        save_name = (Button) findViewById(R.id.save_name);

        exit_edit.setOnClickListener(this);
        save_name.setOnClickListener(this);
        // Neither manager is used by the click handling in this class.
        mAccountManager = new AccountManager(context);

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
        return createPopupById(R.layout.call_up_tip);
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_name:
                Intent intent = new Intent(mContext, BabyMainVedioActivity.class);
                intent.putExtra("callupStart", true);
                // Adds the new-task flag to the intent before starting it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Confirm does not dismiss the popup; it stays attached to the setup activity
                // after the video screen opens.
                mContext.startActivity(intent);
                break;
            case R.id.exit_edit:
                dismiss();
                break;
        }
    }


}
