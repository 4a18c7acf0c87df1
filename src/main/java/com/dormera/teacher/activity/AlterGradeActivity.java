/*
 * Shows twelve grade buttons, marks the one whose code equals the "gradeCode" extra, and returns
 * the code of the tapped button. The three parallel arrays are matched by index, so button i
 * displays gradeNames[i] and reports gradeCodes[i]. Both resource arrays therefore need at least
 * twelve entries, or the setup loop throws. Any click ends the page, but back, or a view that is
 * not a grade button, leaves the result unset.
 */
package com.dormera.teacher.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dormera.teacher.R;
import com.dormera.teacher.binding.AlterGradeBinding;
import com.dormera.teacher.widget.CustomGradeButton;

/**
 * 修改年级：预选传入的 "gradeCode"，点选一个年级即把它的 "gradeCode" 交回调用方。
 */
public class AlterGradeActivity extends BaseActivity implements View.OnClickListener {

    AlterGradeBinding binding;
    /**
     * 与 R.array.gradeCode / R.array.gradeName 同序，同一下标对应同一年级。
     */
    CustomGradeButton[] gradeButtons;
    String[] gradeCodes;
    String[] gradeNames;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alter_grade);
        setStatusBarColor(R.color.Blue);
        gradeCodes = getResources().getStringArray(R.array.gradeCode);
        gradeNames = getResources().getStringArray(R.array.gradeName);
        initView();
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("修改年级");
        findViewById(R.id.rl_back).setOnClickListener(this);
        gradeButtons = new CustomGradeButton[]{binding.highLevelOneButton, binding.highLevelTwoButton,
                binding.highLevelThreeButton, binding.middleLevelOneButton, binding.middleLevelTwoButton,
                binding.middleLevelThreeButton, binding.primaryLevelOneButton, binding.primaryLevelTwoButton,
                binding.primaryLevelThreeButton, binding.primaryLevelFourButton, binding.primaryLevelFiveButton,
                binding.primaryLevelSixButton};
        // Without the extra, current is null, equals returns false for every code, and no button
        // starts selected.
        String current = getIntent().getStringExtra("gradeCode");
        for (int i = 0; i < gradeButtons.length; i++) {
            gradeButtons[i].setContent("", gradeNames[i]);
            gradeButtons[i].setSelect(gradeCodes[i].equals(current));
            gradeButtons[i].setOnClickListener(this);
        }
    }

    @Override
    protected void initLayout() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            finish();
            return;
        }
        // An identity comparison against the array finds the index. For example, tapping
        // middleLevelOneButton, at index 3, returns gradeCodes[3].
        for (int i = 0; i < gradeButtons.length; i++) {
            if (gradeButtons[i] == v) {
                setResult(RESULT_OK, new Intent().putExtra("gradeCode", gradeCodes[i]));
            }
        }
        // Without an earlier setResult, the caller receives RESULT_CANCELED.
        finish();
    }
}
