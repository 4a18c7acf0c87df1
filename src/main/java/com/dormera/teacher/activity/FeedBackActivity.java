/*
 * Collects feedback text and optional contact details and sends them through FeedbackPresenter,
 * which reports back through the CommitView callbacks. A successful send shows a thank-you toast
 * and closes the screen. A failure shows the presenter's message and keeps the input, so the user
 * can send again.
 */
package com.dormera.teacher.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.teacher.R;
import com.dormera.teacher.presenter.FeedbackPresenter;
import com.dormera.teacher.mvp.view.CommitView;
import com.dormera.teacher.util.FastClickUtils;

/**
 * 反馈
 */
public class FeedBackActivity extends BaseActivity implements CommitView{

    @Bind(R.id.tv_title)
    TextView mTitle;
    @Bind(R.id.et_content)
    EditText et_content;
    @Bind(R.id.et_contact)
    EditText et_contact;
    @Bind(R.id.btn_commit)
    Button btn_commit;

    /**
     * Created in initViews with this activity as its view; it reports through commitSuccess or
     * commitFail.
     */
    FeedbackPresenter presenter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.Blue);
        initViews();

    }


    private void initViews() {
        presenter = new FeedbackPresenter(this);
        mTitle.setText("意见反馈");
    }


    @Override
    protected void initLayout() {

    }

    @OnClick({R.id.rl_back, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_commit:
                // Repeated taps within the fast-click window are ignored, which limits duplicate
                // submissions.
                if (!FastClickUtils.isFastDoubleClick()){
                    String content = et_content.getText().toString();
                    String contact = et_contact.getText().toString();
                    // Only the content is required; the contact is sent as typed, even when empty.
                    if (TextUtils.isEmpty(content)){
                        showToast("请输入内容");
                        return;
                    }
                    presenter.sendFeedBackInfo(content,contact);
                }
                break;
        }
    }


    @Override
    public void commitSuccess() {
        showToast("感谢您的宝贵建议");
        finish();
    }

    @Override
    public void commitFail(String msg) {
        showToast(msg);
    }
}
