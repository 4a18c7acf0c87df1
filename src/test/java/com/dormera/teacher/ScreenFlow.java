/*
 * Base class for Robolectric tests that drive the app's activities step by step. Every activity
 * opened goes into a list of controllers. next, back, close and pauseAndResume look controllers up
 * in that list to move activities through their lifecycle, and closeScreens tears them down after
 * each test. Helpers for clicks, typing, lists, toasts, dialogs and the photo picker wrap view
 * calls with idle, so queued main-thread work has run. call and serverState reach the
 * BackendServer directly for checks that no screen shows.
 */
package com.dormera.teacher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dormera.teacher.activity.MainActivity;
import com.dormera.teacher.activity.MyCommentActivity;
import com.dormera.teacher.activity.UnCommentCompDetailActivity;
import com.dormera.teacher.backend.BackendServer;
import com.dormera.teacher.util.CommonUtil;
import com.dormera.teacher.util.MessageUtil;
import com.dormera.teacher.util.PrefsUtil;
import com.dormera.teacher.widget.cropper.CropImageActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.smssdk.SMSSDK;
import me.iwf.photopicker.PhotoPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Walks the app's screens as the system would: opens each screen another one starts and pauses the opener
 * meanwhile, hands a finished screen's result back to its opener, resumes it and destroys the finished one. After
 * each test every screen still open is destroyed, so EventBus and SMS handlers of closed screens are gone as on a
 * phone.
 */
public abstract class ScreenFlow {

    /**
     * Controllers in the order their activities were opened. controller looks activities up here,
     * and closeScreens walks it backwards.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /** The phone's external storage: one for the run, as StoragePaths keeps the path it first found. */
    private static Path storage;

    /**
     * Each test starts as a new app process on the same phone: the app's static state, which outlives a test in
     * this JVM, is back at its start values, and the app's external files are where StoragePaths points.
     */
    @Before public void freshProcess() throws Exception {
        // The temporary directory is created by the first test only; later tests reuse the same
        // path.
        if (storage == null) {
            storage = Files.createTempDirectory("teacher-storage");
        }
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        // Static fields keep their values between tests in one JVM. Both are reset here:
        // sessionFailCode, and CommonUtil's private lastClickTime through reflection, so no click
        // time from an earlier test carries over.
        MessageUtil.sessionFailCode = "0";
        Field lastClick = CommonUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
    }

