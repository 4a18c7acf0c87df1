/*
 * Settings screen that sends its menu rows to a SettingPresenter for version checks and logout, to
 * FeedBackActivity, and to info dialogs built from string resources. The activity implements
 * ApkUpdateView, so the presenter reports back through onCheckVersionResult and showMessage.
 * Clicks arrive through ButterKnife's binder, which calls onClick for the six ids listed.
 */
package com.dormera.teacher.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.R;
import com.dormera.teacher.bean.ApkUpdateBean;
import com.dormera.teacher.binding.SettingBinding;
import com.dormera.teacher.mvp.view.ApkUpdateView;
import com.dormera.teacher.presenter.SettingPresenter;
import com.dormera.teacher.util.AppUtils;
import com.dormera.teacher.util.CommonUtil;

/**
 * 设置：检查新版本、意见反馈、帮助、关于我们、退出登录
 */
public class SettingActivity extends BaseActivity implements ApkUpdateView {

    @Bind(R.id.tv_title) TextView mTitle;
    SettingBinding binding;
    SettingPresenter presenter;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.Blue);
        // The presenter receives this view when the screen is created, before any click can start
        // a request.
        presenter = new SettingPresenter(this);
        mTitle.setText("设置");
        // For example, version "1.2.10" is shown as "V1.2.10".
        binding.tvAppVersion.setText("V" + CommonUtil.getAPKVersion());
    }

    @Override protected void initLayout() {
    }

    @OnClick({ R.id.rl_back, R.id.rl_check_new, R.id.rl_feed_back, R.id.rl_help, R.id.rl_about_us,
            R.id.btn_logout }) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_check_new:
                presenter.checkVersion(CommonUtil.getAPKVersion());
                break;
            case R.id.rl_feed_back:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.rl_help:
                showInfoDialog("帮助", getString(R.string.setting_help));
                break;
            case R.id.rl_about_us:
                // setting_about is a format string that receives the app name and the version as
                // its two arguments.
                showInfoDialog("关于我们", getString(R.string.setting_about, getString(R.string.app_name),
                        CommonUtil.getAPKVersion()));
                break;
            case R.id.btn_logout:
                // The presenter reads the stored phone, so it goes before the local logout.
                presenter.userLogOut();
                AppApplication.getInstance().userLogOut();
                finish();
                break;
        }
    }

    @Override public void onCheckVersionResult(ApkUpdateBean versionBean) {
        // Versions are compared numerically, part by part. A server "1.2.10" against an installed
        // "1.2.9" gives 1 and opens the update screen; an equal or older version shows "已是最新版本".
        if (AppUtils.compareVersion(versionBean.versionName, CommonUtil.getAPKVersion()) > 0) {
            navigator.navigateToUpdateActivity(this, versionBean);
        } else {
            showToast("已是最新版本");
        }
    }

    /**
     * Messages from the presenter surface as a toast.
     */
    @Override public void showMessage(String msg) {
        showToast(msg);
    }
}
