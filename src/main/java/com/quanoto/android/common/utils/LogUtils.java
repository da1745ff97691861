/*
 * Gates logging behind one process-wide flag, so nothing reaches android.util.Log until
 * setUp(true) has been called. d and i always use the fixed tag; e can take the caller's tag.
 */
package com.quanoto.android.common.utils;

import android.util.Log;

/**
 * 日志工具，只在setUp(true)后输出
 */
public class LogUtils {
    private static final String TAG = "LogUtils";
    private static boolean debug = false;

    public static void setUp(boolean isDebug) {
        debug = isDebug;
    }

    public static void d(String msg) {
        if (debug) {
            // String.valueOf turns a null message into "null" instead of handing null to Log.
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (debug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (debug) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
