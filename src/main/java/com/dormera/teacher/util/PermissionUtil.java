package com.dormera.teacher.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

public class PermissionUtil {
    /**
     * Returns true below API 23 or when every permission is already granted. On the first missing
     * permission it requests the whole array and returns false. The user's answer then comes to
     * the activity's onRequestPermissionsResult with requestCode.
     */
    public static boolean activityPermission(Activity act, String[] permission, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String str : permission) {
                int res = ActivityCompat.checkSelfPermission(act, str);
                if (res != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(act, permission, requestCode);
                    return false;
                }
            }
        }
        return true;
    }
}
