/*
 * First step of changing the phone number: the user re-enters the account password, and
 * CheckPswPresenter checks it. On success, the password the presenter reports is handed to
 * AlterPhone2Activity. The checkbox toggles the password between shown and masked. When the later
 * screens finish with RESULT_OK, this one closes too, which ends the flow.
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
import com.dormera.teacher.binding.AlterPhone1Binding;
import com.dormera.teacher.mvp.view.SecurityView;
import com.dormera.teacher.presenter.CheckPswPresenter;

/**
 * 修改手机号
 */
public class AlterPhoneActivity extends BaseActivity implements SecurityView {
    @Bind(R.id.tv_title)
    TextView mTitle;

    AlterPhone1Binding binding;
    CheckPswPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_alter_phone1);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.White);
        presenter=new CheckPswPresenter(this);
        initView();
    }

    /**
     * 初始化密码框部分
     */
    private void initView(){
        mTitle.setText("手机号码修改");
        binding.oldPasswordEdit.setHint("请输入密码");
        binding.passwordCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the characters through HideReturnsTransformationMethod, and
                // unchecked masks them again.
                if (isChecked){
                    binding.oldPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.
                            getInstance());
                }else{
                    binding.oldPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    protected void initLayout() {

    }

    @OnClick(value = {R.id.rl_back,R.id.btn_next})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_next:
                // Whitespace-only input is rejected, but the untrimmed text is what reaches
                // checkPsw, so any surrounding spaces are sent to the presenter.
                if (validateInput()){
                    presenter.checkPsw(binding.oldPasswordEdit.getText().toString());
                }
                break;
        }
    }

    /**
     * 校验输入框
     */
    private boolean validateInput(){

        if (TextUtils.isEmpty(binding.oldPasswordEdit.getText().toString().trim())){
            showToast("请输入旧密码");
            // Focus returns to the empty password field so the user can type at once.
            binding.oldPasswordEdit.requestFocus();
            return false;
        }
        return  true;
    }
    @Override
    public void hiddenDialog() {
        dismissLoadingDialog();
    }

    @Override
    public void checkPswSuccess(String password) {
        Intent intent=new Intent(this,AlterPhone2Activity.class);
        // The password given to checkPswSuccess travels unchanged through AlterPhone2Activity to
        // AlterPhone3Activity.
        intent.putExtra("password",password);
        startActivityForResult(intent,113);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AlterPhone2Activity returns RESULT_OK after the last step succeeds. Other results, e.g.
        // backing out, keep this screen open for another attempt.
        if (resultCode==RESULT_OK){
            finish();
        }
    }

    @Override
    public void checkPswFail(String msg) {
        showToast(msg);
    }

    /**
     * The phone-update callbacks do nothing here; the update itself runs from AlterPhone3Activity.
     */
    @Override
    public void updatePhoneSuccess() {

    }

    @Override
    public void updatePhoneFail(String msg) {

    }
}
