/*
 * Covers the app's start: SplashActivity hands over to MainActivity after two seconds on the
 * clock, unless it was left with Back first. MainActivity's three tab buttons each select
 * themselves and show one tagged fragment. Back must be pressed twice to leave. shown() and back()
 * share the fragment-manager and key-event steps.
 */
package com.dormera.teacher.messages;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.dormera.teacher.R;
import com.dormera.teacher.ScreenFlow;
import com.dormera.teacher.TestSupport;
import com.dormera.teacher.activity.MainActivity;
import com.dormera.teacher.activity.SplashActivity;
import com.dormera.teacher.fragment.CaseDemoFragment;
import com.dormera.teacher.fragment.MessageFragment;
import com.dormera.teacher.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends ScreenFlow {

    @Test public void splashRunsOutIntoTheMessagesTab() {
        TestSupport.backend();
        SplashActivity splash = open(SplashActivity.class);
        // At 1900 ms the splash is still open; the next 100 ms reach the 2000 ms hand-over.
        pass(1900);
        assertFalse(splash.isFinishing());
        pass(100);
        assertTrue(splash.isFinishing());

        MainActivity main = next(splash, MainActivity.class);
        assertTrue(main.findViewById(R.id.btn_msg).isSelected());
        assertTrue(shown(main, "msgFrag") instanceof MessageFragment);

        // Left with Back before the two seconds: no main page opens after it.
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        pass(500);
        left.get().onBackPressed();
        left.pause().stop().destroy();
        // 2000 ms more goes well past the original two-second mark, so a pending hand-over would
        // have fired.
        pass(2000);
        assertNull(started(left.get(), MainActivity.class));
    }

    @Test public void eachTabShowsItsFragmentAndBackTwiceLeaves() {
        TestSupport.backend();
        MainActivity main = open(MainActivity.class);
        // Three parallel arrays: index i pairs a button with its fragment tag and type.
        int[] buttons = {R.id.btn_case, R.id.btn_mine, R.id.btn_msg};
        String[] tags = {"caseFrag", "mineFrag", "msgFrag"};
        Class<?>[] types = {CaseDemoFragment.class, MineFragment.class, MessageFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            click(main, buttons[i]);
            for (int b : buttons) {
                // Only the clicked button is selected.
                assertEquals(b == buttons[i], main.findViewById(b).isSelected());
            }
            assertTrue(types[i].isInstance(shown(main, tags[i])));
            for (String other : tags) {
                Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(other);
                // Only the current tag's fragment is visible. The others may be absent (null) or
                // hidden, and both count as not visible.
                assertEquals(other.equals(tags[i]), fragment != null && fragment.isVisible());
            }
        }

        back(main);
        // The first Back only warns with a toast and does not finish.
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    /**
     * Fails unless the fragment with this tag is visible, then returns it for type checks.
     */
    private static Fragment shown(AppCompatActivity main, String tag) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(fragment.isVisible());
        return fragment;
    }

    /**
     * Sends a full down/up pair through dispatchKeyEvent, then idles so the handling and any toast
     * happen before the asserts.
     */
    private static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }
}
