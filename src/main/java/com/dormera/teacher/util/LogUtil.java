/*
 * Wraps android.util.Log so that every level stays silent until debugEnabled is set, and skips any
 * call whose tag or message is null. The flag is one static shared by the whole process, so
 * setiSDebug affects every caller at once.
 */
package com.dormera.teacher.util;

import android.util.Log;

public class LogUtil {
    /**
     * Off by default. Because it is public, it can also be set directly without setiSDebug.
     */
    public static boolean debugEnabled = false;

    /**
     * 日志打印
     *
     * @param TAG
     * @param msg
     */
    public static void v(String TAG, String msg) {
        if (debugEnabled && msg != null && TAG != null) {
            Log.v(TAG, msg);
        }
    }

    public static void i(String TAG, String msg) {
        if (debugEnabled && msg != null && TAG != null) {
            Log.i(TAG, msg);
        }
    }

    public static void d(String TAG, String msg) {
        if (debugEnabled && msg != null && TAG != null) {
            Log.d(TAG, msg);
        }
    }

    public static void w(String TAG, String msg) {
        if (debugEnabled && msg != null && TAG != null) {
            Log.w(TAG, msg);
        }
    }

    public static void e(String TAG, String msg) {
        if (debugEnabled && msg != null && TAG != null) {
            Log.e(TAG, msg);
        }
    }

    /**
     * Only the tag and message are checked; the throwable is passed to Log.e as given.
     */
    public static void e(String TAG, String msg, Throwable throwable) {
        if (debugEnabled && msg != null && TAG != null) {
            Log.e(TAG, msg, throwable);
        }
    }

    public static void print(String TAG, String msg) {
        if (debugEnabled && msg != null && TAG == null) {
        }
    }

    public static void setiSDebug(boolean isDebug) {
        debugEnabled = isDebug;
    }

}
