package com.dormera.teacher.messages;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormera.teacher.R;
import com.dormera.teacher.TestSupport;
import com.dormera.teacher.activity.MainActivity;
import com.dormera.teacher.adapter.MessageListAdapter;
import com.dormera.teacher.bean.MessageBean;
import com.dormera.teacher.widget.AutoLoadListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageTabTest extends MessagesFlow {

    @Test public void pagesAndRefreshesTheTeachersMessages() throws Exception {
        TestSupport.backend();
        TestSupport.loginSeedTeacher();
        MainActivity main = open(MainActivity.class);
        AutoLoadListView list = main.findViewById(R.id.message_listView);
        waitRows(list, 10);
        assertEquals("消息", ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("作文已评点", rowText(list, 0, R.id.tv_msg_name));
        assertEquals("您点评的作文《我的老师》已送达学生。", rowText(list, 0, R.id.tv_msg_content));
        assertEquals("2025-06-20 09:30", rowText(list, 0, R.id.tv_msg_time));
        ImageView icon = list.getAdapter().getView(1, null, list).findViewById(R.id.iv_icon);
        assertEquals(R.mipmap.msg_success_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());

        scrollToEnd(list);
        waitRows(list, 13);

        list.setSelection(0);
        pull(main.findViewById(R.id.message_SwipeRefresh));
        waitRows(list, 10);
    }

    @Test public void deletesTickedOrAllMessagesUntilTheEmptyView() {
        TestSupport.backend();
        TestSupport.loginSeedTeacher();
        MainActivity main = open(MainActivity.class);
        AutoLoadListView list = main.findViewById(R.id.message_listView);
        waitRows(list, 10);
        TextView edit = main.findViewById(R.id.tv_right_text);
        assertEquals("编辑", edit.getText().toString());

        click(main, R.id.rl_right_text);
        assertEquals("取消", edit.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_bottom).getVisibility());
        click(main, R.id.btn_delete);
        assertEquals("请至少选择一个消息", toast());

        click(list.getChildAt(0).findViewById(R.id.cb_select));
        click(list.getChildAt(2).findViewById(R.id.cb_select));
        click(main, R.id.btn_delete);
        assertEquals("编辑", edit.getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.ll_bottom).getVisibility());
        TestSupport.waitFor(() -> !ids(list).contains("m1"));
        waitRows(list, 10);
        assertFalse(ids(list).contains("m3"));
        assertTrue(ids(list).contains("m2"));

        // Select all takes the loaded page; the one message left after it goes the same way.
        for (int left : new int[] {1, 0}) {
            click(main, R.id.rl_right_text);
            click(main, R.id.btn_select_all);
            assertEquals("取消全选", ((TextView) main.findViewById(R.id.btn_select_all)).getText().toString());
            click(main, R.id.btn_delete);
            waitRows(list, left);
        }
        TestSupport.waitFor(() -> main.findViewById(R.id.message_SwipeRefresh).getVisibility() == View.GONE);
        assertEquals(View.GONE, main.findViewById(R.id.rl_right_text).getVisibility());
    }

    private static List<String> ids(AutoLoadListView list) {
        List<String> ids = new ArrayList<>();
        for (MessageBean bean : ((MessageListAdapter) list.getAdapter()).getData()) {
            ids.add(bean.infid);
        }
        return ids;
    }

    /** A finger drags the list down from its top and lets go. */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // The spinner of the last load stops a second after it, and the list is back at its top.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(layout.isRefreshing());
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        for (int y = 40; y <= 600; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 640, MotionEvent.ACTION_UP, x, 600, 0));
        // Nothing draws frames here, so the spinner's animation is ended as its last frame would.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i).getAnimation() != null) {
                Method end = View.class.getDeclaredMethod("onAnimationEnd");
                end.setAccessible(true);
                end.invoke(layout.getChildAt(i));
            }
        }
        idle();
    }
}
