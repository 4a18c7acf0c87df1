/*
 * Exercises the messages tab of MainActivity against the logged-in test backend. One test covers
 * paging, icon recycling, pull-to-refresh and the toast when the server is down. The other covers
 * edit mode, where ticked or all loaded messages are deleted on the server and the list refills
 * from it. Deletion is checked by message id through the adapter's data, via ids().
 */
package com.dormera.teacher.messages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormera.teacher.R;
import com.dormera.teacher.ScreenFlow;
import com.dormera.teacher.TestSupport;
import com.dormera.teacher.activity.MainActivity;
import com.dormera.teacher.adapter.MessageListAdapter;
import com.dormera.teacher.backend.BackendServer;
import com.dormera.teacher.bean.MessageBean;
import com.dormera.teacher.widget.AutoLoadListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageTabTest extends ScreenFlow {

    @Test public void pagesAndRefreshesTheTeachersMessages() throws Exception {
        loggedIn();
        // The third message is of a type this app has no icon for.
        serverState().getJSONArray("users").getJSONObject(0).getJSONArray("messages").getJSONObject(2).put("icon", "12");
        MainActivity main = open(MainActivity.class);
        AutoLoadListView list = main.findViewById(R.id.message_listView);
        waitRows(list, 10);
        assertEquals("消息", text(main, R.id.tv_title));
        assertEquals("作文已评点", rowText(list, 0, R.id.tv_msg_name));
        assertEquals("您点评的作文《我的老师》已送达学生。", rowText(list, 0, R.id.tv_msg_content));
        assertEquals("2025-06-20 09:30", rowText(list, 0, R.id.tv_msg_time));
        View second = row(list, 1);
        ImageView icon = second.findViewById(R.id.iv_icon);
        assertEquals(R.mipmap.msg_success_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // The third row, made from the recycled second one, shows the default icon, not the second's.
        list.getAdapter().getView(2, second, list);
        assertEquals(R.mipmap.msg_comment_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());

        scrollToEnd(list);
        // The second page adds 3 rows, so the server holds 13 messages.
        waitRows(list, 13);

        list.setSelection(0);
        pull(main.findViewById(R.id.message_SwipeRefresh));
        // A refresh replaces the list with the first page of 10 rather than appending to it.
        waitRows(list, 10);

        // With the server down a pull says so and the list stays.
        BackendServer.shared().down = true;
        pull(main.findViewById(R.id.message_SwipeRefresh));
        waitToast("网络连接异常");
        // The failed refresh keeps the 10 rows already loaded.
        assertEquals(10, list.getAdapter().getCount());
    }

    @Test public void deletesTickedOrAllMessagesUntilTheEmptyView() {
        loggedIn();
        MainActivity main = open(MainActivity.class);
        AutoLoadListView list = main.findViewById(R.id.message_listView);
        waitRows(list, 10);
        TextView edit = main.findViewById(R.id.tv_right_text);
        assertEquals("编辑", edit.getText().toString());

        click(main, R.id.rl_right_text);
        assertEquals("取消", edit.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_bottom).getVisibility());
        click(main, R.id.btn_delete);
        // Delete with nothing ticked only shows the toast and stays in edit mode, so the
        // checkboxes below can be clicked.
        assertEquals("请至少选择一个消息", toast());

        // Rows 0 and 2 hold m1 and m3, the ids checked after the deletion.
        click(list.getChildAt(0).findViewById(R.id.cb_select));
        click(list.getChildAt(2).findViewById(R.id.cb_select));
        click(main, R.id.btn_delete);
        assertEquals("编辑", edit.getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.ll_bottom).getVisibility());
        TestSupport.waitFor(() -> !ids(list).contains("m1"));
        // 13 - 2 = 11 are left on the server, and the reload shows a page of 10 again.
        waitRows(list, 10);
        assertFalse(ids(list).contains("m3"));
        assertTrue(ids(list).contains("m2"));

        // Select all takes the loaded page; the one message left after it goes the same way.
        for (int left : new int[] {1, 0}) {
            click(main, R.id.rl_right_text);
            click(main, R.id.btn_select_all);
            assertEquals("取消全选", text(main, R.id.btn_select_all));
            click(main, R.id.btn_delete);
            waitRows(list, left);
        }
        // With no messages left, the list container and the edit button are both hidden.
        TestSupport.waitFor(() -> main.findViewById(R.id.message_SwipeRefresh).getVisibility() == View.GONE);
        assertEquals(View.GONE, main.findViewById(R.id.rl_right_text).getVisibility());
    }

    /**
     * Reads the message ids straight from the adapter's data, so the checks do not depend on which
     * rows are laid out.
     */
    private static List<String> ids(AutoLoadListView list) {
        List<String> ids = new ArrayList<>();
        for (MessageBean bean : ((MessageListAdapter) list.getAdapter()).getData()) {
            ids.add(bean.infid);
        }
        return ids;
    }
}
