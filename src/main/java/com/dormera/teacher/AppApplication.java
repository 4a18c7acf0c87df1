/*
 * Keeps the process-wide Application instance, initializes Fresco and LoadSir at startup, and
 * fronts user and device state kept in preferences. getInstance returns what onCreate stored, so
 * it is null for code that runs before onCreate. User info and login state are read from PrefsUtil
 * on every call and are not cached, and logout clears both stored user records.
 */
package com.dormera.teacher;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dormera.teacher.bean.PingDianUser;
import com.dormera.teacher.util.PrefsUtil;
import com.dormera.teacher.view.EmptyCallBack;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.kingja.loadsir.core.LoadSir;

import java.util.UUID;

public class AppApplication extends Application {

    private static AppApplication instance;

    /**
     * 短信验证码倒计时(秒),各验证码界面共用
     */
    private int validateCodeTime;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
        LoadSir.beginBuilder().addCallback(new EmptyCallBack()).commit();
    }

    /**
     * 当前保存的用户,每次从存储中读取
     */
    public PingDianUser getUserInfo() {
        return PrefsUtil.getUserInfo(this);
    }

    public boolean isUserLogin() {
        // Being logged in means having a non-empty stored token; a null or empty token counts as
        // logged out.
        return !TextUtils.isEmpty(PrefsUtil.getUserToken(this));
    }

    public void userLogOut() {
        PrefsUtil.clearUserInfos(this);
        PrefsUtil.clearUsersDetailInfos(this);
    }

    public int getValidateCodeTime() {
        return validateCodeTime;
    }

    public void setValidateCodeTime(int validateCodeTime) {
        this.validateCodeTime = validateCodeTime;
    }

    public String getDeviceUdid() {
        return getUniqueDeviceId();
    }

    /**
     * 设备标识:首次生成后保存,之后不变
     */
    public synchronized String getUniqueDeviceId() {
        // The method is synchronized so that two first-time callers cannot both find no id and
        // each store a different one.
        SharedPreferences prefs = getSharedPreferences("device", MODE_PRIVATE);
        String deviceId = prefs.getString("device_id", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_id", deviceId).commit();
        }
        return deviceId;
    }

    public int getStatusBarHeight() {
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension is not found, and the height is then reported
        // as 0.
        return resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
    }
}
