/*
 * Sends a user's feedback text and contact to the server and tells a CommitView whether it was
 * accepted. The two inputs are joined into one feedback field, sent with a fixed state of "1", the
 * stored token and the current udid. A "0" code calls commitSuccess, and a server rejection passes
 * its EM text to commitFail. A network error sends a fixed retry message, and an empty body calls
 * neither.
 */
package com.dormera.teacher.presenter;

import android.text.TextUtils;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.api.ApiClient;
import com.dormera.teacher.api.RequestParams;
import com.dormera.teacher.bean.CommonBean;
import com.dormera.teacher.parser.ListParser;
import com.dormera.teacher.mvp.view.CommitView;
import com.dormera.teacher.util.PrefsUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackPresenter {

    ListParser parser = new ListParser();

    CommitView view;

    public FeedbackPresenter(CommitView view) {
        this.view = view;
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }

    public void unSubscribe() {

    }

    public void sendFeedBackInfo(String question, String contact) {
        FeedbackSubscriber feedbackSubscriber = new FeedbackSubscriber();
        Map<String, Object> paramsMap = new HashMap<>();
        // Joined with a double underscore, so question "slow" and contact "evening" go as
        // "slow__evening"; a null part becomes "null".
        paramsMap.put("feedback", question + "__" + contact);
        paramsMap.put("state", "1");
        paramsMap.put("token", PrefsUtil.getUserToken(AppApplication.getInstance()));
        paramsMap.put("udid", AppApplication.getInstance().getUserInfo().udid);
        ApiClient.getInstance().getPingDianApiService().sendFeedBackInfo(RequestParams.getRequestParam(paramsMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(feedbackSubscriber);

    }

    class FeedbackSubscriber extends Subscriber<String> {

        public String feedback = "";

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // A transport failure gets a fixed message because there is no server text to show.
            view.commitFail("提交失败，请重试");
        }

        @Override
        public void onNext(String response) {
            if (TextUtils.isEmpty(response)) {
                // An empty body leaves the view without either callback.
                return;
            }
            CommonBean bean = parser.parseCommonResult(response);
            if ("0".equals(bean.EC)) {
                view.commitSuccess();
            } else {
                view.commitFail(bean.EM);
            }
        }
    }
}
