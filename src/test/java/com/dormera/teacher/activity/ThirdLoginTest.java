/*
 * Covers QQ and WeChat sign-in from LoginActivity against the in-process server. An account not
 * yet linked goes to ThirdLoginBindPhoneActivity, where a phone and SMS code link or register it;
 * a linked account logs straight in. WeChat answers arrive as intents shaped like the WeChat
 * app's, built by weChatAnswer() and opened either at WXEntryActivity or directly at the login
 * screen. Further tests show the failure toast for each sign-in step with the server down, and
 * drive LoginPresenter's QQ bind and unbind for a logged-in teacher.
 */
package com.dormera.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.R;
import com.dormera.teacher.ScreenFlow;
import com.dormera.teacher.TestSupport;
import com.dormera.teacher.bean.PingDianUser;
import com.dormera.teacher.bean.ThirdBindBean;
import com.dormera.teacher.mvp.view.BindRegisterView;
import com.dormera.teacher.presenter.LoginPresenter;
import com.dormera.teacher.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThirdLoginTest extends ScreenFlow {

    @Test public void qqLinksToAnExistingAccountThenLogsStraightIn() {
        TestSupport.backend();
        LoginActivity login = open(LoginActivity.class);
        // The first QQ sign-in has no linked account, so the bind screen opens with the QQ profile
        // in its bean extra.
        ThirdLoginBindPhoneActivity bind = next(login, R.id.iv_qq_login, ThirdLoginBindPhoneActivity.class);
        ThirdBindBean bean = bean(bind);
        assertEquals("qq", bean.platform);
        assertTrue(bean.nickname.startsWith("QQ用户"));
        assertFalse(bean.headurl.isEmpty());
        // Linking to the seed teacher's phone logs in as that teacher.
        link(bind, TestSupport.TEACHER_PHONE);
        back(bind, login);
        assertEquals(102, shadowOf(login).getResultCode());
        assertEquals(TestSupport.TEACHER_PHONE, AppApplication.getInstance().getUserInfo().phone);

        // Logging out keeps the server-side link, so the second QQ sign-in finishes the login
        // screen without the bind step.
        AppApplication.getInstance().userLogOut();
        LoginActivity again = open(LoginActivity.class);
        click(again, R.id.iv_qq_login);
        TestSupport.waitFor(again::isFinishing);
        assertEquals(102, shadowOf(again).getResultCode());
        assertNull(started(again, ThirdLoginBindPhoneActivity.class));
        assertTrue(AppApplication.getInstance().isUserLogin());
    }

    @Test public void weChatAnswersThroughWXEntryAndANewPhoneRegisters() {
        TestSupport.backend();
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.iv_wechat_login);
        // The click only sends the request; the answer comes as an intent opened at
        // WXEntryActivity, after which the login screen goes on to the bind screen.
        open(WXEntryActivity.class, weChatAnswer(WXEntryActivity.class, BaseResp.ErrCode.ERR_OK, "wx-code-1"));
        ThirdLoginBindPhoneActivity bind = next(login, ThirdLoginBindPhoneActivity.class);
        ThirdBindBean bean = bean(bind);
        // The bind bean marks WeChat with platform msg.
        assertEquals("msg", bean.platform);
        assertFalse(bean.nickname.isEmpty());
        assertFalse(bean.headurl.isEmpty());
        // A phone other than the seed teacher's, so binding registers a new account and logs it
        // in.
        link(bind, "15012345678");
        back(bind, login);
        assertEquals(102, shadowOf(login).getResultCode());
        assertTrue(AppApplication.getInstance().isUserLogin());
    }

    @Test public void weChatOpeningTheLoginScreenLeadsToBindingOrRegistration() {
        TestSupport.backend();
        // A cancelled sign-in leads nowhere.
        LoginActivity cancelled = open(LoginActivity.class, weChatAnswer(LoginActivity.class, BaseResp.ErrCode.ERR_USER_CANCEL, null));
        LoginActivity login = open(LoginActivity.class, weChatAnswer(LoginActivity.class, BaseResp.ErrCode.ERR_OK, "wx-code-2"));
        ThirdLoginBindPhoneActivity bind = next(login, ThirdLoginBindPhoneActivity.class);
        assertNull(started(cancelled, ThirdLoginBindPhoneActivity.class));
        assertEquals("msg", bean(bind).platform);
        // The register button closes the bind screen, and the login screen then opens
        // RegisterActivity.
        click(bind, R.id.btn_go_register);
        back(bind, login);
        next(login, RegisterActivity.class);
    }

    @Test public void theBindScreenOpenedThroughItsCallingIntentLinksTheAccount() {
        TestSupport.backend();
        ThirdBindBean bean = new ThirdBindBean();
        bean.openid = "QQCALLER";
        bean.nickname = "QQ用户CALL";
        // getCallingIntent carries the bean, so the screen works without a login screen before it.
        ThirdLoginBindPhoneActivity bind = open(ThirdLoginBindPhoneActivity.class,
                ThirdLoginBindPhoneActivity.getCallingIntent(RuntimeEnvironment.getApplication(), bean));
        // The server cannot be reached: the user is told and can bind again.
        TestSupport.backend().down = true;
        link(bind, TestSupport.TEACHER_PHONE);
        waitToast("请求失败，请重试");
        TestSupport.backend().down = false;
        // The phone and code typed by link() are still in place, so only the bind button is
        // pressed again.
        click(bind, R.id.btn_bind);
        TestSupport.waitFor(bind::isFinishing);
        assertEquals(102, shadowOf(bind).getResultCode());
    }

    @Test public void failedSignInStepsAreShown() {
        // Down from the start, so every step below fails on its first request.
        TestSupport.backend().down = true;
        // WeChat's code cannot be exchanged for a token.
        LoginActivity login = open(LoginActivity.class, weChatAnswer(LoginActivity.class, BaseResp.ErrCode.ERR_OK, "wx-code-3"));
        waitToast("请求失败，请重试");
        // Nor can the WeChat profile be fetched.
        ShadowToast.reset();
        // Calls the profile step directly, since the failed exchange above does not lead on to it.
        login.fetchWeChatUserInfo("wxtoken-o-wx-code-3", "o-wx-code-3");
        waitToast("请求失败，请重试");
        // Nor can QQ sign in.
        ShadowToast.reset();
        click(login, R.id.iv_qq_login);
        waitToast("请求失败，请重试");
        // Nor can the phone and password.
        ShadowToast.reset();
        type(login, R.id.et_phone, TestSupport.TEACHER_PHONE);
        type(login, R.id.et_psw, TestSupport.TEACHER_PASSWORD);
        click(login, R.id.btn_login);
        waitToast("请求失败，请重试");
        // None of the failures closes the login screen.
        assertFalse(login.isFinishing());
    }

    @Test public void theLoginPresenterBindsAndUnbindsQqForTheLoggedInTeacher() throws Exception {
        loggedIn();
        // Set by showToast, bindSuccess or unBindSuccess, so null means no answer yet.
        String[] answer = {null};
        LoginPresenter presenter = new LoginPresenter(new BindRegisterView() {
            public void showLoading(String message) {}
            public void hideLoading() {}
            public void showErrorView(String errorMsg) {}
            public void showToast(String msg) { answer[0] = msg; }
            public void registerSuccess(PingDianUser user) {}
            public void goFullFillInfoAndRegister() {}
            public void bindSuccess(String msg) { answer[0] = "bound"; }
            public void unBindSuccess(String msg) { answer[0] = "unbound"; }
        });
        presenter.bindThirdCountLogin("QQ1", "", "QQ用户1", "qq");
        TestSupport.waitFor(() -> answer[0] != null);
        // The bind is checked on the server's record, not only on the kind of answer.
        assertEquals("QQ用户1", teacher().getString("qq_name"));
        // Cleared so that the next wait needs a new answer.
        answer[0] = null;
        presenter.unBindThirdCount("qq");
        TestSupport.waitFor(() -> answer[0] != null);
        assertEquals("unbound", answer[0]);
        // Unbinding leaves qq_name empty.
        assertEquals("", teacher().getString("qq_name"));
    }

    /**
     * The bind screen receives its profile under the bean extra.
     */
    private static ThirdBindBean bean(Activity bind) {
        return (ThirdBindBean) bind.getIntent().getSerializableExtra("bean");
    }

    /**
     * The same steps a user takes: phone, request a code, type the code that was sent, bind.
     */
    private static void link(ThirdLoginBindPhoneActivity bind, String phone) {
        type(bind, R.id.et_phone, phone);
        click(bind, R.id.tv_get_code);
        typeCode(bind, R.id.et_code, phone);
        click(bind, R.id.btn_bind);
    }

    /** WeChat's sign-in answer as the WeChat app sends it to the requesting app. */
    private static Intent weChatAnswer(Class<?> target, int errCode, String code) {
        // The response carries errCode and code; toBundle writes them into the extras that the SDK
        // reads back on the receiving side.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        // Adds the extras a message from the WeChat app carries alongside the response.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), target).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm");
        // The checksum WeChat signs its messages with (the SDK's own routine).
        return intent.putExtra("_mmessage_checksum",
                com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
    }
}
