/*
 * Lets the user edit their name. The field starts from the stored user's nickname, input is
 * filtered as it is typed, and the submit button validates the text and returns it to the caller
 * as an activity result. onCreate inflates the data-binding layout before ButterKnife binds, and
 * initView's setup and the text watcher use views from both. Submission does not go through the
 * presenter; the caller gets the name only from the result intent.
 */
package com.dormera.teacher.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.R;
import com.dormera.teacher.binding.AlterUserNameBinding;
import com.dormera.teacher.bean.PingDianUser;
import com.dormera.teacher.mvp.view.AlterOutcomeView;
import com.dormera.teacher.presenter.UserNamePresenter;
import com.dormera.teacher.util.AppUtils;
import com.dormera.teacher.util.PrefsUtil;

/**
 * 修改姓名
 */
public class AlterNameActivity extends BaseActivity implements AlterOutcomeView {
    @Bind(R.id.rl_right_text)
    RelativeLayout rl_right_text;

    @Bind(R.id.tv_right_text)
    TextView tv_right_text;

    @Bind(R.id.tv_title)
    TextView mTitle;
    AlterUserNameBinding binding;
    UserNamePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_alter_user_name);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.Blue);
        presenter=new UserNamePresenter(this);
        initView();
    }

    private void initView(){
        mTitle.setText("修改姓名");
        rl_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText(R.string.dataSubmit);
        PingDianUser user= PrefsUtil.getUserInfo(AppApplication.getInstance());
        // A null or empty nickname gives an empty field. Otherwise the cursor is placed after the
        // last character, e.g. a 3-character nickname sets the selection to 3.
        if (user!=null)
        {
            binding.etName.setText(TextUtils.isEmpty(user.nickname)?"":user.nickname+"");
            if(!TextUtils.isEmpty(user.nickname))
                binding.etName.setSelection(user.nickname.length());
        }

        binding.etName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,int count) {
                // The delete button shows only while the field holds text, so it disappears again
                // after rl_delete clears the field.
                if (s.length()>0)
                    binding.rlDelete.setVisibility(View.VISIBLE);
                else
                    binding.rlDelete.setVisibility(View.GONE);
                String str =binding.etName.getText().toString();
                String formChar = AppUtils.formCharOnly(str);
                // When the filter changed the text, writing it back fires this callback again with
                // the filtered string, and the loop ends once the filter leaves the text
                // unchanged. The cursor is moved to the end because setText does not keep it
                // there.
                if (!str.equals(formChar)) {
                    binding.etName.setText(formChar);
                    binding.etName.setSelection(formChar.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initLayout() {

    }

    @OnClick({R.id.rl_back,R.id.rl_right_text,R.id.rl_delete})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right_text:
                // On valid input the caller gets RESULT_OK with "name" under the extra "key" and
                // the typed text under "value". Invalid input keeps the screen open and shows a
                // toast.
                if (validateName()){
                    Intent intent=new Intent();
                    intent.putExtra("key","name");
                    intent.putExtra("value",binding.etName.getText().toString());
                    setResult(RESULT_OK,intent);
                    finish();
                }
                break;
            case R.id.rl_delete:
                binding.etName.setText("");
                break;
        }
    }

    /**
     * 校验昵称
     */
    private boolean validateName(){
        if (TextUtils.isEmpty(binding.etName.getText().toString())){
            showToast("请输入姓名");
            return false;
        }
        // Only the plain space character is rejected, anywhere in the text, e.g. "Li Ming" fails
        // while a tab passes this check.
        if (binding.etName.getText().toString().contains(" ")){
            showToast("请输入非空字符");
            return false;
        }
        return true;
    }

    @Override
    public void alterSuccess() {
        // This path returns RESULT_OK without extras, unlike the submit path in onClick.
        dismissLoadingDialog();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void alterFail() {
        dismissLoadingDialog();
        showToast("修改失败，请重试");
    }
}
