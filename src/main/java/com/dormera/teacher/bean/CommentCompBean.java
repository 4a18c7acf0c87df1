/*
 * Holds thirty-one public String fields, among them three image fields, a voice field and four _ca
 * and _level pairs for content, language, writing and structure. It has no methods or
 * initializers, so every field stays null until a caller assigns it.
 */
package com.dormera.teacher.bean;

import java.io.Serializable;

public class CommentCompBean implements Serializable {
	
	public String stage;// 阶段
	public String points;
	public String atime;
	public String draft;
	public String collect;
	public String grade;
	public String image3;
	public String content;
	public String score;
	public String image2;
	public String stu_head;
	public String image1;
	public String title;
	public String score_stage;
	public String type;
	public String stu_nick;
	public String voice;
	public String suggest;
	public String word_count;
	public String recordTime;
	public String stime;
	public String ask;
	public String scoring;
	public String content_ca;
	public String content_level;
	public String language_ca;
	public String language_level;
	public String writing_ca;
	public String writing_level;
	public String structure_ca;
	public String structure_level;
}
