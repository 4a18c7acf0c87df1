/*
 * Last step of password recovery: takes a new password, checks its length, and asks
 * AlterPswPresenter to change it. The request uses this activity's own intent, which already
 * carries the phone and nick extras set by FindPsw2Activity. The presenter reports through
 * alterSuccess, which returns RESULT_OK so FindPsw2Activity closes too, or through alterFail,
 * which keeps the screen open for another try. onDestroy unsubscribes the presenter.
 */
package com.dormera.teacher.activity;

import android.app.Activity;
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

import com.dormera.teacher.R;
import com.dormera.teacher.presenter.AlterPswPresenter;
import com.dormera.teacher.mvp.view.AlterToastView;
import com.dormera.teacher.util.AppUtils;

/**
 * 找回密码 - 新密码
 */
public class FindPsw3Activity extends BaseActivity implements AlterToastView {


    @Bind(R.id.tv_title)
    TextView mTitle;
    @Bind(R.id.cb_psw)
    CheckBox cb_psw;
    @Bind(R.id.et_psw)
    EditText et_psw;


    AlterPswPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_psw_03);
        setStatusBarColor(R.color.White);
        ButterKnife.bind(this);
        initViews();
        initLayout();
    }
    private void initViews() {
        presenter = new AlterPswPresenter(this);
        mTitle.setTextColor(0xff333333);
        mTitle.setText("找回密码");
        // Checked shows the password as plain text; unchecked masks it again.
        cb_psw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    et_psw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    et_psw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    protected void initLayout() {
    }

    @OnClick({R.id.rl_back, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_next:

                String password = et_psw.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    showErrorImageToast("请输入密码");
                } else{
                    // Length is counted in chars: 5 is refused, 6 through 20 are accepted, and 21
                    // is refused.
                    if (password.length()<6||password.length()>20) {
                        showErrorImageToast("输入长度6-20位字符");
                    } else{
                        // Both extras get the same value from AppUtils.getPasswordMd5. They are
                        // written into the incoming intent, so the presenter receives them
                        // together with the phone and nick extras.
                        getIntent().putExtra("confirmpw", AppUtils.getPasswordMd5(password));
                        getIntent().putExtra("password", AppUtils.getPasswordMd5(password));
                        presenter.alterPsw(getIntent());
                    }
                }
                break;
        }
    }



    @Override
    public void alterSuccess() {
        // RESULT_OK makes FindPsw2Activity finish with RESULT_OK in turn.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void alterFail() {
        showToast("请求失败，请重试");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the presenter's subscription when the screen goes away.
        presenter.unSubscribe();
    }
}
