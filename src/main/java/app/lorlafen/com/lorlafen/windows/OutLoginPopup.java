/*
 * Confirms logging out from AccountActivity. The cancel button only dismisses. The confirm button
 * clears the stored phone, user info, device id and current device, then stops
 * LorlaFenCallUpService. It opens EntranceActivity with the extra "go" set to 1 and finishes the
 * account screen.
 */
package app.lorlafen.com.lorlafen.windows;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.activity.AccountActivity;
import app.lorlafen.com.lorlafen.activity.EntranceActivity;
import app.lorlafen.com.lorlafen.service.LorlaFenCallUpService;

import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.roobo.sdk.SharedPreferencesUtil;
import com.roobo.sdk.account.AccountManager;

import razerdp.basepopup.BasePopupWindow;

public class OutLoginPopup extends BasePopupWindow implements View.OnClickListener {

    private AccountActivity context;
    /**
     * Despite their names these fields hold the exit_login (cancel) and out_login (confirm)
     * buttons.
     */
    private Button exit_edit, save_name;
    private AccountManager mAccountManager;

    public OutLoginPopup(AccountActivity context) {
        super(context);
        this.context =context;
        exit_edit = (Button) findViewById(R.id.exit_login);
        save_name = (Button) findViewById(R.id.out_login);
        exit_edit.setOnClickListener(this);
        save_name.setOnClickListener(this);
        mAccountManager = new AccountManager(context);
    }

    public OutLoginPopup(Context context, int width, int height) {
        super(context, width, height);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.exit_login:
                dismiss();
                break;
            case R.id.out_login:
                // The stored session values are cleared before EntranceActivity starts, so
                // anything it reads afterwards no longer finds the old phone, user or device.
                SharedPreferencesUtil.setStringValue("phone", "");
                DyuSharedPreferencesUtil.setUserinfo(null);
                DyuSharedPreferencesUtil.setDevID("");
                DyuSharedPreferencesUtil.setDevCurrentBean(null);

                Intent i=new Intent(context, LorlaFenCallUpService.class);
                // Stopping by explicit class intent; if the service is not running, stopService
                // just returns false.
                context.stopService(i);

                Intent intent = new Intent(context, EntranceActivity.class);
                // The "go" extra of 1 is passed on for EntranceActivity to read; its meaning lives
                // there.
                intent.putExtra("go",1);
                context.startActivity(intent);
                // Finishing the account screen removes it from the back stack, so Back from
                // EntranceActivity does not return to it.
                context.finish();
                break;
        }
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }


    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.account_outlogin_popup);
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }
}
