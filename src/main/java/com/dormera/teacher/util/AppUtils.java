/*
 * Static helpers for version comparison, password hashing, text filtering and APK cleanup, plus
 * pass-throughs to CommonUtil.
 */
package com.dormera.teacher.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.security.MessageDigest;

public class AppUtils {

    /**
     * 比较版本号(如 1.2.10),newVer 较新时返回正数
     */
    public static int compareVersion(String newVer, String curVer) {
        String[] newParts = newVer.split("\\.");
        String[] curParts = curVer.split("\\.");
        // A missing part counts as 0, so "1.2" and "1.2.0" compare equal. "1.2.10" beats "1.2.9"
        // because 10 > 9 numerically.
        for (int i = 0; i < Math.max(newParts.length, curParts.length); i++) {
            int newPart = i < newParts.length ? parsePart(newParts[i]) : 0;
            int curPart = i < curParts.length ? parsePart(curParts[i]) : 0;
            if (newPart != curPart) {
                return newPart > curPart ? 1 : -1;
            }
        }
        return 0;
    }

    private static int parsePart(String part) {
        // Non-digits are stripped, so "3-beta" becomes 3; a part with no digits at all counts as
        // 0.
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /**
     * 密码的MD5(小写十六进制)
     */
    public static String getPasswordMd5(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte d : digest) {
                // & 0xff turns the signed byte into 0..255, so byte -1 prints "ff" and 10 prints
                // "0a". The 16-byte digest gives 32 characters.
                sb.append(String.format("%02x", d & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 只保留字母、数字和汉字
     */
    public static String formCharOnly(String str) {
        // For example, "a-b 中!" becomes "ab中".
        return str.replaceAll("[^a-zA-Z0-9\\u4E00-\\u9FA5]", "");
    }

    /**
     * 删除目录下已下载的安装包
     */
    public static void deleteApkFile(String dir) {
        File[] files = new File(dir).listFiles();
        // listFiles returns null for a missing path or a non-directory, and then nothing is
        // deleted. Only direct children are checked, and the ".apk" match is case-sensitive.
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".apk")) {
                    file.delete();
                }
            }
        }
    }

    public static String getPhoneInfo(Context context, int type)
            throws PackageManager.NameNotFoundException {
        return CommonUtil.getPhoneInfo(context, type);
    }

    public static boolean isMobile(String phone) {
        return CommonUtil.isMobileNO(phone);
    }
}
