package com.dormera.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dormera.teacher.TestSupport;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Walks the app's screens as the system would: opens each screen another one starts, hands a
 * finished screen's result back to its opener (which pauses and resumes around it) and destroys
 * it, so EventBus and SMS handlers of closed screens are gone as on a phone.
 */
abstract class AuthFlow {

    private final Map<Activity, ActivityController<? extends Activity>> screens = new HashMap<>();
    private final List<Activity> order = new ArrayList<>();

    @After public void closeScreens() {
        for (int i = order.size() - 1; i >= 0; i--) {
            if (!order.get(i).isDestroyed()) {
                screens.get(order.get(i)).destroy();
            }
        }
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.put(controller.get(), controller);
        order.add(controller.get());
        return controller.get();
    }

    <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Opens the next screen of this type that from started (others, e.g. the update dialog, are skipped). */
    <T extends Activity> T next(Activity from, Class<T> type) {
        TestSupport.waitFor(() -> started(from, type, false) != null);
        return open(type, started(from, type, true));
    }

    static Intent started(Activity from, Class<?> type, boolean take) {
        Intent intent;
        while ((intent = shadowOf(from).peekNextStartedActivity()) != null) {
            if (intent.getComponent().getClassName().equals(type.getName())) {
                return take ? shadowOf(from).getNextStartedActivity() : intent;
            }
            shadowOf(from).getNextStartedActivity();
        }
        return null;
    }

    /** Waits for child (started for a result) to close, returns its result to parent and resumes parent. */
    void back(Activity child, Activity parent) {
        close(child, parent, true);
    }

    /** The same for a child started without asking for a result. */
    void close(Activity child, Activity parent) {
        close(child, parent, false);
    }

    private void close(Activity child, Activity parent, boolean result) {
        TestSupport.waitFor(child::isFinishing);
        screens.get(parent).pause();
        if (result) {
            shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        }
        screens.get(parent).resume();
        screens.get(child).pause().stop().destroy();
        idle();
    }

    /** The screen goes to the background and comes back, e.g. after the screen off. */
    void resume(Activity screen) {
        screens.get(screen).pause().resume();
        idle();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static void click(Activity screen, int id) {
        idle();
        View view = screen.findViewById(id);
        assertNotNull(view);
        view.performClick();
        idle();
    }

    /** A click the screen guards with FastClickUtils (one per second). */
    static void slowClick(Activity screen, int id) throws InterruptedException {
        Thread.sleep(1000);
        click(screen, id);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void waitToast(String text) {
        TestSupport.waitFor(() -> text.equals(toast()));
    }

    /** Text of the latest toast, plain or with an icon. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : textIn(toast.getView());
    }

    private static String textIn(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
