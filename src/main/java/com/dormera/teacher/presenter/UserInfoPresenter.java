/*
 * Fetches the signed-in user's profile using the stored token and udid, overwrites the saved user
 * info with it and asks the UserInfoView to redraw. Nothing is tracked or cancelled, and the view
 * is told only about success.
 */
package com.dormera.teacher.presenter;

import android.text.TextUtils;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.api.ApiClient;
import com.dormera.teacher.api.RequestParams;
import com.dormera.teacher.bean.CommonBean;
import com.dormera.teacher.bean.PingDianUser;
import com.dormera.teacher.parser.AccountParser;
import com.dormera.teacher.mvp.view.UserInfoView;
import com.dormera.teacher.util.PrefsUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：  加载用户信息的 presenter
 */

public class UserInfoPresenter {

    UserInfoView userInfoView;

    AccountParser dataParser = new AccountParser();

    public UserInfoPresenter(UserInfoView view) {
        userInfoView = view;
    }

    public void resume() {

    }
    public void pause() {

    }

    public void destroy() {


    }

    public void unSubscribe() {

    }


    /**
     * 请求用户详细信息
     */
    public void requestUserDetailInfo() {
        UserInfoSubscriber subscriber = new UserInfoSubscriber();

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("token", PrefsUtil.getUserToken(AppApplication.getInstance()));
        params.put("udid", AppApplication.getInstance().getUserInfo().udid);
        // The call is not stored, so unSubscribe has no handle to cancel it and it runs to the
        // end.
        ApiClient.getInstance()
                .getPingDianApiService()
                .getUserBaseInfo(RequestParams.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    class UserInfoSubscriber extends Subscriber<String> {
        public boolean refresh = false;

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(String response) {

            if (TextUtils.isEmpty(response)) return;

            // A non-zero EC or an empty reply leaves the saved user untouched and does not call
            // the view.
            CommonBean bean = dataParser.parseCommonResult(response);
            if ("0".equals(bean.EC)) {
                PingDianUser user = dataParser.parseUserInfo(bean.BM);
                // The stored token is copied onto the parsed user before saving, so the saved
                // record keeps the current session token whatever the profile payload carries.
                user.token = PrefsUtil.getUserToken(AppApplication.getInstance());
                PrefsUtil.saveUserInfos(AppApplication.getInstance(),user);
                // The view is told only after the save, so anything it reads through PrefsUtil
                // already holds the new values.
                userInfoView.userInfoRender();
            }
        }
    }
}
