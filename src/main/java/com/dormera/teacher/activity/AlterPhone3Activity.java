/*
 * Final step of changing the phone number. On creation it requests an SMS code for the phone
 * extra, runs a one-second countdown before a resend is allowed, and submits the typed code to
 * SMSSDK. The SDK event handler posts results to handler, which either shows an error toast or,
 * after a verified code, asks the presenter to update the phone using AppUtils.getPasswordMd5 of
 * the password extra; the presenter answers through alterSuccess or alterFail. onDestroy
 * unregisters the SDK handlers, stops the timer and unsubscribes the presenter.
 */
package com.dormera.teacher.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dormera.teacher.AppApplication;
import com.dormera.teacher.R;
import com.dormera.teacher.binding.AlterPhone3Binding;
import com.dormera.teacher.mvp.view.AlterDialogView;
import com.dormera.teacher.presenter.AccountSecurityPresenter;
import com.dormera.teacher.util.AppUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 修改手机号3
 */
public class AlterPhone3Activity extends BaseActivity implements AlterDialogView {
    /**
     * 再次发送时间间隔
     */
    private final int resendPeriod = 1 * 1000;

    /**
     * timer and countdownTask are created together in startCountdown and both reset to null in
     * stopCountdown.
     */
    private Timer timer = null;
    private CountdownTask countdownTask = null;

    @Bind(R.id.tv_title)
    TextView mTitle;
    @Bind(R.id.et_psw_old)
    EditText et_psw_old;

    @Bind(R.id.tv_re_send)
    TextView tv_re_send;

    AlterPhone3Binding binding;
    AccountSecurityPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_alter_phone3);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.White);
        presenter=new AccountSecurityPresenter(this);
        initTitle();
        // The SDK event handler is registered before startSmsCountdownAndSend requests the first
        // code, so the outcome of that request reaches it.
        initSmsSdk();
        startSmsCountdownAndSend();
    }

    /**
     * 开启短信倒计时，并获取验证码
     */
    private void startSmsCountdownAndSend(){
        // The remaining seconds are kept in the application object, not in this activity, and
        // CountdownTask counts them down. Each call restarts at 60 and disables resend until the
        // count runs out.
        AppApplication.getInstance().setValidateCodeTime(60);
        setResendEnabled(false);
        startCountdown();
        SMSSDK.getVerificationCode("86",getIntent().getStringExtra("phone"));
    }

    /**
     * 初始化标题栏
     */
    private void initTitle(){
        mTitle.setText("手机号码修改");
    }

    @Override
    protected void initLayout() {

    }

    @OnClick(value = {R.id.rl_back,R.id.tv_re_send,R.id.btn_complete})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_re_send:
                //重新获取验证码
                startSmsCountdownAndSend();
                break;
            case R.id.btn_complete:
                //提交验证码并修改
                if (TextUtils.isEmpty(et_psw_old.getText().toString())) {
                    showErrorImageToast("请输入验证码");
                    return;
                }
                showLoadingDialog("验证中...");
                SMSSDK.submitVerificationCode("86", getIntent().getStringExtra("phone"), et_psw_old.getText().toString());
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void alterSuccess() {
        dismissLoadingDialog();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void alterFail() {
        dismissLoadingDialog();
        showToast("修改失败，请重试");
    }
    @Override
    public void hiddenDialog() {
        dismissLoadingDialog();
    }
    /**
     * 验证码短信监听
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1==100){
                showToast((String) msg.obj);
            }
            if (msg.arg1==123){
                updatePhone();
            }
        }
    };

    /**
     * 短信sdk初始化
     */
    private void initSmsSdk(){
        SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                dismissLoadingDialog();
                // A completed event triggers the phone update only when it is a code submission; a
                // completed code request sends no message.
                if (result == SMSSDK.RESULT_COMPLETE) {   //回调完成
                    //提交验证码成功,更新手机号码。
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        Message message = new Message();
                        message.arg1 = 123;
                        handler.sendMessage(message);
                    }
                } else {
                    Message message = new Message();
                    message.arg1 = 100;
                    String errorDesc = getString(R.string.VerifyvtCodeError);
                    //操作失败，取出错误描述
                    if (data != null) {
                        try {
                            String jsonThrowable = ((Throwable) data).getMessage();
                            if (!TextUtils.isEmpty(jsonThrowable)) {
                                JSONObject jsonObject = JSON.parseObject(jsonThrowable);
                                errorDesc = jsonObject.getString("detail");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    message.obj = errorDesc;
                    handler.sendMessage(message);
                }
            }
        });
    }

    /**
     * 验证通过后，修改手机号码
     */
    private void updatePhone(){
        showLoadingDialog("修改中...");
        presenter.updateUserPhone(getIntent().getStringExtra("phone"), AppUtils.getPasswordMd5(
                getIntent().getStringExtra("password")
        ));
    }

    /** 停止倒计时 */
    private void stopCountdown() {
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /** 启动倒计时 */
    private void startCountdown() {
        stopCountdown();
        timer = new Timer();
        countdownTask = new CountdownTask();
        // A delay of 0 makes the first tick immediate. Starting from 60, the label reads 59s at
        // once and 0s on the 60th tick; the next tick (remainTime -1) restores the label,
        // re-enables resend and stops the timer.
        timer.schedule(countdownTask, 0, resendPeriod);
    }
    /**
     * 倒计时轮询
     */
    class CountdownTask extends TimerTask {
        @Override
        public void run() {
            // Timer runs the task on its own thread, so the view and counter updates are posted to
            // the UI thread.
            runOnUiThread(new Runnable() {
                public void run() {
                    int remainTime = AppApplication.getInstance().getValidateCodeTime() - 1;
                    if (remainTime >= 0) {
                        tv_re_send.setText(remainTime + "s后可重发");
                        AppApplication.getInstance().setValidateCodeTime(remainTime);
                    } else {
                        tv_re_send.setText("获取验证码(60)");
                        setResendEnabled(true);
                        stopCountdown();
                    }
                }
            });
        }
    }
    /**
     * 设置重发按钮是否可以点击
     */
    private void setResendEnabled(boolean enabled) {
        // Both flags are set so that the disabled resend text neither takes clicks nor shows as
        // enabled.
        tv_re_send.setClickable(enabled);
        tv_re_send.setEnabled(enabled);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This cleanup keeps SDK callbacks and timer ticks from reaching the views of a destroyed
        // activity.
        SMSSDK.unregisterAllEventHandler();
        stopCountdown();
        presenter.unSubscribe();
    }
}
