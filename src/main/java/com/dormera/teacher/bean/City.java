/*
 * Describes one city: a boxed Integer id, name, parent id and order, plus its list of County
 * entries, each read and written through plain getters and setters.
 */
package com.dormera.teacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 城市
 */
public class City implements Serializable {

	private static final long serialVersionUID = 6761255526194387342L;
	private Integer f_id;
	private String f_name;
	private Integer f_parent; // 父级id
	private Integer f_order;
	/**
	 * Serializing a City writes this list too, so the list object and its County entries must both
	 * be serializable.
	 */
	private List<County> countylist;

	public List<County> getCountylist() {
		return countylist;
	}

	public void setCountylist(List<County> countylist) {
		this.countylist = countylist;
	}

	public Integer getF_id() {
		return f_id;
	}

	public void setF_id(Integer f_id) {
		this.f_id = f_id;
	}

	public String getF_name() {
		return f_name;
	}

	public void setF_name(String f_name) {
		this.f_name = f_name;
	}

	public Integer getF_parent() {
		return f_parent;
	}

	public void setF_parent(Integer f_parent) {
		this.f_parent = f_parent;
	}

	public Integer getF_order() {
		return f_order;
	}

	public void setF_order(Integer f_order) {
		this.f_order = f_order;
	}

}
