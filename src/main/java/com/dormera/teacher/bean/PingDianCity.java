/*
 * Holds an int cityId and two strings, cityName and nameSort.
 */
package com.dormera.teacher.bean;

import java.io.Serializable;

public class PingDianCity implements Serializable {
	public int cityId;
	public String cityName;
	public String nameSort;
}
