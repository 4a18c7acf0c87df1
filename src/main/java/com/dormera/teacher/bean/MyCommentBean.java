/*
 * Holds seven public string fields, title through image2, including three image fields.
 */
package com.dormera.teacher.bean;

import java.io.Serializable;

public class MyCommentBean implements Serializable {

	public String title;
	public String cid;
	public String grade;
	public String image3;
	public String content;
	public String image1;
	public String image2;
}
