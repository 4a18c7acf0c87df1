/*
 * Changes the user's gender on the server and, on success, writes it into the stored detail info
 * before telling an AlterStatusView. The request uses the token of the stored PingDianUser, and
 * with none stored nothing is sent and the view hears nothing. Errors, empty bodies and non-"0"
 * codes all call alterFail.
 */
package com.dormera.teacher.presenter;

import android.text.TextUtils;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.api.ApiClient;
import com.dormera.teacher.bean.PingDianUser;
import com.dormera.teacher.bean.UserInfo;
import com.dormera.teacher.parser.PingDianParser;
import com.dormera.teacher.mvp.view.AlterStatusView;
import com.dormera.teacher.util.PrefsUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserGenderPresenter {

    PingDianParser parser = new PingDianParser();

    AlterStatusView view;

    public UserGenderPresenter(AlterStatusView view) {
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

    public void updateUserGender(String gender) {
        // The subscriber is built before the user check, and its constructor reads the stored
        // detail info, so that info must exist even when no request follows.
        GenderSubscriber subscriber = new GenderSubscriber();
        PingDianUser userInfo = PrefsUtil.getUserInfo(AppApplication.getInstance());
        if (userInfo != null) {
            // Overwrites the stored value the constructor loaded, so on success the saved value is
            // the one requested.
            subscriber.gender = gender;
            ApiClient.getInstance().getPingDianApiService().updateUserGender(userInfo.token, gender)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        }
    }

    class GenderSubscriber extends Subscriber<String> {

        public String gender = "";

        public GenderSubscriber() {
            // A default from the stored detail info; updateUserGender replaces it before any
            // request is sent.
            gender = PrefsUtil.getUserDetailInfo(AppApplication.getInstance()).sex;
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
            // Here an empty body counts as a failure and the view is told so.
            if (TextUtils.isEmpty(response)) {
                view.alterFail();
                return;
            }
            String code = parser.parsePingDianCode(response);
            if ("0".equals(code)) {
                // The detail info is read again here, and if none is stored, the view still gets
                // alterSuccess with no local save.
                UserInfo userInfo = PrefsUtil.getUserDetailInfo(AppApplication.getInstance());
                if (userInfo != null) {
                    userInfo.sex = gender;
                    PrefsUtil.saveUserDetailInfo(AppApplication.getInstance(), userInfo);
                }
                view.alterSuccess();
            } else {
                view.alterFail();
            }
        }
    }
}
