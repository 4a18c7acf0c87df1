/*
 * Follows a voice comment from recording to the commented list. It covers confirming before
 * recording, a recording that cannot start because the voice directory is unusable, and two
 * segments joined into one file. It then covers playback, re-recording, submission, and fetching
 * the submitted voice after the local file is deleted. The recorder writes no audio here, so
 * recorded fills each segment file with AMR bytes built by amr. Segments for composition 1001 are
 * named 10011 and 10012, and the joined file is getCommentVoice("1001").
 */
package com.dormera.teacher.comment;

import android.Manifest;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dormera.teacher.R;
import com.dormera.teacher.ScreenFlow;
import com.dormera.teacher.TestSupport;
import com.dormera.teacher.activity.CommentCompDetailActivity;
import com.dormera.teacher.activity.MyCommentActivity;
import com.dormera.teacher.activity.UnCommentCompDetailActivity;
import com.dormera.teacher.bean.MyCommentBean;
import com.dormera.teacher.util.VoiceUtil;
import com.dormera.teacher.view.UserLoadDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VoiceCommentTest extends ScreenFlow {

    /**
     * Six ASCII bytes, so any ASCII-based default charset gives the same array.
     */
    static final byte[] HEADER = "#!AMR\n".getBytes();

    @Test public void recordsWithPausesListensReRecordsAndSubmits() throws Exception {
        MyCommentActivity my = myComments();
        UnCommentCompDetailActivity detail = pending(my, 0, "我的母亲");
        // This phone (Android 15) grants the app the microphone but no storage permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        // Confirmed before anything was recorded: no recording shows and none can be submitted.
        click(detail.findViewById(R.id.iv_record_voice));
        // Confirms at once, with nothing recorded.
        click(dialog().findViewById(R.id.iv_confirm));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_un_voice).getVisibility());
        assertFalse(new File(VoiceUtil.getCommentVoice("1001")).exists());

        // The storage cannot take files: recording does not start, and confirming shows no recording.
        File voiceDir = new File(VoiceUtil.getCommentVoice(""));
        File kept = new File(voiceDir.getPath() + ".kept");
        // Moves the directory aside and puts a plain file in its place, so nothing can be created
        // inside it.
        assertTrue(voiceDir.renameTo(kept) && voiceDir.createNewFile());
        try {
            click(detail.findViewById(R.id.iv_record_voice));
            Dialog failed = dialog();
            View record = failed.findViewById(R.id.iv_record_and_pause);
            click(record);
            pass(2000);
            // The tag stays pause, meaning not recording: the start failed and the timer stayed at
            // 00'00''.
            assertEquals("pause", record.getTag());
            assertEquals("00'00''", text(failed.findViewById(android.R.id.content), R.id.tv_record_time));
            click(failed.findViewById(R.id.iv_confirm));
            assertFalse(failed.isShowing());
            assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_un_voice).getVisibility());
        } finally {
            // Restores the directory even if an assertion fails, since the later steps record into
            // it.
            assertTrue(voiceDir.delete() && kept.renameTo(voiceDir));
        }

        // Record 2 s, pause, record 58 s more: the segments join in order and make one minute.
        click(detail.findViewById(R.id.iv_record_voice));
        Dialog dialog = dialog();
        View record = dialog.findViewById(R.id.iv_record_and_pause);
        click(record);
        // Written after the record tap, because recorded asserts that the segment file already
        // exists.
        recorded("10011", 1, 2, 3);
        pass(2000);
        click(record);
        assertEquals("pause", record.getTag());
        assertEquals("00'02''", text(dialog.findViewById(android.R.id.content), R.id.tv_record_time));
        // Resuming flips the tag back to record and starts segment 10012.
        click(record);
        assertEquals("record", record.getTag());
        recorded("10012", 4, 5);
        pass(58000);
        // 2 s plus 58 s gives 01'00''.
        assertEquals("01'00''", text(dialog.findViewById(android.R.id.content), R.id.tv_record_time));
        click(dialog.findViewById(R.id.iv_confirm));
        assertFalse(dialog.isShowing());
        String voice = VoiceUtil.getCommentVoice("1001");
        // The joined file has one header and frames 1 to 5, 11 bytes in all, so the second
        // segment's header is left out.
        assertArrayEquals(amr(1, 2, 3, 4, 5), Files.readAllBytes(Paths.get(voice)));
        // The second segment is removed once it has been joined.
        assertFalse(new File(VoiceUtil.getCommentVoice("10012")).exists());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_voice).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_un_voice).getVisibility());
        assertEquals("01'00''", text(detail, R.id.tv_voice_time));

        // Listen back: the icon animates until the recording has played.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(1000, 0));
        click(detail.findViewById(R.id.rl_play_voice));
        AnimationDrawable anim = (AnimationDrawable) detail.findViewById(R.id.iv_play_anim).getBackground();
        assertTrue(anim.isRunning());
        pass(1100);
        assertFalse(anim.isRunning());

        // Record again: the old recording goes, the new one (3 s) replaces it.
        click(detail.findViewById(R.id.tv_re_record));
        // Re-recording deletes the old file before anything new is recorded.
        assertFalse(new File(voice).exists());
        Dialog again = dialog();
        assertTrue(again != dialog);
        click(again.findViewById(R.id.iv_record_and_pause));
        // The new recording reuses the first segment name, 10011.
        recorded("10011", 7);
        pass(3000);
        click(again.findViewById(R.id.iv_confirm));
        assertEquals("00'03''", text(detail, R.id.tv_voice_time));
        assertArrayEquals(amr(7), Files.readAllBytes(Paths.get(voice)));

        // A score and a text, then submit: the upload shows its progress and the screen closes.
        ((EditText) detail.findViewById(R.id.et_score)).setText("26");
        ((EditText) detail.findViewById(R.id.et_comment)).setText("详略得当，结尾点题。");
        click(detail.findViewById(R.id.btn_commit));
        // The upload's progress shows as a UserLoadDialog among the shown dialogs.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof UserLoadDialog));
        close(detail, my);

        // It now heads the commented list with its voice, score and text.
        click(((android.view.ViewGroup) my.findViewById(R.id.orderListCommonTab)).getChildAt(1));
        ListView commented = my.findViewById(R.id.commented_listView);
        // Six rows now, one more than the five before submitting.
        waitRows(commented, 6);
        assertEquals("我的母亲", ((MyCommentBean) commented.getAdapter().getItem(0)).title);
        tapRow(commented, 0);
        CommentCompDetailActivity done = next(my, CommentCompDetailActivity.class);
        TestSupport.waitFor(() -> text(done, R.id.tv_score).equals("26"));
        assertEquals(View.VISIBLE, done.findViewById(R.id.ll_voice_comment).getVisibility());
        assertEquals("00'03''", text(done, R.id.tv_voice_time));
        assertEquals("详略得当，结尾点题。", text(done, R.id.tv_voice_comment));
        // Without the local file, playing fetches the voice the stand-in got.
        new File(voice).delete();
        click(done.findViewById(R.id.rl_play_voice));
        // The fetched file must match the 7-byte upload exactly.
        TestSupport.waitFor(() -> new File(voice).length() == amr(7).length);
        assertArrayEquals(amr(7), Files.readAllBytes(Paths.get(voice)));
    }

    /** An AMR file: the header, then these frame bytes. */
    static byte[] amr(int... frames) {
        // The length is 6 header bytes plus one per frame; each int is cast to a byte, which keeps
        // only its low 8 bits.
        byte[] out = new byte[HEADER.length + frames.length];
        System.arraycopy(HEADER, 0, out, 0, HEADER.length);
        for (int i = 0; i < frames.length; i++) {
            out[HEADER.length + i] = (byte) frames[i];
        }
        return out;
    }

    /** What the recorder writes into a segment (MediaRecorder writes nothing here). */
    static void recorded(String segment, int... frames) throws Exception {
        File file = new File(VoiceUtil.getCommentVoice(segment));
        // The recorder must have created the segment; its content is then replaced with AMR bytes.
        assertTrue(file.exists());
        Files.write(file.toPath(), amr(frames));
    }
}
