/*
 * Exercises LoginActivity as reached from MainActivity's Mine tab. It covers the input checks and
 * a successful login that stores a token and sets the user's udid as the XGPushManager account. It
 * also covers a login dropped because the screen closed first, and a refused password.
 */
package com.dormera.teacher.activity;

import android.view.View;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.R;
import com.dormera.teacher.ScreenFlow;
import com.dormera.teacher.TestSupport;
import com.dormera.teacher.util.PrefsUtil;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ScreenFlow {

    @Test public void logsInFromTheMineTabWithPhoneAndPassword() {
        TestSupport.backend();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.btn_mine);
        LoginActivity login = next(main, R.id.tv_un_login, LoginActivity.class);

        // Eight digits fail the phone check; the password check only runs once the phone passes,
        // as the two toasts in order show.
        type(login, R.id.et_phone, "12345678");
        click(login, R.id.btn_login);
        assertEquals("请输入有效的11位手机号码", toast());
        type(login, R.id.et_phone, TestSupport.TEACHER_PHONE);
        click(login, R.id.btn_login);
        assertEquals("请输入密码", toast());

        type(login, R.id.et_psw, TestSupport.TEACHER_PASSWORD);
        click(login, R.id.btn_login);
        back(login, main);
        assertEquals(102, shadowOf(login).getResultCode());
        // The udid comes from the user info the login stored, and the push account set at login
        // must match it.
        String udid = AppApplication.getInstance().getUserInfo().udid;
        assertFalse(PrefsUtil.getUserToken(AppApplication.getInstance()).isEmpty());
        assertEquals(udid, XGPushManager.lastAccount);

        // Logged in, the app went back to the first tab; the Mine tab now shows the teacher.
        click(main, R.id.btn_mine);
        String nickname = AppApplication.getInstance().getUserInfo().nickname;
        // The nickname appears only after the Mine tab's profile request returns, hence waiting
        // instead of asserting at once.
        TestSupport.waitFor(() -> nickname.equals(text(main, R.id.tv_user_name)));
        assertEquals(View.GONE, main.findViewById(R.id.tv_un_login).getVisibility());
    }

    @Test public void leavingBeforeTheServerAnswersDropsTheLogin() throws Exception {
        TestSupport.backend();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.btn_mine);
        LoginActivity login = next(main, R.id.tv_un_login, LoginActivity.class);
        type(login, R.id.et_phone, TestSupport.TEACHER_PHONE);
        type(login, R.id.et_psw, TestSupport.TEACHER_PASSWORD);
        // The login screen closes before the answer arrives, and that answer must not log the user
        // in afterwards.
        leaveBeforeTheAnswer(login, R.id.btn_login, main);
        assertFalse(AppApplication.getInstance().isUserLogin());
    }

    @Test public void aWrongPasswordIsRefused() {
        TestSupport.backend();
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_phone, TestSupport.TEACHER_PHONE);
        type(login, R.id.et_psw, TestSupport.TEACHER_PASSWORD + "9");
        // Cleared so that the wait below sees the refusal's toast and not one left from before.
        ShadowToast.reset();
        click(login, R.id.btn_login);
        TestSupport.waitFor(() -> toast() != null);
        // Only a non-empty message is required; the server's wording is not pinned.
        assertNotEquals("", toast());
        assertFalse(login.isFinishing());
        assertFalse(AppApplication.getInstance().isUserLogin());
    }
}
