/*
 * Changes the user's password. The finish button checks that both trimmed fields are non-empty,
 * then passes old and new passwords to the account SDK. The reply comes back through a Handler:
 * result "0" calls common.CleanActivity, opens LoginActivity and shows the message; any other
 * result only shows the message. Both fields are held to 16 characters by text watchers.
 */
package app.lorlafen.com.lorlafen.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.base.BaseActivity;
import app.lorlafen.com.lorlafen.custom_view.LastInputEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerex.dyusdk.Account.AccountManager;
import com.velnerex.dyusdk.basic.common;
import com.roobo.appcommon.util.Toaster;

public class UpdataPasswordActivity extends BaseActivity {

    @BindView(R.id.btn_finish)
    TextView btnFinish;
    @BindView(R.id.old_pwd)
    LastInputEditText oldPwd;
    @BindView(R.id.new_password)
    LastInputEditText newPassword;

    @OnClick(R.id.btn_finish)
    public void OnClick() {
        // Trimmed before the empty check, so input made only of spaces counts as empty.
        String oldPwdText = oldPwd.getText().toString().trim();
        String newPwdText = newPassword.getText().toString().trim();
        // The old password is checked first, so when both fields are empty only its toast appears.
        if (TextUtils.isEmpty(oldPwdText)) {
            Toaster.show("原密码不能为空");
            return;
        } else if (TextUtils.isEmpty(newPwdText)) {
            Toaster.show("新密码不能为空");
            return;
        } else {
            // The values are already trimmed, so the second trim changes nothing.
            updataPasswordNew(oldPwdText.trim(), newPwdText.trim());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_update_pwd);
        ButterKnife.bind(this);
        oldPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the text passes 16 characters, the last character is dropped. setText fires
                // this watcher again, so a 20-character paste is cut one character per pass until
                // it is 16 long.
                if (s.toString().length() > 16) {
                    String sstring = s.toString().substring(0, s.toString().length() - 1);
                    oldPwd.setText(sstring);
                }
            }
        });
        newPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same 16-character limit as the old-password field, applied the same way.
                if (s.toString().length() > 16) {
                    String sstring = s.toString().substring(0,s.toString().length() - 1);
                    newPassword.setText(sstring);
                }
            }

        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("修改密码");
    }


    private void updataPasswordNew(String oldPwdText,String newPwdText){
        AccountManager account = new AccountManager(UpdataPasswordActivity.this);
        // The Handler is built on the UI thread here, so its callback runs on that thread and can
        // show toasts and start activities.
        account.SetUserKey(oldPwdText, newPwdText, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bundle b = msg.getData();
                final String result = b.getString("result");
                // The reply bundle carries a "result" string, where "0" means success, and a "msg"
                // string shown in both branches.
                if (result.equals("0")) {
                    common.CleanActivity();
                    setIntentActivity(LoginActivity.class);
                    Toaster.show(b.getString("msg").toString());
                } else {
                    Toaster.show(b.getString("msg").toString());
                }
                // Returning false means Handler.handleMessage is also called, which does nothing
                // here.
                return false;
            }
        }));
    }

    private void updataPassword(String oldPwdText, String newPwdText) {

    }

}
