/*
 * Covers the account screens reached from SimpleInfoActivity: changing the password, changing the
 * phone with an SMS code, the work state, and QQ and WeChat binding. Each test logs in first and
 * then shapes the server through direct call() requests, or the stored user through setLocal(). It
 * then checks both the screen and the server's teacher record. Failure paths are driven by making
 * the server's state disagree with the app's.
 */
package com.dormera.teacher.profile;

import android.app.Dialog;
import android.widget.RadioButton;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.R;
import com.dormera.teacher.ScreenFlow;
import com.dormera.teacher.TestSupport;
import com.dormera.teacher.activity.AlterPhone2Activity;
import com.dormera.teacher.activity.AlterPhone3Activity;
import com.dormera.teacher.activity.AlterPhoneActivity;
import com.dormera.teacher.activity.AlterPsw1Activity;
import com.dormera.teacher.activity.AlterPsw2Activity;
import com.dormera.teacher.activity.AlterStatusActivity;
import com.dormera.teacher.activity.SimpleInfoActivity;
import com.dormera.teacher.bean.PingDianUser;
import com.dormera.teacher.bean.event.WeChatMsg;
import com.dormera.teacher.util.AppUtils;
import com.dormera.teacher.util.PrefsUtil;
import com.kyleduo.switchbutton.SwitchButton;
import com.tencent.tauth.Tencent;

