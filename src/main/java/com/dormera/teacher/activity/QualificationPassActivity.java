/*
 * Shows the teacher-certification screen: once the layout is bound it applies a white status bar
 * and sets the certification title, and tapping the back area finishes the activity.
 */
package com.dormera.teacher.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.teacher.R;

public class QualificationPassActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tv_title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qualification_pass);
        // Binding must come before initViews, which writes to tv_title.
        ButterKnife.bind(this);
        setStatusBarColor(R.color.White);
        initViews();
    }

    private void initViews() {
        tv_title.setText("师资认证");
    }

    @Override
    protected void initLayout() {

    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.rl_back:
                finish();
                break;

        }
    }
}
