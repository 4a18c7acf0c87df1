/*
 * Shows the signed-in user's avatar, nickname, qualification status and work state, all read from
 * the user record cached in preferences. Whether a user token is stored decides between the login
 * prompt and the name row. On view creation, on each resume and after any successful activity
 * result, UserInfoPresenter is asked for fresh details; as the view interface it then calls back
 * into userInfoRender. Taps go through onClick, and most targets first pass checkLogin, which
 * sends a signed-out user to the login screen instead.
 */
package com.dormera.teacher.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.teacher.AppApplication;
import com.dormera.teacher.R;
import com.dormera.teacher.activity.AuthUploadActivity;
import com.dormera.teacher.activity.BillsActivity;
import com.dormera.teacher.activity.LoginActivity;
import com.dormera.teacher.activity.MyCommentActivity;
import com.dormera.teacher.activity.QualificationPassActivity;
import com.dormera.teacher.activity.SettingActivity;
import com.dormera.teacher.activity.SimpleInfoActivity;
import com.dormera.teacher.bean.PingDianUser;
import com.dormera.teacher.presenter.UserInfoPresenter;
import com.dormera.teacher.mvp.view.UserInfoView;
import com.dormera.teacher.util.PrefsUtil;

public class MineFragment extends BaseFragment implements UserInfoView {
    @Bind(R.id.sdv_user_icon)
    SimpleDraweeView sdv_user_icon;
    @Bind(R.id.ll_name)
    LinearLayout ll_name;
    @Bind(R.id.tv_un_login)
    TextView tv_un_login;
    @Bind(R.id.tv_user_name)
    TextView tv_user_name;

    @Bind(R.id.tv_auth_state)
    TextView tv_auth_state;
    @Bind(R.id.tv_user_state)
    TextView tv_user_state;
    /**
     * Created in initView during onCreateView, which comes before onResume or onActivityResult can
     * reach refreshUserDetail.
     */
    UserInfoPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_mine_frag, container, false);
        // Binding must come before initView, since updateLoginState writes to the bound views.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        marginTopValue();
        presenter = new UserInfoPresenter(this);
        // The UI state follows the stored token, while checkLogin asks the application's
        // isUserLogin, so the two checks are separate.
        String userToken = PrefsUtil.getUserToken(AppApplication.getInstance());
        updateLoginState(userToken);
        if (!TextUtils.isEmpty(userToken)) {
            presenter.requestUserDetailInfo(); //获取用户详细信息
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The token is read again on each resume, so coming back from login or settings updates
        // the header without recreating the view.
        updateLoginState(PrefsUtil.getUserToken(AppApplication.getInstance()));
        if (!TextUtils.isEmpty(PrefsUtil.getUserToken(AppApplication.getInstance()))) refreshUserDetail();
    }

    @OnClick({R.id.sdv_user_icon, R.id.iv_enter, R.id.tv_un_login, R.id.rl_my_order_list, R.id.rl_my_comment,
            R.id.rl_check_qualification, R.id.rl_contact_us, R.id.rl_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sdv_user_icon:
            case R.id.iv_enter:
                if (checkLogin()) {
                    Intent intent = new Intent(getContext(), SimpleInfoActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_un_login: //未登录时跳转登录
                // The result is ignored; the call is made only so a signed-out user is sent to the
                // login screen.
                checkLogin();
                break;
            case R.id.rl_my_order_list: //我的订单
                if (checkLogin()) {
                    Intent intent = new Intent(getContext(), BillsActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_my_comment: //跳转到我的评价
                if (checkLogin()) {
                    Intent intent = new Intent(getContext(), MyCommentActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_check_qualification: //资格认证
                // Decides from the label text that renderAuthState sets, so the strings here and
                // there must stay identical. While in review the tap does nothing; once passed it
                // opens the passed page.
                String authText = tv_auth_state.getText().toString();
                if ("未通过".equals(authText) || "未认证".equals(authText)) {//未通过/未认证才可认证
                    if (checkLogin()) {
                        Intent intent = new Intent(getContext(), AuthUploadActivity.class);
                        startActivity(intent);
                    }
                } else if ("已通过".equals(authText) && checkLogin()) {
                    startActivity(new Intent(getContext(), QualificationPassActivity.class));
                }
                break;
            case R.id.rl_contact_us: //联系我们
                // ACTION_DIAL opens the dialer with the number filled in but places no call, and
                // this row does not require login.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "01012345678"));
                startActivity(intent);
                break;
            case R.id.rl_setting: //设置
                // Settings opens without a login check.
                Intent intent_setting = new Intent(getContext(), SettingActivity.class);
                startActivity(intent_setting);
                break;
            default:
                break;
        }
    }

    private boolean checkLogin() {
        Intent logIntent;
        if (!isUserLogin()) {
            logIntent = new Intent(getContext(), LoginActivity.class);
            // Request code 104 brings the login outcome back to onActivityResult, which then
            // refreshes on RESULT_OK; returning false makes the caller skip its own navigation.
            startActivityForResult(logIntent, 104);
            return false;
        }
        return true;
    }

    private void updateLoginState(String userToken) {
        // An empty or null token resets the avatar to the default image, hides the name row and
        // shows the login prompt.
        if (TextUtils.isEmpty(userToken)) {
            sdv_user_icon.setImageResource(R.mipmap.default_head_icon);
            ll_name.setVisibility(View.GONE);
            tv_un_login.setVisibility(View.VISIBLE);
        } else {
            tv_un_login.setVisibility(View.GONE);
            ll_name.setVisibility(View.VISIBLE);
            renderAuthState(); //资格认证
            userInfoRender(); //头像，昵称
        }
    }

    private void renderAuthState() {
        // Codes map to labels: empty austate to "未认证", "0" to "审核中", "1" to "已通过" and "2" to
        // "未通过". Any other value leaves the label's previous text, and onClick depends on these
        // exact strings.
        PingDianUser user = PrefsUtil.getUserInfo(AppApplication.getInstance());
        if (TextUtils.isEmpty(user.austate)) {
            tv_auth_state.setText("未认证");
        }
        if (!TextUtils.isEmpty(user.austate) && "0".equals(user.austate)) {
            tv_auth_state.setText("审核中");
        }
        if (!TextUtils.isEmpty(user.austate) && "1".equals(user.austate)) {
            tv_auth_state.setText("已通过");
        }
        if (!TextUtils.isEmpty(user.austate) && "2".equals(user.austate)) {
            tv_auth_state.setText("未通过");
        }
        // Only a state of "1" shows "正常"; anything else, including null, shows "休息".
        tv_user_state.setText("1".equals(user.state) ? "正常" : "休息");
    }

    @Override
    public void userInfoRender() {
        PingDianUser user = PrefsUtil.getUserInfo(AppApplication.getInstance());
        if (user != null) {
            // A null or empty nickname becomes an empty label instead of the text "null".
            tv_user_name.setText(TextUtils.isEmpty(user.nickname) ? "" : "" + user.nickname);
            if (!TextUtils.isEmpty(user.url)) {
                // With no avatar URL the current image stays, which after updateLoginState on a
                // signed-in user can be a previous avatar.
                sdv_user_icon.setImageURI(Uri.parse(user.url));
            }
            renderAuthState();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so RESULT_OK from any activity started for a result
        // triggers a detail refresh.
        if (resultCode == Activity.RESULT_OK) {
            refreshUserDetail();
        }
    }

    private void refreshUserDetail() {
        presenter.requestUserDetailInfo();
    }
}
