/*
 * Refresh-spinner hooks plus a callback that delivers one page of BillsBean rows, flagged as
 * appended or first.
 */
package com.dormera.teacher.mvp.view;

import com.dormera.teacher.bean.BillsBean;

import java.util.List;

public interface BillsListView {
    void showRefreshBar();
    void stopRefreshBar();
    void renderPageByData(List<BillsBean> datas, boolean isLoadMore);
}
