/*
 * CaseDemoFragment implements this; the presenter drives the spinner and delivers each
 * GoodServerBean page here.
 */
package com.dormera.teacher.mvp.view;

import com.dormera.teacher.bean.GoodServerBean;

import java.util.List;

//列表界面View,在Presenter里面实现数据获取,并且传递该View接口对象
public interface GoodServerListView {
    void showRefreshBar();

    void stopRefreshBar();

    void renderGoodServer(List<GoodServerBean> data, boolean isLoadMore);
}
