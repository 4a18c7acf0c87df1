/*
 * Registration screen hooks: a loading message, error text, and the registered PingDianUser on
 * success.
 */
package com.dormera.teacher.mvp.view;

import com.dormera.teacher.bean.PingDianUser;

public interface RegisterView {
    void showLoading(String message);

    void hideLoading();

    void showErrorView(String errorMsg);

    void registerSuccess(PingDianUser user);
}
