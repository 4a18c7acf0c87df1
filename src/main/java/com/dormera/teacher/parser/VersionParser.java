/*
 * Builds an ApkUpdateBean from a version-check response. It copies the version name, download URL,
 * update tips and version code out of top-level keys.
 */
package com.dormera.teacher.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dormera.teacher.bean.ApkUpdateBean;

/**
 * 版本升级解析类
 */
public class VersionParser extends BaseParser {

    public ApkUpdateBean parseVersionCheck(String result) {
        ApkUpdateBean apkBean = new ApkUpdateBean();

        JSONObject json;
        json = JSON.parseObject(result);
        apkBean.versionName = json.getString("currentVersion");
        apkBean.serverUrl = json.getString("fileUrl");
        apkBean.updateContent = json.getString("tips");
        // getIntValue gives 0 when "versionCode" is missing. The string fields above become null
        // in that case.
        apkBean.versionCode = json.getIntValue("versionCode");

        return apkBean;
    }

}
