/*
 * Checks the mine tab against the server's teacher record: the nickname, the review and work
 * states, and the avatar. It also checks which screen or dial intent each row starts. mineTab()
 * gives the main screen on that tab, and the record is read once, before the screen is awaited.
 */
package com.dormera.teacher.profile;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.dormera.teacher.R;
import com.dormera.teacher.ScreenFlow;
import com.dormera.teacher.TestSupport;
import com.dormera.teacher.activity.BillsActivity;
import com.dormera.teacher.activity.MainActivity;
import com.dormera.teacher.activity.MyCommentActivity;
import com.dormera.teacher.activity.SettingActivity;
import com.dormera.teacher.activity.SimpleInfoActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends ScreenFlow {

    @Test public void showsTheTeacherFromTheServerAndOpensEachRow() throws Exception {
        MainActivity main = mineTab();
        JSONObject teacher = teacher();

        // The nickname is awaited first; once it shows, the other labels are compared directly.
        TestSupport.waitFor(() -> teacher.getString("nickname").equals(text(main, R.id.tv_user_name)));
        String[] labels = {"审核中", "已通过", "未通过"};
        String austate = teacher.getString("austate");
        // An austate of null or "" shows 未认证; otherwise the value indexes labels. Example: "1"
        // shows 已通过. A value outside 0–2 would make the test throw.
        assertEquals(austate == null || austate.isEmpty() ? "未认证" : labels[Integer.parseInt(austate)],
                text(main, R.id.tv_auth_state));
        // A state of "1" shows 正常, and any other value shows 休息.
        assertEquals("1".equals(teacher.getString("state")) ? "正常" : "休息", text(main, R.id.tv_user_state));
        // The avatar is the teacher's picture, not the default head.
        assertNotNull(((SimpleDraweeView) main.findViewById(R.id.sdv_user_icon)).getController());

        Object[][] rows = {{R.id.rl_my_order_list, BillsActivity.class}, {R.id.rl_my_comment, MyCommentActivity.class},
                {R.id.rl_setting, SettingActivity.class}, {R.id.iv_enter, SimpleInfoActivity.class}};
        for (Object[] row : rows) {
            click(main, (Integer) row[0]);
            // getNextStartedActivity takes the intent off the queue, so each loop step sees only
            // the activity its own click started.
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        click(main, R.id.rl_contact_us);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The contact row only opens the dialer with the number filled in; it does not place the
        // call.
        assertEquals("tel:01012345678", dial.getDataString());
    }
}
