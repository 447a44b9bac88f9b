package app.lorlafen.com.lorlafen.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.velnerex.sdk.DyuBaseApplication;

public class ToastUtil {

    public static void showToast(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(DyuBaseApplication.mApp, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(DyuBaseApplication.mApp, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
