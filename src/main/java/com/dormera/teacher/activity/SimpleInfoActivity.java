/*
 * Shows a profile screen where QQ and WeChat accounts can be bound or unbound with switches, plus
 * rows that open the user-info, password, phone and status screens. Turning a switch on starts a
 * third-party login. For WeChat, a SendAuth request goes out and the returned code arrives as a
 * WeChatMsg event. For QQ, Tencent login results come back through onActivityResult to this
 * IUiListener. The presenter is then asked to bind. Turning a switch off opens a confirm dialog
 * that asks the presenter to unbind. The presenter answers through the WeChatBindView callbacks,
 * which set the switches with setCheckedNoEvent so the listeners do not fire again. qqNick and
 * wechatNick carry the nickname to show after a bind, or to restore after a failed unbind.
 */
package com.dormera.teacher.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.kyleduo.switchbutton.SwitchButton;
import com.dormera.teacher.AppApplication;
import com.dormera.teacher.R;
import com.dormera.teacher.bean.PingDianUser;
import com.dormera.teacher.bean.QQAuthInfo;
import com.dormera.teacher.bean.QQUserDetailInfo;
import com.dormera.teacher.bean.WeChatOpenInfo;
import com.dormera.teacher.bean.event.WeChatMsg;
import com.dormera.teacher.presenter.TeacherAccountPresenter;
import com.dormera.teacher.mvp.view.WeChatBindView;
import com.dormera.teacher.util.LogUtil;
import com.dormera.teacher.util.NetworkUtils;
import com.dormera.teacher.util.ToastUtils;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 简单的个人信息页面，包括一些基本设置,如绑定微信、QQ，修改账户状态等
 */
public class SimpleInfoActivity extends BaseActivity implements WeChatBindView, IWXAPIEventHandler, IUiListener {
    /**
     * These fields are null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.tv_title)
    TextView mTitle;
    @Bind(R.id.sb_ios_we_chat)
    SwitchButton sb_ios_we_chat;
    @Bind(R.id.sb_ios_qq)
    SwitchButton sb_ios_qq;
    @Bind(R.id.tv_qq_nick)
    TextView tv_qq_nick;
    @Bind(R.id.tv_we_chat_nick)
    TextView tv_we_chat_nick;

    /**
     * Created in initView. It reports back through the bind, unbind, state and loading callbacks
     * below.
     */
    TeacherAccountPresenter presenter;

    private IWXAPI wxApi;
    private Tencent tencent;
    /**
     * Both start from the stored user in initView. They are overwritten with a freshly fetched
     * nickname before each bind request, so bindSuccess and unBindFail show the latest value.
     */
    String wechatNick = "";
    String qqNick = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout must be set before ButterKnife.bind, and bind must run
        // before initView touches the fields. EventBus registration here is paired with unregister
        // in onDestroy.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_info);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.Blue);
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void initLayout() {

    }

