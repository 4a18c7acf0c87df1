/*
 * Edits the teacher's teaching-achievement text. The field is prefilled from the user stored in
 * preferences. Commit returns the text to the caller as a "key"/"value" pair with RESULT_OK. Back
 * finishes with no result, which the caller sees as RESULT_CANCELED.
 */
package com.dormera.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.R;
import com.dormera.teacher.bean.PingDianUser;
import com.dormera.teacher.util.PrefsUtil;

/**
 * 教学成就
 */
public class TeachAchievementActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView mTitle;
    @Bind(R.id.et_content)
    EditText et_content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teach_achievement);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.Blue);
        initView();
    }

    @Override
    protected void initLayout() {

    }

    private void initView(){
        mTitle.setText("教学成就");
        // Reads the user from PrefsUtil, not from AppApplication. With no stored user the field
        // stays empty.
        PingDianUser user  = PrefsUtil.getUserInfo(AppApplication.getInstance());
        if(user!=null){
            et_content.setText(TextUtils.isEmpty(user.acv)? "" :""+user.acv);
            if(!TextUtils.isEmpty(user.acv)) {
                // Puts the cursor at the end of the text. Example: "abc" puts it at position 3.
                et_content.setSelection(user.acv.length());
            }
        }
    }

    @OnClick({R.id.rl_back, R.id.btn_commit})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;

            case R.id.btn_commit:
                Intent intent = new Intent();
                // The key "acv" tells the caller which profile field the returned value belongs
                // to.
                intent.putExtra("key", "acv");
                intent.putExtra("value", et_content.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
