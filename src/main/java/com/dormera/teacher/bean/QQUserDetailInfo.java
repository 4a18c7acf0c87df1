/*
 * Holds two int fields, is_lost and ret, then sixteen strings such as nickname, gender, the
 * figureurl variants, openid, city and province. Nothing has a default, so ints start at 0 and
 * strings at null.
 */
package com.dormera.teacher.bean;

import java.io.Serializable;

public class QQUserDetailInfo implements Serializable {

    public int is_lost;
    public int ret;
    public String nickname;
    public String gender;
    public String level;
    public String is_yellow_vip;
    public String is_yellow_year_vip;
    public String yellow_vip_level;
    public String vip;
    public String figureurl_qq_1;
    public String figureurl_qq_2;
    public String figureurl_2;
    public String figureurl_1;
    public String figureurl;
    public String msg;
    public String openid;
    public String city;
    public String province;


}
