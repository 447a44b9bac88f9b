/*
 * Landing screen, opened by the splash, by MainActivity when no user is stored, and with int extra
 * "go"=1 after a log-out or an expired session. It offers log in (LoginActivity) and register
 * (RegisterActivity). Opened without "go"=1 while SP "phone" and "pwd" hold the last login (saved
 * by the login chain, "phone" cleared on log-out; "pwd" holds the SDK's hashed form), it logs in
 * with them through LoginActivity.loginNew, which opens MainActivity.
 */
package app.lorlafen.com.lorlafen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.roobo.sdk.SharedPreferencesUtil;

public class EntranceActivity extends BaseActivity {

    @BindView(R.id.entrance_login)
    TextView entranceLogin;
    @BindView(R.id.entrance_register)
    TextView entranceRegister;
    private Unbinder bind;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrance);
        bind = ButterKnife.bind(this);

        if (getIntent().getIntExtra("go", 0) != 1) {
            String phone = SharedPreferencesUtil.getStringValue("phone", "");
            String pwd = SharedPreferencesUtil.getStringValue("pwd", "");
            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd)) {
                LoginActivity.loginNew(this, phone, pwd, true);
            }
        }
    }

    @OnClick({R.id.entrance_login, R.id.entrance_register})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.entrance_login:
                setIntentActivity(LoginActivity.class);
                break;
            case R.id.entrance_register:
                setIntentActivity(RegisterActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }
}
