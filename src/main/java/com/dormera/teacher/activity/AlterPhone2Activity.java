/*
 * Second step of changing the phone number: it takes a new number, checks it with
 * AppUtils.isMobile, and passes it on to AlterPhone3Activity together with the password this
 * screen received. When that screen reports RESULT_OK, this one also finishes with RESULT_OK, so
 * the chain of screens closes back to the first step.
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

import com.dormera.teacher.R;
import com.dormera.teacher.binding.AlterPhone2Binding;
import com.dormera.teacher.mvp.view.AlterDialogView;
import com.dormera.teacher.presenter.AccountSecurityPresenter;
import com.dormera.teacher.util.AppUtils;

/**
 * 修改手机号2
 */
public class AlterPhone2Activity extends BaseActivity implements AlterDialogView {
    @Bind(R.id.tv_title)
    TextView mTitle;

    AlterPhone2Binding binding;
    AccountSecurityPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alter_phone2);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.White);
        presenter = new AccountSecurityPresenter(this);
        initView();
    }

    private void initView(){
        mTitle.setText("手机号码修改");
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
            // An invalid number shows an error toast and stays on this screen; only numbers that
            // isMobile accepts move on.
            case R.id.btn_next:{
                String phone = binding.phoneEdit.getText().toString();
                if (AppUtils.isMobile(phone)) {
                    onNextClick(phone);
                } else {
                    showErrorImageToast(R.string.startInputPhoneError);
                }
            }
            break;
        }
    }

    /**
     * 跳转到AlterPhone3Activity
     */
    public void onNextClick(String phone){
        Intent intent=new Intent(this,AlterPhone3Activity.class);
        // The password extra is forwarded unchanged from the intent that opened this screen, and
        // AlterPhone3Activity reads both extras.
        intent.putExtra("password",getIntent().getStringExtra("password"));
        intent.putExtra("phone",phone);
        startActivityForResult(intent,114);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK is passed back whatever the requestCode. Other results, such as backing
        // out of the next screen, leave this screen open for another number.
        if (resultCode==RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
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
    public void hiddenDialog() {
        dismissLoadingDialog();
    }
}
