/*
 * Colours an activity's status bar from a colour resource, but only after
 * setStatusBarTintEnabled(true) and on API 21 or later; otherwise setStatusBarTintResource does
 * nothing. On API 23 and later it also picks light or dark status bar icons to suit the colour.
 */
package com.dormera.teacher.widget;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏着色. On API 21 and above the window draws the status bar in the given colour; below
 * that the status bar is left as it is.
 */
public class SystemBarTintManager {

    private final Activity activity;
    private boolean statusBarTintEnabled;

    public SystemBarTintManager(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        this.statusBarTintEnabled = enabled;
    }

    public void setStatusBarTintResource(int colorRes) {
        if (!statusBarTintEnabled || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // A translucent status bar ignores the colour, so the flag is swapped for a drawn one.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int color = activity.getResources().getColor(colorRes);
        window.setStatusBarColor(color);
        // A light bar gets dark icons, so they stay visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A weighted brightness whose weights sum to 1000, compared with 186 scaled by 1000.
            // White gives 255000 and counts as light; pure blue gives 255 * 114 = 29070 and stays
            // dark.
            boolean light = Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 > 186000;
            // Setting 0 also clears any other system UI flags on the decor view, since this call
            // replaces them all.
            window.getDecorView().setSystemUiVisibility(light ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
        }
    }
}
