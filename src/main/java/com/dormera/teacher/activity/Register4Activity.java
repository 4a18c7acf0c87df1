/*
 * Final registration screen: the user picks one grade from twelve buttons, and the next button
 * sends the accumulated intent to RegisterPresenter with the grade code and device details added.
 * Grade buttons, ids, names and codes are kept as parallel arrays by position, so the order in
 * gradeButtonIds, gradeButtons and the gradeCode and gradeName resources must agree. A tap on a
 * grade button selects that button alone and records its code. On success the user is saved, push
 * registration runs and RESULT_OK is returned.
 */
package com.dormera.teacher.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.R;
import com.dormera.teacher.binding.Register4Binding;
import com.dormera.teacher.bean.PingDianUser;
import com.dormera.teacher.mvp.view.RegisterView;
import com.dormera.teacher.presenter.RegisterPresenter;
import com.dormera.teacher.util.PrefsUtil;
import com.dormera.teacher.widget.CustomGradeButton;
import com.tencent.android.tpush.XGPushManager;

import java.util.ArrayList;
import java.util.List;

public class Register4Activity extends BaseActivity implements RegisterView {
    @Bind(R.id.tv_title)    TextView mTitle;
    @Bind(R.id.highLevelOne)    CustomGradeButton highLevelOne;
    @Bind(R.id.highLevelTwo)    CustomGradeButton highLevelTwo;
    @Bind(R.id.highLevelThree)    CustomGradeButton highLevelThree;
    @Bind(R.id.middleLevelOne)    CustomGradeButton middleLevelOne;
    @Bind(R.id.middleLevelTwo)    CustomGradeButton middleLevelTwo;
    @Bind(R.id.middleLevelThree)    CustomGradeButton middleLevelThree;
    @Bind(R.id.primaryLevelOne)    CustomGradeButton primaryLevelOne;
    @Bind(R.id.primaryLevelTwo)    CustomGradeButton primaryLevelTwo;
    @Bind(R.id.primaryLevelThree)    CustomGradeButton primaryLevelThree;
    @Bind(R.id.primaryLevelFour)    CustomGradeButton primaryLevelFour;
    @Bind(R.id.primaryLevelFive)    CustomGradeButton primaryLevelFive;
    @Bind(R.id.primaryLevelSix)    CustomGradeButton primaryLevelSix;



    private RegisterPresenter presenter;

    Register4Binding binding;

    private String selectedGradeCode;
    private String selectedGradeName;
    CustomGradeButton[] gradeButtons;
    String[] gradeNames;
    String[] gradeCodes;
    /**
     * This has the same order as gradeButtons in initView, and a button's position in this array
     * is its index into gradeCodes and gradeNames.
     */
    int[] gradeButtonIds = {R.id.highLevelOne,R.id.highLevelTwo,R.id.highLevelThree,R.id.middleLevelOne,R.id
            .middleLevelTwo,R.id.middleLevelThree,R.id.primaryLevelOne,R.id
            .primaryLevelTwo,R.id.primaryLevelThree,R.id.primaryLevelFour,R.id
            .primaryLevelFive,R.id.primaryLevelSix};
    List<Integer> gradeButtonIdList = new ArrayList<>();
 private Intent intent;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Data binding sets the content view first, so ButterKnife.bind can then find the views in
        // that layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register4);
        ButterKnife.bind(this);
        this.setStatusBarColor(R.color.White);

        // Both arrays are read before initView, which indexes gradeNames for all twelve buttons,
        // so each resource array needs at least twelve entries.
        gradeCodes = getResources().getStringArray(R.array.gradeCode);
        gradeNames = getResources().getStringArray(R.array.gradeName);
        intent = getIntent();
        initGradeIds();

        initView();

        presenter = new RegisterPresenter(this);

    }
    /**
     * Boxes the ids into a list so that onClick can find a tapped button's position with indexOf.
     */
    private void initGradeIds(){
        for(int gradeButtonId : gradeButtonIds){
            gradeButtonIdList.add(gradeButtonId);
        }
    }

    private void initView() {
        mTitle.setText("注册");
        gradeButtons = new CustomGradeButton[]{highLevelOne, highLevelTwo, highLevelThree, middleLevelOne,
                middleLevelTwo, middleLevelThree, primaryLevelOne, primaryLevelTwo, primaryLevelThree,
                primaryLevelFour, primaryLevelFive,primaryLevelSix};
        for(int i =0; i<gradeButtons.length; i++){
            // Each button starts with an empty first argument and the grade name at its own index.
            gradeButtons[i].setContent("",gradeNames[i]);
        }
    }

    @Override protected void initLayout() {

    }

    @OnClick({ R.id.btn_next, R.id.rl_back ,R.id.highLevelOne,R.id.highLevelTwo,R.id.highLevelThree,
            R.id.middleLevelOne,R.id.middleLevelTwo,R.id.middleLevelThree,R.id.primaryLevelOne,
            R.id.primaryLevelTwo,R.id.primaryLevelThree,R.id.primaryLevelFour,R.id.primaryLevelFive,
            R.id.primaryLevelSix,R.id.ll_root}) public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_next:
                // Until a grade button is tapped, selectedGradeCode is null and registration is
                // refused.
                if (TextUtils.isEmpty(selectedGradeCode)) {
                    showErrorImageToast("请选择年级");
                    return;
                }

                // The grade code and device fields are added to this activity's own intent, so any
                // extras it was started with are sent along.
                getIntent().putExtra("grade", selectedGradeCode);
                getIntent().putExtra("udid", AppApplication.getInstance().getDeviceUdid());
                getIntent().putExtra("deviceType", "ANDROID");
                presenter.registerAction(getIntent());
                break;
            case R.id.rl_back:
                finish();
                break;
            // Taps on the root layout are accepted and ignored.
            case R.id.ll_root:
                break;
            default:
                // indexOf returns -1 for an id that is not in the grade list, and that skips
                // selection. For example, tapping middleLevelOne gives index 3, so gradeButtons[3]
                // is selected, the other eleven are deselected, and gradeCodes[3] becomes the
                // selected code.
                int index = gradeButtonIdList.indexOf(view.getId());
                if(index > -1 && index  < gradeButtonIdList.size() ){
                    for (int i = 0; i < gradeButtonIdList.size(); i++) {
                        gradeButtons[i].setSelect(i == index);
                        if(i == index){
                            selectedGradeCode = gradeCodes[index];
                            selectedGradeName = gradeNames[index];
                        }
                    }
                }
        }
    }

    @Override public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    @Override public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override public void registerSuccess(PingDianUser user) {
        // The token and user are saved before registerPush, which reads the udid from the
        // application's user info.
        if (user != null) {
            PrefsUtil.setUserToken(AppApplication.getInstance(), user.token);
            PrefsUtil.saveUserInfos(AppApplication.getInstance(), user);
            registerPush();
            setResult(RESULT_OK);
            finish();
        } else {
            showErrorImageToast("注册失败，请重试");
        }
    }

    @Override public void showErrorView(String msg) {
        showErrorImageToast(msg);
    }

    private void registerPush() {
        // Concatenating with the empty string turns the udid into text, giving "null" when the
        // udid is null.
        XGPushManager.registerPush(getApplicationContext(), "" + AppApplication.getInstance().getUserInfo().udid);
    }
}
