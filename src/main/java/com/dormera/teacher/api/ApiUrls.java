/*
 * Base addresses and fixed paths for the app's API clients.
 */
package com.dormera.teacher.api;

public class ApiUrls {
    public static String localUrl = "http://192.168.1.125:8080";
    public static String productionUrl = "https://mobile.teacher-app.example:8443";
    public static String backupUrl = "http://mobile.teacher-app.example:8088";
    /**
     * Read when a Retrofit instance is built; ApiClient caches its main service, so reassigning
     * this later affects only instances built afterwards.
     */
    public static String baseUrl = productionUrl;
    public static String payNotifyUrl = "https://mobile.teacher-app.example:8443/pingdian/rest/payService/notify";
    public static String uploadImagePath = "/pingdian/rest/updateService/uplodeimage";
    public static String weixinApiUrl = "https://api.weixin.qq.com";
}
