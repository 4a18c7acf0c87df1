/*
 * Walks the case-demo flow from the main screen: the case list, one case's detail screen, and then
 * the two tips dialogs that 我要点评 shows one after the other. assertTips checks a tips dialog's
 * title, compares its text with a string resource, and counts how many coloured spans the text
 * carries.
 */
package com.dormera.teacher.comment;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dormera.teacher.R;
import com.dormera.teacher.ScreenFlow;
import com.dormera.teacher.TestSupport;
import com.dormera.teacher.activity.CommentCompDetailActivity;
import com.dormera.teacher.activity.MainActivity;
import com.dormera.teacher.bean.GoodServerBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

@RunWith(RobolectricTestRunner.class)
public class CaseDemoTest extends ScreenFlow {

    @Test public void listsCaseDemosOpensOneWithoutTheAppraisalAndShowsBothTips() {
        loggedIn();
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.btn_case));
        ListView cases = main.findViewById(R.id.goods_listView);
        // The title and the 我要点评 button sit under the list's grandparent, so both are looked up
        // from there.
        View page = (View) cases.getParent().getParent();
        assertEquals("点评案例", text(page, R.id.tv_title));
        // Waits for four rows so that row 1, the second case, is loaded before it is read.
        waitRows(cases, 4);
        assertEquals("那一刻，我长大了", ((GoodServerBean) cases.getAdapter().getItem(1)).title);
        assertEquals("47", rowText(cases, 1, R.id.tv_score));

        // A case opens as a commented composition, without the student's appraisal or a reply.
        tapRow(cases, 1);
        CommentCompDetailActivity detail = next(main, CommentCompDetailActivity.class);
        // The detail fills in after opening, so the score is awaited before the title is read.
        TestSupport.waitFor(() -> text(detail, R.id.tv_score).equals("47"));
        assertEquals("那一刻，我长大了", text(detail, R.id.tv_comp_title));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_student_comment).getVisibility());
        detail.finish();
        // Returning to the main screen makes the list page's right-hand button reachable again.
        close(detail, main);

        // 我要点评: the first tips, then the second.
        click(page.findViewById(R.id.tv_right_text));
        Dialog first = dialog();
        assertTips(first, R.string.case_demo_tips, 2);
        click(first.findViewById(R.id.i_know));
        Dialog second = dialog();
        // Tapping 我知道 replaces the first dialog with a separate dialog object rather than reusing
        // it.
        assertNotSame(first, second);
        assertFalse(first.isShowing());
        assertTips(second, R.string.case_demo_tips2, 1);
        click(second.findViewById(R.id.i_know));
        assertFalse(second.isShowing());
    }

    /** The tips text with its highlighted parts. */
    static void assertTips(Dialog dialog, int text, int highlights) {
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        CharSequence shown = ((TextView) dialog.findViewById(R.id.tv_standard)).getText();
        // Compares the plain text only; the highlighting is counted on the next line.
        assertEquals(RuntimeEnvironment.getApplication().getString(text), shown.toString());
        // Counts foreground-colour spans over the whole text: two for the first tips, one for the
        // second. The cast throws if the shown text carries no styling at all.
        assertEquals(highlights, ((Spanned) shown).getSpans(0, shown.length(), ForegroundColorSpan.class).length);
    }
}
