/*
 * Holds eight public string fields: content, grade, cid, three image fields, score and title.
 */
package com.dormera.teacher.bean;

import java.io.Serializable;

public class GoodServerBean implements Serializable {

	public String content;
	public String grade;
	public String cid;
	public String image1;
	public String image2;
	public String image3;
	public String score;
	public String title;

}
