package com.dormera.teacher.mvp.view;

import com.dormera.teacher.bean.WeChatOpenInfo;

/**
 * Bind/unbind screen. Each action reports success or failure with the account type it concerns.
 */
public interface WeChatBindView {

    void showLoading(String message);

    void hideLoading();

    void showToast(String msg);

    void updateStateSuccess();

    void updateStateFail();

    void fetchWeChatUserInfo(String accessToken, String openid);

    void goBindOrRegisterCount(WeChatOpenInfo weChatInfo);

    void bindSuccess(String thirdAccountType);

    void bindFail(String thirdAccountType);

    void unBindSuccess(String thirdAccountType);

    void unBindFail(String thirdAccountType);
}
