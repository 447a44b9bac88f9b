/*
 * Shows a popup that edits a user's name, prefilled with the current value, and saves it through
 * the account SDK. Two constructors serve different hosts: the AccountActivity one stores context
 * and a result callback, and the BaseActivity one stores activity and also binds from_title so
 * subclasses can retitle the popup. Save runs updataNmae, which rejects blank input and sends the
 * new name. On a "0" result it updates the cached UserInfo, reports type 0 to the callback and
 * dismisses; cancel only dismisses. RemarkPopup reuses this layout and constructor path and
 * replaces updataNmae.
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
import app.lorlafen.com.lorlafen.activity.AccountActivity;
import app.lorlafen.com.lorlafen.base.BaseActivity;

import com.velnerex.basic.bean.UserInfo;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.roobo.appcommon.util.Toaster;
import com.roobo.basic.bean.ResultSupport;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.account.AccountManager;
import com.roobo.sdk.device.DeviceManager;

import razerdp.basepopup.BasePopupWindow;

public class EditNamePopup extends BasePopupWindow implements View.OnClickListener {

    /**
     * Set only by the AccountActivity constructor and null after the BaseActivity one; exactly one
     * of context and activity is filled by the two main constructors.
     */
    protected AccountActivity context;
    protected EditText edit_name;
    protected Button exit_edit, save_name;
    private EditNameOnClickCfg editNameOnClickCfg;
    /**
     * Not used by the name save here; RemarkPopup sends its remark update through this manager.
     */
    protected AccountManager mAccountManager;
    protected BaseActivity activity;
    /**
     * Bound only in the BaseActivity constructor, so it stays null after the other constructors.
     */
    protected TextView from_title;


    public EditNamePopup(AccountActivity context,String name,EditNameOnClickCfg editNameOnClickCfg) {
        super(context);
        this.context =context;
        this.editNameOnClickCfg =editNameOnClickCfg;
        edit_name = (EditText) findViewById(R.id.edit_name);
        exit_edit = (Button) findViewById(R.id.exit_edit);
        save_name = (Button) findViewById(R.id.save_name);
        exit_edit.setOnClickListener(this);
        save_name.setOnClickListener(this);
        edit_name.setText(name);
        mAccountManager = new AccountManager(context);
    }

    public EditNamePopup(BaseActivity activity,String name) {
        super(activity);
        this.activity =activity;
        from_title = (TextView) findViewById(R.id.from_title);
        edit_name = (EditText) findViewById(R.id.edit_name);
        exit_edit = (Button) findViewById(R.id.exit_edit);
        save_name = (Button) findViewById(R.id.save_name);
        exit_edit.setOnClickListener(this);
        save_name.setOnClickListener(this);
        edit_name.setText(name);
        mAccountManager = new AccountManager(this.activity);
    }

    public EditNamePopup(Context context, int width, int height) {
        super(context, width, height);

    }

    /**
     * Result callback: updataNmae calls it with type 0 and the saved name, and only after a
     * successful save.
     */
    public interface EditNameOnClickCfg{
        public void onClickCfg(int type,String name);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.exit_edit:
                dismiss();
                break;
            case R.id.save_name:
                updataNmae();
                break;
        }
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.account_name_popup);
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    protected void updataNmae(){

        final String mEditUsername = edit_name.getText().toString().trim();
        // Input of only spaces trims to "" and is rejected with a prompt; the popup stays open for
        // another try.
        if (mEditUsername.equals("")) {
            Toaster.show("请输入呢称");
            return;
        }
        // The request uses context when the AccountActivity constructor set it, otherwise activity.
        com.velnerex.dyusdk.Account.AccountManager accountManager=new com.velnerex.dyusdk.Account.AccountManager(context != null ? context : activity);
        // The Handler is built inside onClick on the UI thread, so the callback runs on that
        // thread's looper and may show toasts and dismiss the popup.
        accountManager.SetUserName(mEditUsername, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bundle b=msg.getData();
                // Success is the string "0" under "result"; any other value shows the "msg" entry
                // and leaves the popup open.
                if(b.getString("result").equals("0")){
                    // The cached UserInfo is rewritten so later reads of it return the new name.
                    UserInfo userinfo= DyuSharedPreferencesUtil.getUserinfo();
                    userinfo.setName(mEditUsername);
                    DyuSharedPreferencesUtil.setUserinfo(userinfo);
                    if (editNameOnClickCfg!=null){
                        editNameOnClickCfg.onClickCfg(0,mEditUsername);
                    }
                    Toaster.show("修改成功");
                    dismiss();
                }else {
                    Toaster.show("修改失败："+b.getString("msg"));
                }
                // Returning false lets the Handler's own handleMessage run as well; a plain
                // Handler does nothing there.
                return false;
            }
        }));
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    public void getDevUserlist(){
        // Uses the context field, the AccountActivity host; the detail is only logged, nothing is
        // returned or shown.
        DeviceManager deviceManager=new DeviceManager(context);
        deviceManager.getDeviceDetail(new ResultListener() {
            @Override
            public void onSuccess(ResultSupport resultSupport) {
                LogUtil.i(LogUtil.LOG,"UserList:getDeviceDetail,data="+resultSupport.getData());
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.i(LogUtil.LOG,"UserList:getDeviceDetail,i="+i+",s="+s);
            }
        });
    }
}
