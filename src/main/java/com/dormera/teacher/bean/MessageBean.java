/*
 * Holds five public strings plus a selected flag that starts false.
 */
package com.dormera.teacher.bean;

import java.io.Serializable;

public class MessageBean implements Serializable {

	public String infid;
	public String title;
	public String time;
	public String icon;
	public String infc;
	public boolean selected;
}
