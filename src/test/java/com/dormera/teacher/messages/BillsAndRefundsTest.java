/*
 * Checks two list screens fed by the test backend. The bills list puts a month header only on the
 * first row of each month and loads a second page when scrolled to the end. The refunded tab of
 * the comments screen shows the student per row, and a row opens that composition's detail.
 */
package com.dormera.teacher.messages;

import android.view.ViewGroup;

import com.dormera.teacher.R;
import com.dormera.teacher.ScreenFlow;
import com.dormera.teacher.TestSupport;
import com.dormera.teacher.activity.BillsActivity;
import com.dormera.teacher.activity.MyCommentActivity;
import com.dormera.teacher.activity.UnCommentCompDetailActivity;
import com.dormera.teacher.widget.AutoLoadListView;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BillsAndRefundsTest extends ScreenFlow {

    @Test public void billsComeGroupedUnderMonthHeadersPageByPage() {
        // next clicks the given view and returns the activity it started.
        BillsActivity bills = next(mineTab(), R.id.rl_my_order_list, BillsActivity.class);
        assertEquals("账单", text(bills, R.id.tv_title));
        AutoLoadListView list = bills.findViewById(R.id.bills_listView);
        // The first page holds 10 bills.
        waitRows(list, 10);
        assertEquals("六月", rowText(list, 0, R.id.tv_month));
        assertEquals("06-28", rowText(list, 0, R.id.tv_time_format));
        assertEquals("09:00", rowText(list, 0, R.id.tv_time));
        assertEquals("+8.00", rowText(list, 0, R.id.tv_price));
        assertEquals("退款《我的好朋友》  学生申请退款", rowText(list, 3, R.id.tv_title_and_reason));
        // Row 6 is still in June, so it has no header; row 7 starts May and has one.
        assertNull(row(list, 6).findViewById(R.id.tv_month));
        assertEquals("五月", rowText(list, 7, R.id.tv_month));

        scrollToEnd(list);
        // Scrolling to the end loads the second page: 2 more rows, 12 in all.
        waitRows(list, 12);
        assertNull(row(list, 10).findViewById(R.id.tv_month));
        // The two trailing spaces show that an empty reason is still joined after the separator.
        assertEquals("点评《春节》  ", rowText(list, 11, R.id.tv_title_and_reason));

        click(bills, R.id.rl_back);
        assertTrue(bills.isFinishing());
    }

    @Test public void refundedCompositionsShowTheStudentAndOpenTheirDetail() {
        MyCommentActivity comments = myComments();
        // The tab strip's third child (index 2) switches the screen to the refunded list.
        click(((ViewGroup) comments.findViewById(R.id.orderListCommonTab)).getChildAt(2));
        AutoLoadListView list = comments.findViewById(R.id.wait_upload_listView);
        assertTrue(list.isShown());
        waitRows(list, 3);
        assertEquals("孙浩宇", rowText(list, 0, R.id.tv_teacher_name));
        assertEquals("我的梦想 初稿", rowText(list, 0, R.id.tv_tip_info));
        assertEquals("2025-06-05 16:20", rowText(list, 0, R.id.tv_time));
        SimpleDraweeView avatar = row(list, 0).findViewById(R.id.sdv_teacher_icon);
        assertNotNull(avatar.getController());

        tapRow(list, 1);
        UnCommentCompDetailActivity detail = next(comments, UnCommentCompDetailActivity.class);
        // Row 1 carries composition 3002, passed on as the string extra "compId".
        assertEquals("3002", detail.getIntent().getStringExtra("compId"));
        // The title comes from a later request, so it is polled for.
        TestSupport.waitFor(() -> "环保从我做起".equals(text(detail, R.id.tv_comp_title)));
    }
}
