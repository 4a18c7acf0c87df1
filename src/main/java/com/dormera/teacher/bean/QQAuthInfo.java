/*
 * Holds eleven public fields: five ints (ret, expires_in and three cost counters) and six strings
 * including access_token and openid.
 */
package com.dormera.teacher.bean;

import java.io.Serializable;

public class QQAuthInfo implements Serializable {

    public int ret;
    public String msg;

    public String access_token;
    public int expires_in ;
    public String openid;
    public String pf;
    public String pfkey;
    public String pay_token;
    public int login_cost;
    public int query_authority_cost;
    public int authority_cost;


}
