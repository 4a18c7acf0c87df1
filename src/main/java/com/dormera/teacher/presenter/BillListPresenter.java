/*
 * Loads bills a page at a time for a BillsListView, sending page size, page number, the current
 * udid and the stored token. A loading flag lets one request run at a time, and it is cleared,
 * with the refresh bar stopped, when the request completes or fails. Parsed bills reach the view
 * only on a "0" code, together with loadMore so the view knows whether to append or replace.
 */
package com.dormera.teacher.presenter;

import android.text.TextUtils;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.api.ApiClient;
import com.dormera.teacher.api.RequestParams;
import com.dormera.teacher.bean.CommonBean;
import com.dormera.teacher.parser.ListParser;
import com.dormera.teacher.mvp.view.BillsListView;
import com.dormera.teacher.util.PrefsUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BillListPresenter {

    /**
     * Sent as numPerPage with every request.
     */
    public final int pageSize = 10;

    BillsListView view;

    ListParser parser = new ListParser();

    private boolean loading = false;

    public BillListPresenter(BillsListView view) {
        this.view = view;
    }

    public void requestBillList(int pageNum, boolean loadMore) {
        // A call made while a request is pending is dropped, not queued, so a refresh during a
        // load-more is ignored.
        if (!loading) {
            loading = true;
            BillListSubscriber listSubscriber = new BillListSubscriber();
            // Tells renderPageByData whether this page follows those already shown.
            listSubscriber.loadMore = loadMore;
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("numPerPage", pageSize + "");
            paramsMap.put("currentPage", pageNum + "");
            paramsMap.put("udid", AppApplication.getInstance().getUserInfo().udid);
            paramsMap.put("token", PrefsUtil.getUserToken(AppApplication.getInstance()));
            ApiClient.getInstance().getPingDianApiService().getBillInfo(RequestParams.getRequestParam(paramsMap))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(listSubscriber);
        }
    }

    /**
     * Runs on both completion and error, so the flag cannot stay set after a request ends and
     * block later pages.
     */
    private void finishRefresh() {
        loading = false;
        view.stopRefreshBar();
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }

    public void unSubscribe() {

    }

    class BillListSubscriber extends Subscriber<String> {

        public boolean loadMore = false;

        @Override
        public void onCompleted() {
            finishRefresh();
        }

        @Override
        public void onError(Throwable e) {
            finishRefresh();
        }

        @Override
        public void onNext(String response) {
            // An empty body or a non-"0" code leaves the list as it is; the refresh bar still
            // stops in onCompleted.
            if (TextUtils.isEmpty(response)) {
                return;
            }
            CommonBean bean = parser.parseCommonResult(response);
            if ("0".equals(bean.EC)) {
                view.renderPageByData(parser.parseBillsList(bean.BM), loadMore);
            }
        }
    }
}
