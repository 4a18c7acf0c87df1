/*
 * Shows toasts from any thread. On the main thread the work runs inline; from any other thread it
 * is posted to the shared main-looper handler.
 */
package com.dormera.teacher.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 吐司,可在任意线程调用(在主线程显示)
 */
public class ToastUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showToast(final Context context, final String text, final int duration) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                // Using the application context keeps the toast from holding a reference to the
                // caller's activity.
                Toast.makeText(context.getApplicationContext(), text, duration).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            mainHandler.post(show);
        }
    }

    public static void showToast(Context context, int resId, int duration) {
        showToast(context, context.getString(resId), duration);
    }
}
