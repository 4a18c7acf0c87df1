/*
 * Holds Cities and State strings and an mList of StateCityBean created empty rather than null.
 */
package com.dormera.teacher.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StateBean implements Serializable {

	public String Cities;
	public String State;
	public List<StateCityBean> mList = new ArrayList<StateCityBean>();

}
