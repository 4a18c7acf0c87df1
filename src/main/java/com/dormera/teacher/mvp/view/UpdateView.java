/*
 * Update outcome; a failure is reported either without detail or with a message string.
 */
package com.dormera.teacher.mvp.view;

public interface UpdateView {
    void updateSuccess();
    void updateFail();
    void updateFail(String info);
}
