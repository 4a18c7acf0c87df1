/*
 * Runs the account requests behind the login and binding screens. These cover phone and password
 * login, QQ or WeChat login by openid, binding and unbinding a third-party account, registration,
 * and two WeChat calls that turn an authorization code into a token and then into profile info.
 * Each method builds a parameter map, sends it on the io scheduler and handles the String reply on
 * the main thread, where AccountParser reads the CommonBean envelope and EC "0" means success. A
 * successful login stores the user through PrefsUtil, resets MessageUtil.sessionFailCode and posts
 * a UserLoginMsg on EventBus. Every request joins one CompositeSubscription, so unSubscribe
 * cancels all pending calls together.
 */
package com.dormera.teacher.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dormera.teacher.AppApplication;
import com.dormera.teacher.api.ApiClient;
import com.dormera.teacher.api.ApiUrls;
import com.dormera.teacher.api.RequestParams;
import com.dormera.teacher.bean.CommonBean;
import com.dormera.teacher.bean.PingDianUser;
import com.dormera.teacher.bean.UserWeChatInfo;
import com.dormera.teacher.bean.WeChatOpenInfo;
import com.dormera.teacher.bean.event.UserLoginMsg;
import com.dormera.teacher.parser.AccountParser;
import com.dormera.teacher.mvp.view.BindRegisterView;
import com.dormera.teacher.mvp.view.WeChatLoginView;
import com.dormera.teacher.util.AppUtils;
import com.dormera.teacher.util.MessageUtil;
import com.dormera.teacher.util.PrefsUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * @Des：  加载登录服务器数据的 presenter
 */

public class LoginPresenter {


    /**
     * One parser reused by every subscriber below, both for the EC/EM/BM envelope and for each
     * payload type.
     */
    private AccountParser dataParser = new AccountParser();

    private WeChatLoginView loginView;

    private BindRegisterView bindView;

    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Login-screen constructor: only loginView is set and bindView stays null, so use it only with
     * sendLoginRequest, getWXAccessToken, fetchWeChatUserInfo and thirdAccountLogin.
     */
    public LoginPresenter(WeChatLoginView loginView) {
        this.loginView = loginView;
    }

    /**
     * Binding-screen constructor: only bindView is set and loginView stays null, so use it only
     * with the bind, unbind and register methods.
     */
    public LoginPresenter(BindRegisterView bindView) {
        this.bindView = bindView;
    }

    public void resume() {

    }
    public void pause() {

    }

    public void destroy() {


    }

    public void unSubscribe() {
        // clear unsubscribes every pending request but keeps the composite usable, so the same
        // presenter can start new requests afterwards.
        subscriptions.clear();
    }

    /** 发起登录请求 */
    public void sendLoginRequest(String phone, String passwordStr){
        // LoginSubscriber hides this spinner in both onCompleted and onError.
        loginView.showLoading("登录中");
        LoginSubscriber subscriber = new LoginSubscriber();

        Map<String,Object> params = new HashMap<String,Object>();
        // The password is sent as the result of AppUtils.getPasswordMd5, not as typed.
        params.put("password", AppUtils.getPasswordMd5(passwordStr));
        params.put("deviceType", "ANDROID");
        params.put("phone",phone);
        subscriptions.add(ApiClient.getInstance()
                 .getPingDianApiService()
                 .sendLogin(RequestParams.getRequestParam(params))
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(subscriber));
    }

