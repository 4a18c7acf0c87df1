/*
 * Holds title, content and stage strings; its only constructor takes all three, so no no-argument
 * form exists.
 */
package com.dormera.teacher.bean;

import java.io.Serializable;

public class EvaluateResultBean implements Serializable {

	public String title;
	public String content;
	public String stage;
	
	public EvaluateResultBean(String title, String content, String stage) {
		super();
		this.title = title;
		this.content = content;
		this.stage = stage;
	}

}
