/*
 * Describes one county with a boxed Integer id, name, parent id and order, each behind a getter
 * and setter; unlike City and Province it holds no child list, so it is the leaf of that
 * hierarchy.
 */
package com.dormera.teacher.bean;

import java.io.Serializable;

/**
 * 县
 */
public class County implements Serializable {

	private static final long serialVersionUID = -371347149728538188L;
	private Integer f_id;
	private String f_name;
	private Integer f_parent; // 父级id
	private Integer f_order;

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
