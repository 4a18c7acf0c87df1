/*
 * Lets the user pick one of two values for the stored user's exper field and returns the choice to
 * the caller instead of saving it. The choice is returned as "key" = "exper" and "value" = "1" or
 * "0" in a RESULT_OK intent. The radio group is preselected from the user stored in PrefsUtil.
 * Tapping the value that is already stored does nothing.
 */
package com.dormera.teacher.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.R;
import com.dormera.teacher.bean.PingDianUser;
import com.dormera.teacher.binding.AlterReadExpBinding;
import com.dormera.teacher.mvp.view.AlterStatusView;
import com.dormera.teacher.presenter.UserGenderPresenter;
import com.dormera.teacher.util.PrefsUtil;

public class AlterReadExpActivity extends BaseActivity implements AlterStatusView {

    @Bind(R.id.ChangeReadExpRg)
    RadioGroup ChangeReadExpRg;
    @Bind(R.id.rb_have)
    RadioButton rb_have;
    @Bind(R.id.rb_not)
    RadioButton rb_not;

    AlterReadExpBinding binding;
    UserGenderPresenter presenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alter_read_exp);
        ButterKnife.bind(this);
        presenter = new UserGenderPresenter(this);
        initExperience();
    }


    private void initExperience() {
        PingDianUser user = PrefsUtil.getUserInfo(AppApplication.getInstance());
        // Only "1" selects rb_have; any other non-empty value, such as "0", selects rb_not. With
        // no stored user or an empty exper, nothing is checked.
        if (user != null && !TextUtils.isEmpty(user.exper)) {
            ChangeReadExpRg.check(user.exper.equals("1") ? R.id.rb_have : R.id.rb_not);
        }
    }

    @Override
    protected void initLayout() {

    }

    @OnClick({R.id.rb_have, R.id.rb_not})
    public void onClick(View view) {
        // The user is read from preferences again on each click, so the comparison uses the
        // current stored value.
        PingDianUser user = PrefsUtil.getUserInfo(AppApplication.getInstance());
        switch (view.getId()) {
            case R.id.rb_have:
                // With the stored value "1", tapping rb_have returns nothing and the screen stays
                // open. With no stored user, either button returns its value.
                if (user == null || !"1".equals(user.exper)) {
                    returnExperience("1");
                }
                break;
            case R.id.rb_not:
                if (user == null || !"0".equals(user.exper)) {
                    returnExperience("0");
                }
                break;
        }
    }

    /**
     * Uses the same "key"/"value" result format as AlterSchoolActivity, so one handler can apply
     * either change by key.
     */
    private void returnExperience(String exper) {
        Intent intent = new Intent();
        intent.putExtra("key", "exper");
        intent.putExtra("value", exper);
        setResult(RESULT_OK, intent);
        finish();
    }


    // Any touch that reaches the activity closes it without a change.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return super.onTouchEvent(event);
    }

    @Override
    public void alterSuccess() {
        dismissLoadingDialog();
        // Unlike returnExperience, this RESULT_OK carries no intent data.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void alterFail() {
        dismissLoadingDialog();
        showToast("修改失败，请重试");
    }

}
