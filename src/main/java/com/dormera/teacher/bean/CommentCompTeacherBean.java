/*
 * Holds four public strings: tid, name, url and time.
 */
package com.dormera.teacher.bean;

import java.io.Serializable;

public class CommentCompTeacherBean implements Serializable {

	public String tid;
	public String name;
	public String url;
	public String time;

}
