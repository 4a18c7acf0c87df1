/*
 * Serializable bean that AccountParser.parseWeChatAuthInfo fills from a WeChat auth response,
 * matching keys to field names.
 */
package com.dormera.teacher.bean;

import java.io.Serializable;

public class UserWeChatInfo implements Serializable{
    public String access_token;
    public String expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;
}
