/*
 * Screen for editing the user's school. The field is prefilled from the user stored in PrefsUtil,
 * and each edit passes through AppUtils.formCharOnly. A delete area shows while the field has
 * text. Submitting returns the text to the caller as "key" = "school" and "value" in a RESULT_OK
 * intent rather than saving it here. The flow relies on the order in initSchoolInput: the field is
 * prefilled first, then the watcher is attached.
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
import com.dormera.teacher.bean.PingDianUser;
import com.dormera.teacher.binding.AlterSchoolBinding;
import com.dormera.teacher.mvp.view.AlterOutcomeView;
import com.dormera.teacher.presenter.UserNamePresenter;
import com.dormera.teacher.util.AppUtils;
import com.dormera.teacher.util.PrefsUtil;

public class AlterSchoolActivity extends BaseActivity implements AlterOutcomeView {

    @Bind(R.id.tv_title)
    TextView mTitle;
    @Bind(R.id.tv_right_text)
    TextView tv_right_text;
    @Bind(R.id.rl_right_text)
    RelativeLayout rl_right_text;

    AlterSchoolBinding binding;
    UserNamePresenter presenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alter_school);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.Blue);
        presenter = new UserNamePresenter(this);
        initSchoolInput();
    }


    private void initSchoolInput() {
        mTitle.setText("修改学校");
        rl_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText(R.string.dataSubmit);
        PingDianUser user = PrefsUtil.getUserInfo(AppApplication.getInstance());
        if (user != null) {
            // TextUtils.isEmpty covers both null and "", so a missing school shows an empty field.
            // The cursor is moved to the end only when there is text to move past.
            binding.etName.setText(TextUtils.isEmpty(user.school) ? "" : user.school + "");
            if (!TextUtils.isEmpty(user.school)) {
                binding.etName.setSelection(user.school.length());
            }
        }
        // The watcher is attached after the prefill, so the prefilled text is not filtered and
        // does not change rlDelete visibility. Both start with the user's first edit.
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    binding.rlDelete.setVisibility(View.VISIBLE);
                } else {
                    binding.rlDelete.setVisibility(View.GONE);
                }
                String text = binding.etName.getText().toString();
                // When filtering changes the text, setText calls this method again. The second
                // pass finds the text equal to its filtered form and stops. The cursor then moves
                // to the end, even if the edit was in the middle.
                String formChar = AppUtils.formCharOnly(text);
                if (!text.equals(formChar)) {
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

    @OnClick({R.id.rl_back, R.id.rl_delete, R.id.rl_right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_right_text:
                if (validateSchool()) {
                    Intent intent = new Intent();
                    intent.putExtra("key", "school");
                    // The value is the field text as shown, already passed through formCharOnly
                    // and not trimmed.
                    intent.putExtra("value", binding.etName.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.rl_delete:
                // Clearing the field triggers the watcher, which hides rlDelete because the length
                // is now 0.
                binding.etName.setText("");
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    private boolean validateSchool() {
        String school = binding.etName.getText().toString();
        // Only zero-length text is rejected; text made of spaces passes unless formCharOnly has
        // removed them.
        if (TextUtils.isEmpty(school)) {
            showToast("请输入学校");
            return false;
        }
        return true;
    }

    @Override
    public void alterSuccess() {
        dismissLoadingDialog();
        // This RESULT_OK carries no intent data, unlike the submit path in onClick.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void alterFail() {
        dismissLoadingDialog();
        showToast("修改失败，请重试");
    }

}
