/*
 * Holds app-wide static state and helpers: a smoothed sound level updated by setDbCount, and
 * lookup tables from message-type codes "1" to "11" to a display title and an icon resource. It
 * also builds styled pages for a WebView: convertPureTextToHtml turns plain text into escaped
 * paragraphs, and getWebViewContent places that or any other HTML fragment inside a page carrying
 * the CSS from getWebViewCss.
 */
package com.dormera.teacher.util;

import android.text.TextUtils;

import com.dormera.teacher.R;

import java.util.HashMap;
import java.util.Map;

public class MessageUtil {
    /**
     * Current smoothed level read by callers; it starts at 40 and only setDbCount moves it.
     */
    public static float dbCount = 40;
    /**
     * Previous smoothed level; it is declared after dbCount, so it is initialised from it and both
     * start at 40.
     */
    private static float baseDbCount = dbCount;
    private static float maxDbStep = (float) 0.5;
    private static float dbStep = 0;
    public static String sessionFailCode = "0";
    public static int imageSlot = 0;
    public static Map<String, String> messageTexts = new HashMap<>();
    /**
     * Uses the same keys as messageTexts; types "1" and "7" share one icon.
     */
    public static Map<String, Integer> messageIcons = new HashMap<>();

    static {
        messageTexts.put("1", "作文已评点");
        messageTexts.put("2", "注册成功");
        messageTexts.put("3", "资质审核通过");
        messageTexts.put("4", "资质审核未通过");
        messageTexts.put("5", "点评被评价");
        messageTexts.put("6", "退款申请");
        messageTexts.put("7", "被邀请点评");
        messageTexts.put("8", "收益结算");
        messageTexts.put("9", "红包到账");
        messageTexts.put("10", "支付成功");
        messageTexts.put("11", "点评老师已更换");
    }

    static {
        messageIcons.put("1", R.mipmap.msg_comment_icon);
        messageIcons.put("2", R.mipmap.msg_success_icon);
        messageIcons.put("3", R.mipmap.msg_check_success_icon);
        messageIcons.put("4", R.mipmap.msg_check_fail_icon);
        messageIcons.put("5", R.mipmap.msg_appraise_icon);
        messageIcons.put("6", R.mipmap.msg_back_icon);
        messageIcons.put("7", R.mipmap.msg_comment_icon);
        messageIcons.put("8", R.mipmap.msg_benifit_icon);
        messageIcons.put("9", R.mipmap.msg_red_pack_icon);
        messageIcons.put("10", R.mipmap.msg_pay_success);
        messageIcons.put("11", R.mipmap.msg_change_tea_icon);
    }

    // Smooths the level: moves a fifth of the difference (at least half a step) towards the new value
    public static void setDbCount(float db) {
        if (db > baseDbCount) {
            dbStep = db - baseDbCount > maxDbStep ? (db - baseDbCount) : maxDbStep;
        } else {
            // Example: with base 40, input 50 gives step 10 and level 42, and input 40.2 gives
            // step 0.5 and level 40.1. An input equal to the base takes this branch and lowers the
            // level by 0.1.
            dbStep = db - baseDbCount < -maxDbStep ? (db - baseDbCount) : -maxDbStep;
        }
        dbCount = baseDbCount + (dbStep * 0.2f);
        // Each call measures from this smoothed value, not from the last raw input.
        baseDbCount = dbCount;
    }

    public static String getWebViewCss() {
        // The same font, spacing and indent rules are set on span, body, p and pre, with
        // !important on size, line height and font so inline styles in the content cannot override
        // them. Only pre adds pre-wrap, which keeps its line breaks and spaces. b and strong are
        // forced to normal weight.
        String result = "<style type=\"text/css\">" +
                "b{font-weight:normal}" +
                "strong{font-weight:normal}" +
                "span{font-size:16px !important;font-weight:normal;letter-spacing:2px;text-indent: 2em;line-height:1.7 !important;font-family: PingFang SC Regular  !important;word-wrap:break-word;}" +
                "body{font-size:16px !important;font-weight:normal;letter-spacing:2px;text-indent: 2em;line-height:1.7 !important;font-family: PingFang SC Regular  !important;word-wrap:break-word;}" +
                "p{font-size:16px !important;font-weight:normal;letter-spacing:2px;text-indent: 2em;line-height:1.7 !important;font-family: PingFang SC Regular  !important;word-wrap:break-word;}" +
                "pre{font-size:16px !important;font-weight:normal;letter-spacing:2px;text-indent: 2em;line-height:1.7 !important;font-family: PingFang SC Regular  !important; white-space:pre-wrap;word-wrap:break-word;}" +
                "</style>";
        return result;
    }

    public static String getWebViewContent(String content) {
        return new StringBuffer().append("<html><header>")
                .append(getWebViewCss())
                .append("</header><body>")
                .append(content)
                .append("</body></html>").toString();
    }

    public static String convertPureTextToHtml(String con) {
        StringBuilder result = new StringBuilder();
        if (!TextUtils.isEmpty(con)) {
            // Splitting drops trailing empty pieces, so "a\n\n" yields one paragraph, while
            // "a\n\nb" yields an empty paragraph between two.
            String str[] = con.split("\\n");
            for (int i = 0; i < str.length; i++) {
                result.append("<p>");
                // Escaping keeps markup characters literal: "a<b\nc" becomes
                // "<p>a&lt;b</p><p>c</p>".
                result.append(TextUtils.htmlEncode(str[i]));
                result.append("</p>");
            }
        }
        // Null or empty input gives an empty string.
        return result.toString();
    }
}
