package app.lorlafen.com.lorlafen.other;

import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 获取验证码倒计时：计时期间按钮不可点、手机号不可改，结束后恢复
 */
public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;
    private EditText mEditText;

    public CountDownTimerUtils(TextView textView, EditText editText, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        mEditText = editText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        mEditText.setEnabled(false);
        mTextView.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);
        mEditText.setEnabled(true);
    }
}
