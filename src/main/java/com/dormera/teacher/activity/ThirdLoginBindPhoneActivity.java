/*
 * Lets a user who signed in with a third-party account prove a phone number by SMS code and then
 * bind that account to it. onCreate shows the third-party avatar from the "bean" extra and
 * registers an SMS SDK callback. The get-code view starts a 60-second countdown kept in
 * AppApplication and asks for a code, and the bind button submits the typed code. The SDK callback
 * posts its outcome to messageHandler, which either shows a toast or asks LoginPresenter to bind.
 * The presenter answers through the BindRegisterView methods, which register the user or finish
 * with a result code.
 */
package com.dormera.teacher.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.teacher.AppApplication;
import com.dormera.teacher.R;
import com.dormera.teacher.binding.ThirdLoginBindPhoneBinding;
import com.dormera.teacher.bean.PingDianUser;
import com.dormera.teacher.bean.ThirdBindBean;
import com.dormera.teacher.mvp.view.BindRegisterView;
import com.dormera.teacher.presenter.LoginPresenter;
import com.dormera.teacher.util.NetworkUtils;
import com.dormera.teacher.util.PrefsUtil;
import com.dormera.teacher.util.ToastUtils;

import java.io.Serializable;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 第三方登录 绑定手机号
 */
public class ThirdLoginBindPhoneActivity extends BaseActivity implements BindRegisterView {

    ThirdLoginBindPhoneBinding binding;
    LoginPresenter presenter;

    @Bind(R.id.sdv_user_icon)
    SimpleDraweeView sdv_user_icon;
    @Bind(R.id.tv_get_code)
    TextView tv_get_code;

    private Timer countdownTimer = null;
    private CountdownTask countdownTask = null;
    private final int refreshIntervalMs = 1000;// 倒计时刷新间隔（毫秒）
    /**
     * The serializable is stored as "bean" and cast back to ThirdBindBean in several places, so
     * callers must pass that type.
     */
    public static Intent getCallingIntent(Context context, Serializable serializable){
        Intent intent = new Intent(context, ThirdLoginBindPhoneActivity.class);
        intent.putExtra("bean", serializable);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding sets the layout, and ButterKnife.bind then fills sdv_user_icon and
        // tv_get_code from it; both must run before loadUserIcon touches the icon.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_third_login_bind_phone);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.Blue);
        presenter = new LoginPresenter(this);
        loadUserIcon();
        initSmsSdk();

    }

    @Override
    protected void initLayout() {

    }

    private void loadUserIcon() {
        ThirdBindBean bindBean = (ThirdBindBean) getIntent().getSerializableExtra("bean");
        // With no bean or an empty headurl, the icon keeps whatever the layout shows.
        if (bindBean != null && !TextUtils.isEmpty(bindBean.headurl))
        sdv_user_icon.setImageURI(Uri.parse(bindBean.headurl));
    }

