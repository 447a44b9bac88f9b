package com.telderia.cms.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the SDK's blocking calls (SOAP, native CMS calls) on a shared background pool.
 */
public class ThreadManager {
    private static final ThreadManager sInstance = new ThreadManager();
    private final ExecutorService mPool = Executors.newCachedThreadPool();

    private ThreadManager() {
    }

    public static ThreadManager getInstance() {
        return sInstance;
    }

    public void start(Runnable runnable) {
        mPool.execute(runnable);
    }
}
