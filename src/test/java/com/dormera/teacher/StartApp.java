/*
 * Boots the app from its launcher intent under Robolectric on a 360x640 dp xhdpi screen. The
 * splash's delay then elapses on the paused main looper, and whichever activity the splash started
 * is built. That activity's decor view is drawn into an ARGB bitmap and saved as a PNG. A
 * depth-first walk over its view tree collects the texts of shown TextViews. backend() runs first
 * so that the app's requests reach the in-process server.
 */
package com.dormera.teacher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way a phone would, with Robolectric as its host: the backend stand-in runs in process, the
 * launcher's intent opens the splash, its 2 s run out, and the screen that then shows is written to
 * target/screens/start.png with its visible texts printed. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.backend();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(launchedClass(launch), launch).setup().get();
        // Advances the paused looper's clock by 2.5 s, past the splash's 2 s, so its delayed start
        // of the next screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // Robolectric records started intents instead of launching them; null means the splash
        // started nothing, and the splash itself is what gets captured.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            // visible() attaches the window, so the decor view is laid out and has a size for the
            // bitmap.
            activity = Robolectric.buildActivity(launchedClass(next), next).setup().visible().get();
        }
        // A condition that is already true idles the main looper once, which runs the tasks the
        // new screen posted.
        TestSupport.waitFor(() -> true);

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        List<String> texts = new ArrayList<>();
        visibleTexts(root, texts);
        System.out.println("Showing: " + activity.getClass().getName() + " (" + out + ")");
        System.out.println("Texts: " + texts);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launchedClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void visibleTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
