/*
 * Sends a password-change request built from an Intent's extras and reports the outcome to an
 * AlterToastView. The request runs on the io scheduler and its result comes back on the main
 * thread, where the response is parsed into a CommonBean and its EC code decides success. Of the
 * presenters shown, only this one keeps its request in a CompositeSubscription, so unSubscribe can
 * drop a pending request.
 */
package com.dormera.teacher.presenter;

import android.content.Intent;

import com.dormera.teacher.api.ApiClient;
import com.dormera.teacher.api.RequestParams;
import com.dormera.teacher.bean.CommonBean;
import com.dormera.teacher.parser.AccountParser;
import com.dormera.teacher.mvp.view.AlterToastView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AlterPswPresenter {

    AccountParser parser = new AccountParser();

    AlterToastView view;

    CompositeSubscription subscriptions = new CompositeSubscription();

    public AlterPswPresenter(AlterToastView view) {
        this.view = view;
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }

    public void unSubscribe() {
        // clear unsubscribes every pending request but leaves the composite usable, so alterPsw
        // can still be called afterward.
        subscriptions.clear();
    }

    public void alterPsw(Intent intent) {
        AlterPswSubscriber alterPswSubscriber = new AlterPswSubscriber();
        // Every extra in the Intent goes through RequestParams into the request, so the caller
        // decides each field sent.
        subscriptions.add(ApiClient.getInstance().getPingDianApiService().findPsw(RequestParams.getRequestParam(intent.getExtras()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(alterPswSubscriber));
    }

    class AlterPswSubscriber extends Subscriber<String> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // A network or stream error reports failure with no toast, while a server rejection in
            // onNext shows the server's EM text instead.
            view.alterFail();
        }

        @Override
        public void onNext(String response) {
            CommonBean bean = parser.parseCommonResult(response);
            // "0" in EC is the success code, and with the literal first a null EC counts as
            // failure instead of throwing.
            if ("0".equals(bean.EC)) {
                view.alterSuccess();
                view.showToast("修改成功，请用新密码登录");
            } else {
                view.showToast(bean.EM);
            }
        }
    }
}
