/*
 * Changes the user's display name on the server and, on success, writes it into the stored detail
 * info before telling an AlterOutcomeView. The request uses the token of the stored PingDianUser,
 * and with none stored nothing is sent. Errors and non-"0" codes call alterFail, while an empty
 * body calls neither callback.
 */
package com.dormera.teacher.presenter;

import android.text.TextUtils;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.api.ApiClient;
import com.dormera.teacher.bean.PingDianUser;
import com.dormera.teacher.bean.UserInfo;
import com.dormera.teacher.parser.PingDianParser;
import com.dormera.teacher.mvp.view.AlterOutcomeView;
import com.dormera.teacher.util.PrefsUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserNamePresenter {

    PingDianParser parser = new PingDianParser();

    AlterOutcomeView view;

    public UserNamePresenter(AlterOutcomeView view) {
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

    public void updateUserName(String userName) {
        // The subscriber's constructor reads the stored detail info, so that info must exist even
        // when no request follows.
        NameSubscriber subscriber = new NameSubscriber();
        PingDianUser userInfo = PrefsUtil.getUserInfo(AppApplication.getInstance());
        if (userInfo != null) {
            // Replaces the default from the constructor, so the value saved on success is the
            // requested name.
            subscriber.name = userName;
            ApiClient.getInstance().getPingDianApiService().updateUserName(userInfo.token, userName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        }
    }

    class NameSubscriber extends Subscriber<String> {

        public String name = "";

        public NameSubscriber() {
            // Starts from the stored accAlias, but updateUserName overwrites it before any request
            // is sent.
            name = PrefsUtil.getUserDetailInfo(AppApplication.getInstance()).accAlias;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            view.alterFail();
        }

        @Override
        public void onNext(String response) {
            if (TextUtils.isEmpty(response)) {
                // An empty response returns with no callback, so the view gets no outcome.
                return;
            }
            String code = parser.parsePingDianCode(response);
            if ("0".equals(code)) {
                UserInfo userInfo = PrefsUtil.getUserDetailInfo(AppApplication.getInstance());
                if (userInfo != null) {
                    // The new name is saved into showName, not accAlias, the field the constructor
                    // read.
                    userInfo.showName = name;
                    PrefsUtil.saveUserDetailInfo(AppApplication.getInstance(), userInfo);
                }
                view.alterSuccess();
            } else {
                view.alterFail();
            }
        }
    }

}
