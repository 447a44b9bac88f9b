/*
 * Collects a phone number for password reset and asks AccountManager to send a verification code
 * to it. A text watcher on the input swaps the send button's background depending on whether the
 * field is empty. sendCode requires a non-empty number that passes ValidateUtil.isMobile, then
 * calls ResetPwdGetPhoneCode, whose result arrives as a Message on a Handler. Result code 0 opens
 * GetBackActivity with the phone number and closes this screen; any other code shows the server's
 * message. The Unbinder from onCreate is released in onDestroy.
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

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.base.BaseActivity;
import app.lorlafen.com.lorlafen.custom_view.CountDownTextView;
import app.lorlafen.com.lorlafen.custom_view.CustomEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velnerex.basic.bean.ResultSupport;
import com.velnerex.dyusdk.Account.AccountManager;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.velnerex.dyusdk.basic.unitily.ValidateUtil;
import com.roobo.appcommon.util.Toaster;

/**
 * 该界面提供忘记密码功能
 */
public class ForgetActivity extends BaseActivity implements TextWatcher {

    private final String TAG = "Alex>>ForgetActivity";
    @BindView(R.id.forget_phone)
    CustomEditText forgetPhone;
    @BindView(R.id.forget_btn_send_code)
    CountDownTextView forgetBtnSendCode;
    /**
     * Kept from ButterKnife.bind so onDestroy can release the bindings.
     */
    private Unbinder bind;
    AccountManager accountmg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_forget_pwd_phone);
        bind = ButterKnife.bind(this);
        // The watcher is registered after bind because forgetPhone is assigned there.
        accountmg = new AccountManager(this);
        //设置输入框的内容改变监听器
        forgetPhone.addInputTextChangedListener(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("忘记密码？");
    }

    @OnClick({R.id.forget_btn_send_code})
    public void OnClick(View view){
        int id = view.getId();
        switch (id){
            case R.id.forget_btn_send_code:
                sendCode();
                break;
        }
    }

    /**
     * 获取手机验证码
     */
    private void sendCode() {
        // final so that the Handler callback can pass the same number on to the next screen.
        final String phone = forgetPhone.getText().toString();
        //手机号是否为空
        if(TextUtils.isEmpty(phone)){
            Toaster.show("手机号不能为空");
            return;
        }
        //验证手机号是否合法
        if (!ValidateUtil.isMobile(phone)){
            Toaster.show("请输入正确的手机号");
            return;
        }
        // The Handler is created on the calling thread's looper, so the toast and finish run on
        // the thread that started the request.
        accountmg.ResetPwdGetPhoneCode(phone, new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The result is read from the message bundle under "data" as a Serializable
                // ResultSupport.
                ResultSupport result = (ResultSupport) msg.getData().getSerializable("data");
                LogUtil.i(LogUtil.LOG,"login:"+"获取验证完成："+"result="+result.getResult()+",data"+result.getData());
                if (result.getResult() == 0){
                    Toaster.show("发送成功");
                    // The number is passed on as a "phone" pair; finish removes this screen from
                    // the back stack.
                    setIntentActivity(GetBackActivity.class, new String[] {"phone",phone});
                    finish();
                }else {
                    Toaster.show(result.getMsg());
                }
                // Returning false lets the Handler's own handleMessage run as well, which for a
                // plain Handler does nothing.
                return false;
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
       // Clears the ButterKnife bindings when the activity is destroyed.
       bind.unbind();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 输入框输入变化时，该方法会被回调
     * @param s
     */
    @Override
    public void afterTextChanged(Editable s) {
        //手机号码输入框为空时使用默认背景，否则将按钮背景切换为蓝色样式
        if(TextUtils.isEmpty(s)){
            // The empty-state drawable is applied whenever the field is cleared, so the button's
            // look follows every edit.
            Drawable draw = getResources().getDrawable(R.drawable.rtoy_btn_confirm_bg);
            forgetBtnSendCode.setBackground(draw);
        }else {
            Drawable draw = getResources().getDrawable(R.drawable.sel_radius_hollow_blue);
            forgetBtnSendCode.setBackground(draw);
        }
    }
}
