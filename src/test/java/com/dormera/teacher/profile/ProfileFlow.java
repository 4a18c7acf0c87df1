package com.dormera.teacher.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dormera.teacher.AppApplication;
import com.dormera.teacher.R;
import com.dormera.teacher.TestSupport;
import com.dormera.teacher.backend.BackendServer;
import com.dormera.teacher.util.PrefsUtil;
import com.dormera.teacher.widget.cropper.CropImageActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Walks the screens as the system would: opens what a screen starts, hands a finished screen's
 * result back to its opener and closes it.
 */
abstract class ProfileFlow {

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

    /** Opens the screen of this type that from started last. */
    <T extends Activity> T next(Activity from, Class<T> type) {
        TestSupport.waitFor(() -> started(from, type) != null);
        return open(type, shadowOf(from).getNextStartedActivity());
    }

    /** The next started screen if it is of this type (others before it are skipped), else null. */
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

    /** Waits for child to close and returns its result to parent. */
    void back(Activity child, Activity parent) {
        TestSupport.waitFor(child::isFinishing);
        screens.get(parent).pause();
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        screens.get(parent).resume();
        screens.get(child).pause().stop().destroy();
        idle();
    }

    /** The screen goes to the background and comes back. */
    void pauseAndResume(Activity screen) {
        screens.get(screen).pause().resume();
        idle();
    }

    /** Taps row on screen, picks a new photo in the system picker and confirms the crop. */
    void pickPhoto(Activity screen, int row, int color) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA");
        click(screen, row);
        PhotoPickerActivity picker = next(screen, PhotoPickerActivity.class);
        Intent pick = shadowOf(picker).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = File.createTempFile("camera", ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        back(picker, screen);
        CropImageActivity crop = next(screen, CropImageActivity.class);
        click(crop, R.id.widget_crop_sure);
        back(crop, screen);
    }

    /** One call to the stand-in as the app makes it, with this session's token and udid. */
    static JSONObject call(String path, Object... keyValues) throws IOException {
        JSONObject bm = new JSONObject();
        bm.put("token", PrefsUtil.getUserToken(AppApplication.getInstance()));
        bm.put("udid", AppApplication.getInstance().getUserInfo().udid);
        for (int i = 0; i < keyValues.length; i += 2) {
            bm.put((String) keyValues[i], keyValues[i + 1]);
        }
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.shared().url() + "/pingdian/rest/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(new JSONObject().fluentPut("BM", bm).toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        return JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** The teacher as the stand-in holds it. */
    static JSONObject teacher() throws IOException {
        return call("updateService/getTeacher").getJSONObject("BM");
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

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Text of the latest toast, plain or with an icon. */
    static String toast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : textIn(ShadowToast.getLatestToast().getView());
    }

    private static String textIn(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((android.view.ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    static void waitToast(String text) {
        TestSupport.waitFor(() -> text.equals(toast()));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
