package com.dormera.teacher.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionUtil {
    /**
     * Returns true below API 23 or when every permission is already granted. On the first missing
     * permission it requests the whole array and returns false. The user's answer then comes to
     * the activity's onRequestPermissionsResult with requestCode. From Android 13 the storage
     * permissions are left out: they are never granted there, and the app's own folders need none.
     */
    public static boolean activityPermission(Activity act, String[] permission, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            List<String> asked = new ArrayList<>(Arrays.asList(permission));
            asked.removeAll(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE));
            permission = asked.toArray(new String[0]);
        }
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

    /** True when the answer holds results and every one of them is PERMISSION_GRANTED. */
    public static boolean allGranted(int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
        return granted;
    }
}
