package com.velnerex.dyusdk.basic.unitily;

import android.util.Log;

/**
 * Logging helper of the SDK: every call site passes LOG as the tag.
 */
public class LogUtil {
    public static String LOG = "lorlafen";

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
