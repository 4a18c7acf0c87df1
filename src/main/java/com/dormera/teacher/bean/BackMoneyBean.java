/*
 * Serializable holder of eight public string fields, from title through author, with no behavior.
 */
package com.dormera.teacher.bean;

import java.io.Serializable;

public class BackMoneyBean implements Serializable {

	public String title;
	public String draft;
	public String grade;
	public String retime;
	public String cid;
	public String stuHead;
	public String state;
	public String author;
}
