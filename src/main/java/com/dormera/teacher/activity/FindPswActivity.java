/*
 * First step of password recovery: it reads a phone number and checks that it is non-empty and
 * passes AppUtils.isMobile, then opens FindPsw2Activity with it under the "phone" extra. When that
 * screen returns RESULT_OK, this one passes RESULT_OK back to its own caller and closes, so a
 * finished recovery unwinds both screens.
 */
package com.dormera.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.teacher.R;
import com.dormera.teacher.util.AppUtils;

public class FindPswActivity extends BaseActivity {
    @Bind(R.id.tv_title) TextView mTitle;
    @Bind(R.id.et_phone) EditText et_phone;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_psw_01);
        setStatusBarColor(R.color.White);
        // bind must follow setContentView so the ids exist; initTitle uses mTitle and would fail
        // if it ran before bind.
        ButterKnife.bind(this);
        initTitle();
        initLayout();
    }

    private void initTitle() {
        mTitle.setTextColor(0xff333333);
        mTitle.setText("找回密码");
    }

    @Override protected void initLayout() {
    }

    @OnClick({ R.id.rl_back, R.id.btn_next }) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_next:
                String phone = et_phone.getText().toString();
                // Empty input gets its own message; only a non-empty number is checked for format.
                if (TextUtils.isEmpty(phone)) {
                    showErrorImageToast("请输入手机号");
                } else {
                    if (AppUtils.isMobile(phone)) {
                        onNextClick(phone);
                    } else {
                        showErrorImageToast(R.string.startInputPhoneError);
                    }
                }
                break;
        }
    }

    public void onNextClick(String phone) {
        Intent intent = new Intent(this, FindPsw2Activity.class);
        intent.putExtra("phone", phone);
        startActivityForResult(intent, 11);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of the second step, leaves this screen open for
        // another try; requestCode 11 is not checked.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
