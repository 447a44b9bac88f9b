/*
 * Collects a password, a new phone number and a verification code on one screen. Depending on
 * which button is tapped, it hands them to updataphone or requests a code through sendCode. Views
 * are injected by ButterKnife.bind in onCreate after the layout is set, and the toolbar title is
 * applied in onStart.
 */
package app.lorlafen.com.lorlafen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.base.BaseActivity;
import app.lorlafen.com.lorlafen.custom_view.CountDownTextView;
import app.lorlafen.com.lorlafen.custom_view.CustomEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class UpdataPhoneActivity extends BaseActivity {

    @BindView(R.id.pwd)
    CustomEditText pwd;
    @BindView(R.id.phone)
    CustomEditText phone;
    @BindView(R.id.input_vcode)
    CustomEditText inputVcode;
    @BindView(R.id.btn_resend_vcode)
    CountDownTextView btnResendVcode;
    @BindView(R.id.butn_login)
    TextView      butnLogin;

    /**
     * One handler serves both buttons. The view id picks the branch, and any other id does
     * nothing.
     */
    @OnClick({R.id.butn_login, R.id.btn_resend_vcode})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.butn_login:
                String password = pwd.getText().toString();
                String phone1 = phone.getText().toString();
                String vcode = inputVcode.getText().toString();
                // Inputs are trimmed first, so leading or trailing spaces never reach updataphone.
                // The arguments go in the order phone, code, password, which matches the method's
                // parameters.
                updataphone(phone1.trim(), vcode.trim(), password.trim());
                break;
            case R.id.btn_resend_vcode:
                // Only the phone field is read here, and it is trimmed the same way as in the
                // confirm branch.
                sendCode(phone.getText().toString().trim());
                break;
        }
    }

    /**
     * 修改手机号
     *
     * @param account 手机号码
     * @param vcode 验证码
     * @param password 密码
     */
    private void updataphone(String account, String vcode, String password) {

    }

    /**
     * 发送验证码
     *
     * @param phone 手机号
     */
    private void sendCode(String phone) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_update_phone);
        // Must come after setContentView, because binding searches the inflated layout for each
        // required id.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set in onStart rather than onCreate, so the title is applied again each time the screen
        // becomes visible.
        toolbar_txt.setText("修改手机号");
    }
}
