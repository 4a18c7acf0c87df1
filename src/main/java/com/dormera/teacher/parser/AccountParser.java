/*
 * Turns account-related response text into beans with fastjson. Login and register results become
 * PingDianUser, and WeChat auth and profile responses become their own beans. Only parseLoginData
 * replaces a null parse with an empty bean. The other plain parse methods can return null.
 */
package com.dormera.teacher.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dormera.teacher.bean.PingDianUser;
import com.dormera.teacher.bean.UserWeChatInfo;
import com.dormera.teacher.bean.WeChatOpenInfo;

public class AccountParser extends BaseParser {

    /**
     * Null text or the JSON literal null parses to null here, so callers get an empty bean
     * instead.
     */
    public PingDianUser parseLoginData(String result) {
        PingDianUser user = JSON.parseObject(result, PingDianUser.class);
        if (user == null) return new PingDianUser();
        return user;
    }

    public UserWeChatInfo parseWeChatAuthInfo(String result) {
        return JSON.parseObject(result, UserWeChatInfo.class);
    }

    public WeChatOpenInfo parseWeChatOpenInfo(String result) {
        return JSON.parseObject(result, WeChatOpenInfo.class);
    }

    public PingDianUser parseUserInfo(String result) {
        return JSON.parseObject(result, PingDianUser.class);
    }

    /**
     * On success the returned user has only token and udid set from the response. All other fields
     * stay at their defaults.
     */
    public PingDianUser parseRegister(String result) {
        PingDianUser user = new PingDianUser();
        JSONObject jsonObject = JSON.parseObject(result);
        boolean isRegister = jsonObject.getBoolean("isRegister");
        // Not registered gives null, which the register screens report as a failure.
        if (!isRegister) return null;
        if (isRegister) {
            user.token = jsonObject.getString("token");
            user.udid = jsonObject.getString("udid");
        }
        return user;
    }

}
