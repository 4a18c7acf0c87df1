// Stand-in for com.tencent.connect.auth.QQToken of the Tencent QQ open SDK (not served by any registry).
package com.tencent.connect.auth;

/**
 * The app id, openid and access token of a signed-in QQ account.
 */
public class QQToken {
    private final String appId;
    private String openId;
    private String accessToken;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * expiresIn is ignored here, while the QQ SDK keeps the token's expiry.
     */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
    }
}
