/*
 * Lets the user pick a gender and hands the choice back to the calling activity. The stored user
 * is read twice: once on open, to preselect the current value, and again on each click, to decide
 * whether anything changed. A click on the man radio maps to "男"; the other listened radio maps to
 * "女".
 */
package com.dormera.teacher.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.R;
import com.dormera.teacher.bean.PingDianUser;
import com.dormera.teacher.binding.AlterGenderBinding;
import com.dormera.teacher.util.PrefsUtil;

/**
 * 修改性别：选中即把 key "sex" 和所选值交回调用方，本页不保存。
 */
public class AlterGenderActivity extends BaseActivity implements View.OnClickListener {

    AlterGenderBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alter_gender);
        initGender();
    }

    private void initGender() {
        PingDianUser user = PrefsUtil.getUserInfo(AppApplication.getInstance());
        // 已填写的性别先选中
        if (user != null && !TextUtils.isEmpty(user.sex)) {
            // Any non-empty stored value other than "男" preselects the woman radio.
            binding.sexGroup.check("男".equals(user.sex) ? R.id.ChangeSexManRb : R.id.ChangeSexWomanRb);
        }
        binding.maleRadio.setOnClickListener(this);
        binding.womanRadio.setOnClickListener(this);
    }

    @Override
    protected void initLayout() {

    }

    @Override
    public void onClick(View v) {
        String sex = v.getId() == R.id.ChangeSexManRb ? "男" : "女";
        PingDianUser user = PrefsUtil.getUserInfo(AppApplication.getInstance());
        // 已是该性别时不返回结果
        if (user == null || !sex.equals(user.sex)) {
            Intent intent = new Intent();
            intent.putExtra("key", "sex");
            intent.putExtra("value", sex);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    // 点到窗口外即关闭，不做修改
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return super.onTouchEvent(event);
    }
}
