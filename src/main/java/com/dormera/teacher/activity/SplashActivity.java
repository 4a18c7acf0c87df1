/*
 * Shows a splash screen that starts MTA statistics, triggers an auto-login through LaunchPresenter
 * and, for a logged-in user, registers for XG push. After a fixed delay it opens the guide or main
 * page and finishes. The work runs once, on the first onResume after onCreate, and onDestroy drops
 * a jump that is still pending.
 */
package com.dormera.teacher.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.R;
import com.dormera.teacher.binding.SplashBinding;
import com.dormera.teacher.presenter.LaunchPresenter;
import com.dormera.teacher.util.LogUtil;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatService;

public class SplashActivity extends BaseActivity {
    /**
     * In milliseconds: 2000 gives a two-second splash.
     */
    private final int skipDelay = 2000;
    /**
     * Set in onCreate and cleared on the first onResume, so returning to the activity starts no
     * second login or jump.
     */
    private boolean needSkip = false;

    Handler handler = new Handler();

    LaunchPresenter launchPresenter;
    SplashBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        setTranslucentStatus(true);
        launchPresenter = new LaunchPresenter();
        needSkip = true;
        // 初始化统计分析
        try {
            StatService.startStatService(this, "YOUR_MTA_APP_KEY", "3.3.0");
            LogUtil.d("MTA","MTA初始化成功");
        } catch (MtaSDkException e) {
            LogUtil.d("MTA","MTA初始化失败"+e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(needSkip){
            needSkip = false;
            initLayout();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    skipToMainPage();
                }
            }, skipDelay);
            if(isUserLogin()){
                // udid + "" turns the id into the String account that registerPush takes.
                XGPushManager.registerPush(getApplicationContext(),AppApplication.getInstance().getUserInfo().udid+"");
            }
        }
    }
    @Override
    protected void initLayout() {
        launchPresenter.userAutoLogin();
    }

    public void skipToMainPage(){
        // isGuideNeeded returns false, so the main page is always opened.
        if(isGuideNeeded()){
            navigator.navigateToGuideActivity(this, null);
        }else{
            navigator.navigateToMainActivity(this, null);
        }

        // Finishing removes the splash, so back does not return to it.
        finish();
    }

    //是否需要跳转到引导页面
    private boolean isGuideNeeded(){
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left before the delay opens no main page afterwards.
        handler.removeCallbacksAndMessages(null);
    }
}
