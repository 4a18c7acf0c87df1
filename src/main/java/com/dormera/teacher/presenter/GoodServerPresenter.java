/*
 * Pages through the list for a given pid for a GoodServerListView, asking for ten entries per
 * request. A loading flag lets one request run at a time, and completion or error clears it and
 * stops the refresh bar. On a "0" code the parsed list goes to renderGoodServer together with
 * loadMore, which tells the view whether to append or replace.
 */
package com.dormera.teacher.presenter;

import android.text.TextUtils;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.api.ApiClient;
import com.dormera.teacher.api.RequestParams;
import com.dormera.teacher.bean.CommonBean;
import com.dormera.teacher.parser.CommentParser;
import com.dormera.teacher.mvp.view.GoodServerListView;
import com.dormera.teacher.util.PrefsUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodServerPresenter {

    public final int pageSize = 10;

    private GoodServerListView view;

    CommentParser parser = new CommentParser();

    private boolean loading = false;

    public GoodServerPresenter(GoodServerListView view) {
        this.view = view;
    }

    public void requestGoodServerList(String pid, int pageNum, boolean loadMore) {
        // Calls made while loading are dropped, not queued.
        if (!loading) {
            loading = true;
            GoodServerSubscriber goodServerSubscriber = new GoodServerSubscriber();
            goodServerSubscriber.loadMore = loadMore;
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("numPerPage", pageSize + "");
            paramsMap.put("currentPage", pageNum + "");
            // A null pid is sent as the text "null" rather than left out.
            paramsMap.put("pid", pid + "");
            // udid goes as an empty string, unlike the bill list, which sends the current user's;
            // here the token is the only user field sent.
            paramsMap.put("udid", "");
            paramsMap.put("token", PrefsUtil.getUserToken(AppApplication.getInstance()));
            ApiClient.getInstance().getPingDianApiService().getTeacherGoodServerList(RequestParams.getRequestParam(paramsMap))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(goodServerSubscriber);
        }
    }

    /**
     * Shared by onCompleted and onError, so the flag always resets when a request ends.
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

    class GoodServerSubscriber extends Subscriber<String> {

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
            // An empty body or a non-"0" code changes nothing on screen; the refresh bar still
            // stops.
            if (TextUtils.isEmpty(response)) {
                return;
            }
            CommonBean bean = parser.parseCommonResult(response);
            if ("0".equals(bean.EC)) {
                view.renderGoodServer(parser.parseGoodServerList(bean.BM), loadMore);
            }
        }
    }
}
