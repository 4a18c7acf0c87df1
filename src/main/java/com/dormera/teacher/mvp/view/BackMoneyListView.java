/*
 * BackMoneyFragment implements this and fills its list through renderBackPageByData. It treats a
 * zero-row first page as empty.
 */
package com.dormera.teacher.mvp.view;

import com.dormera.teacher.bean.BackMoneyBean;
import com.dormera.teacher.bean.MyCommentBean;

import java.util.List;

public interface BackMoneyListView {
    void showRefreshBar();

    void stopRefreshBar();

    void renderPageByData(List<MyCommentBean> data, boolean isLoadMore);

    void renderBackPageByData(List<BackMoneyBean> data, boolean isLoadMore);

    void showToast(String info);
}
