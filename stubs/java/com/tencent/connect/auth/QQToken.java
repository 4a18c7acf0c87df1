// Stand-in for com.tencent.connect.auth.QQToken of the Tencent QQ open SDK (not served by any registry).
package com.tencent.connect.auth;

/**
 * The openid of the signed-in QQ account.
 */
public class QQToken {
    private String openId;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
