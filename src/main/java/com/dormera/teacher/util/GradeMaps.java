/*
 * At class load, fills two maps keyed by grade codes "1" to "12"; the array index decides the
 * stage.
 */
package com.dormera.teacher.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 年级代码(同 R.array.gradeCode)对应的年级名称和学段
 */
public class GradeMaps {

    /**
     * 年级代码 -> 年级名称
     */
    public static final Map<String, String> gradeNames = new HashMap<>();

    /**
     * 年级代码 -> 学段:xx 小学, cz 初中, gz 高中
     */
    public static final Map<String, String> stageCodes = new HashMap<>();

    static {
        String[] names = {"一年级", "二年级", "三年级", "四年级", "五年级", "六年级",
                "初一", "初二", "初三", "高一", "高二", "高三"};
        for (int i = 0; i < names.length; i++) {
            String code = String.valueOf(i + 1);
            gradeNames.put(code, names[i]);
            // For example, code "8" (i = 7) maps to "初二" and "cz". Codes 1–6 get "xx" and codes
            // 10–12 get "gz".
            stageCodes.put(code, i < 6 ? "xx" : i < 9 ? "cz" : "gz");
        }
    }
}
