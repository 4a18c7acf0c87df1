/*
 * Success and failure callbacks, plus a hook that shows a text toast.
 */
package com.dormera.teacher.mvp.view;

public interface AlterToastView {
    void alterSuccess();
    void alterFail();
    void showToast(String info);
}
