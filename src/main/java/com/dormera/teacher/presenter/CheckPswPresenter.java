/*
 * Checks the teacher's current password with the server and tells a SecurityView the result. The
 * password goes through AppUtils.getPasswordMd5 before sending, with the stored token and current
 * udid. The plain text stays on the subscriber only so that checkPswSuccess can hand it back.
 * Network errors and server rejections both reach checkPswFail, the first with a fixed message,
 * the second with the server's EM text.
 */
package com.dormera.teacher.presenter;

import android.text.TextUtils;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.api.ApiClient;
import com.dormera.teacher.api.RequestParams;
import com.dormera.teacher.bean.CommonBean;
import com.dormera.teacher.parser.ListParser;
import com.dormera.teacher.mvp.view.SecurityView;
import com.dormera.teacher.util.AppUtils;
import com.dormera.teacher.util.PrefsUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckPswPresenter {

    ListParser parser = new ListParser();

    SecurityView view;

    public CheckPswPresenter(SecurityView view) {
        this.view = view;
    }

    public void checkPsw(String psw) {
        CheckPswSubscriber pswSubscriber = new CheckPswSubscriber();
        // Kept so the success callback returns the exact text the user typed, not the value that
        // was sent.
        pswSubscriber.password = psw;
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", PrefsUtil.getUserToken(AppApplication.getInstance()));
        paramsMap.put("password", AppUtils.getPasswordMd5(psw));
        paramsMap.put("udid", AppApplication.getInstance().getUserInfo().udid);
        ApiClient.getInstance().getPingDianApiService().checkTeacherPsw(RequestParams.getRequestParam(paramsMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pswSubscriber);
    }

    class CheckPswSubscriber extends Subscriber<String> {

        public String password = "";

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            view.checkPswFail("验证失败，请重试");
        }

        @Override
        public void onNext(String response) {
            // An empty body calls neither callback, so the view gets no result for that check.
            if (TextUtils.isEmpty(response)) {
                return;
            }
            CommonBean bean = parser.parseCommonResult(response);
            if ("0".equals(bean.EC)) {
                view.checkPswSuccess(password);
            } else {
                view.checkPswFail(bean.EM);
            }
        }
    }
}
