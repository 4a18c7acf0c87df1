/*
 * Holds twenty public string fields for a user record, from sex through head, including token and
 * phone. With no methods or initializers, each stays null until set.
 */
package com.dormera.teacher.bean;

import java.io.Serializable;

public class PingDianUser implements Serializable {

	public String sex;
	public String city;
	public String nickname;
	public String url;
	public String udid;
	public String grade;
	public String school;
	public String acv;
	public String token;
	public String msg_name;
	public String qq_name;
	public String exper;
	public String edutime;
	public String austate;
	public String honor;
	public String features;
	public String state;
	public String phone;
	public String hasPassWord;
	public String head;
}
