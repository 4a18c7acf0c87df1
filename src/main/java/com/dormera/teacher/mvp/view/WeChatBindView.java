package com.dormera.teacher.mvp.view;

import com.dormera.teacher.bean.WeChatOpenInfo;

/**
 * Bind/unbind screen. Each action reports success or failure with its own message.
 */
public interface WeChatBindView {

    void showLoading(String message);

    void hideLoading();

    void showToast(String msg);

    void updateStateSuccess();

    void updateStateFail();

    void fetchWeChatUserInfo(String userId, String accessToken);

    void goBindOrRegisterCount(WeChatOpenInfo weChatInfo);

    void bindSuccess(String msg);

    void bindFail(String errorMsg);

    void unBindSuccess(String msg);

    void unBindFail(String errorMsg);
}
