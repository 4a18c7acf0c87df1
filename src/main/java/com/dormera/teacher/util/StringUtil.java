/*
 * Null-safe equality through TextUtils.equals, under which two nulls count as equal.
 */
package com.dormera.teacher.util;

import android.text.TextUtils;

public class StringUtil {

    public static boolean equals(String a, String b) {
        return TextUtils.equals(a, b);
    }
}
