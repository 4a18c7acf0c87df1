/*
 * Edit-result callbacks, plus hooks to hide the dialog and show a toast.
 */
package com.dormera.teacher.mvp.view;

public interface AlterDialogView {
    void alterSuccess();
    void alterFail();
    void hiddenDialog();
    void showToast(String info);
}
