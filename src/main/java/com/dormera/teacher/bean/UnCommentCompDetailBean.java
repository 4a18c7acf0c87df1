/*
 * Holds thirteen public string fields, including title, content, ask, draft, grade and three image
 * fields, with no methods or defaults.
 */
package com.dormera.teacher.bean;

import java.io.Serializable;

public class UnCommentCompDetailBean implements Serializable {

	public String state;
	public String image1;
	public String stime;
	public String collect;
	public String title;
	public String stu_head;
	public String stu_nick;
	public String image3;
	public String ask;
	public String content;
	public String image2;
	public String draft;
	public String grade;

}
