/*
 * Second step of a password change. The user enters the new password twice, and validateInputs
 * checks the pair. Both the old password, from the "oldpsw" extra set by AlterPsw1Activity, and
 * the new one pass through AppUtils.getPasswordMd5 before going to
 * AccountSecurityPresenter.updateUserPsw. On alterSuccess the stored user info is updated,
 * RESULT_OK is set so the first step also closes, and the screen finishes. On alterFail it stays
 * open so the user can retry. The presenter is unsubscribed in onDestroy.
 */
package com.dormera.teacher.activity;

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

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.R;
import com.dormera.teacher.binding.AlterPsw2Binding;
import com.dormera.teacher.bean.PingDianUser;
import com.dormera.teacher.mvp.view.AlterDialogView;
import com.dormera.teacher.presenter.AccountSecurityPresenter;
import com.dormera.teacher.util.AppUtils;
import com.dormera.teacher.util.PrefsUtil;

public class AlterPsw2Activity extends BaseActivity implements AlterDialogView {

    @Bind(R.id.tv_title)
    TextView mTitle;

    AlterPsw2Binding binding;
    AccountSecurityPresenter presenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alter_psw2);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.White);
        presenter = new AccountSecurityPresenter(this);
        initPswToggles();
    }

    private void initPswToggles() {
        mTitle.setText("修改密码");
        // Each checkbox switches only its own field between plain and masked text, so the two
        // entries can be revealed independently.
        binding.password2CheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.newPassword1Edit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    binding.newPassword1Edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        binding.password3CheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.newPassword2Edit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    binding.newPassword2Edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    protected void initLayout() {

    }


    @OnClick({R.id.rl_back, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_confirm:
                if (validateInputs()) {
                    showLoadingDialog("修改中...");
                    // The new password is trimmed, as in validation. The old one arrives exactly
                    // as typed in step one, so both steps must agree on that text for the
                    // server-side match.
                    presenter.updateUserPsw(AppUtils.getPasswordMd5(getIntent().getStringExtra("oldpsw")), AppUtils.getPasswordMd5(binding.newPassword1Edit.getText().toString().trim()));
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its message and stops. For example,
     * "abc"/"abc" passes the empty checks and the username check, then fails length with 3 < 6.
     * "abcdef"/"abcdeg" fails only at the final match check.
     */
    private boolean validateInputs() {
        String newpsw1 = binding.newPassword1Edit.getText().toString().trim();
        String newpsw2 = binding.newPassword2Edit.getText().toString().trim();
        if (TextUtils.isEmpty(newpsw1)) {
            showToast("请输入新密码");
            binding.newPassword1Edit.requestFocus();
            return false;
        }

        // Only the two empty checks move focus to the field at fault; the later checks only show a
        // toast.
        if (TextUtils.isEmpty(newpsw2)) {
            showToast("请再次输入新密码");
            binding.newPassword2Edit.requestFocus();
            return false;
        }

        // The second entry is compared with the nickname of the in-memory user from
        // AppApplication, not the copy stored in PrefsUtil.
        if (newpsw2.equals(AppApplication.getInstance().getUserInfo().nickname)) {
            showErrorImageToast("不能使用用户名作为密码");
            return false;
        }

        // The bounds are inclusive on the trimmed first entry: 6 and 20 characters pass, 5 and 21
        // fail.
        if (newpsw1.length() < 6 || newpsw1.length() > 20) {
            showErrorImageToast("输入长度6-20位字符");
            return false;
        }

        // By this point newpsw1 is known to be non-empty, so the outcome depends only on whether
        // the two entries match exactly.
        if (!TextUtils.isEmpty(newpsw1) && !newpsw1.equals(newpsw2)) {
            showImageToast(R.string.dataInputPwdUn, R.drawable.pwdhint);
            return false;
        }

        return true;
    }

    @Override
    public void alterSuccess() {
        dismissLoadingDialog();
        showToast("修改成功");
        // Reads the stored user, sets hasPassWord to "0" and writes it back, so later reads from
        // PrefsUtil see the updated flag.
        PingDianUser userInfo = PrefsUtil.getUserInfo(AppApplication.getInstance());
        userInfo.hasPassWord = "0";
        PrefsUtil.saveUserInfos(AppApplication.getInstance(), userInfo);
        // AlterPsw1Activity.onActivityResult waits for this RESULT_OK to close the first step too.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes the presenter when the screen is destroyed, including when it closes after
        // alterSuccess.
        presenter.unSubscribe();
    }

}
