/*
 * Drives the teacher's base-info screens under Robolectric and checks that every editor changes
 * both the row on screen and the teacher record that teacher() returns. Each step opens an editor
 * with next(), acts on it and returns with back(). It then polls with TestSupport.waitFor until
 * the row shows the new value, since the row may change only after back() returns, and only then
 * reads the record. The grade test also checks that picking the grade already held sends nothing.
 * The avatar test takes a photo through the permission request, picking, cropping and upload,
 * covering two failures and a server that is down.
 */
package com.dormera.teacher.profile;

import android.app.Activity;
import android.app.Dialog;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.R;
import com.dormera.teacher.ScreenFlow;
import com.dormera.teacher.TestSupport;
import com.dormera.teacher.activity.AlterGenderActivity;
import com.dormera.teacher.activity.AlterGradeActivity;
import com.dormera.teacher.activity.AlterNameActivity;
import com.dormera.teacher.activity.AlterReadExpActivity;
import com.dormera.teacher.activity.AlterSchoolActivity;
import com.dormera.teacher.activity.FeatureTeachingActivity;
import com.dormera.teacher.activity.HonorEditActivity;
import com.dormera.teacher.activity.SimpleInfoActivity;
import com.dormera.teacher.activity.TeachAchievementActivity;
import com.dormera.teacher.activity.UserBaseInfoActivity;
import com.dormera.teacher.backend.BackendServer;
import com.dormera.teacher.widget.area.wheel.WheelView;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseProfileTest extends ScreenFlow {

    @Test public void eachEditorChangesTheServerAndTheRow() throws Exception {
        loggedIn();
        // The base-info screen is reached the way a user reaches it: from SimpleInfoActivity
        // through its user-info row.
        SimpleInfoActivity info = open(SimpleInfoActivity.class);
        UserBaseInfoActivity base = next(info, R.id.rl_user_info, UserBaseInfoActivity.class);

        // Name and school are confirmed with rl_right_text and the three long texts with
        // btn_commit; the server keys differ from the view names (acv, honor), so each call names
        // both.
        edit(base, R.id.rl_name, AlterNameActivity.class, R.id.et_name, R.id.rl_right_text, "王老师", R.id.tv_user_name, "nickname");
        edit(base, R.id.rl_school, AlterSchoolActivity.class, R.id.et_name, R.id.rl_right_text, "实验中学", R.id.tv_school, "school");
        edit(base, R.id.rl_teach_achievement, TeachAchievementActivity.class, R.id.et_content, R.id.btn_commit, "带出三届毕业班", R.id.tv_teach_achievement, "acv");
        edit(base, R.id.rl_person_honor, HonorEditActivity.class, R.id.et_content, R.id.btn_commit, "市优秀教师", R.id.tv_person_honor, "honor");
        edit(base, R.id.rl_teach_features, FeatureTeachingActivity.class, R.id.et_content, R.id.btn_commit, "重审题立意", R.id.tv_teach_features, "features");

        // Gender and experience: the other choice than the one held.
        String sex = "女".equals(teacher().getString("sex")) ? "男" : "女";
        AlterGenderActivity gender = next(base, R.id.rl_gender, AlterGenderActivity.class);
        // Example: if the record holds "女", sex is "男" and the man button is clicked. The row and
        // the record can then only match sex if the change really went through.
        click(gender, "男".equals(sex) ? R.id.ChangeSexManRb : R.id.ChangeSexWomanRb);
        back(gender, base);
        // The row is awaited first, so the record is read only after the app has shown the change.
        TestSupport.waitFor(() -> sex.equals(text(base, R.id.tv_gender)));
        assertEquals(sex, teacher().getString("sex"));

        // Example: if the held value is "1", exper is "0", rb_not is clicked and the row must read
        // 无; the value "1" shows as 有.
        String exper = "1".equals(teacher().getString("exper")) ? "0" : "1";
        AlterReadExpActivity read = next(base, R.id.rl_read_exp, AlterReadExpActivity.class);
        click(read, "1".equals(exper) ? R.id.rb_have : R.id.rb_not);
        back(read, base);
        TestSupport.waitFor(() -> ("1".equals(exper) ? "有" : "无").equals(text(base, R.id.tv_read_exp)));
        assertEquals(exper, teacher().getString("exper"));

        // Area: province and city wheels; teaching years: one wheel.
        click(base, R.id.rl_area);
        // The latest dialog is the area picker that the click on rl_area just opened.
        Dialog area = ShadowDialog.getLatestDialog();
        ((WheelView) area.findViewById(R.id.id_province)).setCurrentItem(2);
        ((WheelView) area.findViewById(R.id.id_city)).setCurrentItem(1);
        // The test requires that province item 2 and city item 1 read as 广东 深圳; the record keeps
        // both names joined by one space under "city".
        area.findViewById(R.id.select_city_sure).performClick();
        TestSupport.waitFor(() -> "广东 深圳".equals(text(base, R.id.tv_area)));
        assertEquals("广东 深圳", teacher().getString("city"));

        click(base, R.id.rl_teach_time);
        Dialog years = ShadowDialog.getLatestDialog();
        ((WheelView) years.findViewById(R.id.widget_picker_wheel)).setCurrentItem(4);
        // Item 4 of the single wheel must read as five years: the row shows "5年" and the record
        // keeps the bare number "5".
        years.findViewById(R.id.widget_picker_sure).performClick();
        TestSupport.waitFor(() -> "5年".equals(text(base, R.id.tv_teach_time)));
        assertEquals("5", teacher().getString("edutime"));
    }

    @Test public void theGradePickerShowsTheCurrentGradeAndSkipsAnUnchangedOne() throws Exception {
        loggedIn();
        // codes and names are parallel arrays, so the grade at index i has the code codes[i] and
        // the label names[i].
        String[] codes = AppApplication.getInstance().getResources().getStringArray(R.array.gradeCode);
        String[] names = AppApplication.getInstance().getResources().getStringArray(R.array.gradeName);
        UserBaseInfoActivity base = open(UserBaseInfoActivity.class);
        String held = AppApplication.getInstance().getUserInfo().grade;
        // If the held grade is not among the codes, i is -1 and names[i] throws, so the test needs
        // a seeded grade from the list.
        int i = Arrays.asList(codes).indexOf(held);
        assertEquals(names[i], text(base, R.id.tv_grade));

        AlterGradeActivity grade = next(base, R.id.rl_grade, AlterGradeActivity.class);
        // The editor receives the held code through the "gradeCode" extra, which is how it knows
        // which button to select.
        assertEquals(held, grade.getIntent().getStringExtra("gradeCode"));
        // The twelve buttons are listed in the same order as codes, so buttons[k] picks codes[k];
        // this is why the indices below wrap with % 12.
        int[] buttons = {R.id.highLevelOne, R.id.highLevelTwo, R.id.highLevelThree, R.id.middleLevelOne,
                R.id.middleLevelTwo, R.id.middleLevelThree, R.id.primaryLevelOne, R.id.primaryLevelTwo,
                R.id.primaryLevelThree, R.id.primaryLevelFour, R.id.primaryLevelFive, R.id.primaryLevelSix};
        assertTrue(grade.findViewById(buttons[i]).isSelected());
        // Picking the grade held already sends nothing: a change made meanwhile on the server stays.
        call("updateService/updateTeacher", "grade", codes[(i + 1) % 12]);
        click(grade, buttons[i]);
        back(grade, base);
        // There is no row change to wait for, because success here means nothing happens. A fixed
        // pause and idle() take the place of waitFor before the record is checked to still hold
        // the value set on the server.
        Thread.sleep(300);
        idle();
        assertEquals(codes[(i + 1) % 12], teacher().getString("grade"));

        // (i + 5) % 12 differs from both i and i + 1, so this pick is a real change. Example: i =
        // 9 gives j = 2.
        int j = (i + 5) % 12;
        grade = next(base, R.id.rl_grade, AlterGradeActivity.class);
        click(grade, buttons[j]);
        back(grade, base);
        TestSupport.waitFor(() -> names[j].equals(text(base, R.id.tv_grade)));
        assertEquals(codes[j], teacher().getString("grade"));
    }

    // Pictures decoded as a phone decodes them, so a file that is none fails.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test public void aPickedCroppedPhotoBecomesTheAvatar() throws Exception {
        loggedIn();
        // The avatar URL held before the test; success below is detected by the app's URL moving
        // away from it.
        String before = teacher().getString("url");
        UserBaseInfoActivity base = open(UserBaseInfoActivity.class);
        // Granting the permissions the first tap asks for opens the picker; a file that is no picture fails.
        click(base, R.id.rl_head);
        // With the permissions granted, the picker can open.
        grantAsked(base);
        back(pick(base, notAPicture()), base);
        waitToast("图片处理失败，请重试");
        // The cropped photo cannot be written where the compressed copies go.
        File compressed = new File(base.getCacheDir(), "compressed");
        // createNewFile returns false if the file already exists, so the assertion proves that
        // this test put a plain file named "compressed" into the cache directory.
        assertTrue(compressed.createNewFile());
        // Cleared so the toast from the first failure cannot satisfy the next waitToast.
        ShadowToast.reset();
        pickPhoto(base, R.id.rl_head, 0xff33cc66);
        waitToast("图片处理失败，请重试");
        // Removing the file lets the next pick succeed. Each pick uses its own colour, so the
        // pictures differ.
        assertTrue(compressed.delete());

        pickPhoto(base, R.id.rl_head, 0xff3366cc);
        // The app's user info changes only once the upload has been answered, so this wait marks
        // its end.
        TestSupport.waitFor(() -> !before.equals(AppApplication.getInstance().getUserInfo().url));
        String url = AppApplication.getInstance().getUserInfo().url;
        assertEquals(url, teacher().getString("url"));
        // Uploads are served back under /files/ of the backend (see BackendServer.store), so the
        // saved URL must point there.
        assertTrue(url.startsWith(BackendServer.shared().url() + "/files/"));
        // A controller on the drawee shows that an image was set on the avatar view.
        assertNotNull(((SimpleDraweeView) base.findViewById(R.id.imgView_user_icon)).getController());

        // With the server down the upload gets an error page: the teacher is told and the avatar stays.
        BackendServer.shared().down = true;
        pickPhoto(base, R.id.rl_head, 0xffcc3366);
        waitToast("上传失败，请重试");
        // The failed upload must leave the URL from the successful upload in place.
        assertEquals(url, AppApplication.getInstance().getUserInfo().url);
    }

    /** Opens an editor from row, types the text, confirms and waits for the row to show it. */
    private <T extends Activity> void edit(UserBaseInfoActivity base, int row, Class<T> type, int field, int confirm,
                                           String value, int shown, String serverKey) throws Exception {
        // The value counts as saved only when it appears both in the row shown and in the record
        // under serverKey.
        T editor = next(base, row, type);
        type(editor, field, value);
        click(editor, confirm);
        back(editor, base);
        TestSupport.waitFor(() -> value.equals(text(base, shown)));
        assertEquals(value, teacher().getString(serverKey));
    }
}
