package com.drateno.sdk.kit;

import android.util.Log;

/**
 * The SDK's log. Debug and info lines print only once logging is switched on; warnings and errors
 * always print.
 */
public class YLog {

    private static final String TAG = "Yodo1SDK";

    private static boolean onLog = false;

    public static void setOnLog(boolean isLog) {
        onLog = isLog;
    }

    public static void d(String msg) {
        if (onLog) {
            Log.d(TAG, msg);
        }
    }

    public static void i(String msg) {
        if (onLog) {
            Log.i(TAG, msg);
        }
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String msg, Throwable throwable) {
        Log.e(TAG, msg, throwable);
    }
}
