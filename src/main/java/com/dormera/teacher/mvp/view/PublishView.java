/*
 * Publish-outcome callbacks, a toast hook, and paired show and close loading hooks.
 */
package com.dormera.teacher.mvp.view;

public interface PublishView {
    void publishSuccess();
    void publishFail();
    void showToast(String info);

    void showLoading();
    void closeLoading();
}
