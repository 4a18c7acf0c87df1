/*
 * Forwards the fast double-click check to CommonUtil unchanged.
 */
package com.dormera.teacher.util;

public class FastClickUtils {

    public static boolean isFastDoubleClick() {
        return CommonUtil.isFastDoubleClick();
    }
}
