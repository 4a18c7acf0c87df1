/*
 * First step of a password change: the user types the current password, and CheckPswPresenter
 * checks it. On checkPswSuccess the screen opens AlterPsw2Activity with the typed text, and it
 * closes itself when that step returns RESULT_OK. Views come from two sources: the data binding
 * object holds the password field and checkbox, and ButterKnife handles the title and clicks.
 * DataBindingUtil.setContentView therefore runs before ButterKnife.bind, which needs the layout in
 * place. Each presenter callback dismisses the loading dialog that onClick showed before the
 * check.
 */
package com.dormera.teacher.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.teacher.R;
import com.dormera.teacher.binding.AlterPsw1Binding;
import com.dormera.teacher.mvp.view.AlterDialogView;
import com.dormera.teacher.mvp.view.SecurityView;
import com.dormera.teacher.presenter.AccountSecurityPresenter;
import com.dormera.teacher.presenter.CheckPswPresenter;

public class AlterPsw1Activity extends BaseActivity implements SecurityView, AlterDialogView {
    @Bind(R.id.tv_title)
    TextView mTitle;

    AlterPsw1Binding binding;
    AccountSecurityPresenter presenter;
    CheckPswPresenter pswCheckPresenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alter_psw1);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.White);
        presenter = new AccountSecurityPresenter(this);
        pswCheckPresenter = new CheckPswPresenter(this);
        initPswToggle();
    }

    private void initPswToggle() {
        mTitle.setText("修改密码");
        // Checking the box shows the old password as plain text; unchecking it restores the dot
        // mask.
        binding.passwordCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.oldPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    binding.oldPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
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
                // The check runs only when validation passes, so an empty field never shows the
                // loading dialog or reaches the presenter.
                if (validateInput()) {
                    showLoadingDialog("验证中...");
                    // Validation trims the text, but the presenter receives it untrimmed, so
                    // leading or trailing spaces count as part of the checked password.
                    pswCheckPresenter.checkPsw(binding.oldPasswordEdit.getText().toString());
                }
                break;
        }
    }

    /**
     * Returns false and moves focus to the field when the trimmed text is empty, so "   " fails.
     * Any other text passes, because this step has no length rule.
     */
    private boolean validateInput() {
        String oldpsw = binding.oldPasswordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(oldpsw)) {
            showToast("请输入密码");
            binding.oldPasswordEdit.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void alterSuccess() {
        dismissLoadingDialog();
        finish();
    }

    @Override
    public void alterFail() {
        dismissLoadingDialog();
        showToast("修改失败，请重试");
    }


    @Override
    public void updatePhoneSuccess() {
    }

    @Override
    public void updatePhoneFail(String msg) {

    }

    /**
     * Closes the loading dialog before opening the second step, so it does not stay over the new
     * screen.
     */
    @Override
    public void checkPswSuccess(String password) {
        dismissLoadingDialog();
        Intent intent = new Intent(this, AlterPsw2Activity.class);
        // The old password, as the server checked it, goes to the next step as extra "oldpsw",
        // where AlterPsw2Activity hashes it for the change request.
        intent.putExtra("oldpsw", binding.oldPasswordEdit.getText().toString());
        // Request code 115 goes to startActivityForResult; onActivityResult below decides only on
        // the result code.
        startActivityForResult(intent, 115);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK, which AlterPsw2Activity sets after a successful change, closes this screen
        // as well, so back navigation skips the finished first step. Any other result, such as
        // leaving step two with back, keeps this screen open for another try.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void checkPswFail(String msg) {
        dismissLoadingDialog();
        // A fixed message is shown here; the msg text passed in is not displayed.
        showToast("密码错误，请重试");
    }

    @Override
    public void hiddenDialog() {
        dismissLoadingDialog();
    }


}
