/*
 * Checks for an app update and sends a logout request. checkVersion sends the current version with
 * the fixed platform ANDROID and type TEACHER. On a "0" code the parsed version info goes to
 * onCheckVersionResult; otherwise the server's EM text goes to showMessage. Network errors in
 * either request are ignored, so the view hears nothing. userLogOut sends loginType "1" and the
 * stored user's phone, and acts on no response.
 */
package com.dormera.teacher.presenter;

import android.text.TextUtils;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.api.ApiClient;
import com.dormera.teacher.api.RequestParams;
import com.dormera.teacher.bean.CommonBean;
import com.dormera.teacher.parser.VersionParser;
import com.dormera.teacher.mvp.view.ApkUpdateView;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingPresenter {

    VersionParser parser = new VersionParser();

    ApkUpdateView view;

    public SettingPresenter(ApkUpdateView view) {
        this.view = view;
    }

    public void checkVersion(String currentVersion) {
        Map<String, Object> paramsMap = new HashMap<>();
        // A null version string is sent as the text "null".
        paramsMap.put("currentVersion", currentVersion + "");
        paramsMap.put("platform", "ANDROID");
        paramsMap.put("type", "TEACHER");
        ApiClient.getInstance().getPingDianApiService().requestVersionInfo(RequestParams.getRequestParam(paramsMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String response) {
                        // An empty response ends the check silently, just as a network error does
                        // in onError.
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }
                        CommonBean bean = parser.parseCommonResult(response);
                        if ("0".equals(bean.EC)) {
                            view.onCheckVersionResult(parser.parseVersionCheck(bean.BM));
                        } else {
                            view.showMessage(bean.EM);
                        }
                    }
                });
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
     * Only the phone identifies the user here, with no token, and a null phone is sent as "null".
     */
    public void userLogOut() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("loginType", "1");
        paramsMap.put("phone", AppApplication.getInstance().getUserInfo().phone + "");
        ApiClient.getInstance().getPingDianApiService().userLogout(RequestParams.getRequestParam(paramsMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String response) {
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }
                        CommonBean bean = parser.parseCommonResult(response);
                        // A "0" code is parsed but nothing follows in any case, so callers get no
                        // signal whether logout succeeded.
                        if ("0".equals(bean.EC)) {

                        }
                    }
                });
    }

}
