/*
 * Application subclass that publishes itself through two static fields during onCreate and hands
 * background work to one shared cached thread pool. Both static fields stay null until onCreate
 * has run. For the tuling SDK type it also sets up the image loader with this context.
 */
package com.velnerex.sdk;

import android.app.Application;

import com.velnerex.dyusdk.basic.common;
import com.velnerex.dyusdk.basic.unitily.LogUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class DyuBaseApplication extends Application {

    public static DyuBaseApplication mApp;
    /**
     * A cached pool starts threads on demand and reuses idle ones, so tasks run without an upper
     * thread limit.
     */
    private ExecutorService pool = Executors.newCachedThreadPool();
    private static String utillog = "DyuBaseApplication";

    public static DyuBaseApplication instance;

    public static DyuBaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApp=this;
        instance = this;
        // The SDK type is read from memory, so unless setSdkType ran earlier in this process it is
        // still roobo and the image loader is skipped.
        if (DyuSharedPreferencesUtil.getSDK_TYPE() == DyuSharedPreferencesUtil.SDKTYPE.tuling) {
            common.initImageLoader(this);
        }

    }

    /**
     * pool is a cached thread pool created with this instance; the cast requires a
     * ThreadPoolExecutor.
     */
    public void execRunnable(Runnable runnable) {
        // The active count is taken before this task is submitted, so the logged number does not
        // include it.
        int count = ((ThreadPoolExecutor) pool).getActiveCount();
        LogUtil.i(LogUtil.LOG, utillog + ":share,pool,poolcount=" + count);
        pool.execute(runnable);
    }
}
