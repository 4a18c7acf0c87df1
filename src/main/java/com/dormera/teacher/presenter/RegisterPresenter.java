/*
 * Sends a registration request built from an Intent's extras and reports the result to a
 * RegisterView, parsing the reply with AccountParser. The request is not stored anywhere, so
 * unSubscribe and the other lifecycle methods have nothing to cancel or release.
 */
package com.dormera.teacher.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.dormera.teacher.api.ApiClient;
import com.dormera.teacher.api.RequestParams;
import com.dormera.teacher.bean.CommonBean;
import com.dormera.teacher.parser.AccountParser;
import com.dormera.teacher.mvp.view.RegisterView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Des：  发起注册请求的 presenter
 */

public class RegisterPresenter {

    AccountParser dataParser = new AccountParser();

    RegisterView registerView;

    public RegisterPresenter(RegisterView registerView) {
        this.registerView = registerView;
    }

    /**
     * 发起注册
     */
    public void registerAction(Intent intent) {
        RegisterSubscriber registerSubscriber = new RegisterSubscriber();
        // Every extra in the Intent becomes a request parameter. The subscriber hides the view's
        // loading state, which this method itself never shows.
        ApiClient.getInstance()
                .getPingDianApiService()
                .sendRegister(RequestParams.getRequestParam(intent.getExtras()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(registerSubscriber);
    }

    public void resume() {

    }
    public void pause() {

    }

    public void destroy() {


    }

    public void unSubscribe() {

    }

    class RegisterSubscriber extends Subscriber<String> {
        public boolean refresh = false;
        @Override
        public void onCompleted() {
            registerView.hideLoading();
        }
        @Override
        public void onError(Throwable e) {
            registerView.hideLoading();
            registerView.showErrorView("注册失败，请重试");
        }
        @Override
        public void onNext(String response) {
            if (TextUtils.isEmpty(response)) return;
            CommonBean bean = dataParser.parseCommonResult(response);
            // EC "0" means BM holds the registration result for parseRegister; otherwise the
            // server's EM text is shown as the error.
            if ("0".equals(bean.EC)) {
                registerView.registerSuccess(dataParser.parseRegister(bean.BM));
            } else {
                registerView.showErrorView(bean.EM);
            }
        }

    }
}
