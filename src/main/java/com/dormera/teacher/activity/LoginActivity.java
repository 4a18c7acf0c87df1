/*
 * Signs a user in by phone and password, by WeChat or by QQ, handing the network steps to
 * LoginPresenter, which reports back through the WeChatLoginView callbacks. Phone login validates
 * both inputs and then calls sendLoginRequest; loginSuccess registers the user's udid for push and
 * closes with result 102. For WeChat, an auth request is sent, and the code that arrives in onResp
 * or as a WeChatMsg event is exchanged by the presenter for an access token. For QQ, Tencent's
 * login calls onComplete, which stores the token and asks the presenter for a third-party login.
 * The presenter can instead call goBindOrRegisterCount or getQQUserInfo, which open
 * ThirdLoginBindPhoneActivity with a ThirdBindBean for that platform.
 */
package com.dormera.teacher.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.dormera.teacher.AppApplication;
import com.dormera.teacher.R;
import com.dormera.teacher.binding.LoginBinding;
import com.dormera.teacher.bean.QQAuthInfo;
import com.dormera.teacher.bean.QQUserDetailInfo;
import com.dormera.teacher.bean.ThirdBindBean;
import com.dormera.teacher.bean.UserWeChatInfo;
import com.dormera.teacher.bean.WeChatOpenInfo;
import com.dormera.teacher.bean.event.WeChatMsg;
import com.dormera.teacher.presenter.LoginPresenter;
import com.dormera.teacher.mvp.view.WeChatLoginView;
import com.dormera.teacher.util.AppUtils;
import com.dormera.teacher.util.LogUtil;
import com.dormera.teacher.util.NetworkUtils;
import com.dormera.teacher.util.ToastUtils;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity implements WeChatLoginView, IWXAPIEventHandler, IUiListener {

    @Bind(R.id.tv_title) TextView mTitle;
    LoginBinding binding;
    LoginPresenter presenter;

    /**
     * data is ignored; the intent only targets this activity.
     */
    public static Intent getCallingIntent(Context context, Serializable data) {
        return new Intent(context, LoginActivity.class);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the content through DataBindingUtil yields the binding used for the phone,
        // password, checkbox and clear button; ButterKnife.bind afterwards fills only mTitle.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.Blue);
        // Registered here and unregistered in onDestroy, so WeChatMsg events reach
        // onEventMainThread only while this activity exists.
        EventBus.getDefault().register(this);
        presenter = new LoginPresenter(this);
        initView();
        addPhoneWatcher();
    }

    private void addPhoneWatcher() {
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // The clear button shows whenever the phone field holds at least one character, e.g.
            // after typing "1", and hides once the field is empty, including after rl_delete sets
            // it to "".
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    binding.rlDelete.setVisibility(View.VISIBLE);
                } else {
                    binding.rlDelete.setVisibility(View.GONE);
                }
            }

            @Override public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initView() {
        mTitle.setTextColor(0xffffffff);
        mTitle.setText(R.string.login);
        // The password starts masked; the checkbox switches between plain text and masking.
        binding.etPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
        binding.cbPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    binding.etPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    binding.etPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        // The WeChat api must exist before loginWeChat runs and the QQ instance before loginQQ, so
        // both are created in onCreate; handleIntent lets a launch intent carrying a WeChat
        // response reach onResp.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
        qqApi = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
    }

    @Override protected void initLayout() {
    }

    @OnClick({ R.id.rl_back, R.id.tv_register_now, R.id.tv_forget_psw, R.id.rl_delete, R.id.btn_login, R.id.iv_qq_login,
            R.id.iv_wechat_login }) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            /*去注册*/
            case R.id.tv_register_now:
                goRegister();
                break;
            case R.id.tv_forget_psw:
                goFindPsw();
                break;
            case R.id.rl_delete:
                binding.etPhone.setText("");
                break;
            /*登录*/
            case R.id.btn_login:
                // Validation runs only when a network is available; the phone is checked before
                // the password, and && stops at the first failure, so only one toast shows.
                if (NetworkUtils.isNetWorkAvailable(this)) {
                    String inputPhone = binding.etPhone.getText().toString();
                    String inputPsw = binding.etPsw.getText().toString();
                    if (validatePhone(inputPhone) && validatePassword(inputPsw)) {
                        presenter.sendLoginRequest(inputPhone, inputPsw);
                    }
                } else {
                    showErrorImageToast("暂无网络");
                }
                break;
            case R.id.iv_qq_login:
                loginQQ();
                break;
            case R.id.iv_wechat_login:
                loginWeChat();
                break;
        }
    }

    private void goFindPsw() {
        startActivity(new Intent(this, FindPswActivity.class));
    }

    private void goRegister() {
        startActivityForResult(new Intent(this, RegisterActivity.class), 105);
    }

    private boolean validatePhone(String inputPhone) {
        // An empty number also moves focus to the phone field; a malformed one only shows a toast
        // and returns false.
        boolean result = false;
        if (TextUtils.isEmpty(inputPhone)) {
            showToast("请输入手机号");
            binding.etPhone.requestFocus();
        } else {
            if (!AppUtils.isMobile(inputPhone)) {
                showToast("请输入有效的11位手机号码");
                return false;
            }
            result = true;
        }
        return result;
    }

    private boolean validatePassword(String inputPsw) {
        if (TextUtils.isEmpty(inputPsw)) {
            showToast("请输入密码");
            binding.etPsw.requestFocus();
            return false;
        }
        return true;
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the register screen (request 105) is forwarded as 102, the same result
        // loginSuccess gives, and closes this screen.
        switch (requestCode) {
            case 105:
                if (resultCode == RESULT_OK) {
                    setResult(102);
                    finish();
                }
                break;
        }
        // Checked regardless of requestCode: any child returning 102 closes this screen with 102,
        // and a child returning 105 reopens registration.
        switch (resultCode) {
            case 102:
                setResult(102);
                finish();
                break;
            case 105:
                goRegister();
                break;
        }
        // Every result is also passed to the Tencent SDK, so a QQ login started by loginQQ reports
        // to this activity's IUiListener methods.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
    }

    @Override public void showToast(String text) {
        ToastUtils.showToast(this, text, Toast.LENGTH_SHORT);
    }

    @Override public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    @Override public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override public void loginSuccess() {
        registerXgPush();
        setResult(102);
        finish();
    }

    @Override public void showErrorView(String msg) {
        showErrorImageToast(msg);
    }

    /**
     * Uses the udid from AppApplication's user info as the push account, so it relies on that info
     * being available when loginSuccess runs.
     */
    private void registerXgPush() {
        /*注册信鸽账号*/
        XGPushManager.registerPush(getApplicationContext(), AppApplication.getInstance().getUserInfo().udid + "");
    }

    @Override public void fetchWeChatUserInfo(String access_token, String openid) {
        presenter.fetchWeChatUserInfo(access_token, openid);
    }

    @Override public void thirdLogin(UserWeChatInfo bean) {
        if (bean != null) {
            // The "msg" platform tag marks a WeChat account, matching buildWeChatBindBean; QQ uses
            // "qq".
            presenter.thirdAccountLogin(bean.openid, "msg", bean.access_token);
        }
    }

    /**
     * Both this and getQQUserInfo open the bind screen with request 115; its results are handled
     * by the resultCode switch in onActivityResult.
     */
    @Override public void goBindOrRegisterCount(WeChatOpenInfo bean) {
        Intent intent = new Intent(LoginActivity.this, ThirdLoginBindPhoneActivity.class);
        intent.putExtra("bean", buildWeChatBindBean(bean));
        startActivityForResult(intent, 115);
    }

    /**
     * Copies only the avatar, openid and nickname, tagged with platform "msg".
     */
    private ThirdBindBean buildWeChatBindBean(WeChatOpenInfo bean) {
        ThirdBindBean thirdBindBean = new ThirdBindBean();
        thirdBindBean.headurl = bean.headimgurl;
        thirdBindBean.openid = bean.openid;
        thirdBindBean.platform = "msg";
        thirdBindBean.nickname = bean.nickname;
        return thirdBindBean;
    }

    private ThirdBindBean buildQQBindBean(QQUserDetailInfo bean) {
        ThirdBindBean thirdBindBean = new ThirdBindBean();
        thirdBindBean.headurl = bean.figureurl_qq_2;
        thirdBindBean.openid = bean.openid;
        thirdBindBean.platform = "qq";
        thirdBindBean.nickname = bean.nickname;
        return thirdBindBean;
    }

    private IWXAPI wxApi;

    /**
     * 微信登录第一步
     */
    private void loginWeChat() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state is the current time in milliseconds as text; onResp does not check it again.
        req.state = String.valueOf(System.currentTimeMillis());
        wxApi.sendReq(req);
    }

    @Override public void onReq(BaseReq baseReq) {
    }

    @Override public void onResp(BaseResp baseResp) {
        // Only a granted sign-in carries a code; a denied or cancelled one is dropped.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            String code = ((SendAuth.Resp) baseResp).code;
            presenter.getWXAccessToken(code);
        }
    }

    @Subscribe
    public void onEventMainThread(WeChatMsg bean) {
        // Same token exchange as onResp, for a code delivered through EventBus instead of the
        // handler callback.
        if (bean != null) {
            presenter.getWXAccessToken(bean.code);
        }
    }

    @Override protected void onDestroy() {
        // Pairs with the register in onCreate; staying registered would keep the bus holding this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        presenter.unSubscribe();
        super.onDestroy();
    }

    private Tencent qqApi;

    /**
     * QQ登录第一步
     */
    private void loginQQ() {
        // "all" requests every QQ scope; the outcome comes back through onActivityResult to
        // onComplete, onError or onCancel here.
        qqApi.login(this, "all", this);
    }

    @Override public void onComplete(Object response) {
        // The response text is parsed as JSON; the token and openid are stored on qqApi before the
        // presenter call, so getQQUserInfo can later build a QQToken from them.
        QQAuthInfo qqAuthInfo = JSON.parseObject(response.toString(), QQAuthInfo.class);
        saveQQAuth(qqAuthInfo);
        presenter.thirdAccountLogin(qqAuthInfo.openid, "qq", qqAuthInfo.access_token);
    }

    /**
     * Errors and cancels are ignored, so a failed QQ login leaves the screen unchanged.
     */
    @Override public void onError(UiError uiError) {
    }

    @Override public void onCancel() {
    }

    /**
     * 储存qq auth信息
     */
    private void saveQQAuth(QQAuthInfo bean) {
        try {
            // expires_in is passed as text because the SDK setter takes strings.
            qqApi.setAccessToken(bean.access_token, String.valueOf(bean.expires_in));
            qqApi.setOpenId(bean.openid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override public void getQQUserInfo() {
        QQToken qqToken = qqApi.getQQToken();
        UserInfo qqInfo = new UserInfo(this, qqToken);
        qqInfo.getUserInfo(new IUiListener() {
            @Override public void onComplete(Object response) {
                QQUserDetailInfo bean = JSON.parseObject(response.toString(), QQUserDetailInfo.class);
                // openid is taken from qqApi, where saveQQAuth stored it, so the bind bean carries
                // the id used for the earlier login attempt.
                bean.openid = qqApi.getOpenId();
                Intent intent = new Intent(LoginActivity.this, ThirdLoginBindPhoneActivity.class);
                intent.putExtra("bean", buildQQBindBean(bean));
                startActivityForResult(intent, 115);
            }

            @Override public void onError(UiError uiError) {
                // On error or cancel only a log entry is written; the bind screen does not open.
                LogUtil.e("GET_QQ_INFO_ERROR", "获取qq用户信息错误");
            }

            @Override public void onCancel() {
                LogUtil.e("GET_QQ_INFO_CANCEL", "获取qq用户信息取消");
            }
        });
    }
}
