package com.dormera.teacher.comment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dormera.teacher.R;
import com.dormera.teacher.TestSupport;
import com.dormera.teacher.activity.MainActivity;
import com.dormera.teacher.activity.MyCommentActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Walks the screens as the system would: opens what a screen starts, pauses the opener meanwhile
 * and resumes it when the child finishes.
 */
abstract class CommentFlow {

    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @After public void closeScreens() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).get().isDestroyed()) {
                screens.get(i).destroy();
            }
        }
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        idle();
        return controller.get();
    }

    /** The seed teacher, logged in, opens Mine → 我的评价. */
    MyCommentActivity openMyComments() {
        TestSupport.backend();
        TestSupport.loginSeedTeacher();
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main.findViewById(R.id.btn_mine));
        click(main.findViewById(R.id.rl_my_comment));
        return next(main, MyCommentActivity.class);
    }

    /** Opens the screen of this type that from started (others are skipped); from is paused meanwhile. */
    <T extends Activity> T next(Activity from, Class<T> type) {
        TestSupport.waitFor(() -> {
            Intent intent = shadowOf(from).peekNextStartedActivity();
            if (intent != null && !intent.getComponent().getClassName().equals(type.getName())) {
                shadowOf(from).getNextStartedActivity();
            }
            return intent != null && intent.getComponent().getClassName().equals(type.getName());
        });
        controller(from).pause();
        return open(type, shadowOf(from).getNextStartedActivity());
    }

    /** Waits for child to finish, then closes it and resumes from. */
    void back(Activity child, Activity from) {
        TestSupport.waitFor(child::isFinishing);
        controller(child).pause().stop().destroy();
        controller(from).resume();
        idle();
    }

    private ActivityController<? extends Activity> controller(Activity activity) {
        for (ActivityController<? extends Activity> c : screens) {
            if (c.get() == activity) {
                return c;
            }
        }
        throw new IllegalStateException("not opened here: " + activity);
    }

    /** Waits for a list to hold count rows. */
    static void waitRows(ListView list, int count) {
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
    }

    /** Taps a row as the list would. */
    static void tapRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** Scrolls the list to its last row and lets it lay out, which is where it asks for more. */
    static void scrollToEnd(ListView list) {
        list.setSelection(list.getAdapter().getCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        idle();
    }

    static void click(View view) {
        idle();
        assertNotNull(view);
        view.performClick();
        idle();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The dialog shown last, once it is showing. */
    static Dialog dialog() {
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The first view of this type under root. */
    static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass on the main thread (timers, animations, playback). */
    static void pass(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
