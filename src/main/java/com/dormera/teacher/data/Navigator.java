package com.dormera.teacher.data;

import android.content.Context;
import android.content.Intent;

import com.dormera.teacher.activity.MainActivity;
import com.dormera.teacher.activity.UpdateAPKActivity;
import com.dormera.teacher.bean.ApkUpdateBean;

import java.io.Serializable;

/**
 * 从A界面到B界面的导航
 */
public class Navigator {

    /**
     * 切换到主界面
     *
     * @param context context
     */
    public void navigateToMainActivity(Context context, Serializable serializable) {
        // A null context is ignored and nothing starts.
        if (context != null) {
            // getCallingIntent takes the payload but does not put it in the intent.
            Intent intentToLaunch = MainActivity.getCallingIntent(context, serializable);
            context.startActivity(intentToLaunch);
        }
    }

    /**
     * 切换到APK升级界面
     *
     * @param context context
     * @param apkInfo 版本信息对象
     */
    public void navigateToUpdateActivity(Context context, ApkUpdateBean apkInfo) {
        // A null context is ignored, so no update screen opens.
        if (context != null) {
            Intent intentToLaunch = UpdateAPKActivity.getCallingIntent(context, apkInfo);
            context.startActivity(intentToLaunch);
        }
    }

    public void navigateToGuideActivity(Context context, ApkUpdateBean bean) {
    }

}
