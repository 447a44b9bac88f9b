/*
 * Second step of a password reset. It reads the phone number passed in the launching Intent, takes
 * the verification code and new password the user types, and submits all three through
 * AccountManager.ResetPwd. Views are injected in onCreate and released in onDestroy. One watcher
 * switches the reset button's background depending on whether the code field is empty, and another
 * keeps the password at 16 characters or fewer. A "0" result opens LoginActivity and closes this
 * screen; any other result shows the returned message.
 */
package app.lorlafen.com.lorlafen.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.base.BaseActivity;
import app.lorlafen.com.lorlafen.custom_view.CountDownTextView;
import app.lorlafen.com.lorlafen.custom_view.CustomEditText;
import app.lorlafen.com.lorlafen.custom_view.LastInputEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velnerex.dyusdk.Account.AccountManager;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.roobo.appcommon.util.MD5Util;
import com.roobo.appcommon.util.Toaster;

public class GetBackActivity extends BaseActivity implements TextWatcher {
    private final String TAG = "Joshua>>GetBackActivity";
    /**
     * Set from the "phone" Intent extra in onCreate; it is null when the extra is absent, and
     * resetpwdnew then rejects it as empty.
     */
    private String phone;
    private Unbinder bind;
    /**
     * Created in onCreate with this activity as its context; only resetpwdnew uses it.
     */
    AccountManager accountmg;


    @BindView(R.id.getback_input_vcode)
    CustomEditText getbackInputVcode; //验证码
    @BindView(R.id.getback_btn_resend_vcode)
    CountDownTextView getbackBtnResendVcode; //重新发送按钮
    @BindView(R.id.getback_pwd)
    LastInputEditText getbackPwd;
    @BindView(R.id.getback_btn_reset_pwd)
    TextView getbackBtnResetPwd;


    private void sendCode() {
    }

    private void reset() {
        String vcode = getbackInputVcode.getText().toString();
        String pwd = getbackPwd.getText().toString();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(vcode) || TextUtils.isEmpty(pwd)) {
            Toaster.show("验证码，密码不能为空");
            return;
        }
       String Md5pwd= MD5Util.md5("geG^_s[3Kl"+pwd);
    }
    /**
     * All three values must be non-empty, and one toast covers any missing one. Passwords longer
     * than 16 characters are refused, the same cap the password watcher in onCreate keeps.
     */
    private void resetpwdnew(){
        String vcode = getbackInputVcode.getText().toString();
        String pwd = getbackPwd.getText().toString();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(vcode) || TextUtils.isEmpty(pwd)) {
            Toaster.show("验证码，密码不能为空");
            return;
        }
        if(pwd.length()>16){
            Toaster.show("密码不能超过16位");
            return;
        }
        // The reply arrives as a Message on a Handler created here on the calling thread's looper,
        // so the toast and the navigation run on the UI thread.
        accountmg.ResetPwd(phone, vcode, pwd, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bundle data = msg.getData();
                LogUtil.i(LogUtil.LOG, "ResetPwd:返回完成：result=" + data.getString("result") + ",msg=" + data.getString("msg"));
                // Result string "0" means success; for any other result the Bundle's "msg" entry
                // is shown as is.
                if (data.getString("result").equals("0")) {
                    Toaster.show("重置密码成功");
                    setIntentActivity(LoginActivity.class);
                    finish();
                } else{
                    Toaster.show(data.getString("msg"));
                }
                // Returning false lets the Handler also run its own handleMessage, which does
                // nothing extra here.
                return false;
            }
        }));
    }



    /**
     * Both buttons share this handler: resend calls sendCode, and reset runs the validation and
     * submission in resetpwdnew.
     */
    @OnClick({R.id.getback_btn_resend_vcode, R.id.getback_btn_reset_pwd})
    public void OnClick(View v) {

        switch (v.getId()) {
            case R.id.getback_btn_resend_vcode:
                sendCode();
                break;
            case R.id.getback_btn_reset_pwd:
                {
                    resetpwdnew();
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_forget_pwd_code);
        // Binding must follow setContentView so the ids can be found; the Unbinder is kept for
        // onDestroy.
        bind = ButterKnife.bind(this);
        accountmg = new AccountManager(this);
        Intent i = getIntent();
        phone = i.getStringExtra("phone");

        // The resend button starts in its ready state, with its label, the blue outline background
        // and white text.
        getbackBtnResendVcode.setText("重新获取");
        Drawable drawable = getResources().getDrawable(R.drawable.sel_radius_hollow_blue);
        getbackBtnResendVcode.setBackground(drawable);
        getbackBtnResendVcode.setTextColor(Color.WHITE);


        // Only the code field drives the reset button's background; edits to the password field do
        // not change it.
        getbackInputVcode.addInputTextChangedListener(this);

        //限制密码长度不超过16位
        getbackPwd.addTextChangedListener(new TextWatcher() {
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                editEnd = start + count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Drops the excess characters from the end of the text just entered, so the rest
                // of the password and the cursor stay where they were.
                if (s.length() > 16) {
                    s.delete(Math.max(0, editEnd - (s.length() - 16)), editEnd);
                }
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // toolbar_txt comes from BaseActivity; setting it in onStart applies the title each time
        // the screen becomes visible.
        toolbar_txt.setText("找回密码");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views injected in onCreate; after this the bound fields are null.
        bind.unbind();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty code gives rtoy_btn_confirm_bg and any text gives sel_radius_hollow_blue, so
        // deleting the last digit switches the button straight back.
        if (TextUtils.isEmpty(s)) {
            Drawable drawable = getResources().getDrawable(R.drawable.rtoy_btn_confirm_bg);
            getbackBtnResetPwd.setBackground(drawable);
        }else{
            Drawable drawable = getResources().getDrawable(R.drawable.sel_radius_hollow_blue);
            getbackBtnResetPwd.setBackground(drawable);
        }
    }
}
