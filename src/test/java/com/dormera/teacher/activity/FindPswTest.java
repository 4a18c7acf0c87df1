package com.dormera.teacher.activity;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.R;
import com.dormera.teacher.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.smssdk.SMSSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FindPswTest extends AuthFlow {

    @Test public void resetsAForgottenPasswordThenLogsInWithTheNewOne() {
        TestSupport.backend();
        String phone = TestSupport.TEACHER_PHONE;
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_forget_psw);
        FindPswActivity find = next(login, FindPswActivity.class);
        type(find, R.id.et_phone, "1380013800");
        click(find, R.id.btn_next);
        assertEquals("请输入有效的11位手机号码", toast());
        type(find, R.id.et_phone, phone);
        click(find, R.id.btn_next);

        FindPsw2Activity sms = next(find, FindPsw2Activity.class);
        TestSupport.waitFor(() -> SMSSDK.lastCodeFor(phone) != null);
        type(sms, R.id.et_code, SMSSDK.lastCodeFor(phone));
        click(sms, R.id.btn_next);
        FindPsw3Activity password = next(sms, FindPsw3Activity.class);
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
        assertEquals(102, shadowOf(login).getResultCode());
        assertTrue(AppApplication.getInstance().isUserLogin());
    }
}
