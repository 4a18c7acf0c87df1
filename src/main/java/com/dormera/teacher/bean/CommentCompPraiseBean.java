/*
 * Holds seven public string fields, atime through tmessage, with no behavior or defaults.
 */
package com.dormera.teacher.bean;

import java.io.Serializable;

public class CommentCompPraiseBean implements Serializable {

	public String atime;
	public String sati;
	public String prof;
	public String attit;
	public String smessage;
	public String ave;
	public String tmessage;

}
