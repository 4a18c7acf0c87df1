/*
 * Second step of password recovery: sends an SMS code to the phone number passed in the intent,
 * allows a resend after a countdown, and verifies the typed code through SMSSDK. SDK results
 * arrive in the registered event handler and become messages with arg1 123 for a verified code or
 * 100 for any failure; handler processes them on the main thread. The countdown keeps its seconds
 * in a counter on AppApplication, which a Timer decrements once a second. After verification it
 * opens FindPsw3Activity, and it closes with RESULT_OK once that step reports success.
 */
package com.dormera.teacher.activity;

import android.app.Activity;
import android.content.Intent;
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

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 找回密码 - 验证码
 */
public class FindPsw2Activity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView mTitle;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.tv_validate_time)
    TextView tv_validate_time;

    /**
     * timer and countdownTask are replaced together by startCountdownTimer and cleared together by
     * stopCountdown, so at most one countdown runs.
     */
    private Timer timer = null;
    private CountdownTask countdownTask = null;
    private final int intervalMillis = 1000;

    /**
     * Created during construction on the main thread, so messages sent from the SDK callback are
     * handled there and can update views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // 100 is what afterEvent sends for any incomplete SDK result, whether from sending a
            // code or from verifying one.
            if (msg.arg1 == 100) {
                showToast(R.string.startVerifyvtCodeErroe);
            }
            // 123 is sent only when code verification completes.
            if (msg.arg1 == 123) {
                navigateToNextStep();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_psw_02);

        setStatusBarColor(R.color.White);
        ButterKnife.bind(this);
        initViews();
        // The event handler is registered before the first code is requested, so the result of
        // that request reaches it.
        initSmsSdk();
        sendVerifyCode();
    }


    private void initViews() {
        mTitle.setTextColor(0xff333333);
        mTitle.setText("找回密码");
    }


    /**
     * 需要发送验证码
     */
    private void sendVerifyCode() {
        // Resets the shared counter to 60 before the timer starts counting down from it.
        AppApplication.getInstance().setValidateCodeTime(60);
        // The resend label stays disabled until the countdown runs out.
        setVerifyButtonEnabled(false);
        startCountdownTimer();
        String phone = getIntent().getStringExtra("phone");
        SMSSDK.getVerificationCode("86", phone);
    }


    @Override
    protected void initLayout() {

    }

    @OnClick({R.id.rl_back, R.id.btn_next, R.id.tv_validate_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_next:
                if (TextUtils.isEmpty(et_code.getText().toString())) {
                    showErrorImageToast("请输入验证码");
                    return;
                }
                // The dialog is dismissed in afterEvent, whichever way verification ends.
                showLoadingDialog("验证中...");
                SMSSDK.submitVerificationCode("86", getIntent().getStringExtra("phone"), et_code.getText().toString());
                break;
            case R.id.tv_validate_time:
                // Resend repeats the steps of sendVerifyCode: counter reset, label disabled,
                // countdown restarted, new code requested.
                AppApplication.getInstance().setValidateCodeTime(60);
                setVerifyButtonEnabled(false);
                startCountdownTimer();
                String phone = getIntent().getStringExtra("phone");
                SMSSDK.getVerificationCode("86", phone);
                break;
        }
    }


    private void initSmsSdk() {
        SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
        SMSSDK.registerEventHandler(new EventHandler() {

            @Override
            public void afterEvent(int event, int result, Object data) {
                // Runs for every event, including the result of a code request, which never showed
                // the dialog.
                dismissLoadingDialog();
                // 操作成功
                if (result == SMSSDK.RESULT_COMPLETE) {
                    // 提交验证码
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        Message msg = new Message();
                        msg.arg1 = 123;
                        handler.sendMessage(msg);
                    }
                } else {
                    // Any incomplete result, for either request, becomes the failure message; a
                    // completed code request sends nothing.
                    Message msg = new Message();
                    msg.arg1 = 100;
                    handler.sendMessage(msg);
                }
            }
        });
    }


    private void navigateToNextStep() {
        Intent intent = new Intent(this, FindPsw3Activity.class);
        intent.putExtra("phone", getIntent().getStringExtra("phone"));
        intent.putExtra("nick", getIntent().getStringExtra("nick"));
        startActivityForResult(intent, 12);
    }

    /**
     * Runs on the Timer's thread every second and moves its work to the UI thread, because it
     * updates the label. Each tick takes one second off the counter: starting at 60, the first
     * tick, fired at once, shows 59 and the sixtieth shows 0. The next tick computes -1, so it
     * restores the label text, re-enables the label and stops the timer.
     */
    class CountdownTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int validateCodeTime = AppApplication.getInstance().getValidateCodeTime() - 1;
                    if (validateCodeTime >= 0) {
                        tv_validate_time.setText(validateCodeTime + "s后可重发");
                        AppApplication.getInstance().setValidateCodeTime(validateCodeTime);
                    } else {
                        tv_validate_time.setText("获取验证码(60)");
                        setVerifyButtonEnabled(true);
                        stopCountdown();
                    }
                }
            });
        }
    }

    /**
     * Does nothing for a null task or timer, so it can be called when no countdown is running.
     */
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

    private void startCountdownTimer() {
        // Cancels any earlier countdown first, so two timers never decrement the shared counter at
        // once.
        stopCountdown();

        timer = new Timer();
        countdownTask = new CountdownTask();
        // A delay of 0 makes the first tick immediate; later ticks follow every intervalMillis.
        timer.schedule(countdownTask, 0, intervalMillis);
    }

    private void setVerifyButtonEnabled(boolean enable) {
        // Both flags are set, so while the countdown runs the label neither reacts to clicks nor
        // appears active.
        tv_validate_time.setClickable(enable);
        tv_validate_time.setEnabled(enable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever the request code, is passed up, so the screen that opened this
        // one also sees success and the chain closes.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the handlers stops SDK results from reaching this activity after it is gone,
        // and stopping the countdown ends the timer.
        SMSSDK.unregisterAllEventHandler();
        stopCountdown();
    }
}
