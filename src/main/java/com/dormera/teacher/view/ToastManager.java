/*
 * Builds a toast in code, with an optional icon above the message on a dark panel, and shows it in
 * the middle of the screen. Callers get the one shared instance from getToastInstance. Every
 * ToastShow overload ends in the String-and-icon one, where an icon of 0 means text only and
 * resource ids are resolved through the application context. Building always happens on the main
 * thread, whichever thread calls.
 */
package com.dormera.teacher.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dormera.teacher.AppApplication;

/**
 * 带图标的吐司,显示在屏幕中间,可在任意线程调用
 */
public class ToastManager {

    private static ToastManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized so that two threads calling at once cannot each create an instance; the first
     * call creates it and every later call returns that same one.
     */
    public static synchronized ToastManager getToastInstance() {
        if (instance == null) {
            instance = new ToastManager();
        }
        return instance;
    }

    public void ToastShow(String message) {
        ToastShow(message, 0);
    }

    public void ToastShow(int messageRes) {
        ToastShow(messageRes, 0);
    }

    public void ToastShow(int messageRes, int iconRes) {
        ToastShow(AppApplication.getInstance().getString(messageRes), iconRes);
    }

    /**
     * iconRes 为 0 时只显示文字
     */
    public void ToastShow(final String message, final int iconRes) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Context context = AppApplication.getInstance();
                // 16 dp in pixels, for example 32 px at a density of 2.0.
                int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setGravity(Gravity.CENTER);
                layout.setPadding(padding, padding, padding, padding);
                layout.setBackgroundColor(0xCC000000);
                if (iconRes != 0) {
                    ImageView icon = new ImageView(context);
                    icon.setImageResource(iconRes);
                    layout.addView(icon);
                }
                TextView text = new TextView(context);
                text.setText(message);
                text.setTextColor(0xFFFFFFFF);
                text.setTextSize(15);
                layout.addView(text);
                Toast toast = new Toast(context);
                toast.setView(layout);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
        };
        // On the main thread the toast is built at once. From any other thread the work is posted
        // to the main looper, so the views and the Toast are always created on the main thread;
        // the toast then appears only once the main thread runs the post.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            mainHandler.post(show);
        }
    }
}
