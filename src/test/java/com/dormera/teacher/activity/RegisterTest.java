/*
 * Registers a new account through RegisterActivity, Register2Activity and Register3Activity. The
 * flow includes a nickname check, an SMS code and its resend, and a failed attempt while the
 * server is down. Afterwards the stored token must let MainActivity load the new profile.
 */
package com.dormera.teacher.activity;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.R;
import com.dormera.teacher.ScreenFlow;
import com.dormera.teacher.TestSupport;
import com.dormera.teacher.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.smssdk.SMSSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends ScreenFlow {

    static final String PHONE = "13912345678";

    @Test public void registersWithNicknamePhoneSmsCodeAndPassword() throws Exception {
        BackendServer server = TestSupport.backend();
        LoginActivity login = open(LoginActivity.class);
        RegisterActivity register = next(login, R.id.tv_register_now, RegisterActivity.class);
        type(register, R.id.et_phone, PHONE);
        click(register, R.id.btn_next);
        // The nickname is checked after a valid phone, so the missing nickname is the only error
        // left.
        assertEquals("请输入昵称", toast());
        type(register, R.id.et_nick, "周老师");

        // The code is sent on opening; once the countdown has run out it can be sent again.
        Register2Activity sms = next(register, R.id.btn_next, Register2Activity.class);
        TestSupport.waitFor(() -> SMSSDK.lastCodeFor(PHONE) != null);
        assertFalse(sms.findViewById(R.id.tv_validate_time).isEnabled());
        // Zeroes the shared countdown so the resend button enables without waiting out its time.
        AppApplication.getInstance().setValidateCodeTime(0);
        TestSupport.waitFor(() -> sms.findViewById(R.id.tv_validate_time).isEnabled());
        click(sms, R.id.tv_validate_time);
        // Resending disables the button again.
        assertFalse(sms.findViewById(R.id.tv_validate_time).isEnabled());
        typeCode(sms, R.id.et_code, PHONE);
        Register3Activity password = next(sms, R.id.btn_next, Register3Activity.class);
        type(password, R.id.et_psw, "abc12345");
        // With the server down the registration fails and the screen says so.
        server.down = true;
        slowClick(password, R.id.btn_next);
        waitToast("注册失败，请重试");
        server.down = false;
        slowClick(password, R.id.btn_next);
        back(password, sms);
        back(sms, register);
        back(register, login);
        // 102 is the code every successful login path leaves the login screen with.
        assertEquals(102, shadowOf(login).getResultCode());
        assertTrue(AppApplication.getInstance().isUserLogin());

        // The stand-in knows the new account: the Mine tab loads it with the stored token.
        MainActivity main = open(MainActivity.class);
        click(main, R.id.btn_mine);
        TestSupport.waitFor(() -> "周老师".equals(text(main, R.id.tv_user_name)));
        // udid is filled from the profile the Mine tab loaded.
        assertNotNull(AppApplication.getInstance().getUserInfo().udid);
    }
}
