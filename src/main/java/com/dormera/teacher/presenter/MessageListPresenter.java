/*
 * Loads the user's message list one page at a time and deletes chosen messages, reporting both to
 * a MessageListView. A list request is skipped while another is pending, tracked by the requesting
 * flag that resetLoading clears when the reply completes or fails. Its subscription is kept so
 * unSubscribe can cancel it. Replies arrive on the main thread as Strings, ListParser reads the
 * EC/EM/BM envelope, and only EC "0" is acted on.
 */
package com.dormera.teacher.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.dormera.teacher.AppApplication;
import com.dormera.teacher.api.ApiClient;
import com.dormera.teacher.api.RequestParams;
import com.dormera.teacher.bean.CommonBean;
import com.dormera.teacher.parser.ListParser;
import com.dormera.teacher.mvp.view.MessageListView;
import com.dormera.teacher.util.PrefsUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Des：  加载消息列表的 presenter
 */

public class MessageListPresenter  {

    private boolean requesting = false;
    /**
     * The list request in flight; unSubscribe cancels it when the screen's view goes.
     */
    private Subscription subscription;
    /**
     * Ten rows per page, sent as numPerPage.
     */
    public final int PAGE_SIZE = 10;
    MessageListView messageView;


    ListParser dataParser = new ListParser();

    public MessageListPresenter(MessageListView view) {
        messageView = view;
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
     * 获取消息列表
     * @param index 第几页
     */
    public void requestMessageList(int index, boolean loadMore) {
        // A second call while a page is still loading is dropped, so refreshes and load-more
        // requests cannot run together through this method.
        if (requesting) return;
        requesting = true;
        MessageListSubscriber subscriber = new MessageListSubscriber();
        subscriber.loadMore = loadMore;
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("numPerPage", PAGE_SIZE + "");
        params.put("currentPage", index + "");
        // state is always sent as "2" for this list; callers cannot choose another value.
        params.put("state","2");
        params.put("udid", AppApplication.getInstance().getUserInfo().udid);
        params.put("token", PrefsUtil.getUserToken(AppApplication.getInstance()));

        subscription = ApiClient.getInstance()
                .getPingDianApiService()
                .getMessageInfo(RequestParams.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 消息列表请求
    class MessageListSubscriber extends Subscriber<String> {
        public boolean loadMore = false;

        @Override
        public void onCompleted() {
            resetLoading();
        }

        @Override
        public void onError(Throwable e) {
            resetLoading();
            messageView.showToast("网络连接异常");
        }

        @Override
        public void onNext(String response) {

            if (TextUtils.isEmpty(response)) return;

            // A non-zero EC is ignored here with no toast; the refresh bar still stops through
            // onCompleted.
            CommonBean bean = dataParser.parseCommonResult(response);
            if ("0".equals(bean.EC)) {
                messageView.renderPageByData(dataParser.parseMessageList(bean.BM), loadMore);
            }
        }
    }
    /**
     *  删除消息
     * @param jsonArray
     */
    public void deleteMessageList(JSONArray jsonArray) {
        // Delete requests skip the requesting guard and are not stored in subscription, so they
        // can run alongside a list load and unSubscribe does not cancel them.
        Map<String, Object> params = new HashMap<>();
        params.put("udid", AppApplication.getInstance().getUserInfo().udid);
        // The caller's JSONArray is put into the map as it is, under the key inflist.
        params.put("inflist", jsonArray);
        params.put("token", PrefsUtil.getUserToken(AppApplication.getInstance()));

        ApiClient.getInstance()
                .getPingDianApiService()
                .deleteMessageList(RequestParams.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        messageView.deleteFail();
                    }

                    @Override
                    public void onNext(String response) {
                        if (TextUtils.isEmpty(response)) return;
                        CommonBean bean = dataParser.parseCommonResult(response);
                        // A network error and a non-zero EC both end in deleteFail; an empty reply
                        // reports neither outcome.
                        if ("0".equals(bean.EC)) {
                            //删除成功
                            messageView.deleteSuccess();
                        } else {
                            messageView.deleteFail();
                        }
                    }
                });
    }


    /**
     * Called from both onCompleted and onError, so the next page request is allowed and the
     * refresh bar stops either way.
     */
    private void resetLoading() {
        requesting = false;
        messageView.stopRefreshBar();
    }

}
