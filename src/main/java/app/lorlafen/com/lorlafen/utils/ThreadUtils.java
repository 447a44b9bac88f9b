package app.lorlafen.com.lorlafen.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {

    /**
     * runOnMainThreadDelay的延迟，足够让刷新动画转一圈
     */
    public static final long DELAY_MILLIS = 1000;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 在主线程执行；已在主线程时立即执行
     */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * 延迟DELAY_MILLIS后在主线程执行
     */
    public static void runOnMainThreadDelay(Runnable runnable) {
        mainHandler.postDelayed(runnable, DELAY_MILLIS);
    }
}
