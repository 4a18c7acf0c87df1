/*
 * Screen for choosing one of two states, coded "1" and "2". It preselects the state saved in the
 * stored user info, and when the user taps a state other than the saved one it sends that code
 * back to the caller and closes. It also implements AlterResultView, whose callbacks either close
 * with a bare RESULT_OK or dismiss the loading dialog and show a retry toast.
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
import com.dormera.teacher.binding.AlterStatusBinding;
import com.dormera.teacher.bean.PingDianUser;
import com.dormera.teacher.mvp.view.AlterResultView;
import com.dormera.teacher.presenter.BasePresenter;
import com.dormera.teacher.util.PrefsUtil;

public class AlterStatusActivity extends BaseActivity implements AlterResultView {

    AlterStatusBinding binding;
    BasePresenter presenter;

    @Bind(R.id.ChangeSexRg)
    RadioGroup radioGroup;

    @Bind(R.id.ChangeSexManRb)
    RadioButton rbMan;

    @Bind(R.id.ChangeSexWomanRb)
    RadioButton rbWomen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_alter_status);
        // Binding has to follow setContentView so that radioGroup is already set when
        // restoreSelection checks a button on it.
        ButterKnife.bind(this);
        presenter = new BasePresenter(this);
        restoreSelection();
    }

    private void restoreSelection() {
        PingDianUser user = PrefsUtil.getUserInfo(AppApplication.getInstance());
        if (user != null && !TextUtils.isEmpty(user.state)) {
            // Any non-empty value other than "1", such as "2", checks the second button. A missing
            // user or an empty state leaves both buttons unchecked.
            radioGroup.check("1".equals(user.state) ? R.id.ChangeSexManRb : R.id.ChangeSexWomanRb);
        }
    }

    @Override
    protected void initLayout() {

    }

    @OnClick({R.id.ChangeSexManRb,R.id.ChangeSexWomanRb})
    public void onClick(View v) {
        // A result is returned unless the stored user exists, has a non-empty state and already has
        // the tapped state. A null user always produces a result.
        PingDianUser user = PrefsUtil.getUserInfo(AppApplication.getInstance());
        switch (v.getId()) {
            case R.id.ChangeSexManRb:
                // 已是该状态时不返回结果
                if(user!=null&&!TextUtils.isEmpty(user.state)&&"1".equals(user.state)) {

                }else{
                    returnState("1");
                }
                break;
            case R.id.ChangeSexWomanRb:
                if(user!=null&&!TextUtils.isEmpty(user.state)&&"2".equals(user.state)) {

                }else{
                    returnState("2");
                }

                break;
        }
    }

    /**
     * The caller reads the chosen code, "1" or "2", from the "state" extra of the RESULT_OK
     * intent; finish then returns control to it.
     */
    private void returnState(String state) {
        Intent intent=new Intent();
        intent.putExtra("state", state);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Runs only for touches that no view consumed. It closes without calling setResult, so unless
     * a result was set earlier the caller gets Android's default RESULT_CANCELED.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.finish();
        return super.onTouchEvent(event);
    }

    /**
     * Unlike returnState, this result carries no intent data, so the caller gets no "state" extra.
     */
    @Override
    public void alterSuccess() {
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
