/*
 * First registration step: collects a nickname and a phone number, validates them locally, and
 * opens Register2Activity with request code 11. Two binding styles are mixed here. ButterKnife
 * fills mTitle and routes the four clickable views to onClick; data binding supplies the edit
 * fields and the clear button. Back and "login straight" do the same thing and simply close the
 * page.
 */
package com.dormera.teacher.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.teacher.R;
import com.dormera.teacher.binding.RegisterBinding;
import com.dormera.teacher.util.AppUtils;

/**
 * First registration step: nickname and phone. Both are passed to Register2Activity as "nick" and
 * "phone"; a RESULT_OK coming back is passed on to the caller (LoginActivity, request 105).
 */
public class RegisterActivity extends BaseActivity {

    @Bind(R.id.tv_title) TextView mTitle;
    RegisterBinding binding;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        // ButterKnife.bind must come after setContentView, because it looks its views up in the
        // content just set; called earlier, findRequiredView would throw.
        ButterKnife.bind(this);
        setStatusBarColor(R.color.White);
        initTitle();
        addNickWatcher();
    }

    private void initTitle() {
        // An ARGB literal: fully opaque dark gray.
        mTitle.setTextColor(0xFF333333);
        mTitle.setText("注册");
    }

    private void addNickWatcher() {
        binding.etNick.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 昵称有内容时才显示清除按钮
                binding.rlDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override protected void initLayout() {
    }

    @OnClick({ R.id.rl_back, R.id.rl_delete, R.id.tv_login_straight, R.id.btn_next }) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.tv_login_straight:
                finish();
                break;
            case R.id.rl_delete:
                // Clearing fires onTextChanged with length 0, which hides the clear button again.
                binding.etNick.setText("");
                break;
            case R.id.btn_next:
                // The nickname is trimmed, so spaces alone count as empty. The phone is taken
                // untrimmed, so surrounding spaces reach isMobile exactly as typed.
                String nick = binding.etNick.getText().toString().trim();
                String phone = binding.etPhone.getText().toString();
                // Checks run in order and only the first failure is shown; with both fields empty,
                // the user sees only "请输入昵称".
                if (TextUtils.isEmpty(nick)) {
                    showErrorImageToast("请输入昵称");
                } else if (TextUtils.isEmpty(phone)) {
                    showErrorImageToast("请输入手机号");
                } else if (!AppUtils.isMobile(phone)) {
                    showErrorImageToast(R.string.startInputPhoneError);
                } else {
                    navigateToRegister2(nick, phone);
                }
                break;
        }
    }

    private void navigateToRegister2(String nick, String phone) {
        Intent intent = new Intent(this, Register2Activity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("nick", nick);
        startActivityForResult(intent, 11);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 注册完成，交给登录页关闭
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
