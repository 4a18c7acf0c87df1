/*
 * Checks two authentication rules on real screens. Register2Activity refuses an SMS code other
 * than the one sent and stays open. A session the server forgets sends the Mine tab to the login
 * screen, twice in a row.
 */
package com.dormera.teacher.activity;

import android.content.Intent;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.R;
import com.dormera.teacher.ScreenFlow;
import com.dormera.teacher.TestSupport;
import com.dormera.teacher.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.smssdk.SMSSDK;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AuthRulesTest extends ScreenFlow {

    @Test public void aWrongSmsCodeIsRefused() {
        TestSupport.backend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Register2Activity.class)
                .putExtra("phone", "13912345678").putExtra("nick", "周老师");
        Register2Activity sms = open(Register2Activity.class, intent);
        String code = SMSSDK.lastCodeFor("13912345678");
        // Types a code sure to differ from the sent one: 0000, or 1111 if 0000 was the code sent.
        type(sms, R.id.et_code, "0000".equals(code) ? "1111" : "0000");
        click(sms, R.id.btn_next);
        waitToast("验证码错误");
        // No password step starts, and the SMS screen stays open for another try.
        assertNull(started(sms, Register3Activity.class));
        assertFalse(sms.isFinishing());
    }

    /** An expired session sends the teacher to the login screen, again after logging in again. */
    @Test public void aSessionExpiresAgainAfterLoggingInAgain() {
        BackendServer server = TestSupport.backend();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.btn_mine);
        LoginActivity login = next(main, R.id.tv_un_login, LoginActivity.class);
        // Two rounds, so the second shows that expiry is detected again after a fresh login, not
        // only the first time.
        for (int expiry = 1; expiry <= 2; expiry++) {
            type(login, R.id.et_phone, TestSupport.TEACHER_PHONE);
            type(login, R.id.et_psw, TestSupport.TEACHER_PASSWORD);
            click(login, R.id.btn_login);
            back(login, main);
            assertTrue(AppApplication.getInstance().isUserLogin());
            // The server restarts and forgets its sessions; the Mine tab's next profile request finds out.
            server.reset();
            // Clears the toasts from the login so that the wait finds the expiry toast.
            ShadowToast.reset();
            pauseAndResume(main);
            waitToast("登录失效，请重新登录");
            assertFalse(AppApplication.getInstance().isUserLogin());
            // The login screen the expiry opened becomes the one the next round types into.
            login = next(main, LoginActivity.class);
        }
    }
}