    @After public void closeScreens() {
        // Closed newest first, the reverse of the order they were opened, as a back stack unwinds.
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).close();
        }
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        // create runs alone first, so that isFinishing can be checked before the rest of the
        // lifecycle.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        screens.add(controller);
        // As on a phone, a screen that finishes in onCreate is not started or shown.
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        // Runs the main-looper work posted during startup before the caller inspects the screen.
        idle();
        return controller.get();
    }

    protected <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Opens the next screen of this type that from started (others, e.g. the update dialog, are skipped). */
    protected <T extends Activity> T next(Activity from, Class<T> type) {
        // Waits until from has started an activity of this type, dropping any others started
        // before it. Then from is paused, as the system pauses the opener before the new screen
        // appears.
        TestSupport.waitFor(() -> started(from, type) != null);
        controller(from).pause();
        // getNextStartedActivity takes the matched intent off the queue, so a later next finds the
        // intent after it.
        return open(type, shadowOf(from).getNextStartedActivity());
    }

    /** Clicks id on from and opens the screen of this type it starts. */
    protected <T extends Activity> T next(Activity from, int id, Class<T> type) {
        click(from, id);
        return next(from, type);
    }

    /** The next started screen if it is of this type (others before it are skipped), else null. */
    protected static Intent started(Activity from, Class<?> type) {
        Intent intent;
        // Peeks without taking, so a matching intent stays queued for next, while non-matching
        // ones are taken and dropped. An intent with no component, only an action, never matches.
        while ((intent = shadowOf(from).peekNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
            shadowOf(from).getNextStartedActivity();
        }
        return null;
    }

    /** Waits for child (started for a result) to close, returns its result to parent and resumes parent. */
    protected void back(Activity child, Activity parent) {
        close(child, parent, true);
    }

    /** The same for a child started without asking for a result. */
    protected void close(Activity child, Activity parent) {
        close(child, parent, false);
    }

    /**
     * The order follows the system: the child pauses, the parent gets the result before it
     * resumes, and then the child is destroyed.
     */
    private void close(Activity child, Activity parent, boolean result) {
        TestSupport.waitFor(child::isFinishing);
        controller(child).pause();
        if (result) {
            // The child's own start intent is passed as the request, which receiveResult matches
            // to the parent's startActivityForResult call.
            shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        }
        controller(parent).resume();
        controller(child).close();
        idle();
    }

    /** The screen goes to the background and comes back, e.g. after the screen off. */
    protected void pauseAndResume(Activity screen) {
        controller(screen).pause().resume();
        idle();
    }

    private ActivityController<? extends Activity> controller(Activity activity) {
        for (ActivityController<? extends Activity> c : screens) {
            if (c.get() == activity) {
                return c;
            }
        }
        // Only activities opened through open have controllers, so any other activity is rejected
        // here.
        throw new IllegalStateException("not opened here: " + activity);
    }

    /** The seed teacher, logged in. */
    protected static void loggedIn() {
        TestSupport.backend();
        TestSupport.loginSeedTeacher();
    }

    /** The seed teacher, logged in, on the Mine tab. */
    protected MainActivity mineTab() {
        loggedIn();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.btn_mine);
        return main;
    }

    /** The seed teacher, logged in, opens Mine → 我的评价. */
    protected MyCommentActivity myComments() {
        return next(mineTab(), R.id.rl_my_comment, MyCommentActivity.class);
    }

    /** Opens row of the 待点评 list of my and waits for the composition of this title to show. */
    protected UnCommentCompDetailActivity pending(MyCommentActivity my, int row, String title) {
        ListView list = my.findViewById(R.id.un_comment_listView);
        // Waits for exactly ten rows before tapping.
        waitRows(list, 10);
        tapRow(list, row);
        UnCommentCompDetailActivity detail = next(my, UnCommentCompDetailActivity.class);
        // Waits on the title, so the detail's data has loaded and not just its layout.
        TestSupport.waitFor(() -> text(detail, R.id.tv_comp_title).equals(title));
        return detail;
    }

    /** Taps row on screen, picks a new photo in the system picker and confirms the crop. */
    protected void pickPhoto(Activity screen, int row, int color) throws IOException {
        // Granted before the click, so the screen reaches the picker without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA");
        click(screen, row);
        File photo = File.createTempFile("camera", ".jpg");
        // A 320x240 JPEG filled with the caller's colour is written to a temporary file and
        // becomes the picked photo.
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        CropImageActivity crop = pick(screen, photo);
        click(crop, R.id.widget_crop_sure);
        // The crop screen was started for a result, so its result goes back to screen, which
        // resumes.
        back(crop, screen);
    }

    /** Picks file in the picker screen has opened and opens the crop screen it then starts. */
    protected CropImageActivity pick(Activity screen, File file) {
        PhotoPickerActivity picker = next(screen, PhotoPickerActivity.class);
        // The picker starts a GET_CONTENT request of its own. It is answered here directly with
        // RESULT_OK and the file's URI.
        Intent pick = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The picker closes with its result to screen, and screen then starts the crop screen.
        back(picker, screen);
        return next(screen, CropImageActivity.class);
    }

    /** A file that holds no picture. */
    protected static File notAPicture() throws IOException {
        File file = File.createTempFile("notes", ".jpg");
        Files.writeString(file.toPath(), "not a picture");
        return file;
    }

    /** The user grants, in the system's dialog, the permissions screen asked for last. */
    protected static void grantAsked(Activity screen) {
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // Granted on the application first, so any permission check the screen makes afterwards
        // also passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // All PERMISSION_GRANTED (0).
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        idle();
    }

    /** One call to the stand-in as the app makes it, with this session's token and udid. */
    protected static JSONObject call(String path, Object... keyValues) throws IOException {
        // Builds the body the app sends: a JSON object whose BM field holds token, udid and the
        // given pairs. keyValues must alternate String keys and their values.
        JSONObject bm = new JSONObject();
        bm.put("token", PrefsUtil.getUserToken(AppApplication.getInstance()));
        bm.put("udid", AppApplication.getInstance().getUserInfo().udid);
        for (int i = 0; i < keyValues.length; i += 2) {
            bm.put((String) keyValues[i], keyValues[i + 1]);
        }
        // Posts to the backend's pingdian/rest path; setDoOutput makes HttpURLConnection send a
        // POST.
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.shared().url() + "/pingdian/rest/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(new JSONObject().fluentPut("BM", bm).toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        // The whole answer is parsed as UTF-8 JSON. For an error status, getInputStream throws
        // IOException.
        return JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** The stand-in's whole state, for what no call of the app reads back. */
    protected static JSONObject serverState() throws Exception {
        // Reads two private fields through reflection: BackendServer's api, then that object's
        // state. The state object itself is returned, so a caller sees later changes and can alter
        // it.
        Field api = BackendServer.class.getDeclaredField("api");
        api.setAccessible(true);
        Object teacherApi = api.get(BackendServer.shared());
        Field state = teacherApi.getClass().getDeclaredField("state");
        state.setAccessible(true);
        return (JSONObject) state.get(teacherApi);
    }

    /**
     * Clicks id on screen and goes back to parent while the stand-in holds its answer back, as a slow server would;
     * the answer comes after. Toasts are cleared first.
     */
    protected void leaveBeforeTheAnswer(Activity screen, int id, Activity parent) throws Exception {
        Field api = BackendServer.class.getDeclaredField("api");
        api.setAccessible(true);
        ShadowToast.reset();
        // The click, the back press and the return to parent all happen while the api object's
        // monitor is held. The answer comes only after the monitor is released.
        synchronized (api.get(BackendServer.shared())) {
            click(screen, id);
            click(screen, R.id.rl_back);
            back(screen, parent);
        }
        // Fifty 20 ms sleeps, about one second, each followed by an idle, let the late answer
        // arrive and its main-thread callbacks run.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /** The teacher as the stand-in holds it. */
    protected static JSONObject teacher() throws IOException {
        return call("updateService/getTeacher").getJSONObject("BM");
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Types the SMS code sent to phone into field, once it has been sent. */
    protected static void typeCode(Activity screen, int field, String phone) {
        // Waits until SMSSDK reports a code sent to phone, then types that latest code.
        TestSupport.waitFor(() -> SMSSDK.lastCodeFor(phone) != null);
        type(screen, field, SMSSDK.lastCodeFor(phone));
    }

    protected static void click(View view) {
        // Idles both before and after, so the click acts on settled views and its effects have run
        // when it returns.
        idle();
        assertNotNull(view);
        view.performClick();
        idle();
    }

    protected static void click(Activity screen, int id) {
        idle();
        click(screen.findViewById(id));
    }

    /** A click the screen guards with FastClickUtils (one per second). */
    protected static void slowClick(View view) throws InterruptedException {
        // 1100 ms is just over the one-second guard, so the guarded click is not ignored.
        Thread.sleep(1100);
        click(view);
    }

    protected static void slowClick(Activity screen, int id) throws InterruptedException {
        Thread.sleep(1100);
        click(screen, id);
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Text of the latest toast, plain or with an icon. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // makeText toasts have text. A toast with a custom view has none, so the first TextView in
        // its view is read.
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null) {
            return text;
        }
        TextView view = find(toast.getView(), TextView.class);
        return view == null ? null : view.getText().toString();
    }

    protected static void waitToast(String text) {
        TestSupport.waitFor(() -> text.equals(toast()));
    }

    /** The dialog shown last, once it is showing. */
    protected static Dialog dialog() {
        // Waits until the latest dialog is actually showing, not merely created.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The first view of this type under root. */
    protected static <V extends View> V find(View root, Class<V> type) {
        // Depth-first search: root itself first, then children in index order.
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

    /** Waits until the list shows count rows. */
    protected static void waitRows(ListView list, int count) {
        // Waits on the adapter's count, idles so pending work is done, then asserts the count once
        // more.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        idle();
        assertEquals(count, list.getAdapter().getCount());
    }

    /** Row position of the list as the adapter makes it. */
    protected static View row(ListView list, int position) {
        // Builds a fresh row with no convertView, so the row reflects the adapter's data rather
        // than any view on screen.
        return list.getAdapter().getView(position, null, list);
    }

    /** The text of view id in row position of the list. */
    protected static String rowText(ListView list, int position, int id) {
        return text(row(list, position), id);
    }

    /** Taps a row as the list would. */
    protected static void tapRow(ListView list, int position) {
        // The position is also passed as the row id.
        list.performItemClick(row(list, position), position, position);
        idle();
    }

    /** Scrolls the list to its last row, as a finger would, which asks for the next page. */
    protected static void scrollToEnd(ListView list) {
        idle();
        // setSelection jumps to the last row, then 100 ms of main-thread time pass so the work the
        // list posts for that scroll runs.
        list.setSelection(list.getCount() - 1);
        pass(100);
    }

    /** A finger drags the list down from its top and lets go. */
    protected static void pull(SwipeRefreshLayout layout) throws Exception {
        // The spinner of the last load stops a second after it, and the list is back at its top.
        pass(1100);
        assertFalse(layout.isRefreshing());
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // A down at y 20, moves every 40 px down to 600 and an up there, with timestamps growing
        // along with y, drag 580 px in 640 ms.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        for (int y = 40; y <= 600; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 640, MotionEvent.ACTION_UP, x, 600, 0));
        // Nothing draws frames here, so the spinner's animation is ended as its last frame would.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i).getAnimation() != null) {
                // onAnimationEnd is protected on View, so it is called through reflection.
                Method end = View.class.getDeclaredMethod("onAnimationEnd");
                end.setAccessible(true);
                end.invoke(layout.getChildAt(i));
            }
        }
        idle();
    }

    protected static void idle() {
        // Runs every main-looper task due now without advancing the looper's clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass on the main thread (timers, animations, playback). */
    protected static void pass(int millis) {
        // Advances the main looper's clock by millis, running the tasks that fall due along the
        // way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
