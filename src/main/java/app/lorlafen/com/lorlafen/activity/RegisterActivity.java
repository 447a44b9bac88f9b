/*
 * Registration screen: the user enters a phone number, requests a verification code and sets a
 * password, then the app registers and logs in automatically. Clicks go through OnClick to
 * sendCodebyPhone, which first asks accountmg whether the phone already has an account and only
 * then requests a code, or to newregist, which validates every field before calling
 * MobileRegister. A successful registration chains into loginNew. That logs in through amg, stores
 * the returned session, then logs in through roboaccountmg with that session, saves its id and
 * token, and opens MainActivity. Each step's result arrives in a Handler or ResultListener
 * callback, and afterTextChanged recolours the two buttons as the phone and code fields change.
 */
package app.lorlafen.com.lorlafen.activity;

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

public class RegisterActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.register_phone)
    CustomEditText registerPhone;
    @BindView(R.id.register_pwd)
    LastInputEditText registerPwd;
    @BindView(R.id.register_input_vcode)
    CustomEditText registerInputVcode;
    @BindView(R.id.register_btn_resend_vcode)
    CountDownTextView registerBtnResendVcode;
    @BindView(R.id.register_btn_finish)
    TextView registerBtnFinish;
    @BindView(R.id.register_user_secure)
    TextView registerUserSecure;
    /**
     * Two separate instances of the same AccountManager class are held: accountmg serves the code
     * and registration calls, and amg serves the login call.
     */
    AccountManager accountmg;
    /**
     * Fully qualified because it is a different AccountManager class from the imported one; it
     * performs the second login in loginNew.
     */
    com.roobo.sdk.account.AccountManager roboaccountmg;
    private Unbinder bind;


    private final String TAG = "Alex>>Register";

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_register_input);
        amg=new AccountManager(this);
        roboaccountmg = new com.roobo.sdk.account.AccountManager(this);
        // Binding has to happen before the listener registration below, because the bound fields
        // are null until ButterKnife fills them.
        bind = ButterKnife.bind(this);
        accountmg=new AccountManager(this);
        // Only the phone and code fields report to this activity's TextWatcher, so edits to the
        // password field never trigger afterTextChanged.
        registerPhone.addInputTextChangedListener(this);
        registerInputVcode.addInputTextChangedListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the inherited toolbar title is reapplied whenever the screen
        // returns to the foreground.
        toolbar_txt.setText("注册");

    }

    AccountManager amg;

    /**
     * ButterKnife's generated binding attaches this method to both buttons; the switch on the
     * clicked view's id picks the action.
     */
    @OnClick({R.id.register_btn_resend_vcode,R.id.register_btn_finish})
    public void OnClick(View view) {
        switch (view.getId()){
            case R.id.register_btn_resend_vcode:
                sendCodebyPhone();
                break;
            case R.id.register_btn_finish:
                newregist();
                break;

        }

    }

    private void sendCode() {
        if(TextUtils.isEmpty(registerPhone.getText().toString())) {
            Toaster.show("手机号码不能为空");
            return;
        }
    }

    /**
     * 发送验证码
     */
    public void sendCodebyPhone() {
        // Checks run in order (empty, then format, then the server existence check), and each
        // local rejection calls reset() so the countdown button returns to its idle state rather
        // than counting down for a code that was never sent.
        String phone = registerPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toaster.show("手机号码不能为空");
            registerBtnResendVcode.reset();
            return;

        }
        if (!ValidateUtil.isMobile(phone)) {
            Toaster.show("请输入正确的手机号");
            registerBtnResendVcode.reset();
            return;
        }
        // A Handler built without a Looper binds to the calling thread's looper; since this runs
        // from a click, the replies are handled on the main thread and may update views and show
        // toasts.
        accountmg.GetAccountExistsByPhone(phone, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bundle data = msg.getData();
                // A "result" of "0" means the existence query itself succeeded; msg.obj then
                // carries a map whose "Account" entry is an empty string when the phone is not yet
                // registered, and only that case goes on to request a code.
                if(data.getString("result").equals("0")) {
                    Map<String, Object> map = (Map<String, Object>) msg.obj;
                    if (((String) map.get("Account")).equals("")) {//未注册
                        accountmg.GetAuthCode(phone, new Handler(new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                Bundle data = msg.getData();
                                ResultSupport resultSupport = (ResultSupport) data.getSerializable("data");

                                LogUtil.i(LogUtil.LOG, "login:获取验证完成：result=" + resultSupport.getResult() + ",data" + resultSupport.getData());

                                // A result of 0 means the code was sent; only then does the
                                // countdown start. The null check matters because onDestroy's
                                // unbind clears this field if the reply arrives after the screen
                                // is gone.
                                if (resultSupport.getResult() == 0) {
                                    Toaster.show("发送成功");
                                    if( registerBtnResendVcode!=null )
                                    registerBtnResendVcode.start();
                                } else {
                                    Toaster.show(resultSupport.getMsg());
                                }
                                // Returning false lets the Handler's own handleMessage run as
                                // well; for a plain Handler that adds nothing.
                                return false;
                            }
                        }));

                    } else {
                        Toaster.show("该手机已注册");
                        if( registerBtnResendVcode!=null )
                        registerBtnResendVcode.reset();

                    }
                }
                else{

                    Toaster.show(data.getString("msg"));
                    if( registerBtnResendVcode!=null )
                    registerBtnResendVcode.reset();

                }
                return false;
            }
        }));
    }

    /**
     * Validation order: all three fields non-empty, code matches, phone format, length limit, then
     * password rule. The first failure shows its toast and stops.
     */
    private void newregist(){
        final String phone = registerPhone.getText().toString();
        String password = registerPwd.getText().toString();
        String vcode = registerInputVcode.getText().toString();
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(vcode)) {
            Toaster.show("不能为空");
            return;
        }

        // The entered code is compared locally with the value held by
        // AccountManager.getTmpPhoneCode(), not sent to the server, so registration fails here
        // unless that stored value matches what the user typed.
        if(!vcode.equals(AccountManager.getTmpPhoneCode())){
            Toaster.show("验证码不正确");
            return;
        }
        if (!ValidateUtil.isMobile(phone)) {
            Toaster.show("请输入正确的手机号");
            return;
        }
        // A 17-character password is rejected here with the 16-character message before
        // ValidateUtil.validatePassword is ever consulted.
        if(password.length()>16){
            Toaster.show("密码不能超过16位");
            return;
        }
        if (!ValidateUtil.validatePassword(password)) {
            Toaster.show("请输入6-20位的密码");
            return;
        }
        accountmg.MobileRegister("",phone,password, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bundle data = msg.getData();
                ResultSupport resultSupport = (ResultSupport) data.getSerializable("data");

                LogUtil.i(LogUtil.LOG,"MobileRegister:注册完成：result="+resultSupport.getResult()+",data"+resultSupport.getData());

                // On success the same phone and password are passed straight to loginNew, so the
                // user is logged in without typing them again.
                if(resultSupport.getResult()==0){
                    Toaster.show("注册成功");
                    loginNew(phone, password);
                }else{
                    Toaster.show(resultSupport.getMsg());
                }
                return false;
            }
        }));
    }

    public void loginNew(final String phone, final String password) {
        // The progress dialog is shown once, and every exit path below calls hideDialog: the local
        // login failure, the second login's error, and its success.
        showDialog("正在登录...");
        amg.Login(
                phone,
                password,
                "",
                0,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        Bundle data = msg.getData();
                        ResultSupport resultSupport = (ResultSupport) data.getSerializable("data");

                        LogUtil.i(LogUtil.LOG,"login:登录完成：result="+resultSupport.getResult()+",data"+resultSupport.getData());

                        if(resultSupport.getResult()==0){
                            // The login reply's "data" model is a map whose "account" and
                            // "loginsession" entries are saved to both preference stores; the
                            // session is also passed to loginEx below.
                            Map<String,Object> map=(Map<String,Object>)resultSupport.getModel("data");
                            DyuSharedPreferencesUtil.setUserID((String)map.get("account"));
                            DyuSharedPreferencesUtil.setLoginSession((String)map.get("loginsession"));

                            SharedPreferencesUtil.setStringValue("phone",phone);
                            SharedPreferencesUtil.setStringValue("account", (String)map.get("account"));
                            // The stored "pwd" value is read back from DyuSharedPreferencesUtil's
                            // user info, not taken from the password the user typed.
                            SharedPreferencesUtil.setStringValue("pwd", DyuSharedPreferencesUtil.getUserinfo().getPWD());

                            LogUtil.i(LogUtil.LOG,"login:roobo登录验证-开始登录：phone="+phone);


                            // Normally created in onCreate; this only recreates the instance if it
                            // is null when the first login succeeds.
                            if(roboaccountmg==null) {
                                roboaccountmg = new com.roobo.sdk.account.AccountManager(RegisterActivity.this);

                            }

                            roboaccountmg.loginEx(phone, password,(String)map.get("loginsession"), new ResultListener() {
                                @Override
                                public void onSuccess(com.roobo.basic.bean.ResultSupport resultSupport) {
                                    hideDialog();
                                    LogUtil.i(LogUtil.LOG,"login:roobo登录验证成功：result="+resultSupport.getResult()+",data"+resultSupport.getData());

                                    // The user id and token are saved before SetRooboUid, because
                                    // that call reads the id back through getAccountId; reversing
                                    // these lines would send a stale or missing id.
                                    LoginData newLoginData =GsonUtils.getGson().fromJson(resultSupport.getModel("data").toString(),LoginData.class);
                                    SharedPreferencesUtil.setAccountId(newLoginData.getUserId());
                                    SharedPreferencesUtil.setAccountToken(newLoginData.getToken());
                                    // The reply to SetRooboUid is ignored and navigation does not
                                    // wait for it.
                                    amg.SetRooboUid(SharedPreferencesUtil.getAccountId(), new Handler(new Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(Message msg) {
                                            return false;
                                        }
                                    }));


                                    setIntentActivity(MainActivity.class);
                                }

                                @Override
                                public void onError(int code, String msg) {
                                    hideDialog();
                                    LogUtil.i(LogUtil.LOG,"login:roobo登录验证失败：code="+code+",msg="+msg);
                                    Toaster.show(msg);
                                }
                            });
                        }else{
                            hideDialog();
                            LogUtil.i(LogUtil.LOG,"login:本地登录失败：code="+resultSupport.getResult()+",msg="+resultSupport.getMsg());
                            Toaster.show(resultSupport.getMsg());
                        }

                        return false;
                    }
                }));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind the bound view fields are null, so any callback arriving later must not
        // touch them unguarded.
        bind.unbind();
    }

    //EditText 监听器
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // One watcher serves both the phone and code fields, and focus decides which button
        // reacts. For example, clearing the phone field while it has focus greys the resend
        // button, and clearing the code field turns the finish button dark.
        if (TextUtils.isEmpty(s)) {
            if (registerPhone.hasFocus()) {
                Drawable gray = getResources().getDrawable(R.drawable.sel_radius_hollow_gray);
                registerBtnResendVcode.setBackground(gray);
                registerBtnResendVcode.setTextColor(getResources().getColor(R.color.text_auth_code));
            } else {
                Drawable black = getResources().getDrawable(R.drawable.rtoy_btn_confirm_bg);
                registerBtnFinish.setBackground(black);
            }
        } else {
            Drawable blue = getResources().getDrawable(R.drawable.sel_radius_hollow_blue);
            if (registerPhone.hasFocus()) {
                registerBtnResendVcode.setBackground(blue);
                registerBtnResendVcode.setTextColor(0xffffffff);
            } else {
                // The finish button turns blue only when phone, password and code are all
                // non-empty; otherwise its background is left unchanged.
                String phone = registerPhone.getText().toString();
                String password = registerPwd.getText().toString();
                String vcode = registerInputVcode.getText().toString();
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(vcode)) {
                    return;
                }
                registerBtnFinish.setBackground(blue);
            }

        }
    }
}
