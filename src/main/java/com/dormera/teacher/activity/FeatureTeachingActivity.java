/*
 * Edits the user's teaching features text and hands it back to the calling activity instead of
 * saving it here. On start it fills the editor from the user stored by PrefsUtil. Commit returns
 * the edited text as a key/value pair in the result intent, so the caller decides what to do with
 * it. Binding must come before initViews, which writes to the bound fields.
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
 * 教学特色
 */
public class FeatureTeachingActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView mTitle;
    @Bind(R.id.et_content)
    EditText et_content;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feature_teaching);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.Blue);
        initViews();

    }


    private void initViews() {
        mTitle.setText("教学特色");
        PingDianUser user = PrefsUtil.getUserInfo(AppApplication.getInstance());
        // With no stored user, the field keeps whatever the layout defines.
        if (user != null) {
            String content = TextUtils.isEmpty(user.features) ? "" : user.features + "";
            et_content.setText(content);
            // Puts the cursor after the existing text; this is skipped when the text is empty, so
            // no selection is set on an empty field.
            if (!TextUtils.isEmpty(user.features)) {
                et_content.setSelection(user.features.length());
            }
        }
    }


    @Override
    protected void initLayout() {

    }

    @OnClick({R.id.rl_back, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // Back finishes without setResult, so the caller receives RESULT_CANCELED and no
                // data.
                finish();
                break;
            case R.id.btn_commit:
                Intent data = new Intent();
                // The result names the edited field under "key" and carries the new text under
                // "value", even when that text is empty.
                data.putExtra("key", "features");
                data.putExtra("value", et_content.getText().toString());
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
        }
    }


}
