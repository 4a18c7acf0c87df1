/*
 * Checks that an expired token logs the teacher out and opens LoginActivity for a result exactly
 * once. A second request with the same expired token arrives late and only stops the refresh
 * spinner. Clock control with pass() and polling with waitFor() order these asynchronous answers.
 */
package com.dormera.teacher.messages;

import android.support.v4.widget.SwipeRefreshLayout;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.R;
import com.dormera.teacher.ScreenFlow;
import com.dormera.teacher.TestSupport;
import com.dormera.teacher.activity.LoginActivity;
import com.dormera.teacher.activity.MainActivity;
import com.dormera.teacher.util.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest extends ScreenFlow {

    @Test public void anExpiredSessionLogsOutAndOpensTheLoginScreenOncePerExpiry() {
        loggedIn();
        // The server forgets its sessions: the stored token has expired.
        TestSupport.backend();
        MainActivity main = open(MainActivity.class);
        TestSupport.waitFor(() -> started(main, LoginActivity.class) != null);
        // Removes one plain started activity from the queue before the for-result intents are
        // read.
        shadowOf(main).getNextStartedActivity();
        // The version check may open the update dialog first.
        ShadowActivity.IntentForResult login;
        // Skips for-result intents until the login one, since the update dialog may have been
        // started before it.
        do {
            login = shadowOf(main).getNextStartedActivityForResult();
        } while (!LoginActivity.class.getName().equals(login.intent.getComponent().getClassName()));
        // The login screen is started with request code 104.
        assertEquals(104, login.requestCode);
        assertEquals("登录失效，请重新登录", toast());
        assertFalse(AppApplication.getInstance().isUserLogin());

        // Another call of the same expiry answered late with the old token opens nothing more.
        PrefsUtil.setUserToken(AppApplication.getInstance(), "expired");
        SwipeRefreshLayout spinner = main.findViewById(R.id.message_SwipeRefresh);
        // The clock is moved on 1100 ms before the resume starts a refresh.
        pass(1100);
        pauseAndResume(main);
        assertTrue(spinner.isRefreshing());
        // The spinner stops a second after the answer came.
        TestSupport.waitFor(() -> {
            pass(100);
            return !spinner.isRefreshing();
        });
        // The late expiry answer opens no second login screen.
        assertNull(started(main, LoginActivity.class));
    }
}