import cn.smssdk.SMSSDK;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ScreenFlow {

    @Test public void changesThePasswordAfterTheServerChecksTheOldOne() throws Exception {
        loggedIn();
        // The current password was set with a space at its end.
        String old = TestSupport.TEACHER_PASSWORD + " ";
        // Sets the server password directly to the old one plus a space. Both values are sent as
        // their MD5 and an EC of "0" marks success.
        assertEquals("0", call("updateService/updateTeacherPw", "oldpw", AppUtils.getPasswordMd5(TestSupport.TEACHER_PASSWORD),
                "newpw", AppUtils.getPasswordMd5(old)).getString("EC"));
        SimpleInfoActivity info = open(SimpleInfoActivity.class);
        AlterPsw1Activity step1 = next(info, R.id.rl_alter_psw, AlterPsw1Activity.class);
        type(step1, R.id.et_psw_old, "wrong-password");
        click(step1, R.id.btn_next);
        waitToast("密码错误，请重试");

        // The trailing space must reach the server as typed; trimming it would make the check
        // fail.
        type(step1, R.id.et_psw_old, old);
        AlterPsw2Activity step2 = next(step1, R.id.btn_next, AlterPsw2Activity.class);
        type(step2, R.id.et_psw_new_01, "newpass88");
        type(step2, R.id.et_psw_new_02, "newpass88");
        click(step2, R.id.btn_confirm);
        back(step2, step1);
        assertTrue(step1.isFinishing());
        // A lookup with the new password's MD5 succeeding confirms the server stored it.
        assertEquals("0", call("updateService/findTpassword", "password", AppUtils.getPasswordMd5("newpass88")).getString("EC"));
    }

    @Test public void aFirstPasswordNeedsNoOldOneAndAFailedChangeClosesTheLoadingDialog() throws Exception {
        loggedIn();
        // The app thinks there is no password yet, the server still has one: the change is refused.
        setLocal("hasPassWord", "1");
        SimpleInfoActivity info = open(SimpleInfoActivity.class);
        // Left before the server answers: the closed screen hears nothing of it.
        AlterPsw2Activity left = next(info, R.id.rl_alter_psw, AlterPsw2Activity.class);
        type(left, R.id.et_psw_new_01, "first123");
        type(left, R.id.et_psw_new_02, "first123");
        leaveBeforeTheAnswer(left, R.id.btn_confirm, info);
        assertNull(toast());

        AlterPsw2Activity step2 = next(info, R.id.rl_alter_psw, AlterPsw2Activity.class);
        // With no old password the screen gets an empty "oldpsw" extra, which the server rejects
        // because it still has one.
        assertEquals("", step2.getIntent().getStringExtra("oldpsw"));
        type(step2, R.id.et_psw_new_01, "first123");
        type(step2, R.id.et_psw_new_02, "first123");
        click(step2, R.id.btn_confirm);
        TestSupport.waitFor(() -> "原密码错误".equals(toast()));
        // The loading dialog must be dismissed after the failure, and the screen stays open for
        // another try.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(step2.isFinishing());
    }

    @Test public void changesThePhoneWithThePasswordAndTheSmsCode() throws Exception {
        loggedIn();
        SimpleInfoActivity info = open(SimpleInfoActivity.class);
        AlterPhoneActivity step1 = next(info, R.id.rl_phone, AlterPhoneActivity.class);
        type(step1, R.id.et_psw_old, TestSupport.TEACHER_PASSWORD);
        AlterPhone2Activity step2 = next(step1, R.id.btn_next, AlterPhone2Activity.class);
        // A seven-digit number is rejected locally with startInputPhoneError; no request is made.
        type(step2, R.id.et_phone, "1390013");
        click(step2, R.id.btn_next);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.startInputPhoneError), toast());
        String phone = "13900139000";
        type(step2, R.id.et_phone, phone);
        AlterPhone3Activity step3 = next(step2, R.id.btn_next, AlterPhone3Activity.class);
        // The minute runs out: the resend text asks for a new code, the one that is then typed.
        TestSupport.waitFor(() -> SMSSDK.lastCodeFor(phone) != null);
        // A countdown time of 0 ends the minute at once, so the resend text becomes enabled.
        AppApplication.getInstance().setValidateCodeTime(0);
        TestSupport.waitFor(() -> step3.findViewById(R.id.tv_re_send).isEnabled());
        click(step3, R.id.tv_re_send);
        // Two SMSSDK log lines naming the phone: the first send and the resend.
        assertEquals(2, ShadowLog.getLogsForTag("SMSSDK").stream().filter(l -> l.msg.contains(phone)).count());
        typeCode(step3, R.id.et_psw_old, phone);
        click(step3, R.id.btn_complete);
        back(step3, step2);
        back(step2, step1);
        assertTrue(step1.isFinishing());
        // teacher() reads the server's record, which now holds the new phone.
        assertEquals(phone, teacher().getString("phone"));
    }

    @Test public void setsTheWorkState() throws Exception {
        loggedIn();
        // An empty gender field shows that the state choice does not depend on it.
        setLocal("sex", "");
        SimpleInfoActivity info = open(SimpleInfoActivity.class);
        AlterStatusActivity status = next(info, R.id.rl_set_status, AlterStatusActivity.class);
        String current = AppApplication.getInstance().getUserInfo().state;
        // State "1" maps to the ChangeSexManRb button and anything else to ChangeSexWomanRb.
        int same = "1".equals(current) ? R.id.ChangeSexManRb : R.id.ChangeSexWomanRb;
        int other = same == R.id.ChangeSexManRb ? R.id.ChangeSexWomanRb : R.id.ChangeSexManRb;
        assertTrue(((RadioButton) status.findViewById(same)).isChecked());
        // The state it already has is no change, whatever the gender field holds.
        click(status, same);
        assertFalse(status.isFinishing());
        click(status, other);
        back(status, info);
        TestSupport.waitFor(() -> "状态修改成功".equals(toast()));
        // The state toggles: a current "1" becomes "2", any other value becomes "1".
        String wanted = "1".equals(current) ? "2" : "1";
        assertEquals(wanted, teacher().getString("state"));
        assertEquals(wanted, AppApplication.getInstance().getUserInfo().state);

        // The session has ended meanwhile: the server refuses the change and the screen says so.
        call("loginService/logout", "phone", TestSupport.TEACHER_PHONE);
        AlterStatusActivity again = next(info, R.id.rl_set_status, AlterStatusActivity.class);
        // After the change, same names the previous state, so this click is a real change. It is
        // sent and refused because the session was logged out.
        click(again, same);
        back(again, info);
        TestSupport.waitFor(() -> "状态修改失败".equals(toast()));
    }

    @Test public void bindsAndUnbindsQqAndTheSwitchFollowsCancelAndRefusal() throws Exception {
        loggedIn();
        SimpleInfoActivity info = open(SimpleInfoActivity.class);
        SwitchButton qq = info.findViewById(R.id.sb_ios_qq);
        assertFalse(qq.isChecked());

        // A cancelled QQ sign-in turns the switch back off and asks no unbind.
        Tencent.cancelNextLogin = true;
        qq.performClick();
        idle();
        assertFalse(qq.isChecked());
        // No dialog was ever shown, so no unbind was asked.
        assertNull(ShadowDialog.getLatestDialog());

        qq.performClick();
        TestSupport.waitFor(() -> !text(info, R.id.tv_qq_nick).isEmpty());
        assertTrue(qq.isChecked());
        String nick = text(info, R.id.tv_qq_nick);
        assertEquals(nick, teacher().getString("qq_name"));

        // Cancelling the unbind dialog keeps the account and the switch on.
        qq.performClick();
        // Turning a bound switch off first opens a confirmation dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_cancel).performClick();
        idle();
        assertTrue(qq.isChecked());
        assertEquals(nick, text(info, R.id.tv_qq_nick));

        qq.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        TestSupport.waitFor(() -> text(info, R.id.tv_qq_nick).isEmpty());
        assertFalse(qq.isChecked());
        assertEquals("", teacher().getString("qq_name"));

        // The server refuses to unbind what it does not hold bound: the switch goes back on.
        qq.setCheckedNoEvent(true);
        qq.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        TestSupport.waitFor(() -> "尚未绑定该账号".equals(toast()));
        assertTrue(qq.isChecked());
    }

    @Test public void aQqAccountBoundToAnotherTeacherIsRefused() throws Exception {
        loggedIn();
        // This device's QQ account already belongs to another teacher.
        RuntimeEnvironment.getApplication().getSharedPreferences("qq_account", 0).edit()
                .putString("openid", "QQOTHER").putString("access_token", "QQTOKEN").commit();
        // Registers another teacher bound to QQOTHER, so binding it here is refused.
        assertEquals("0", call("registService/tregister", "phone", "13700137000", "password", "x", "nick", "别人",
                "thirdAccountType", "qq", "openid", "QQOTHER", "thirdAccountName", "别人的QQ").getString("EC"));
        SimpleInfoActivity info = open(SimpleInfoActivity.class);
        SwitchButton qq = info.findViewById(R.id.sb_ios_qq);
        qq.performClick();
        TestSupport.waitFor(() -> "该账号已绑定其他用户".equals(toast()));
        assertFalse(qq.isChecked());
        assertEquals("", text(info, R.id.tv_qq_nick));
    }

    @Test public void bindsWeChatWithTheCodeItsCallbackScreenPosts() throws Exception {
        loggedIn();
        SimpleInfoActivity info = open(SimpleInfoActivity.class);
        SwitchButton weChat = info.findViewById(R.id.sb_ios_we_chat);
        // No WeChat on this device: the request is not sent and the switch goes back off.
        weChat.performClick();
        idle();
        assertFalse(weChat.isChecked());

        // WeChat granted the sign-in: WXEntryActivity posts its code.
        EventBus.getDefault().post(new WeChatMsg("wx-code-1"));
        TestSupport.waitFor(() -> !text(info, R.id.tv_we_chat_nick).isEmpty());
        assertTrue(weChat.isChecked());
        assertEquals(text(info, R.id.tv_we_chat_nick), teacher().getString("msg_name"));

        // The server no longer holds it bound: the refused unbind puts the switch back on, asking WeChat nothing.
        call("loginService/thirdAccountUnBinding", "thirdAccountType", "msg");
        weChat.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        TestSupport.waitFor(() -> "尚未绑定该账号".equals(toast()));
        assertTrue(weChat.isChecked());
    }

    /**
     * Changes one public field of the stored user by reflection and saves it back. An unknown
     * field name throws NoSuchFieldException.
     */
    private static void setLocal(String field, String value) throws Exception {
        PingDianUser user = PrefsUtil.getUserInfo(AppApplication.getInstance());
        PingDianUser.class.getField(field).set(user, value);
        PrefsUtil.saveUserInfos(AppApplication.getInstance(), user);
    }
}
