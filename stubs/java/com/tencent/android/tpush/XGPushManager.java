// Stand-in for com.tencent.android.tpush.XGPushManager of the Tencent XG push SDK (not served by any registry).
package com.tencent.android.tpush;

import android.content.Context;
import android.util.Log;

/**
 * Records the account this device registers for pushes.
 */
public class XGPushManager {

    /**
     * The account of the last registerPush.
     */
    public static volatile String lastAccount;

    /**
     * Records and logs only; XG registers with its servers.
     */
    public static void registerPush(Context context, String account) {
        lastAccount = account;
        Log.i("XGPushManager", "registerPush account=" + account);
    }
}
