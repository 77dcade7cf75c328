/*
 * Writes error, debug or info messages to Android's Log, always under the one tag TenNews.
 */
package com.elvitro.tennews.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "TenNews";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
