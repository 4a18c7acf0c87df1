/*
 * Third-party sign-in callbacks: loading and error display, fetching profile data by access token
 * and openid, then login success or routing to bind-or-register.
 */
package com.dormera.teacher.mvp.view;

import com.dormera.teacher.bean.UserWeChatInfo;
import com.dormera.teacher.bean.WeChatOpenInfo;

public interface WeChatLoginView {

    void showLoading(String message);

    void hideLoading();

    void showErrorView(String errorMsg);

    void showToast(String msg);

    void fetchWeChatUserInfo(String accessToken, String openid);

    void thirdLogin(UserWeChatInfo weChatInfo);

    void loginSuccess();

    void goBindOrRegisterCount(WeChatOpenInfo weChatInfo);

    void getQQUserInfo();
}
