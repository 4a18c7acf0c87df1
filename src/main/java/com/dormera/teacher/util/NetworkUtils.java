/*
 * Forwards the network availability check to CommonUtil unchanged.
 */
package com.dormera.teacher.util;

import android.content.Context;

public class NetworkUtils {

    public static boolean isNetWorkAvailable(Context context) {
        return CommonUtil.isNetworkAvailable(context);
    }
}
