/*
 * Third registration screen: it takes a password, checks it locally, and passes the incoming
 * intent to RegisterPresenter after adding the password digest and device id; the presenter
 * answers through the RegisterView callbacks. onCreate binds views before initView uses them, and
 * the presenter is created only after that. On success the login token and user are stored and
 * RESULT_OK is returned to the caller.
 */
package com.dormera.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.R;
import com.dormera.teacher.bean.PingDianUser;
import com.dormera.teacher.mvp.view.RegisterView;
import com.dormera.teacher.presenter.RegisterPresenter;
import com.dormera.teacher.util.AppUtils;
import com.dormera.teacher.util.FastClickUtils;
import com.dormera.teacher.util.NetworkUtils;
import com.dormera.teacher.util.PrefsUtil;

public class Register3Activity extends BaseActivity implements RegisterView {


    @Bind(R.id.tv_title) TextView mTitle;
    @Bind(R.id.cb_psw) CheckBox cb_psw;
    @Bind(R.id.et_psw) EditText et_psw;
    private RegisterPresenter presenter;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register3);
        this.setStatusBarColor(R.color.White);
        ButterKnife.bind(this);
        initView();
        initLayout();

        presenter = new RegisterPresenter(this);
    }

    private void initView() {
        mTitle.setTextColor(0xFF333333);
        mTitle.setText("注册");
        // The check box switches the same text between plain and masked display; the text itself
        // is not changed.
        cb_psw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //开关打开时的操作
                    et_psw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //开关关闭时的操作
                    et_psw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override protected void initLayout() {

    }

    @OnClick({ R.id.btn_next, R.id.rl_back }) public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_next:
                // The network check runs before the double-click guard, so an offline tap shows a
                // toast even when it repeats quickly.
                if (!NetworkUtils.isNetWorkAvailable(AppApplication.getInstance())) {
                    showToast("网络连接错误");
                    return;
                }
                // A tap that FastClickUtils reports as a fast repeat falls through to break and
                // does nothing.
                if (!FastClickUtils.isFastDoubleClick()) {
                    String password = et_psw.getText().toString();
                    if (TextUtils.isEmpty(password)) {
                        showErrorImageToast("请输入密码");
                        return;
                    } else if (password.length() < 6 || password.length() > 20) {
                        showErrorImageToast("输入长度6-20位字符");
                        return;
                    }
                    // The password is compared with the 'nick' extra from the launching intent; if
                    // that extra is absent the comparison is false and the password is allowed.
                    if (password.equals(getIntent().getStringExtra("nick"))){
                        showErrorImageToast("不能使用用户名作为密码");
                        return;
                    }
                    getIntent().putExtra("phone",getIntent().getStringExtra("phone"));
                    getIntent().putExtra("name", getIntent().getStringExtra("nick"));
                    // Both confirmpw and password get the same digest because this screen has only
                    // one entry field; the plain text is not put into the intent.
                    getIntent().putExtra("confirmpw", AppUtils.getPasswordMd5(password));
                    getIntent().putExtra("password", AppUtils.getPasswordMd5(password));
                    getIntent().putExtra("deviceId", AppApplication.getInstance().getDeviceUdid());
                    // The activity's own intent, with its original extras plus the ones added
                    // above, is the whole request handed to the presenter.
                    presenter.registerAction(getIntent());
                    return;
                }
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When an activity started for a result from here ends with RESULT_OK, this screen passes
        // RESULT_OK up and closes as well.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    @Override public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override public void registerSuccess(PingDianUser user) {
        // A null user counts as a failed registration and leaves the screen open for another try.
        if (user != null) {
            PrefsUtil.setUserToken(AppApplication.getInstance(), user.token);
            PrefsUtil.saveUserInfos(AppApplication.getInstance(), user);
            setResult(RESULT_OK);
            finish();
        } else {
            showErrorImageToast("注册失败，请重试");
        }
    }

    @Override public void showErrorView(String msg) {
        showErrorImageToast(msg);
    }
}
