/*
 * Walks the forgot-password flow from the login screen: phone check, SMS code, new password, then
 * a login with that password. It also covers leaving the password screen before the server
 * answers, which must show no toast, and then repeating that step from the SMS screen.
 */
package com.dormera.teacher.activity;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.R;
import com.dormera.teacher.ScreenFlow;
import com.dormera.teacher.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FindPswTest extends ScreenFlow {

    @Test public void resetsAForgottenPasswordThenLogsInWithTheNewOne() throws Exception {
        TestSupport.backend();
        String phone = TestSupport.TEACHER_PHONE;
        LoginActivity login = open(LoginActivity.class);
        FindPswActivity find = next(login, R.id.tv_forget_psw, FindPswActivity.class);
        // Ten digits, one short, so the phone check refuses it before any request is sent.
        type(find, R.id.et_phone, "1380013800");
        click(find, R.id.btn_next);
        assertEquals("请输入有效的11位手机号码", toast());
        type(find, R.id.et_phone, phone);

        FindPsw2Activity sms = next(find, R.id.btn_next, FindPsw2Activity.class);
        typeCode(sms, R.id.et_code, phone);
        // Left before the server answers: the closed screen hears nothing of it.
        FindPsw3Activity left = next(sms, R.id.btn_next, FindPsw3Activity.class);
        type(left, R.id.et_psw, "newpass88");
        leaveBeforeTheAnswer(left, R.id.btn_next, sms);
        assertNull(toast());

        // The SMS screen is still open, so a second password screen is reached without a new code.
        FindPsw3Activity password = next(sms, R.id.btn_next, FindPsw3Activity.class);
        type(password, R.id.et_psw, "newpass88");
        click(password, R.id.btn_next);
        back(password, sms);
        back(sms, find);
        close(find, login);
        assertEquals("修改成功，请用新密码登录", toast());

        type(login, R.id.et_phone, phone);
        type(login, R.id.et_psw, "newpass88");
        click(login, R.id.btn_login);
        TestSupport.waitFor(login::isFinishing);
        // 102 is the result code the login screen finishes with after a successful login, as in
        // the other login tests.
        assertEquals(102, shadowOf(login).getResultCode());
        assertTrue(AppApplication.getInstance().isUserLogin());
    }
}
