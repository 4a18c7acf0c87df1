/*
 * Follows the qualification upload from the mine tab: the three photos must be picked in order,
 * the submit goes to the server, and the tab shows the review state. The record is then flipped by
 * hand to passed, after which the row opens the passed page. A second test covers the permission
 * request and the two ways a photo can fail. Each slot counts as filled only when its "choose"
 * mark turns invisible.
 */
package com.dormera.teacher.profile;

import android.Manifest;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.dormera.teacher.R;
import com.dormera.teacher.ScreenFlow;
import com.dormera.teacher.TestSupport;
import com.dormera.teacher.activity.AuthUploadActivity;
import com.dormera.teacher.activity.MainActivity;
import com.dormera.teacher.activity.QualificationPassActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import me.iwf.photopicker.PhotoPickerActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QualificationTest extends ScreenFlow {

    @Test public void uploadsThreePhotosThenTheMineTabShowsTheReviewAndLaterThePassedPage() throws Exception {
        MainActivity main = mineTab();
        // The seeded teacher starts without any qualification state.
        TestSupport.waitFor(() -> "未认证".equals(text(main, R.id.tv_auth_state)));
        AuthUploadActivity upload = next(main, R.id.rl_check_qualification, AuthUploadActivity.class);

        // All three photos are required, asked for in order.
        click(upload, R.id.btn_commit_check);
        // Each submit names the first missing photo, so the three toasts come in slot order.
        assertEquals("请选择教师资格证", toast());
        // The tapped view and the mark awaited differ: iv_teach_auth is tapped, and
        // iv_choose_first is the mark that goes once the photo shows.
        pickPhoto(upload, R.id.iv_teach_auth, 0xffcc3333);
        shown(upload, R.id.iv_choose_first);
        click(upload, R.id.btn_commit_check);
        assertEquals("请选择身份证正面", toast());
        pickPhoto(upload, R.id.iv_choose_second, 0xff33cc33);
        shown(upload, R.id.iv_choose_second);
        click(upload, R.id.btn_commit_check);
        assertEquals("请选择身份证背面", toast());
        pickPhoto(upload, R.id.iv_id_back, 0xff3333cc);
        shown(upload, R.id.iv_choose_third);

        click(upload, R.id.btn_commit_check);
        // Polls until a showing dialog with a confirm button exists; a dialog without one does not
        // count.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        back(upload, main);
        TestSupport.waitFor(() -> "审核中".equals(text(main, R.id.tv_auth_state)));
        // All three photos reached the server record.
        assertEquals(3, teacherOnServer().getJSONArray("auimages").size());
        // While in review the row opens nothing.
        click(main, R.id.rl_check_qualification);
        // started returns null when no such activity was started, so the row is inert during
        // review.
        assertNull(started(main, AuthUploadActivity.class));

        // The review happens outside the app; once passed, the row opens the passed page.
        teacherOnServer().put("austate", "1");
        // The tab shows the new state only after this pause and resume, as the wait that follows
        // requires.
        pauseAndResume(main);
        TestSupport.waitFor(() -> "已通过".equals(text(main, R.id.tv_auth_state)));
        click(main, R.id.rl_check_qualification);
        assertTrue(started(main, QualificationPassActivity.class) != null);
        // The passed page is also opened from that intent, to check that it starts.
        open(QualificationPassActivity.class, started(main, QualificationPassActivity.class));
    }

    // Pictures decoded as a phone decodes them, so a file that is none fails.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test public void theFirstTapAsksForThePermissionsAndAFailedPhotoIsTold() throws Exception {
        loggedIn();
        AuthUploadActivity upload = open(AuthUploadActivity.class);
        // Granting the permissions the first tap asks for opens the picker.
        click(upload, R.id.iv_teach_auth);
        // The first tap only requests permissions and starts no picker.
        assertNull(started(upload, PhotoPickerActivity.class));
        // This phone (Android 15) never grants storage permissions: only the camera is asked for.
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, shadowOf(upload).getLastRequestedPermission().requestedPermissions);
        grantAsked(upload);
        // A file that is no picture: the crop screen fails.
        back(pick(upload, notAPicture()), upload);
        waitToast("图片处理失败，请重试");

        // The cropped photo cannot be written where the compressed copies go.
        assertTrue(new File(upload.getCacheDir(), "compressed").createNewFile());
        ShadowToast.reset();
        pickPhoto(upload, R.id.iv_teach_auth, 0xffcc3333);
        waitToast("图片处理失败，请重试");
        // After the failure the "choose" mark stays visible, so the slot is still empty.
        assertEquals(View.VISIBLE, upload.findViewById(R.id.iv_choose_first).getVisibility());
    }

    /** Waits for the compressed photo to fill its slot: the slot's "choose" mark goes. */
    private static void shown(AuthUploadActivity upload, int chooseMark) {
        // INVISIBLE, not GONE, is what a filled slot sets.
        TestSupport.waitFor(() -> upload.findViewById(chooseMark).getVisibility() == View.INVISIBLE);
    }

    /** The teacher record the stand-in keeps (the reviewers' side has no call in the app). */
    private static JSONObject teacherOnServer() throws Exception {
        // The teacher is taken as the first entry of "users", so this relies on the seed's order.
        return serverState().getJSONArray("users").getJSONObject(0);
    }
}
