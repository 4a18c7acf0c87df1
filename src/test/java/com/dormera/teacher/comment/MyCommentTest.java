/*
 * Covers MyCommentActivity's lists. It checks paging and pull-to-refresh of the pending list, rows
 * kept when a refresh fails, tabs and pager kept in step, and the empty view for a teacher with no
 * compositions. It also checks each list adapter's setData when handed the same list again. The
 * empty-view test first registers a teacher by posting straight to the backend and stores the
 * returned udid and token, so the screen opened afterwards loads that teacher's empty lists.
 * keepsRows runs one adapter through two first-page setData calls.
 */
package com.dormera.teacher.comment;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dormera.teacher.AppApplication;
import com.dormera.teacher.R;
import com.dormera.teacher.ScreenFlow;
import com.dormera.teacher.TestSupport;
import com.dormera.teacher.activity.MyCommentActivity;
import com.dormera.teacher.backend.BackendServer;
import com.dormera.teacher.adapter.BackMoneyAdapter;
import com.dormera.teacher.adapter.BillListAdapter;
import com.dormera.teacher.adapter.CommentedAdapter;
import com.dormera.teacher.adapter.EvaluateResultAdapter;
import com.dormera.teacher.adapter.MessageListAdapter;
import com.dormera.teacher.adapter.TeacherGoodsServerFragAdapter;
import com.dormera.teacher.adapter.UnCommentAdapter;
import com.dormera.teacher.bean.BackMoneyBean;
import com.dormera.teacher.bean.BillsBean;
import com.dormera.teacher.bean.EvaluateResultBean;
import com.dormera.teacher.bean.GoodServerBean;
import com.dormera.teacher.bean.MessageBean;
import com.dormera.teacher.bean.MyCommentBean;
import com.dormera.teacher.bean.PingDianUser;
import com.dormera.teacher.parser.ListParser;
import com.dormera.teacher.util.PrefsUtil;
import com.dormera.teacher.widget.CommonTabLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyCommentTest extends ScreenFlow {

    @Test public void pendingAndCommentedListsPageRefreshAndFollowTheTabs() throws Exception {
        MyCommentActivity my = myComments();
        CommonTabLayout tabs = my.findViewById(R.id.orderListCommonTab);
        ViewPager pager = my.findViewById(R.id.orderListViewPager);
        assertEquals("待点评", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("退款作文", ((TextView) tabs.getChildAt(2)).getText().toString());
        assertTrue(tabs.getChildAt(0).isSelected());

        // 13 compositions wait: a full first page, then the rest when the end shows.
        ListView pending = my.findViewById(R.id.un_comment_listView);
        waitRows(pending, 10);
        scrollToEnd(pending);
        waitRows(pending, 13);
        assertEquals("我的母亲", ((MyCommentBean) pending.getAdapter().getItem(0)).title);
        assertEquals("成长的烦恼", ((MyCommentBean) pending.getAdapter().getItem(12)).title);
        // Back at the top, pulling down reloads the first page.
        pending.setSelection(0);
        pull(my.findViewById(R.id.un_comment_SwipeRefresh));
        waitRows(pending, 10);
        // With the server down a pull says so and the list stays.
        BackendServer.shared().down = true;
        pull(my.findViewById(R.id.un_comment_SwipeRefresh));
        waitToast("网络连接异常");
        // The failed pull keeps the 10 rows already shown.
        assertEquals(10, pending.getAdapter().getCount());
        // The server is back up before the tab checks, which load the commented list.
        BackendServer.shared().down = false;

        // A tab moves the pager, a swipe moves the tab.
        click(tabs.getChildAt(1));
        assertEquals(1, pager.getCurrentItem());
        ListView commented = my.findViewById(R.id.commented_listView);
        waitRows(commented, 5);
        assertEquals("我的老师", ((MyCommentBean) commented.getAdapter().getItem(0)).title);
        pager.setCurrentItem(2);
        idle();
        assertTrue(tabs.getChildAt(2).isSelected());
        assertFalse(tabs.getChildAt(1).isSelected());
    }

    @Test public void aTeacherWithNothingToCommentSeesTheEmptyView() throws Exception {
        // A teacher just registered on the stand-in, signed in as the app stores a session.
        String url = TestSupport.backend().url() + "/pingdian/rest/registService/tregister";
        String body = "{\"BM\":{\"phone\":\"13900000011\",\"password\":\"e14fcd72fc01736928c70c08a0328de5\",\"name\":\"新老师\"}}";
        // A synchronous OkHttp call on the test thread; the answer's BM object holds the udid and
        // token used below.
        String answer = new OkHttpClient().newCall(new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().body().string();
        JSONObject bm = JSON.parseObject(answer).getJSONObject("BM");
        // Only udid is filled in on the saved user.
        PingDianUser user = new PingDianUser();
        user.udid = bm.getString("udid");
        PrefsUtil.saveUserInfos(AppApplication.getInstance(), user);
        PrefsUtil.setUserToken(AppApplication.getInstance(), bm.getString("token"));

        // Opened after the session is stored, so its lists load for the new teacher.
        MyCommentActivity my = open(MyCommentActivity.class);
        for (int id : new int[]{R.id.un_comment_SwipeRefresh, R.id.commented_SwipeRefresh}) {
            View list = my.findViewById(id);
            // Each list is awaited until hidden, which marks its empty load as done.
            TestSupport.waitFor(() -> list.getVisibility() == View.GONE);
            // The empty view is child 1 of the list's parent, so this depends on the layout order.
            View empty = ((ViewGroup) list.getParent()).getChildAt(1);
            assertEquals(View.VISIBLE, empty.getVisibility());
            assertEquals("暂无数据", find(empty, TextView.class).getText().toString());
            // A tap on it reloads; still nothing.
            click(empty);
            // After the reload, the list must be hidden again and the empty view shown.
            TestSupport.waitFor(() -> list.getVisibility() == View.GONE && empty.getVisibility() == View.VISIBLE);
        }
        // A list answer without its list is an empty list too.
        assertEquals(0, new ListParser().parseMyCommentList("{}").size());
    }

    /** Each list screen's adapter, handed again for a first page the list it shows, keeps its rows. */
    @Test public void aListHandedAgainForAFirstPageKeepsItsRows() {
        Context context = RuntimeEnvironment.getApplication();
        UnCommentAdapter pending = new UnCommentAdapter(context);
        // Each adapter's setData fits BiConsumer<List<T>, Boolean>, so one helper serves all seven
        // adapters.
        keepsRows(pending, pending::setData, new MyCommentBean());
        CommentedAdapter commented = new CommentedAdapter(context, null);
        keepsRows(commented, commented::setData, new MyCommentBean());
        BackMoneyAdapter refunds = new BackMoneyAdapter(context, null);
        keepsRows(refunds, refunds::setData, new BackMoneyBean());
        BillListAdapter bills = new BillListAdapter(context);
        keepsRows(bills, bills::setData, new BillsBean());
        TeacherGoodsServerFragAdapter cases = new TeacherGoodsServerFragAdapter(context);
        keepsRows(cases, cases::setData, new GoodServerBean());
        MessageListAdapter messages = new MessageListAdapter(context);
        keepsRows(messages, messages::setData, new MessageBean());
        EvaluateResultAdapter results = new EvaluateResultAdapter(context);
        keepsRows(results, results::setData, new EvaluateResultBean("内容", "立意明确", "A"));
    }

    /** Hands setData a one-row list for a first page, then that list again (the one getData() gives back). */
    private static <T> void keepsRows(BaseAdapter adapter, BiConsumer<List<T>, Boolean> setData, T row) {
        // Wrapped in an ArrayList so that changes made by the adapter do not throw, as they would
        // on singletonList alone.
        List<T> list = new ArrayList<>(Collections.singletonList(row));
        setData.accept(list, false);
        // The same list object is handed again: the count must stay 1, neither doubled to 2 nor
        // emptied to 0.
        setData.accept(list, false);
        assertEquals(1, adapter.getCount());
    }
}
