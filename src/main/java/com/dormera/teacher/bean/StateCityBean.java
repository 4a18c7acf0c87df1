/*
 * Wraps a single public city string; serializable, with no methods.
 */
package com.dormera.teacher.bean;

import java.io.Serializable;

public class StateCityBean implements Serializable {
	public String city;

}