    private void initSmsSdk() {
        SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
        // afterEvent receives both code requests and code submissions; a complete result matters
        // only for a submission, while any other result from either becomes a toast.
        final EventHandler eventHandler = new EventHandler() {

            @Override
            public void afterEvent(final int event,
                                   final int result, final Object data) {
                // Dismissed on every event, because the bind button shows the dialog before
                // submitting.
                dismissLoadingDialog();
                if (result == SMSSDK.RESULT_COMPLETE) {// 回调完成
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {// 提交验证码成功
                        Message message = new Message();
                        // 123 is the value handleMessage checks to start the bind through the
                        // presenter.
                        message.arg1 = 123;
                        messageHandler.sendMessage(message);
                    }
                } else {
                    Message message = new Message();
                    message.arg1 = MSG_TIP;
                    // Default text, kept when data is null, its message is empty, or reading it
                    // throws.
                    String toastMsg = getString(R.string.VerifyvtCodeError);

                    if (data != null) {
                        try {
                            // The failure payload is read as a Throwable whose message holds JSON
                            // with a "detail" field; a failed cast or parse is caught and leaves
                            // the default text.
                            String errorMsg = ((Throwable) data).getMessage();
                            if (!TextUtils.isEmpty(errorMsg)) {
                                JSONObject jsonObject = JSON.parseObject(errorMsg);
                                toastMsg = jsonObject.getString("detail");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    message.obj = toastMsg;
                    messageHandler.sendMessage(message);
                }
            }
        };

        SMSSDK.registerEventHandler(eventHandler); // 注册短信回调
    }
    /**
     * Cancels and nulls both the task and the timer, so a second call, or a call before any
     * countdown, does nothing more.
     */
    private void cancelCountdown() {
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    /**
     * Each tick reads the seconds left from AppApplication, subtracts one and writes it back.
     * Example: after requestVerifyCode stores 60, the first tick runs at once and shows "59s", and
     * the tick after the one showing "0s" gets -1, restores the label, re-enables the view and
     * stops the timer.
     */
    class CountdownTask extends TimerTask {
        @Override
        public void run() {
            // TimerTask.run runs on the Timer's own thread, so the view changes are moved to the
            // UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int leftTime = AppApplication.getInstance().getValidateCodeTime() - 1;
                    if (leftTime >= 0) {
                        tv_get_code.setText(leftTime + "s后可重发");
                        AppApplication.getInstance().setValidateCodeTime(leftTime);
                    } else {
                        tv_get_code.setText("获取验证码(60)");
                        setGetCodeEnabled(true);
                        cancelCountdown();
                    }
                }
            });
        }


    }

    /**
     * Both flags are set so the view neither accepts taps nor looks active during the countdown.
     */
    private void setGetCodeEnabled(boolean enabled){
        tv_get_code.setClickable(enabled);
        tv_get_code.setEnabled(enabled);
    }

    @OnClick({R.id.tv_get_code,R.id.btn_go_register,R.id.btn_bind})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_get_code:
                String phone = binding.etPhone.getText().toString();
                // Any non-empty 11-character input is accepted; its characters are not checked.
                if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                    requestVerifyCode();
                } else {
                    binding.etPhone.requestFocus();
                    showToast("请输入手机号");
                }
                break;
            case R.id.btn_bind:
                if (NetworkUtils.isNetWorkAvailable(this)){
                    if (TextUtils.isEmpty(binding.etCode.getText().toString())){
                        showErrorImageToast("请输入验证码");
                    }else {
                        showLoadingDialog("验证中...");
                        // The code goes out with country code "86"; success comes back through the
                        // callback set in initSmsSdk, not here.
                        SMSSDK.submitVerificationCode("86", binding.etPhone.getText().toString(),binding.etCode.getText().toString());
                    }

                }else {
                    showErrorImageToast("暂无网络");
                }
                break;
            case R.id.btn_go_register:
                returnToRegister();
                break;
        }
    }

    private void requestVerifyCode() {
        // The countdown value is stored and the view disabled before the request is sent, so the
        // view cannot be tapped again until the countdown ends.
        AppApplication.getInstance().setValidateCodeTime(60);
        setGetCodeEnabled(false);
        startCountdown();
        SMSSDK.getVerificationCode("86", binding.etPhone.getText().toString());
    }

    private void returnToRegister() {
        // 105 goes back to the caller instead of RESULT_OK, so it can tell this exit from a
        // finished bind, which uses 102.
        setResult(105);
        finish();
    }


    private void startCountdown() {
        cancelCountdown(); // 取消之前的倒计时
        countdownTimer = new Timer();
        countdownTask = new CountdownTask();
        countdownTimer.schedule(countdownTask,0,refreshIntervalMs);
    }
    private static final int MSG_TIP = 100;

    /**
     * A no-argument Handler uses the looper of the thread that builds the activity, so messages
     * from the SMS callback are handled there.
     */
    Handler messageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == MSG_TIP){
                showToast((String) msg.obj);
            }
            if (msg.arg1 == 123){
                ThirdBindBean bindBean = (ThirdBindBean) getIntent().getSerializableExtra("bean");
                // Sends the phone as typed now, not the one the code was submitted for, so an edit
                // after submitting changes the phone that is bound.
                presenter.bindThirdCount(binding.etPhone.getText().toString(),bindBean.openid,bindBean.headurl,bindBean.nickname,bindBean.platform);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request 105 with RESULT_OK ends with 102; any other request with RESULT_OK
        // passes RESULT_OK on.
        switch (requestCode) {
            case 105:
                if (resultCode == Activity.RESULT_OK) {
                    setResult(102);
                    finish();
                    return;
                }
                break;
        }
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void showToast(String text) {
        ToastUtils.showToast(this, text, Toast.LENGTH_SHORT);
    }

    @Override
    public void showLoading(String text) {
        showLoadingDialog(text);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void goFullFillInfoAndRegister() {
        ThirdBindBean bindBean = (ThirdBindBean) getIntent().getSerializableExtra("bean");
        // The Intent only carries the registration fields to presenter.registerAction, with an
        // empty password and the device id from AppApplication.
        Intent intent = new Intent();
        intent.putExtra("phone", binding.etPhone.getText().toString());
        intent.putExtra("name", bindBean.nickname);
        intent.putExtra("password", "");
        intent.putExtra("deviceId", AppApplication.getInstance().getUniqueDeviceId());
        intent.putExtra("deviceType", "ANDROID");
        intent.putExtra("openid", bindBean.openid);
        intent.putExtra("thirdAccountHead", bindBean.headurl);
        intent.putExtra("thirdAccountName", bindBean.nickname);
        intent.putExtra("thirdAccountType", bindBean.platform);

        presenter.registerAction(intent);
    }

    @Override
    public void bindSuccess(String message) {
        // 102 is the result code for every successful end: a bind, a registration, or an OK result
        // on request 105.
        setResult(102);
        finish();
    }

    @Override
    public void unBindSuccess(String message) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every SMS handler, not only this one, then stops the countdown and releases the
        // presenter.
        SMSSDK.unregisterAllEventHandler();
        cancelCountdown();
        presenter.unSubscribe();
    }



    @Override
    public void registerSuccess(PingDianUser bean) {
        // A non-null user has its token and info saved before finishing with 102; null counts as a
        // failed registration.
        if (bean != null){
            PrefsUtil.setUserToken(AppApplication.getInstance(),bean.token);
            PrefsUtil.saveUserInfos(AppApplication.getInstance(), bean);
            setResult(102);
            finish();
        }else {
            showErrorImageToast("注册失败，请重试");
        }

    }


    @Override
    public void showErrorView(String msg) {
        showErrorImageToast(msg);
    }
}
