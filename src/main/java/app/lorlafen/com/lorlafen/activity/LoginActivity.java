/*
 * Log-in screen: phone and password, checked as RegisterActivity checks them, then the same login
 * chain as RegisterActivity.loginNew: dyu AccountManager.Login stores the session and the SP
 * phone/account/pwd, roobo loginEx with that session stores the roobo id and token, SetRooboUid
 * sends that id, and MainActivity opens. Links lead to RegisterActivity and ForgetActivity.
 * EntranceActivity logs in with a saved phone and password through loginNew as well.
 */
package app.lorlafen.com.lorlafen.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.base.BaseActivity;
import app.lorlafen.com.lorlafen.custom_view.CustomEditText;
import app.lorlafen.com.lorlafen.custom_view.LastInputEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velnerex.basic.bean.ResultSupport;
import com.velnerex.dyusdk.Account.AccountManager;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.velnerex.dyusdk.basic.unitily.ValidateUtil;
import com.velnerex.sdk.DyuSharedPreferencesUtil;
import com.roobo.appcommon.util.Toaster;
import com.roobo.basic.net.ResultListener;
import com.roobo.sdk.GsonUtils;
import com.roobo.sdk.SharedPreferencesUtil;
import com.roobo.sdk.account.bean.LoginData;

import java.util.Map;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_phone)
    CustomEditText loginPhone;
    @BindView(R.id.login_pwd)
    LastInputEditText loginPwd;
    @BindView(R.id.login_btn)
    TextView loginBtn;
    @BindView(R.id.login_forget)
    TextView loginForget;
    @BindView(R.id.login_register)
    TextView loginRegister;
    private Unbinder bind;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        bind = ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("登录");
    }

    @OnClick({R.id.login_btn, R.id.login_forget, R.id.login_register})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                login();
                break;
            case R.id.login_forget:
                setIntentActivity(ForgetActivity.class);
                break;
            case R.id.login_register:
                setIntentActivity(RegisterActivity.class);
                break;
        }
    }

    /**
     * The checks of RegisterActivity.newregist for these two fields, in the same order.
     */
    private void login() {
        String phone = loginPhone.getText().toString();
        String password = loginPwd.getText().toString();
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(phone)) {
            Toaster.show("不能为空");
            return;
        }
        if (!ValidateUtil.isMobile(phone)) {
            Toaster.show("请输入正确的手机号");
            return;
        }
        if (password.length() > 16) {
            Toaster.show("密码不能超过16位");
            return;
        }
        if (!ValidateUtil.validatePassword(password)) {
            Toaster.show("请输入6-20位的密码");
            return;
        }
        loginNew(this, phone, password);
    }

    /**
     * RegisterActivity.loginNew, run for the given screen.
     */
    public static void loginNew(final BaseActivity activity, final String phone, final String password) {
        loginNew(activity, phone, password, false);
    }

    /**
     * hashed: password is the md5Pwd form saved in SP "pwd" (the login chain saves the user info's
     * PWD, which the SDK sets to the hashed password), passed to the SDK's isSer overload as is.
     */
    public static void loginNew(final BaseActivity activity, final String phone, final String password, boolean hashed) {
        final AccountManager amg = new AccountManager(activity);
        activity.showDialog("正在登录...");
        amg.Login(
                phone,
                password,
                "",
                0,
                hashed,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        Bundle data = msg.getData();
                        ResultSupport resultSupport = (ResultSupport) data.getSerializable("data");

                        LogUtil.i(LogUtil.LOG, "login:登录完成：result=" + resultSupport.getResult() + ",data" + resultSupport.getData());

                        if (resultSupport.getResult() == 0) {
                            Map<String, Object> map = (Map<String, Object>) resultSupport.getModel("data");
                            DyuSharedPreferencesUtil.setUserID((String) map.get("account"));
                            DyuSharedPreferencesUtil.setLoginSession((String) map.get("loginsession"));

                            SharedPreferencesUtil.setStringValue("phone", phone);
                            SharedPreferencesUtil.setStringValue("account", (String) map.get("account"));
                            SharedPreferencesUtil.setStringValue("pwd", DyuSharedPreferencesUtil.getUserinfo().getPWD());

                            LogUtil.i(LogUtil.LOG, "login:roobo登录验证-开始登录：phone=" + phone);

                            com.roobo.sdk.account.AccountManager roboaccountmg = new com.roobo.sdk.account.AccountManager(activity);
                            roboaccountmg.loginEx(phone, password, (String) map.get("loginsession"), new ResultListener() {
                                @Override
                                public void onSuccess(com.roobo.basic.bean.ResultSupport resultSupport) {
                                    activity.hideDialog();
                                    LogUtil.i(LogUtil.LOG, "login:roobo登录验证成功：result=" + resultSupport.getResult() + ",data" + resultSupport.getData());

                                    LoginData newLoginData = GsonUtils.getGson().fromJson(resultSupport.getModel("data").toString(), LoginData.class);
                                    SharedPreferencesUtil.setAccountId(newLoginData.getUserId());
                                    SharedPreferencesUtil.setAccountToken(newLoginData.getToken());
                                    amg.SetRooboUid(SharedPreferencesUtil.getAccountId(), new Handler(new Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(Message msg) {
                                            return false;
                                        }
                                    }));

                                    activity.setIntentActivity(MainActivity.class);
                                }

                                @Override
                                public void onError(int code, String msg) {
                                    activity.hideDialog();
                                    LogUtil.i(LogUtil.LOG, "login:roobo登录验证失败：code=" + code + ",msg=" + msg);
                                    Toaster.show(msg);
                                }
                            });
                        } else {
                            activity.hideDialog();
                            LogUtil.i(LogUtil.LOG, "login:本地登录失败：code=" + resultSupport.getResult() + ",msg=" + resultSupport.getMsg());
                            Toaster.show(resultSupport.getMsg());
                        }
                        return false;
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }
}
