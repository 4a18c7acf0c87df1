/*
 * Holds phone plus platform, headurl, openid and nickname; platform starts as "qq" and phone has
 * no default.
 */
package com.dormera.teacher.bean;

import java.io.Serializable;

public class ThirdBindBean  implements Serializable
{
    public String phone; // 手机号
    public String platform = "qq"; // 第三方平台
    public String headurl = ""; // 头像
    public String openid = ""; // 开放身份
    public String nickname = ""; // 昵称
}
