/*
 * Screen for changing the account phone number. The code-request view first checks that the
 * trimmed password is 6 to 20 characters, then setPhoneNumber asks AccountManager for a
 * verification code for the entered number. The reply arrives as a Message on a Handler, and on
 * success a 60-second countdown is started on the code-request view. The complete button only runs
 * checkMsg's field checks.
 */
package app.lorlafen.com.lorlafen.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.lorlafen.com.lorlafen.R;
import app.lorlafen.com.lorlafen.base.BaseActivity;
import app.lorlafen.com.lorlafen.other.CountDownTimerUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerex.basic.bean.ResultSupport;
import com.velnerex.dyusdk.Account.AccountManager;
import com.velnerex.dyusdk.basic.unitily.LogUtil;
import com.roobo.appcommon.util.Toaster;

public class AmendPhoneActivity extends BaseActivity {
    @BindView(R.id.tv_get_verification_code)
    TextView mGetCode;
    @BindView(R.id.btn_complete)
    Button mComplete;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_phone_number)
    EditText mPhoneNumber;
    @BindView(R.id.et_verification_code)
    EditText mVerifcationCode;
    /**
     * Created in onCreate, so it exists before any click can reach setPhoneNumber.
     */
    private AccountManager accountmg;
    /**
     * Replaced by a new timer each time a code request succeeds.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amend_phone);
        ButterKnife.bind(this);
        accountmg = new AccountManager(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_txt.setText("修改手机号码");

    }

    @Override
    protected void onDestroy() {
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_get_verification_code, R.id.btn_complete})
    public void
    click(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verification_code:
                String pwd = et_pwd.getText().toString().trim();
                // Length is taken after trim: "12345" (5 characters) is rejected and "123456"
                // passes; spaces at the ends do not count.
                if (pwd.length() < 6 || pwd.length() > 20) {
                    Toaster.show("请填写6到20位密码");
                    return;
                }
                setPhoneNumber();
                break;
            case R.id.btn_complete:
                checkMsg();
                break;
        }
    }

    /**
     * Checks run in a fixed order and only the first failing one is shown: empty password, empty
     * phone, password length outside 6 to 20, empty code; returns true only when every check
     * passes.
     */
    private boolean checkMsg() {
        String pwd = et_pwd.getText().toString().trim();
        String phoneNumbre = mPhoneNumber.getText().toString().trim();
        String verCode = mVerifcationCode.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            Toaster.show("密码不能为空");
            return false;
        } else if (TextUtils.isEmpty(phoneNumbre)) {
            Toaster.show("手机号码不能为空");
            return false;
        } else if (pwd.length() < 6 || pwd.length() > 20) {
            Toaster.show("请填写6到20位密码");
            return false;
        } else if (TextUtils.isEmpty(verCode)) {
            Toaster.show("验证码不能为空");
            return false;
        }
        return true;
    }


    public void setPhoneNumber() {
        String phoneNumbre = mPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumbre)) {
            Toaster.show("手机号码不能为空");
        } else {
            // A Handler built without a Looper uses the calling thread's looper, here the main
            // thread that handled the click, so the callback runs there.
            accountmg.GetAuthCode(phoneNumbre, new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // The result comes from the "data" entry in the message bundle; a result of 0
                    // means the code was sent, any other value shows the message carried in ans.
                    ResultSupport ans = (ResultSupport) msg.getData().getSerializable("data");
                    LogUtil.i(LogUtil.LOG, "login:获取验证完成：result=" + ans.getResult() + ",data" + ans.getData());
                    if (ans.getResult() == 0) {
                        Toaster.show("发送成功");
                        // 60000 ms total in 1000 ms ticks gives 60 one-second steps; the timer
                        // receives both the code-request view and the phone field.
                        if (mCountDownTimerUtils != null) {
                            mCountDownTimerUtils.cancel();
                        }
                        mCountDownTimerUtils = new CountDownTimerUtils(mGetCode, mPhoneNumber, 60000, 1000);
                        mCountDownTimerUtils.start();
                    } else {
                        Toaster.show(ans.getMsg());
                    }
                    // Returning false tells Handler the message was not consumed, so Handler's own
                    // handleMessage also runs.
                    return false;
                }
            }));
        }
    }
}