    private void initView(){
        presenter = new TeacherAccountPresenter(this);

        mTitle.setText("个人资料");
        // With no stored user, both switches start off and both nicknames are empty. Example:
        // qq_name "Tom" and an empty msg_name give QQ on showing "Tom", and WeChat off.
        PingDianUser user = AppApplication.getInstance().getUserInfo();
        boolean qq_binded = user != null && !TextUtils.isEmpty(user.qq_name);
        boolean wechat_binded = user != null && !TextUtils.isEmpty(user.msg_name);
        // The switches are set before their listeners are attached below, so the initial state
        // starts no login and opens no dialog.
        sb_ios_qq.setChecked(qq_binded);
        sb_ios_we_chat.setChecked(wechat_binded);
        qqNick = qq_binded ? user.qq_name : "";
        wechatNick = wechat_binded ? user.msg_name : "";
        tv_qq_nick.setText(qqNick);
        tv_we_chat_nick.setText(wechatNick);

        //注册微信appId
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // The intent's requests and responses go to onReq/onResp, which do nothing here.
        wxApi.handleIntent(getIntent(),SimpleInfoActivity.this);

        //注册qqid
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID",getApplicationContext());

        // Fires on every change of checked state made by the user; the bind and unbind callbacks
        // below use setCheckedNoEvent.
        sb_ios_we_chat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // "msg" is the key for WeChat. The bind and unbind callbacks test only for "qq"
                // and send every other key, null included, to the WeChat switch.
                if (isChecked) {
                    sendWeChatAuth();
                } else {
                    showUnbindDialog("msg");
                }
            }
        });
        sb_ios_qq.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    loginQQ();
                }else{
                    showUnbindDialog("qq");
                }
            }
        });
    }

    @OnClick({R.id.rl_user_info, R.id.rl_back, R.id.rl_phone, R.id.rl_alter_psw, R.id.rl_set_status})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;

            case R.id.rl_user_info:
                startActivity(new Intent(SimpleInfoActivity.this, UserBaseInfoActivity.class));
                break;

            case R.id.rl_alter_psw: {
                // "1" means no password yet (AlterPsw2Activity stores "0" once one is set); the
                // old-password screen is then skipped and an empty old password is passed.
                String hasPsw = AppApplication.getInstance().getUserInfo().hasPassWord;
                // Example: hasPsw "1" opens AlterPsw2Activity directly with an empty old password.
                // Any other value, including null, opens AlterPsw1Activity.
                if(!TextUtils.isEmpty(hasPsw) && "1".equals(hasPsw)){
                    Intent intent = new Intent(SimpleInfoActivity.this, AlterPsw2Activity.class);
                    intent.putExtra("oldpsw", "");
                    startActivityForResult(intent, 115);
                }else{
                    startActivity(new Intent(SimpleInfoActivity.this, AlterPsw1Activity.class));
                }
                break;
            }

            case R.id.rl_phone:
                startActivity(new Intent(SimpleInfoActivity.this, AlterPhoneActivity.class));
                break;


            // Request code 112 is the one onActivityResult checks for the new state.
            case R.id.rl_set_status:
                Intent intent = new Intent(SimpleInfoActivity.this, AlterStatusActivity.class);
                startActivityForResult(intent, 112);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The status screen returns the chosen state in the "state" extra. It is sent to the
        // presenter only when the network is up, which reports back through updateStateSuccess or
        // updateStateFail.
        if(requestCode == 112 && resultCode == Activity.RESULT_OK){
            String state = data.getStringExtra("state");
            if (NetworkUtils.isNetWorkAvailable(AppApplication.getInstance())) {
                presenter.updateTeacherState(state);
            } else {
                showToast("网络连接异常");
            }
        }

        // Runs for every result so a QQ login result reaches this listener's onComplete, onError
        // or onCancel. Without it, the QQ bind never finishes.
        Tencent.onActivityResultData(requestCode,resultCode,data,this);
    }

    @Override
    public void updateStateSuccess() {
        showToast("状态修改成功");
    }

    @Override
    public void updateStateFail() {
        showToast("状态修改失败");
    }


    private void loginQQ(){
        // "all" asks for every permission scope. The outcome arrives through onActivityResult at
        // the IUiListener methods of this activity.
        tencent.login(this,"all",this);
    }


    //发送微信授权
    private void sendWeChatAuth(){
        SendAuth.Req sendAuth = new SendAuth.Req();
        // The scope asks for user-info access. The state is the current time in milliseconds, a
        // value echoed back in the reply. The auth code is read in onEventMainThread from a
        // WeChatMsg event, not in onResp.
        sendAuth.scope = "snsapi_userinfo";
        sendAuth.state = String.valueOf(System.currentTimeMillis());
        // Without WeChat installed nothing is sent, so the switch goes back off.
        if (!wxApi.sendReq(sendAuth)) {
            bindFail("msg");
        }
    }

    /**
     * 弹出是否确定解除绑定
     */
    private void showUnbindDialog(final String type){
        // Only cancelling reaches unBindFail. Confirm uses dismiss, which Android does not report
        // to the OnCancelListener, so the switch stays off while the unbind request runs.
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.dialog_bind_tips, null);
        // 取消
        Button btn_bind, btn_cancel;
        btn_cancel = (Button) contentView.findViewById(R.id.bt_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // Cancelling (button, back or outside) keeps the account bound, so the switch goes back on.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                unBindFail(type);
            }
        });
        // 确定解除绑定
        btn_bind = (Button) contentView.findViewById(R.id.bt_confirm);
        btn_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                cancelBindAction(type);
            }
        });
        dialog.setContentView(contentView);
        // A touch outside counts as a cancel, so it too restores the switch.
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();

    }

    public void cancelBindAction(String modeKey){
        // modeKey is "qq" or "msg". The result comes back through unBindSuccess or unBindFail.
        presenter.unBindThirdCount(modeKey);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super keeps this activity from receiving WeChatMsg events once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(WeChatMsg msg) {
        if(msg!=null){
            presenter.getWXAccessToken(msg.code);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

    }

    @Override
    public void onComplete(Object response) {
        //获取第三方的认证信息
        QQAuthInfo authInfo = JSON.parseObject(response.toString(),QQAuthInfo.class);
        saveQQAuthInfo(authInfo);//保存QQ认证信息
        getQQUserInfo();
    }

    //保存QQ第三方登录认证信息
    private void saveQQAuthInfo(QQAuthInfo mQQAuthInfo){
        try {
            // expires_in is turned into a String because setAccessToken takes it in that form.
            tencent.setAccessToken(mQQAuthInfo.access_token, String.valueOf(mQQAuthInfo.expires_in));
            tencent.setOpenId(mQQAuthInfo.openid);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }


    @Override
    public void onError(UiError uiError) {
        bindFail("qq");
    }

    @Override
    public void onCancel() {
        bindFail("qq");
    }


    @Override
    public void bindSuccess(String bindKey) {
        // Example: after getQQUserInfo sets qqNick to "Tom", bindSuccess("qq") turns QQ on showing
        // "Tom". Any other key does the same for WeChat with wechatNick. Plain setChecked would
        // re-enter the listener and start another login or open the dialog.
        if (!TextUtils.isEmpty(bindKey) && "qq".equals(bindKey)) {
            sb_ios_qq.setCheckedNoEvent(true);
            tv_qq_nick.setText(qqNick);
        } else {
            sb_ios_we_chat.setCheckedNoEvent(true);
            tv_we_chat_nick.setText(wechatNick);
        }
    }

    @Override
    public void bindFail(String bindKey) {
        // Puts the switch back off after a failed or abandoned bind. The nickname text is left as
        // it was.
        if (!TextUtils.isEmpty(bindKey) && "qq".equals(bindKey))
            sb_ios_qq.setCheckedNoEvent(false);
        else
            sb_ios_we_chat.setCheckedNoEvent(false);
    }

    @Override
    public void unBindSuccess(String bindKey) {
        // Clears the shown nickname. qqNick and wechatNick keep their values.
        if (!TextUtils.isEmpty(bindKey) && "qq".equals(bindKey)) {
            sb_ios_qq.setCheckedNoEvent(false);
            tv_qq_nick.setText("");
        } else {
            sb_ios_we_chat.setCheckedNoEvent(false);
            tv_we_chat_nick.setText("");
        }
    }

    @Override
    public void unBindFail(String bindKey) {
        // Restores both the switch and the last known nickname after a cancelled or failed unbind.
        if (!TextUtils.isEmpty(bindKey) && "qq".equals(bindKey)) {
            sb_ios_qq.setCheckedNoEvent(true);
            tv_qq_nick.setText(qqNick);
        } else {
            sb_ios_we_chat.setCheckedNoEvent(true);
            tv_we_chat_nick.setText(wechatNick);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(this,msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    //执行获取微信用户信息接口
    @Override
    public void fetchWeChatUserInfo(String accessToken, String openId) {
        // Passes the WeChat access token and openid to the presenter to fetch the user's profile.
        presenter.fetchWeChatUserInfo(accessToken,openId);
    }

    //绑定微信账号
    @Override
    public void goBindOrRegisterCount(WeChatOpenInfo info) {
        // The nickname is stored before the bind request so bindSuccess can show it. headimgurl is
        // sent as the avatar, with key "msg".
        wechatNick = info.nickname;
        presenter.bindThirdCountLogin(info.openid, info.headimgurl, info.nickname,"msg");
    }

    //获取QQ用户信息
    public void getQQUserInfo(){
        // Must run after saveQQAuthInfo, since the request uses the token stored on tencent.
        UserInfo mInfo = new UserInfo(this,tencent.getQQToken());
        mInfo.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object response) {
                // The profile JSON is parsed into QQUserDetailInfo. The openid comes from the
                // Tencent instance, and figureurl_qq_2 goes in the same slot as WeChat's
                // headimgurl.
                QQUserDetailInfo mUserDetailInfo = JSON.parseObject(response.toString(),QQUserDetailInfo.class);
                mUserDetailInfo.openid = tencent.getOpenId();
                qqNick = mUserDetailInfo.nickname;
                presenter.bindThirdCountLogin(mUserDetailInfo.openid, mUserDetailInfo.figureurl_qq_2, mUserDetailInfo.nickname,"qq");
            }

            @Override
            public void onError(UiError uiError) {
                LogUtil.e("GET_QQ_INFO_ERROR","获取qq用户信息错误");
                // Failure or cancellation of the profile fetch leaves QQ unbound, with its switch
                // back off.
                bindFail("qq");
            }

            @Override
            public void onCancel() {
                LogUtil.e("GET_QQ_INFO_CANCEL","获取qq用户信息取消");
                bindFail("qq");
            }
        });
    }
}
