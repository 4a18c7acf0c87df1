/*
 * Sends the signed-in teacher's password change and phone-number change to the server and reports
 * the outcome to an AlterDialogView. Each call builds a parameter map from the user saved in
 * preferences and the application's current user, wraps it with RequestParams, runs the request on
 * the io scheduler and receives the String reply on the Android main thread. Both requests go into
 * one CompositeSubscription, so unSubscribe can drop any reply still pending. Both replies are
 * handled the same way: hide the dialog, parse the reply, and treat EC "0" as success.
 */
package com.dormera.teacher.presenter;

import android.text.TextUtils;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.api.ApiClient;
import com.dormera.teacher.api.RequestParams;
import com.dormera.teacher.bean.CommonBean;
import com.dormera.teacher.bean.PingDianUser;
import com.dormera.teacher.parser.BaseParser;
import com.dormera.teacher.mvp.view.AlterDialogView;
import com.dormera.teacher.util.PrefsUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AccountSecurityPresenter {


    AlterDialogView view;
    BaseParser parser = new BaseParser();

    /**
     * Holds each request started here; clear() in unSubscribe unsubscribes them and leaves the
     * composite usable for later requests.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();


    public AccountSecurityPresenter(AlterDialogView view) {
        this.view = view;
    }


    public void resume() {

    }

    public void pause() {

    }

    public void destroy() {

    }

    public void unSubscribe() {
        subscriptions.clear();
    }


    /**
     * Handles the password reply. A transport error only calls alterFail and does not hide the
     * dialog, while any delivered reply hides the dialog first.
     */
    class PasswordUpdateSubscriber extends Subscriber<String>{
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            view.alterFail();
        }

        @Override
        public void onNext(String s) {

            view.hiddenDialog();
            // An empty or null body is ignored once the dialog is hidden, so the view gets neither
            // a success nor a failure call.
            if(!TextUtils.isEmpty(s)){
                CommonBean commonBean = parser.parseCommonResult(s);
                // EC "0" is success; for any other code the server's EM text is shown as the toast
                // instead.
                if("0".equals(commonBean.EC)){
                    view.alterSuccess() ;
                    view.showToast("修改成功");
                }else{
                    view.showToast(commonBean.EM);
                }
            }
        }
    }


    /**
     * 更改密码
     * @param password_old 旧密码
     * @param password_new 新密码
     */
    public void updateUserPsw(String password_old,String password_new){
        PasswordUpdateSubscriber subscriber = new PasswordUpdateSubscriber();

        PingDianUser user = PrefsUtil.getUserInfo(AppApplication.getInstance());

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("oldpw",password_old);
        // The new password fills both confirmpw and newpw, so the two values always match.
        params.put("confirmpw",password_new);
        params.put("newpw",password_new);
        // The token comes from the user saved in preferences and udid from the application's
        // in-memory user; a null user from either source throws here before any request is made.
        params.put("token",user.token);
        params.put("udid",AppApplication.getInstance().getUserInfo().udid);


        // Registering the subscription lets unSubscribe drop a reply that has not arrived yet.
        subscriptions.add(ApiClient.getInstance().getPingDianApiService()
                .updateTeacherpsw(RequestParams.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    /**
     * 更换手机号
     * @param newPhone 新手机号
     * @param psw 密码
     */
    public void updateUserPhone(String newPhone,String psw){

        PingDianUser user = PrefsUtil.getUserInfo(AppApplication.getInstance());

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("newphone",newPhone);
        // oldphone is read from the application's current user, not from the caller.
        params.put("oldphone", AppApplication.getInstance().getUserInfo().phone);
        params.put("pw",psw);
        params.put("token",user.token);
        // The code parameter is always sent as an empty string.
        params.put("code", "");
        params.put("udid",AppApplication.getInstance().getUserInfo().udid);


        // The reply handling matches PasswordUpdateSubscriber: alterFail on error, otherwise hide
        // the dialog and branch on EC.
        subscriptions.add(ApiClient.getInstance().getPingDianApiService()
                .updateTeacherPhone(RequestParams.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.alterFail();
                    }

                    @Override
                    public void onNext(String s) {

                        view.hiddenDialog();
                        if(!TextUtils.isEmpty(s)){
                            CommonBean commonBean = parser.parseCommonResult(s);
                            if("0".equals(commonBean.EC)){
                                view.alterSuccess() ;
                                view.showToast("修改成功");
                            }else{
                                view.showToast(commonBean.EM);
                            }
                        }
                    }
                }));
    }
}
