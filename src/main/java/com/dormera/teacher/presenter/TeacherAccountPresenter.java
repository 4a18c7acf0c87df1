/*
 * Runs the teacher-account server calls and reports each result to a WeChatBindView: changing the
 * teacher's state, binding and unbinding a third-party account, and a two-step WeChat lookup.
 * Server calls go through the PingDian API service with token and udid, run on the io scheduler
 * and answer on the main thread, where EC "0" means success. The WeChat steps are chained through
 * the view. getWXAccessToken exchanges an authorization code for a token and openid and passes
 * them to the view's fetchWeChatUserInfo callback. This presenter's fetchWeChatUserInfo takes that
 * same pair, loads the profile and passes it to goBindOrRegisterCount.
 */
package com.dormera.teacher.presenter;

import android.text.TextUtils;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.api.ApiClient;
import com.dormera.teacher.api.ApiUrls;
import com.dormera.teacher.api.RequestParams;
import com.dormera.teacher.bean.CommonBean;
import com.dormera.teacher.bean.PingDianUser;
import com.dormera.teacher.bean.UserWeChatInfo;
import com.dormera.teacher.bean.WeChatOpenInfo;
import com.dormera.teacher.parser.AccountParser;
import com.dormera.teacher.parser.UserInfoParser;
import com.dormera.teacher.mvp.view.WeChatBindView;
import com.dormera.teacher.util.PrefsUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeacherAccountPresenter {


    /**
     * Used only for the state-change reply; the bind, unbind and WeChat replies use accountParser.
     */
    UserInfoParser userInfoParser = new UserInfoParser();

    private AccountParser accountParser = new AccountParser();

    private WeChatBindView view;

    public TeacherAccountPresenter(WeChatBindView view) {
        this.view = view;
    }



    /**
     * Sends the new state and, on success, writes it into the user saved in preferences so later
     * reads see it.
     */
    public void updateTeacherState(String state){
        UpdateStateSubscriber subscriber = new UpdateStateSubscriber();
        Map<String, Object> params = new HashMap<>();
        // The subscriber keeps the requested value because onNext checks only EC and never reads a
        // state from the reply.
        subscriber.state = state;
        // The token comes from PrefsUtil while udid comes from the application's in-memory user.
        params.put("token", PrefsUtil.getUserToken(AppApplication.getInstance()));
        params.put("udid", AppApplication.getInstance().getUserInfo().udid);
        params.put("state",state);

        ApiClient.getInstance().getPingDianApiService()
                .updateTeacherState(RequestParams.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);


    }


    class UpdateStateSubscriber extends Subscriber<String> {

        public String state = "";//状态值

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            view.updateStateFail();
        }

        @Override
        public void onNext(String response) {
            // An empty body calls neither updateStateSuccess nor updateStateFail.
            if (!TextUtils.isEmpty(response)) {
                CommonBean commonBean = userInfoParser.parseCommonResult(response);
                if ("0".equals(commonBean.EC)) {

                    // Reads, edits and saves the whole stored user, so only state changes and
                    // every other saved field is written back as it was.
                    PingDianUser user = PrefsUtil.getUserInfo(AppApplication.getInstance());
                    user.state = state;
                    PrefsUtil.saveUserInfos(AppApplication.getInstance(), user);

                    view.updateStateSuccess();

                } else {
                    view.updateStateFail();
                }
            }
        }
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
     * Asks the server to link a third-party account to this teacher, with userType fixed to "tea".
     * The loading indicator shown here is hidden in onCompleted after the reply or in onError, so
     * either way it ends hidden.
     */
    public void bindThirdCountLogin(final String openId,final String thirdAccountHead,final String thirdAccountName,  final String thirdAccountType) {

        view.showLoading("请求中");
        final Map<String, Object> params = new HashMap<>();
        params.put("openid", openId);
        params.put("thirdAccountHead", thirdAccountHead);
        params.put("thirdAccountName", thirdAccountName);
        params.put("thirdAccountType", thirdAccountType);

        params.put("token", AppApplication.getInstance().getUserInfo().token);
        params.put("udid", AppApplication.getInstance().getUserInfo().udid);
        params.put("userType", "tea");

        ApiClient.getInstance().getPingDianApiService()
                .thirdAccountBinding(RequestParams.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        // Failure callbacks pass the account type back so the view can tell which
                        // binding failed.
                        view.bindFail(thirdAccountType);
                    }

                    @Override
                    public void onNext(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            CommonBean commonBean = accountParser.parseCommonResult(response);
                                // A non-zero EC both shows the server's EM message and reports the
                                // failure for that account type.
                                if ("0".equals(commonBean.EC)) {

                                    view.bindSuccess(thirdAccountType);

                                } else {
                                    view.showToast(commonBean.EM);
                                    view.bindFail(thirdAccountType);
                                }
                        }
                    }
                });
    }




    /**
     * Works like bindThirdCountLogin but sends only the account type to identify which link to
     * remove.
     */
    public void unBindThirdCount(final String thirdAccountType) {

        view.showLoading("请求中");
        final Map<String, Object> params = new HashMap<>();
        params.put("thirdAccountType", thirdAccountType);
        params.put("token", AppApplication.getInstance().getUserInfo().token);
        params.put("udid", AppApplication.getInstance().getUserInfo().udid);
        params.put("userType", "tea");

        // Loading is again hidden in onCompleted or onError, and an empty body reports neither
        // success nor failure.
        ApiClient.getInstance().getPingDianApiService()
                .thirdAccountUnBinding(RequestParams.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.unBindFail(thirdAccountType);
                    }

                    @Override
                    public void onNext(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            CommonBean commonBean = accountParser.parseCommonResult(response);
                            if ("0".equals(commonBean.EC)) {

                                view.unBindSuccess(thirdAccountType);

                            } else {
                                view.showToast(commonBean.EM);
                                view.unBindFail(thirdAccountType);
                            }
                        }
                    }
                });
    }



    /**
     * Exchanges a WeChat authorization code for an access token on the separate WeChat API
     * service, passing app id, app secret, the code and grant type authorization_code.
     */
    public void getWXAccessToken(String code)
    {
        ApiClient.getInstance().getWeiXinApiService(ApiUrls.weixinApiUrl).getWeiXinAccessToken("YOUR_WECHAT_APP_ID","YOUR_WECHAT_APP_SECRET",code,"authorization_code")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error in either WeChat step calls bindFail with the fixed value "msg"
                        // rather than an account type.
                        view.bindFail("msg");
                    }

                    @Override
                    public void onNext(String response) {
                        // An empty reply ends the chain with no call to the view.
                        if (!TextUtils.isEmpty(response)) {

                            UserWeChatInfo authInfo = accountParser.parseWeChatAuthInfo(response);

                            // The next step is started through the view rather than by calling
                            // this presenter directly.
                            view.fetchWeChatUserInfo(authInfo.access_token,authInfo.openid);


                        }
                    }
                });

    }


    /**
     * Loads the WeChat profile for the token and openid from the previous step and hands the
     * parsed WeChatOpenInfo to the view's goBindOrRegisterCount.
     */
    public void fetchWeChatUserInfo(String access_token,String openid)
    {
        ApiClient.getInstance().getWeiXinApiService(ApiUrls.weixinApiUrl).fetchWeChatUserInfo(access_token,openid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.bindFail("msg");
                    }

                    @Override
                    public void onNext(String response) {
                        if (!TextUtils.isEmpty(response)) {

                            WeChatOpenInfo openInfo = accountParser.parseWeChatOpenInfo(response);

                            view.goBindOrRegisterCount(openInfo);


                        }
                    }
                });

    }



}
