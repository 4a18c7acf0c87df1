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
        assertEquals(104, shadowOf(main.get()).getNextStartedActivityForResult().requestCode);
        assertEquals("登录失效，请重新登录", toast());
        assertFalse(AppApplication.getInstance().isUserLogin());

        // Another call of the same expiry answered late with the old token opens nothing more.
        PrefsUtil.setUserToken(AppApplication.getInstance(), "expired");
        SwipeRefreshLayout spinner = main.get().findViewById(R.id.message_SwipeRefresh);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        main.pause().resume();
        idle();
        assertTrue(spinner.isRefreshing());
        // The spinner stops a second after the answer came.
        TestSupport.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !spinner.isRefreshing();
        });
        assertNull(started(main.get(), LoginActivity.class));

        // Logged in again, the next expiry is handled again.
        TestSupport.loginSeedTeacher();
        TestSupport.backend();
        main.pause().resume();
        TestSupport.waitFor(() -> started(main.get(), LoginActivity.class) != null);
        assertFalse(AppApplication.getInstance().isUserLogin());
    }
}
