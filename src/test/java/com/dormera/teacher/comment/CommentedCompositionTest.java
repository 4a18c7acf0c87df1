/*
 * Checks the screen for a composition that already has a comment, opened from the 已点评 tab. It
 * covers the shown fields, the per-aspect rows compared with seed.json, voice playback after a
 * failed fetch, a reply to the student's appraisal, and what both detail screens show when the
 * server is down. openCommented calls commentedTab, which switches to the second tab and waits for
 * five rows. It then taps a row and waits for a non-empty title before returning. seedComp reads
 * the same seed data the backend serves, so the expected texts come from one place.
 */
package com.dormera.teacher.comment;

import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dormera.teacher.R;
import com.dormera.teacher.ScreenFlow;
import com.dormera.teacher.TestSupport;
import com.dormera.teacher.activity.CommentCompDetailActivity;
import com.dormera.teacher.activity.MyCommentActivity;
import com.dormera.teacher.activity.UnCommentCompDetailActivity;
import com.dormera.teacher.backend.BackendServer;
import com.dormera.teacher.util.VoiceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CommentedCompositionTest extends ScreenFlow {

    @Test public void showsTheVoiceCommentScoringRowsAndAppraisalAndPlaysTheVoice() throws Exception {
        CommentCompDetailActivity detail = openCommented(0);
        assertEquals("我的老师", text(detail, R.id.tv_comp_title));
        assertEquals("高一", text(detail, R.id.tv_class));
        assertEquals("52", text(detail, R.id.tv_get_score));
        assertEquals("8", text(detail, R.id.tv_lose_score));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_voice_comment).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_pc_comment).getVisibility());
        assertEquals("01'15''", text(detail, R.id.tv_voice_time));
        assertEquals("立意明确，细节描写生动，结尾可以再升华一下。", text(detail, R.id.tv_voice_comment));

        // One row per aspect (高中 names its own): the level beside the name, the text below it.
        JSONObject seed = seedComp("2001");
        ListView rows = detail.findViewById(R.id.lv_evaluate_result);
        assertEquals(4, rows.getAdapter().getCount());
        // Pairs each row title with its seed key prefix, in row order: row 0, 内容, reads
        // content_level and content_ca.
        String[][] aspects = {{"内容", "content"}, {"表达", "language"}, {"特征", "structure"}, {"卷面", "writing"}};
        for (int i = 0; i < aspects.length; i++) {
            View row = row(rows, i);
            assertEquals(aspects[i][0], text(row, R.id.tv_result_title));
            assertEquals(seed.getString(aspects[i][1] + "_level"), text(row, R.id.tv_stage));
            assertEquals(seed.getString(aspects[i][1] + "_ca"), text(row, R.id.tv_result_content));
        }

        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_student_comment).getVisibility());
        assertTrue(((RadioButton) detail.findViewById(R.id.rb_very)).isChecked());
        assertEquals("5分", text(detail, R.id.tv_att_score));
        assertEquals("5.0", text(detail, R.id.tv_total_score));
        assertEquals("老师点评得很细致，谢谢老师！", text(detail, R.id.tv_stu_com_content));

        // Play: fetched from the stand-in, then played with the icon animating; a second tap stops.
        String voice = VoiceUtil.getCommentVoice("2001");
        // Deleting any local copy makes the tap go to the server for the file.
        new File(voice).delete();
        // Registers a 5000 ms media entry for that path so the shadow player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // The server is down at the first tap: the tap ends and keeps no empty file, so the next one fetches it.
        BackendServer.shared().down = true;
        click(detail.findViewById(R.id.rl_play_voice));
        TestSupport.waitFor(() -> !new File(voice).exists());
        // With the server back up, the second tap's fetch can succeed.
        BackendServer.shared().down = false;
        click(detail.findViewById(R.id.rl_play_voice));
        // Waits for content, not merely for a file, before checking playback.
        TestSupport.waitFor(() -> new File(voice).length() > 0);
        AnimationDrawable anim = (AnimationDrawable) detail.findViewById(R.id.iv_play_anim).getBackground();
        TestSupport.waitFor(anim::isRunning);
        // ISO-8859-1 maps each byte to one char, so the first six bytes can be compared with the
        // AMR header text.
        assertTrue(new String(Files.readAllBytes(new File(voice).toPath()), StandardCharsets.ISO_8859_1).startsWith("#!AMR\n"));
        click(detail.findViewById(R.id.rl_play_voice));
        // Checked without waiting: the second tap stops the animation at once.
        assertFalse(anim.isRunning());
    }

    @Test public void repliesToTheStudentsAppraisal() throws Exception {
        CommentCompDetailActivity detail = openCommented(0);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_reply).getVisibility());
        // Before any reply, the reply button shows and the teacher-reply block is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_teacher_reply).getVisibility());

        click(detail.findViewById(R.id.tv_reply));
        // The reply box is an AlertDialog held by a DialogFragment tagged circleDialog, found
        // through the support fragment manager.
        DialogFragment fragment = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("circleDialog");
        AlertDialog reply = (AlertDialog) fragment.getDialog();
        // Types into the first EditText found in the dialog's view tree.
        find(reply.getWindow().getDecorView(), EditText.class).setText("谢谢你的认可，继续加油！");
        slowClick(reply.getButton(DialogInterface.BUTTON_POSITIVE));

        // Sent and reloaded: the reply shows and the button is gone.
        TestSupport.waitFor(() -> detail.findViewById(R.id.ll_teacher_reply).getVisibility() == View.VISIBLE);
        assertEquals("谢谢你的认可，继续加油！", text(detail, R.id.tv_teacher_msg_reply));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_reply).getVisibility());
        // The reload shows its two photos (the first slot is empty) once each; the second photo is the first of them.
        click(detail.findViewById(R.id.sdv_image2));
        ViewPager viewer = find(dialog().getWindow().getDecorView(), ViewPager.class);
        assertEquals(2, viewer.getAdapter().getCount());
        assertEquals(0, viewer.getCurrentItem());
    }

    @Test public void aDetailTheServerCannotSendSaysSo() {
        MyCommentActivity my = myComments();
        ListView pending = my.findViewById(R.id.un_comment_listView);
        // Both lists load while the server is up; only the detail requests then fail.
        waitRows(pending, 10);
        ListView commented = commentedTab(my);
        BackendServer.shared().down = true;
        tapRow(commented, 0);
        CommentCompDetailActivity detail = next(my, CommentCompDetailActivity.class);
        waitToast("网络连接异常");
        // A failed load leaves the title blank.
        assertEquals("", text(detail, R.id.tv_comp_title));
        // Nor one waiting for a comment.
        ShadowToast.reset();
        tapRow(pending, 0);
        UnCommentCompDetailActivity waiting = next(my, UnCommentCompDetailActivity.class);
        waitToast("网络连接异常");
        assertEquals("", text(waiting, R.id.tv_comp_title));
    }

    /** Opens row of the 已点评 tab. */
    CommentCompDetailActivity openCommented(int row) {
        MyCommentActivity my = myComments();
        ListView commented = commentedTab(my);
        tapRow(commented, row);
        CommentCompDetailActivity detail = next(my, CommentCompDetailActivity.class);
        // Returns only once the title is non-empty, so callers read a loaded screen.
        TestSupport.waitFor(() -> !text(detail, R.id.tv_comp_title).isEmpty());
        return detail;
    }

    /** The 已点评 tab of my, once its first page shows. */
    static ListView commentedTab(MyCommentActivity my) {
        // Child 1 of the tab strip is the 已点评 tab, between 待点评 and 退款作文.
        click(((ViewGroup) my.findViewById(R.id.orderListCommonTab)).getChildAt(1));
        ListView commented = my.findViewById(R.id.commented_listView);
        // Five rows make up the commented list's first page in this data.
        waitRows(commented, 5);
        return commented;
    }

    /** A composition as the stand-in's seed holds it. */
    static JSONObject seedComp(String cid) throws Exception {
        // Reads seed.json from the test classpath as UTF-8; a missing resource fails with a
        // NullPointerException.
        String seed = new String(CommentedCompositionTest.class.getClassLoader().getResourceAsStream("seed.json")
                .readAllBytes(), StandardCharsets.UTF_8);
        // Only the first user's comps are searched.
        for (Object comp : JSON.parseObject(seed).getJSONArray("users").getJSONObject(0).getJSONArray("comps")) {
            if (cid.equals(((JSONObject) comp).getString("cid"))) {
                return (JSONObject) comp;
            }
        }
        // An unknown cid fails the test, and the error names that cid.
        throw new AssertionError(cid);
    }
}
