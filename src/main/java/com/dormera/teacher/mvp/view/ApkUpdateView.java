/*
 * Receives the version-check result as an ApkUpdateBean, or a message string to show.
 */
package com.dormera.teacher.mvp.view;

import com.dormera.teacher.bean.ApkUpdateBean;

//检查版本界面View
public interface ApkUpdateView {
    void onCheckVersionResult(ApkUpdateBean updateBean);

    void showMessage(String msg);
}
