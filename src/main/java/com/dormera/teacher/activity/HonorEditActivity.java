/*
 * Edits the user's "honor" text. The field starts filled from the user info read through
 * PrefsUtil. Commit hands the edited text back to the caller with RESULT_OK as a key/value pair
 * ("key" = "honor", "value" = the text), leaving any saving to the caller. Back closes the screen
 * with no result.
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

public class HonorEditActivity extends BaseActivity {
    @Bind(R.id.tv_title) TextView mTitle;
    @Bind(R.id.et_content) EditText et_content;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_honor_edit);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.Blue);
        initView();
    }

    private void initView() {
        mTitle.setText("个人荣誉");
        PingDianUser userInfo = PrefsUtil.getUserInfo(AppApplication.getInstance());
        if (userInfo != null) {
            // A null or empty honor shows as an empty field; the cursor moves to the end only when
            // there is text, e.g. a 12-character honor puts it at position 12.
            et_content.setText(TextUtils.isEmpty(userInfo.honor) ? "" : userInfo.honor + "");
            if (!TextUtils.isEmpty(userInfo.honor)) {
                et_content.setSelection(userInfo.honor.length());
            }
        }
    }

    @OnClick({ R.id.rl_back, R.id.btn_commit }) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_commit:
                Intent intent = new Intent();
                intent.putExtra("key", "honor");
                // The text is sent even when empty, so committing a cleared field returns an empty
                // value.
                intent.putExtra("value", et_content.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override protected void initLayout() {
    }
}
