/*
 * Holds three public strings named EC, EM and BM, nothing more.
 */
package com.dormera.teacher.bean;

import java.io.Serializable;

public class CommonBean implements Serializable {
	public String EC;
	public String EM;
	public String BM;
}
