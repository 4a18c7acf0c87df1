/*
 * Describes one province: boxed Integer id, name, parent id and order, plus its List of City
 * entries, making it the top of a Province, City, County hierarchy.
 */
package com.dormera.teacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 省
 */
public class Province implements Serializable {

	private static final long serialVersionUID = 1512255096023702956L;
	private Integer f_id;
	private String f_name;
	private Integer f_parent; // 父级id
	private Integer f_order;
	/**
	 * The getter hands back this same list object, so edits made through it change this province's
	 * cities.
	 */
	private List<City> citylist;

	public List<City> getCitylist() {
		return citylist;
	}

	public void setCitylist(List<City> citylist) {
		this.citylist = citylist;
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
