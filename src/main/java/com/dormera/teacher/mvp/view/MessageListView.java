/*
 * Paged message list with refresh-spinner hooks, delete-outcome callbacks and a toast for
 * presenter messages.
 */
package com.dormera.teacher.mvp.view;

import com.dormera.teacher.bean.MessageBean;

import java.util.List;

public interface MessageListView {

    void showRefreshBar();

    void stopRefreshBar();

    void renderPageByData(List<MessageBean> data, boolean isLoadMore);

    void deleteSuccess();

    void deleteFail();

    void showToast(String info);
}
