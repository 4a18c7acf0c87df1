// Stand-in for com.tencent.stat.StatService of the Tencent MTA analytics SDK (not served by any registry).
package com.tencent.stat;

import android.content.Context;
import android.util.Log;

/**
 * Logs what the app reports.
 */
public class StatService {

    private static final String TAG = "StatService";

    /**
     * Always succeeds here; MTA may fail and throw MtaSDkException.
     */
    public static boolean startStatService(Context context, String appKey, String sdkVersion) throws MtaSDkException {
        Log.i(TAG, "start " + appKey + " " + sdkVersion);
        return true;
    }

    public static void onResume(Context context) {
        Log.d(TAG, "onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause " + context.getClass().getSimpleName());
    }
}
