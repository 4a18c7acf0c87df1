/*
 * Callbacks for registering or binding an external account: loading, errors, the registered
 * PingDianUser, and bind or unbind results by account type.
 */
package com.dormera.teacher.mvp.view;

import com.dormera.teacher.bean.PingDianUser;

public interface BindRegisterView {

    void showLoading(String message);

    void hideLoading();

    void showErrorView(String errorMsg);

    void showToast(String msg);

    void registerSuccess(PingDianUser user);

    void goFullFillInfoAndRegister();

    void bindSuccess(String thirdAccountType);

    void unBindSuccess(String thirdAccountType);
}
