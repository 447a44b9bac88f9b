/*
 * Thin wrappers over android.util.Log at debug, info, warn and error priority, each writing "is
 * NULL" in place of a null message, while v writes nothing at all.
 */
package com.telderia.cms.log;

import android.util.Log;

public class CMSLog {

    /**
     * Default tag constant; the logging methods take their own tag argument instead of using it.
     */
    public static final String TAG = "CMSLog";

    /**
     * 日志输出级别VERBOSE
     */
    public static final int VERBOSE = 1;

    /**
     * 日志输出级别DEBUG
     */
    public static final int DEBUG = 2;

    /**
     * 日志输出级别INFO
     */
    public static final int INFO = 3;

    /**
     * 日志输出级别WARN
     */
    public static final int WARN = 4;

    /**
     * 日志输出级别ERROR
     */
    public static final int ERROR = 5;

    /**
     * 日志输出级别NONE
     */
    public static final int NOTHING = 6;

    /**
     * 日志输出时的级别，默认为DEBUG
     */
    public static final int LEVEL = DEBUG;

    // VERBOSE 级别的日志不输出
    public static void v(String tag, String msg) {
    }

    public static void d(String tag, String msg) {
        // A null message is swapped for a fixed text so the call still produces a visible log
        // line.
        if (msg != null) {
            Log.d(tag, msg);
        } else {
            Log.d(tag, "is NULL");
        }
    }

    public static void i(String tag, String msg) {
        if (msg != null) {
            Log.i(tag, msg);
        } else {
            Log.i(tag, "is NULL");
        }
    }

    public static void w(String tag, String msg) {
        if (msg != null) {
            Log.w(tag, msg);
        } else {
            Log.w(tag, "is NULL");
        }
    }

    public static void e(String tag, String msg) {
        if (msg != null) {
            Log.e(tag, msg);
        } else {
            Log.e(tag, "is NULL");
        }
    }


}
