/*
 * Carries APK update details in public fields: an int version code, eight strings, and a
 * force-update flag that starts false.
 */
package com.dormera.teacher.bean;

import java.io.Serializable;

public class ApkUpdateBean implements Serializable {
    public int versionCode;
    public String versionName;// 版本名称
    public String md5;
    public String fileSize;// 文件大小
    public String serverUrl;
    public String fileName;
    public String downloadPath;
    public String createTime;
    public String updateContent;// 升级内容
    public boolean isForceUpdate = false;// 是否强制更新
}
