// Stand-in for cn.smssdk.SMSSDK of the MobTech SMS SDK (not served by any registry).
package cn.smssdk;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends verification codes: the "SMS" is a line in the log. Answers reach the registered
 * handlers on another thread, as with the real SDK.
 */
public class SMSSDK {

    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;
    private static final String TAG = "SMSSDK";

    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final Random random = new Random();

    public static void initSDK(Context context, String appKey, String appSecret) {
        // Only logs the key in this stub: appSecret is ignored and nothing is registered, unlike
        // the SDK, which initializes with the key and secret.
        Log.i(TAG, "initSDK " + appKey);
    }

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterAllEventHandler() {
        handlers.clear();
    }

    public static void getVerificationCode(String country, String phone) {
        if (phone == null || !phone.matches("\\d{11}")) {
            answer(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, error(603, "请填写正确的手机号码"));
            return;
        }
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        Log.i(TAG, "SMS to +" + country + " " + phone + ": 【验证码】" + code);
        // The data is always false here, unlike the SDK, which passes true when smart verification
        // passed the number without sending an SMS.
        answer(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, false);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        if (code != null && code.equals(codes.get(phone))) {
            answer(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, phone);
        } else {
            answer(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, error(468, "验证码错误"));
        }
    }

    /**
     * Test-only: the last code sent to phone, or null.
     */
    public static String lastCodeFor(String phone) {
        return codes.get(phone);
    }

    private static Throwable error(int status, String detail) {
        return new Throwable("{\"status\":" + status + ",\"detail\":\"" + detail + "\"}");
    }

    private static void answer(final int event, final int result, final Object data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (EventHandler handler : handlers) {
                    handler.afterEvent(event, result, data);
                }
            }
        }, "SMSSDK").start();
    }
}
