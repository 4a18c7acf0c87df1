/*
 * Updates one field of the teacher's profile on the server, mirrors the change into the user saved
 * in preferences, and uploads a new avatar. updateUserInfo sends a parameter map in which every
 * profile field is blank except the one being changed; on success UpdateInfoSubscriber copies the
 * value into the stored user by reflection. okHttpUpload posts the image with OkHttp and feeds the
 * returned URL into updateUserInfo under the key url. A successful url update then calls
 * requestUserDetailInfo to reload and store the full profile. Failures that arise on OkHttp's
 * thread are moved to the main thread through mainHandler before reaching the UpdateView.
 */
package com.dormera.teacher.presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dormera.teacher.AppApplication;
import com.dormera.teacher.api.ApiClient;
import com.dormera.teacher.api.ApiUrls;
import com.dormera.teacher.api.RequestParams;
import com.dormera.teacher.bean.CommonBean;
import com.dormera.teacher.bean.PingDianUser;
import com.dormera.teacher.parser.AccountParser;
import com.dormera.teacher.parser.BaseParser;
import com.dormera.teacher.parser.UserInfoParser;
import com.dormera.teacher.mvp.view.UpdateView;
import com.dormera.teacher.util.PrefsUtil;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfoPresenter2 {
    UpdateView view;
    BaseParser baseParser = new BaseParser();
    AccountParser accountParser = new AccountParser();
    UserInfoParser userInfoParser = new UserInfoParser();

    /**
     * OkHttp answers the avatar upload on its own thread; the view is told on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UserInfoPresenter2(UpdateView view) {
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


    /**
     * The key and value travel on the subscriber so the reply handler stores exactly what was
     * sent.
     */
    public void updateUserInfo(String key, String value) {
        UpdateInfoSubscriber subscriber = new UpdateInfoSubscriber();
        subscriber.key = key;
        subscriber.value = value;

        ApiClient.getInstance().getPingDianApiService()
                .updateTeacherInfo(RequestParams.getRequestParam(getUserInfoMap(key, value)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    class UpdateInfoSubscriber extends Subscriber<String> {

        public String key = "";//key
        public String value = "";//value

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            view.updateFail();
        }

        @Override
        public void onNext(String s) {
            // An empty body tells the view nothing.
            if (!TextUtils.isEmpty(s)) {
                CommonBean commonBean = userInfoParser.parseCommonResult(s);
                if ("0".equals(commonBean.EC)) {
                    PingDianUser user = PrefsUtil.getUserInfo(AppApplication.getInstance());
                    try {
                        // The request key name is stored in the user's nickname field; any other
                        // key must match a public field of the user class exactly. If the field is
                        // missing or not assignable from a String, the exception is printed, the
                        // user is saved unchanged, and success is still reported.
                        if ("name".equals(key)) {
                            user.getClass().getField("nickname").set(user, value);
                        } else {
                            user.getClass().getField(key).set(user, value);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    PrefsUtil.saveUserInfos(AppApplication.getInstance(), user);

                    view.updateSuccess();
                    // For an avatar change updateSuccess fires twice: once here and again when the
                    // reload succeeds.
                    if("url".equals(key)){//更改图片后再次请求个人信息
                        requestUserDetailInfo();
                    }

                } else {
                    view.updateFail(commonBean.EM);
                }
            }
        }
    }


    /**
     * Builds the full payload: blanks for every profile field, extension set to the current time
     * in the locale's text form, udid and token, and then the changed key written last so it
     * overwrites its blank. For example, key sex with value 1 sends sex=1 with the other profile
     * fields empty; a key outside this list is added as an extra parameter.
     */
    public Map<String, Object> getUserInfoMap(String key, String value) {
        Map<String, Object> params = new HashMap<>();
        params.put("extension", new Date().toLocaleString());
        params.put("acv", "");
        params.put("city", "");
        params.put("grade", "");
        params.put("edutime", "");
        params.put("exper", "");
        params.put("features", "");
        params.put("honor", "");
        params.put("name", "");
        params.put("school", "");
        params.put("sex", "");
        params.put("url", "");
        params.put("udid", AppApplication.getInstance().getUserInfo().udid);
        // The token comes from the user saved in preferences, while udid comes from the
        // application's in-memory user.
        params.put("token", PrefsUtil.getUserInfo(AppApplication.getInstance()).token);

        params.put(key, value);

        return params;
    }


    /**
     * The profile call is made only after the server accepts the upload with EC "0"; then the
     * returned URL is sent through updateUserInfo.
     */
    public synchronized void okHttpUpload(String path) {

        File file = new File(path);

        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("uploadfile", file.getName(), requestBody)
                .build();

        Request request = new Request.Builder()
                .url(ApiUrls.baseUrl+ApiUrls.uploadImagePath)
                .post(body)
                .build();

        // A new client is built per upload, with a 100-second connect timeout and a 150-second
        // write timeout.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(100, TimeUnit.SECONDS)
                .writeTimeout(150, TimeUnit.SECONDS)
                .build();
        try {
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    postUploadFail();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    try {
                        CommonBean commonBean = JSON.parseObject(response.body().string(), CommonBean.class);
                        // Prefixing "" turns EC into text, so a null EC becomes "null" and is
                        // treated as a failure.
                        if(commonBean != null && "0".equals("" + commonBean.EC)) {
                            JSONObject bm = JSON.parseObject(commonBean.BM);
                            String url = bm.getString("image");
                            // This runs on OkHttp's thread, but observeOn(mainThread) in
                            // updateUserInfo still delivers the profile reply on the main thread.
                            updateUserInfo("url",url);
                        }else{
                            postUploadFail();
                        }
                    } catch (Exception e) {
                        // An answer that is not this JSON (an error page, no BM) is a failed upload too.
                        e.printStackTrace();
                        postUploadFail();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // This catch runs on the caller's thread, so it calls the view directly instead of
            // posting.
            view.updateFail("上传失败，请重试");
        }
    }

    /**
     * Each failure from the OkHttp callbacks goes through here so updateFail runs on the main
     * looper.
     */
    private void postUploadFail() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                view.updateFail("上传失败，请重试");
            }
        });
    }


    /**
     * Errors and non-zero codes from the reload are dropped without calling the view.
     */
    class UserDetailSubscriber extends Subscriber<String> {

        public boolean flag = false;

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                CommonBean commonBean = accountParser.parseCommonResult(s);
                if ("0".equals(commonBean.EC)) {
                    PingDianUser user = accountParser.parseUserInfo(commonBean.BM);
                    // The saved token is copied onto the parsed user, so replacing the stored user
                    // keeps the current token whatever the reply contains.
                    user.token = PrefsUtil.getUserToken(AppApplication.getInstance());
                    PrefsUtil.saveUserInfos(AppApplication.getInstance(), user);
                    view.updateSuccess();
                }
            }
        }
    }


    /**
     * Asks the server for the teacher's full profile using only token and udid.
     */
    public void requestUserDetailInfo() {
        UserDetailSubscriber subscriber = new UserDetailSubscriber();

        Map<String, Object> params = new HashMap<>();
        params.put("token", PrefsUtil.getUserToken(AppApplication.getInstance()));
        params.put("udid", AppApplication.getInstance().getUserInfo().udid);

        ApiClient.getInstance().getPingDianApiService()
                .getUserBaseInfo(RequestParams.getRequestParam(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }



}
