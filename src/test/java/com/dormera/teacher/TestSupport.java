/*
 * Holds the helpers every screen test calls. backend() resets the single shared server and
 * repoints the app's URLs at it. waitFor() pumps the Robolectric main looper while background work
 * finishes. loginSeedTeacher() drives the real LoginPresenter with the seed credentials. Tests
 * call backend() before opening screens so that no request goes to an old address.
 */
package com.dormera.teacher;

import android.os.Looper;

import com.dormera.teacher.api.ApiUrls;
import com.dormera.teacher.backend.BackendServer;
import com.dormera.teacher.bean.UserWeChatInfo;
import com.dormera.teacher.bean.WeChatOpenInfo;
import com.dormera.teacher.mvp.view.WeChatLoginView;
import com.dormera.teacher.presenter.LoginPresenter;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the backend stand-in in this JVM, waiting on the app's async calls, and the seed teacher's
 * login.
 */
public class TestSupport {

    public static final String TEACHER_PHONE = "13800138000";
    public static final String TEACHER_PASSWORD = "123456";

    /**
     * The shared stand-in, back at its seed state, with the app pointed at it. ApiClient keeps the base URL of its
     * first use, so every test of one JVM uses this one server.
     */
    public static BackendServer backend() {
        BackendServer server = BackendServer.shared();
        server.reset();
        ApiUrls.baseUrl = server.url();
        // The WeChat API URL goes to the same server, so token and profile exchanges are answered
        // in process as well.
        ApiUrls.weixinApiUrl = server.url();
        return server;
    }

    /** Runs the main looper until cond holds; fails the test after about 10 s. */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Each round first runs the tasks due on the main looper and then checks cond, so a
            // condition met by a just-delivered callback returns at once.
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            // The deadline is checked after cond, so a condition that holds on the last round
            // still passes; fail() throws, which ends the loop.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            try {
                // The short sleep lets other threads make progress between rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Logs the seed teacher in through the app's LoginPresenter, as the login screen does, and waits for its answer
     * (a token stored before, e.g. an expired one, already makes isUserLogin() true).
     */
    public static void loginSeedTeacher() {
        // An array, so that the anonymous view can set the flag from loginSuccess().
        boolean[] done = {false};
        new LoginPresenter(new WeChatLoginView() {
            public void showLoading(String message) {}
            public void hideLoading() {}
            public void showErrorView(String errorMsg) { fail("login failed: " + errorMsg); }
            public void showToast(String msg) {}
            public void fetchWeChatUserInfo(String userId, String accessToken) {}
            public void thirdLogin(UserWeChatInfo weChatInfo) {}
            public void loginSuccess() { done[0] = true; }
            public void goBindOrRegisterCount(WeChatOpenInfo weChatInfo) {}
            public void getQQUserInfo() {}
        }).sendLoginRequest(TEACHER_PHONE, TEACHER_PASSWORD);
        waitFor(() -> done[0] && AppApplication.getInstance().isUserLogin());
    }
}
