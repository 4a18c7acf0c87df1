package com.dormera.teacher.messages;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.R;
import com.dormera.teacher.TestSupport;
import com.dormera.teacher.activity.LoginActivity;
import com.dormera.teacher.activity.MainActivity;
import com.dormera.teacher.util.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest extends MessagesFlow {

    @Test public void anExpiredSessionLogsOutAndOpensTheLoginScreenOncePerExpiry() {
        TestSupport.backend();
        TestSupport.loginSeedTeacher();
        // The server forgets its sessions: the stored token has expired.
        TestSupport.backend();
        ActivityController<MainActivity> main = controller(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TestSupport.waitFor(() -> started(main.get(), LoginActivity.class) != null);
        shadowOf(main.get()).getNextStartedActivity();
        // The version check may open the update dialog first.
        ShadowActivity.IntentForResult login;
        do {
            login = shadowOf(main.get()).getNextStartedActivityForResult();
        } while (!LoginActivity.class.getName().equals(login.intent.getComponent().getClassName()));
        assertEquals(104, login.requestCode);
        assertEquals("登录失效，请重新登录", toast());
        assertFalse(AppApplication.getInstance().isUserLogin());

        // Another call of the same expiry answered late with the old token opens nothing more.
        PrefsUtil.setUserToken(AppApplication.getInstance(), "expired");
        SwipeRefreshLayout spinner = main.get().findViewById(R.id.message_SwipeRefresh);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        main.pause().resume();
        idle();
        assertTrue(spinner.isRefreshing());
        waitSpinnerStops(spinner);
        assertNull(started(main.get(), LoginActivity.class));

        // Logged in again, the next expiry is handled again.
        TestSupport.loginSeedTeacher();
        // The login's own reload of the list ends before the server forgets the session again.
        waitSpinnerStops(spinner);
        TestSupport.backend();
        main.pause().resume();
        TestSupport.waitFor(() -> started(main.get(), LoginActivity.class) != null);
        assertFalse(AppApplication.getInstance().isUserLogin());
    }

    /** The spinner stops a second after the answer came; until then no new request is sent. */
    private static void waitSpinnerStops(SwipeRefreshLayout spinner) {
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !spinner.isRefreshing();
        });
    }
}
