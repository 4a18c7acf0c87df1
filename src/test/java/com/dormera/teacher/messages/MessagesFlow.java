package com.dormera.teacher.messages;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dormera.teacher.TestSupport;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opens screens as the system would and destroys them after each test, so no closed screen stays
 * subscribed to EventBus.
 */
abstract class MessagesFlow {

    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @After public void closeScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).get().isDestroyed()) {
                screens.get(i).pause().stop().destroy();
            }
        }
    }

    <T extends Activity> ActivityController<T> controller(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller;
    }

    <T extends Activity> T open(Class<T> type) {
        return controller(type, new Intent(RuntimeEnvironment.getApplication(), type)).get();
    }

    /** Opens the screen of this type that from started (screens of other types are skipped). */
    <T extends Activity> T next(Activity from, Class<T> type) {
        TestSupport.waitFor(() -> started(from, type) != null);
        return controller(type, shadowOf(from).getNextStartedActivity()).get();
    }

    static Intent started(Activity from, Class<?> type) {
        Intent intent;
        while ((intent = shadowOf(from).peekNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
            shadowOf(from).getNextStartedActivity();
        }
        return null;
    }

    static void click(View view) {
        idle();
        view.performClick();
        idle();
    }

    static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** Scrolls the list to its last row, as a finger would, which asks for the next page. */
    static void scrollToEnd(ListView list) {
        idle();
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Waits until the list shows count rows. */
    static void waitRows(ListView list, int count) {
        TestSupport.waitFor(() -> list.getAdapter().getCount() == count);
        idle();
        assertEquals(count, list.getAdapter().getCount());
    }

    /** The text of view id in row position of the list. */
    static String rowText(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getLatestToast() == null ? null : ShadowToast.getTextOfLatestToast();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
