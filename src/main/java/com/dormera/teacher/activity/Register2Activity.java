/*
 * Handles the second registration step: it sends an SMS verification code to the phone number from
 * the intent, blocks resending during a 60-second countdown, and submits the typed code through
 * SMSSDK. SMSSDK results come back in an event handler that passes them as messages to a Handler,
 * which shows the error text or opens Register3Activity with the phone and nick extras. The
 * remaining seconds live in AppApplication. When the next step returns RESULT_OK, this one
 * finishes with RESULT_OK too.
 */
package com.dormera.teacher.activity;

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

import com.alibaba.fastjson.JSON;
import com.dormera.teacher.AppApplication;
import com.dormera.teacher.R;

import java.util.Timer;
import java.util.TimerTask;

public class Register2Activity extends BaseActivity {

	@Bind(R.id.tv_title)
	TextView mTitle;
	@Bind(R.id.et_code)
	EditText et_code;
	@Bind(R.id.tv_validate_time)
	TextView tv_validate_time;

	private Timer countdownTimer = null;
	private CountdownTask countdownTask = null;
	private final int countdownInterval = 1000;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register2);
		setStatusBarColor(R.color.White);
		ButterKnife.bind(this);
		initTitle();
		// The SDK must be initialized and its handler registered before the first code request, so
		// the outcome of that request can be reported.
		initSmsSdk();
		requestVerifyCode();
	}

	private void initTitle() {
		mTitle.setTextColor(0xFF333333);
		mTitle.setText("注册");
		getIntent().getStringExtra("phone");
	}

	private void requestVerifyCode(){
		// The counter is reset to 60 before the timer starts, because each tick counts down from
		// whatever AppApplication holds.
		AppApplication.getInstance().setValidateCodeTime(60);
		setResendEnabled(false);
		startCountdown();
		SMSSDK.getVerificationCode("86", getIntent().getStringExtra("phone"));
	}

	@Override
	protected void initLayout() {

	}

	@OnClick({R.id.rl_back, R.id.tv_validate_time, R.id.btn_next})
	public void onClick(View view) {

		switch (view.getId()) {

			case R.id.btn_next:
				// 执行下一步操作
				if (TextUtils.isEmpty(et_code.getText().toString())) {
					showErrorImageToast("请输入验证码");
				} else {
					// The dialog opened here is closed in afterEvent, which runs for every SMSSDK
					// event.
					showLoadingDialog("验证中...");
					SMSSDK.submitVerificationCode("86", getIntent().getStringExtra("phone"), et_code.getText().toString());
				}

				break;
			case R.id.tv_validate_time:

                AppApplication.getInstance().setValidateCodeTime(60);
                setResendEnabled(false);
				startCountdown();
                SMSSDK.getVerificationCode("86", getIntent().getStringExtra("phone"));
                break;

			case R.id.rl_back:
				finish();
				break;
		}
	}

    /**
     * 初始化短信sdk，注册短信验证码的回调
     */
	private void initSmsSdk() {

        // 短信sdk，初始化sdk，设置appKey和appSecret
		String appKey = "YOUR_SMSSDK_APP_KEY";
		String appSecret = "YOUR_SMSSDK_APP_SECRET";
		SMSSDK.initSDK(this, appKey, appSecret);
        // 短信sdk，注册短信事件回调监听
		SMSSDK.registerEventHandler(new EventHandler() {
			@Override
			public void afterEvent(int event, int result, Object data) {
				dismissLoadingDialog();
				// Only a completed code submission continues to the next step. Other successful
				// events do nothing.
				if(result == SMSSDK.RESULT_COMPLETE){
                    if(event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE){
                        Message msg = new Message();
                        msg.arg1 = 123;
                        handler.sendMessage(msg);
                    }
				}else{
					// Any result other than complete is reported with arg1 100 and the text to
					// show in obj.
					Message msg = new Message();
					msg.arg1 = 100;
					String errorText = getString(R.string.VerifyvtCodeError);
					// 根据服务器返回的网络错误，给toast提示
					try {
						if(data!=null){
							Throwable throwable = (Throwable) data;
							String errorMessage = throwable.getMessage();
							if(!TextUtils.isEmpty(errorMessage)){
								// The error's message is parsed as JSON and its "detail" field
								// replaces the resource text; if data is not a Throwable or the
								// message is not JSON, the exception is caught and the resource
								// text stays.
								errorText = JSON.parseObject(errorMessage).getString("detail");
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					msg.obj = errorText;
                    handler.sendMessage(msg);
				}
			}
		});
	}

    /**
     * 跳转到注册第三页
     */
    private void navigateToRegister3() {
        Intent intent = new Intent(this, Register3Activity.class);
		intent.putExtra("phone", getIntent().getStringExtra("phone"));
		intent.putExtra("nick", getIntent().getStringExtra("nick"));
        startActivityForResult(intent, 12);
    }


    /**
     * Created along with the activity on the main thread, so messages sent from the SMSSDK
     * callback are handled there: arg1 100 shows msg.obj as a toast, and arg1 123 opens the third
     * page.
     */
    Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.arg1 == 100 ){
				String errorText = (String) msg.obj;
				showToast(errorText);
			}
			// 验证码验证成功之后，才能跳转到注册的第三页
			if(msg.arg1 == 123){
				navigateToRegister3();
			}
		}
	};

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

    private void startCountdown() {

        // Stops any running countdown first; two timers would both decrement the shared counter
        // and take off two seconds each second.
        cancelCountdown();

        countdownTimer = new Timer();
        countdownTask = new CountdownTask();
        countdownTimer.schedule(countdownTask, 0, countdownInterval);

    }

    private void setResendEnabled(boolean isEnabled) {

        tv_validate_time.setClickable(isEnabled);
        tv_validate_time.setEnabled(isEnabled);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request that returns RESULT_OK ends this step with RESULT_OK as well; the request
        // code is not checked.
        if(resultCode==RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }

    class CountdownTask extends TimerTask{

        @Override
        public void run() {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Each tick removes one from the stored count. Starting from 60, the immediate
                    // first tick shows 59, the tick about 59 s later shows 0, and the next one
                    // computes -1, so the text resets, resending is enabled and the timer is
                    // cancelled. The work is posted with runOnUiThread because the Timer runs on
                    // its own thread.
                    int secondsLeft = AppApplication.getInstance().getValidateCodeTime();
                    secondsLeft = secondsLeft -1;
                    if (secondsLeft >= 0) {
                        tv_validate_time.setText("重发验证码（" + secondsLeft + "）");
                        AppApplication.getInstance().setValidateCodeTime(secondsLeft);

                    } else {

                        tv_validate_time.setText("获取验证码(60)");
                        setResendEnabled(true);
                        cancelCountdown();
                    }
                }
            });

        }

    }

	/**销毁*/
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the SMSSDK callbacks and stops the timer, so neither touches this activity's
		// views after it is destroyed.
		SMSSDK.unregisterAllEventHandler();
        cancelCountdown();
	}
}
