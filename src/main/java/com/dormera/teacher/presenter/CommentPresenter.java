/*
 * Loads two paged lists for the signed-in teacher, comments and refunds, and hands each page to
 * one BackMoneyListView. Each request builds a parameter map from the stored token, the user's
 * udid and the paging values. It runs the API call on the io scheduler and delivers the String
 * reply on the main thread to a subscriber that parses it with ListParser. Both list calls share
 * one requesting flag and one subscription field. So only one list request of either kind is sent
 * at a time, and unSubscribe cancels whichever was started last.
 */
package com.dormera.teacher.presenter;

import android.text.TextUtils;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.api.ApiClient;
import com.dormera.teacher.api.RequestParams;
import com.dormera.teacher.bean.CommonBean;
import com.dormera.teacher.parser.ListParser;
import com.dormera.teacher.mvp.view.BackMoneyListView;
import com.dormera.teacher.util.PrefsUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Des：  我的评论列表与退款列表的 presenter
 */

public class CommentPresenter {

    /**
     * Guards against overlapping requests. It is set before a request is sent and cleared only by
     * resetLoading when the subscriber completes or errors, so a call made while a page is loading
     * is dropped.
     */
    private boolean requesting = false;
    /**
     * The list request in flight; unSubscribe cancels it when the screen's view goes.
     */
    private Subscription subscription;
    /**
     * Sent as numPerPage on both list requests, so each page asks for at most 10 rows.
     */
    public final int PAGE_SIZE = 10;
    BackMoneyListView commentView;


    ListParser dataParser = new ListParser();

    public CommentPresenter(BackMoneyListView commentView) {
        this.commentView = commentView;
    }

    public void resume() {

    }
    public void pause() {

    }

    public void destroy() {


    }

    public void unSubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     *我的评论列表
     * @param index 第几页
     */
    public void getMyCommentList(int index, boolean loadMore,int state) {
        // Returns without touching the view if a comment or refund request is still pending, so
        // the refresh bar is not stopped by this call in that case.
        if (requesting) return;
        requesting = true;
        CommentListSubscriber subscriber = new CommentListSubscriber();
        // Stored on the subscriber so onNext can pass it to the view together with the parsed
        // page.
        subscriber.loadMore = loadMore;
        Map<String, Object> params = new HashMap<>();
        params.put("token", PrefsUtil.getUserToken(AppApplication.getInstance()));
        params.put("udid", AppApplication.getInstance().getUserInfo().udid);
        // All numeric values go out as strings; for example, state 1 is sent as "1" and index 2
        // becomes currentPage "2".
        params.put("state", state + "");
        params.put("numPerPage", PAGE_SIZE + "");
        params.put("currentPage", index + "");

        // Replaces the stored subscription; because of the requesting guard, the previous request
        // has already completed or failed by this point.
        subscription = ApiClient.getInstance()
                .getPingDianApiService()
                .getTeacherCommentList(RequestParams.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    /**
     * 退款列表
     * @param index 第几页
     */
    public void getBackMoneyList(int index, boolean loadMore) {
        if (requesting) return;
        requesting = true;
        BackMoneyListSubscriber backSubscriber = new BackMoneyListSubscriber();
        backSubscriber.loadMore = loadMore;
        Map<String, Object> params = new HashMap<>();
        params.put("token", PrefsUtil.getUserToken(AppApplication.getInstance()));
        params.put("udid", AppApplication.getInstance().getUserInfo().udid);
        params.put("numPerPage", PAGE_SIZE + "");
        params.put("currentPage", index + "");

        subscription = ApiClient.getInstance()
                .getPingDianApiService()
                .getBackMoneyList(RequestParams.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(backSubscriber);
    }

    /** 我的评论列表请求 */
    class CommentListSubscriber extends Subscriber<String> {
        public boolean loadMore = false;
        @Override
        public void onCompleted() {
            resetLoading();
        }

        @Override
        public void onError(Throwable e) {
            resetLoading();
            commentView.showToast("网络连接异常");
        }

        @Override
        public void onNext(String response) {

            // An empty reply is ignored; onCompleted still follows and clears the loading state.
            if (TextUtils.isEmpty(response)) return;

            CommonBean bean = dataParser.parseCommonResult(response);
            // EC "0" marks success and BM holds the list payload; any other code shows the
            // server's EM text instead.
            if ("0".equals(bean.EC)) {
                commentView.renderPageByData(dataParser.parseMyCommentList(bean.BM), loadMore);
            }else{
                commentView.showToast(bean.EM);
            }
        }
    }


    /** 退款列表请求 */
    class BackMoneyListSubscriber extends Subscriber<String> {
        public boolean loadMore = false;
        @Override
        public void onCompleted() {
            resetLoading();
        }

        @Override
        public void onError(Throwable e) {
            resetLoading();
            commentView.showToast("网络连接异常");
        }

        @Override
        public void onNext(String response) {

            if (TextUtils.isEmpty(response)) return;

            CommonBean bean = dataParser.parseCommonResult(response);
            if ("0".equals(bean.EC)) {
                commentView.renderBackPageByData(dataParser.parseBackMoneyList(bean.BM), loadMore);
            }else{
                commentView.showToast(bean.EM);
            }
        }
    }

    /**
     * Called by both subscribers from onCompleted and onError, so the guard is released and the
     * refresh bar stops whether the request succeeded or failed.
     */
    private void resetLoading() {
        requesting = false;
        commentView.stopRefreshBar();
    }
}
