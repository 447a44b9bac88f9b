/*
 * Verification-code button: start() disables it and counts 60 seconds down in its text ("60s",
 * "59s", ...); at the end, or on reset(), it shows its text from before the count again and can be
 * clicked.
 */
package app.lorlafen.com.lorlafen.custom_view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

public class CountDownTextView extends TextView {

    private static final long TOTAL = 60 * 1000;
    private CountDownTimer mTimer;
    private CharSequence mIdleText;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        if (mTimer == null) {
            mIdleText = getText();
        } else {
            mTimer.cancel();
        }
        setEnabled(false);
        mTimer = new CountDownTimer(TOTAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                reset();
            }
        };
        mTimer.start();
    }

    public void reset() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            setText(mIdleText);
        }
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDetachedFromWindow();
    }
}
