/*
 * Maps a user-info response directly onto UserInfo fields by key name. It returns an empty bean
 * rather than null.
 */
package com.dormera.teacher.parser;

import com.alibaba.fastjson.JSON;
import com.dormera.teacher.bean.UserInfo;

public class UserInfoParser extends BaseParser {

    public UserInfo parseUserInfo(String result) {
        UserInfo userInfo = new UserInfo();
        userInfo = JSON.parseObject(result, UserInfo.class);
        // Null text or a JSON null parses to null, which is replaced by a fresh UserInfo.
        if (userInfo == null) {
            return new UserInfo();
        }
        return userInfo;
    }

}
