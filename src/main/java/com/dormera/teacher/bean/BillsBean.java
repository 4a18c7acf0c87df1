/*
 * Serializable holder of eight public string fields, title through refunds, with no methods.
 */
package com.dormera.teacher.bean;

import java.io.Serializable;

public class BillsBean implements Serializable {

	public String title;
	public String may;
	public String url;	
	public String time;
	public String ctime;
	public String price;
	public String state;
	public String refunds;

}