    /** 账号绑定 */
    public void bindThirdCount(String phone, final String openid, String thirdAccountHead, String thirdAccountName, String thirdAccountType) {
        // No token or udid is sent here; the phone number and openid together identify the account
        // being bound.
        bindView.showLoading("请求中");
        Map<String, Object> params = new HashMap<>();
        params.put("deviceType", "ANDROID");
        params.put("openid", openid);
        params.put("phone", phone);
        params.put("thirdAccountHead", thirdAccountHead);
        params.put("thirdAccountName", thirdAccountName);
        params.put("thirdAccountType", thirdAccountType);
        params.put("userType", "tea");
        subscriptions.add(ApiClient.getInstance()
                .getPingDianApiService()
                .thirdAccountLoginBinding(RequestParams.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        bindView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        bindView.hideLoading();
                        bindView.showErrorView("请求失败，请重试");
                    }

                    @Override
                    public void onNext(String response) {
                        if (TextUtils.isEmpty(response)) return;
                        CommonBean bean = dataParser.parseCommonResult(response);
                        if ("0".equals(bean.EC)) {
                            // BM is itself a JSON object. Its state field decides between
                            // finishing registration and logging straight in, and tlist holds the
                            // user record when state is "0".
                            JSONObject jsonObject = JSON.parseObject(bean.BM);
                            String state = jsonObject.getString("state");
                            // A missing state is treated like any non-zero state, so the user is
                            // sent on to complete their info and register.
                            if (TextUtils.isEmpty(state) || !"0".equals(state)) {
                                //去完善信息
                                bindView.goFullFillInfoAndRegister();
                            } else {
                                // This is the same login bookkeeping as thirdAccountLogin: store
                                // the user, reset the session-fail code, post the login message
                                // with userType taken from user.city, then tell the view.
                                PingDianUser user = dataParser.parseLoginData(jsonObject.getString("tlist"));
                                PrefsUtil.saveUserInfos(AppApplication.getInstance(), user);
                                MessageUtil.sessionFailCode = "0";
                                UserLoginMsg userLoginMsg = new UserLoginMsg();
                                userLoginMsg.isUserLogin = true;
                                userLoginMsg.userType = user.city;
                                EventBus.getDefault().post(userLoginMsg);
                                bindView.bindSuccess(thirdAccountType);
                            }
                        }
                    }
                }));
    }
    /** 账号绑定 */
    public void bindThirdCountLogin(String openid, String thirdAccountHead, String thirdAccountName, String thirdAccountType) {
        // Binds a third-party account for a user who is already signed in, so the current token
        // and udid from the app's user info are sent instead of a phone number.
        bindView.showLoading("请求中");
        Map<String, Object> params = new HashMap<>();
        params.put("openid", openid);
        params.put("thirdAccountHead", thirdAccountHead);
        params.put("thirdAccountName", thirdAccountName);
        params.put("thirdAccountType", thirdAccountType);
        params.put("token", AppApplication.getInstance().getUserInfo().token);
        params.put("udid", AppApplication.getInstance().getUserInfo().udid);
        params.put("userType", "tea");
        subscriptions.add(ApiClient.getInstance()
                .getPingDianApiService()
                .thirdAccountBinding(RequestParams.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        bindView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        bindView.hideLoading();
                    }

                    @Override
                    public void onNext(String response) {
                        if (TextUtils.isEmpty(response)) return;
                        CommonBean bean = dataParser.parseCommonResult(response);
                        if ("0".equals(bean.EC)) {
                            //成功
                            bindView.bindSuccess(thirdAccountType);
                        } else {
                            bindView.showToast(bean.EM);
                        }
                    }
                }));
    }

    /** 账号解绑 */
    public void unBindThirdCount(final String thirdAccountType) {
        // Identifies the account to unbind only by its type plus the signed-in user's token and
        // udid; the same type is passed back to the view on success.
        bindView.showLoading("请求中");
        Map<String, Object> params = new HashMap<>();
        params.put("thirdAccountType", thirdAccountType);
        params.put("token", AppApplication.getInstance().getUserInfo().token);
        params.put("udid", AppApplication.getInstance().getUserInfo().udid);
        params.put("userType", "tea");
        subscriptions.add(ApiClient.getInstance()
                .getPingDianApiService()
                .thirdAccountUnBinding(RequestParams.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {
                        bindView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        bindView.hideLoading();
                    }

                    @Override
                    public void onNext(String response) {
                        if (TextUtils.isEmpty(response)) return;
                        CommonBean bean = dataParser.parseCommonResult(response);
                        if ("0".equals(bean.EC)) {
                            //成功
                            bindView.unBindSuccess(thirdAccountType);
                        } else {
                            bindView.showToast(bean.EM);
                        }
                    }
                }));
    }


    /**
     * 获取微信access_token
     * @param code
     */
    public void getWXAccessToken(String code) {
        Map<String, Object> params = new HashMap<>();
        // Calls the WeChat API at ApiUrls.weixinApiUrl rather than the app's own server,
        // exchanging the authorization code for an access token with grant type
        // authorization_code. Its reply is parsed directly, with no EC envelope.
        subscriptions.add(ApiClient.getInstance()
                .getWeiXinApiService(ApiUrls.weixinApiUrl)
                .getWeiXinAccessToken(
                        "YOUR_WECHAT_APP_ID",
                        "YOUR_WECHAT_APP_SECRET",
                         code,
                        "authorization_code")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    // No loading indicator is shown by this call, so nothing is hidden on
                    // completion.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loginView.showErrorView("请求失败，请重试");
                    }

                    @Override
                    public void onNext(String response) {
                        if (TextUtils.isEmpty(response)) return;

                        UserWeChatInfo userInfo = dataParser.parseWeChatAuthInfo(response);
                        // Hands the parsed auth info to the view, which drives the next step of
                        // the sign-in.
                        loginView.thirdLogin(userInfo);
                    }
                }));

    }

    /**
     *     获取微信个人信息
     *     @param accessToken	接口调用凭证
     *     @param openid		授权用户唯一标识
     */
    public void fetchWeChatUserInfo(String accessToken, String openid) {

        // Second WeChat call: using the access token and openid, it fetches profile info that the
        // view then uses to bind or register an account.
        subscriptions.add(ApiClient.getInstance()
                .getWeiXinApiService(ApiUrls.weixinApiUrl)
                .fetchWeChatUserInfo(accessToken, openid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loginView.showErrorView("请求失败，请重试");
                    }

                    @Override
                    public void onNext(String response) {
                        if (TextUtils.isEmpty(response)) return;
                        WeChatOpenInfo weChatOpenInfo = dataParser.parseWeChatOpenInfo(response);
                        loginView.goBindOrRegisterCount(weChatOpenInfo);
                    }
                }));

    }

    /**
     * 第三方直接登录
     * @param openid
     * @param thirdAccountType qq：QQ
     */
    public void thirdAccountLogin(String openid, final String thirdAccountType, String wechatToken) {
        // No token or udid is sent; the openid alone identifies the user, and the reply's state
        // says whether an account is already linked to it.
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("deviceType", "ANDROID");
        params.put("openid", openid);
        params.put("thirdAccountType", thirdAccountType);
        params.put("userType", "tea");
        subscriptions.add(ApiClient.getInstance().getPingDianApiService()
                .thirdAccountLogin(RequestParams.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loginView.showErrorView("请求失败，请重试");
                    }

                    @Override
                    public void onNext(String response) {

                        if (TextUtils.isEmpty(response)) return;

                        CommonBean bean = dataParser.parseCommonResult(response);
                        if ("0".equals(bean.EC)) {

                            JSONObject jsonObject = JSON.parseObject(bean.BM);
                            String state = jsonObject.getString("state");
                            // For example, state "1" or a missing state means no linked account
                            // yet. A QQ user then has their profile fetched through the view's QQ
                            // path, and any other type is handled as WeChat using wechatToken and
                            // openid. Only state "0" reaches the login steps below.
                            if (TextUtils.isEmpty(state) || !"0".equals(state)) {
                                if ("qq".equals(thirdAccountType)) {
                                    loginView.getQQUserInfo();
                                } else {
                                    //获取微信用户个人信息  接口调用凭证 授权用户唯一标识
                                    loginView.fetchWeChatUserInfo(wechatToken, openid);
                                }
                                // Stops here so an unlinked user is not logged in; the profile
                                // fetch leads on to binding or registration.
                                return;
                            }

                            // For a linked account, tlist carries the user record, parsed the same
                            // way as in bindThirdCount.
                            PingDianUser user = dataParser.parseLoginData(jsonObject.getString("tlist"));

                            PrefsUtil.saveUserInfos(AppApplication.getInstance(), user);
                            // Resetting the shared session-fail code to "0" lets a later session
                            // failure trigger logout again.
                            MessageUtil.sessionFailCode = "0";
                            UserLoginMsg userLoginMsg = new UserLoginMsg();
                            userLoginMsg.isUserLogin = true;
                            // userType is filled from user.city here, while the phone login below
                            // leaves it at its default.
                            userLoginMsg.userType = user.city;
                            EventBus.getDefault().post(userLoginMsg);
                            loginView.loginSuccess();
                        } else {
                            loginView.showErrorView(bean.EM);
                        }
                    }
                }));
    }

    /**
     * 发起注册
     */
    public void registerAction(Intent intent) {
        // The Intent's extras are turned straight into request parameters, so the caller must have
        // put every registration field there; the result is reported to bindView.
        RegisterSubscriber registerSubscriber = new RegisterSubscriber();
        subscriptions.add(ApiClient.getInstance()
                .getPingDianApiService()
                .sendRegister(RequestParams.getRequestParam(intent.getExtras()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(registerSubscriber));
    }


    // client send request
    class LoginSubscriber extends Subscriber<String> {

        @Override
        public void onCompleted() {
            loginView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            loginView.hideLoading();
            loginView.showErrorView("请求失败，请重试");
        }

        /**
         * Unlike the third-party path, BM here is the user record itself, not an object wrapping
         * state and tlist.
         */
        @Override
        public void onNext(String response) {

            if (TextUtils.isEmpty(response)) return;

            CommonBean bean = dataParser.parseCommonResult(response);
            if ("0".equals(bean.EC)) {

                PingDianUser user = dataParser.parseLoginData(bean.BM);
                PrefsUtil.saveUserInfos(AppApplication.getInstance(),user);
                // The token is also stored on its own, since the list and user-info requests read
                // it through PrefsUtil.getUserToken.
                PrefsUtil.setUserToken(AppApplication.getInstance(),user.token);
                // 重新登录后,会话失效可再次触发退出
                MessageUtil.sessionFailCode = "0";
                UserLoginMsg userLoginMsg = new UserLoginMsg();
                userLoginMsg.isUserLogin = true;
                EventBus.getDefault().post(userLoginMsg);
                loginView.loginSuccess();
            } else {
                loginView.showErrorView(bean.EM);
            }
        }
    }

    /**
     * Register result handler for the binding screen; it reports to bindView and hides its spinner
     * on completion or error.
     */
    class RegisterSubscriber extends Subscriber<String> {
        public boolean refresh = false;

        @Override
        public void onCompleted() {
            bindView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            bindView.hideLoading();
            bindView.showErrorView("注册失败，请重试");
        }

        @Override
        public void onNext(String response) {
            if (TextUtils.isEmpty(response)) return;
            CommonBean bean = dataParser.parseCommonResult(response);
            // On success BM is parsed by parseRegister and handed to the view; on failure the
            // server's EM text is shown as the error.
            if ("0".equals(bean.EC)) {
                bindView.registerSuccess(dataParser.parseRegister(bean.BM));
            } else {
                bindView.showErrorView(bean.EM);
            }
        }
    }
}
