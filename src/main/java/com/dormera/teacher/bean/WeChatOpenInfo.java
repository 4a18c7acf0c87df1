/*
 * Serializable bean that AccountParser.parseWeChatOpenInfo fills from WeChat user profile JSON,
 * matching JSON keys to the field names directly.
 */
package com.dormera.teacher.bean;

import java.io.Serializable;

public class WeChatOpenInfo implements Serializable{
    public String openid;
    public String nickname;
    public String sex;
    public String province;
    public String city;
    public String country;
    public String headimgurl;
    public String privilege;
    public String unionid;
}
