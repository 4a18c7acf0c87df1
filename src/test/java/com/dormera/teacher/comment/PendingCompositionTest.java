/*
 * Checks the screen for a composition awaiting a comment: its details, the student's question,
 * which photo the viewer opens on, and the stage's scoring guide. theScoreIsCappedByStage opens
 * three compositions directly by compId. It types scores with typeKeys, one character at a time,
 * so the score field's checks run after each key.
 */
package com.dormera.teacher.comment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.dormera.teacher.R;
import com.dormera.teacher.ScreenFlow;
import com.dormera.teacher.TestSupport;
import com.dormera.teacher.activity.UnCommentCompDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PendingCompositionTest extends ScreenFlow {

    @Test public void showsTheCompositionItsImagesAndTheScoringGuide() {
        UnCommentCompDetailActivity detail = pending(myComments(), 7, "科技改变生活");
        assertEquals("吴梓萱", text(detail, R.id.tv_nick_name));
        assertEquals("初三", text(detail, R.id.tv_class));
        assertEquals("2025-06-13 15:15", text(detail, R.id.tv_comp_upload_time));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_ask).getVisibility());
        TestSupport.waitFor(() -> text(detail, R.id.tv_news_content).startsWith("请帮我看看立意是否深刻"));
        // For this composition the essay view stays hidden while the question text shows.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_content).getVisibility());

        // Its first photo slot is empty: the third photo opens the viewer on the second of two, the second on the first.
        click(detail.findViewById(R.id.sdv_image3));
        ViewPager viewer = find(dialog().getWindow().getDecorView(), ViewPager.class);
        assertEquals(2, viewer.getAdapter().getCount());
        assertEquals(1, viewer.getCurrentItem());
        // Each viewer is dismissed before the next tap opens another.
        dialog().dismiss();
        click(detail.findViewById(R.id.sdv_image2));
        assertEquals(0, find(dialog().getWindow().getDecorView(), ViewPager.class).getCurrentItem());
        dialog().dismiss();

        click(detail.findViewById(R.id.iv_help_icon));
        Dialog guide = dialog();
        // The guide's views are looked up under the dialog's content view.
        assertEquals("初中作文评分标准", text(guide.findViewById(android.R.id.content), R.id.tv_title));
        assertEquals(detail.getString(R.string.cz_score_standard), text(guide.findViewById(android.R.id.content), R.id.tv_standard));
        click(guide.findViewById(R.id.i_know));
        assertFalse(guide.isShowing());
    }

    @Test public void theScoreIsCappedByStage() {
        loggedIn();
        // 我的母亲 (三年级), 秋天的校园 (初二), 论坚持 (高二)
        String[][] cases = {{"1001", "30", "小学", "母亲每天清晨五点就起床"}, {"1002", "50", "初中", "秋风吹过操场"},
                {"1005", "60", "高中", "水滴石穿"}};
        for (String[] c : cases) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnCommentCompDetailActivity.class);
            // Opened straight from an Intent carrying compId, not through the list.
            UnCommentCompDetailActivity detail = open(UnCommentCompDetailActivity.class, intent.putExtra("compId", c[0]));
            TestSupport.waitFor(() -> !text(detail, R.id.tv_comp_title).isEmpty());
            WebView essay = detail.findViewById(R.id.tv_content);
            // The essay is loaded into the WebView as data, so the shadow's last loaded data must
            // hold the phrase.
            assertTrue(shadowOf(essay).getLastLoadData().data.contains(c[3]));
            EditText score = detail.findViewById(R.id.et_score);
            int max = Integer.parseInt(c[1]);
            // Types max + 1, e.g. 51 for a cap of 50: the second key exceeds the cap, a toast
            // shows, and the field keeps only the first key, 5.
            typeKeys(score, String.valueOf(max + 1));
            assertEquals("分数超出最大分值", ShadowToast.getTextOfLatestToast());
            assertEquals(String.valueOf(max + 1).substring(0, 1), score.getText().toString());
            score.setText("");
            // Cleared so the null check below sees only toasts raised while typing the cap.
            ShadowToast.reset();
            // Typing exactly the cap, e.g. 50, is kept and raises no toast.
            typeKeys(score, c[1]);
            assertEquals(c[1], score.getText().toString());
            assertEquals(null, ShadowToast.getTextOfLatestToast());

            click(detail.findViewById(R.id.iv_help_icon));
            // The guide title is the stage plus 作文评分标准, e.g. 高中作文评分标准.
            assertEquals(c[2] + "作文评分标准", text(dialog().findViewById(android.R.id.content), R.id.tv_title));
            dialog().dismiss();
        }
    }

    /** Types text key by key at the end, as the keyboard does. */
    static void typeKeys(EditText field, String keys) {
        for (char key : keys.toCharArray()) {
            // Appending one char and then idling lets listeners on the field react after each key,
            // whereas setText would hand them the whole value at once.
            field.getText().append(key);
            idle();
        }
    }
}
