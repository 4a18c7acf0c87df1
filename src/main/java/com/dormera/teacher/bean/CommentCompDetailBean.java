/*
 * Groups one CommentCompBean, CommentCompPraiseBean and CommentCompTeacherBean, each created empty
 * up front so none starts null.
 */
package com.dormera.teacher.bean;

import java.io.Serializable;

public class CommentCompDetailBean implements Serializable {

	public CommentCompBean compBean = new CommentCompBean();
	public CommentCompPraiseBean praiseBean = new CommentCompPraiseBean();
	public CommentCompTeacherBean teacherBean = new CommentCompTeacherBean();

}
