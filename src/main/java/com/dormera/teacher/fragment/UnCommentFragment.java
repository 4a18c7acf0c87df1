/*
 * Shows a paged list of MyCommentBean items fetched by CommentPresenter. Pull-to-refresh, the
 * LoadSir reload action, each resume and view creation all request page 1, and reaching the end of
 * the list requests the next page. The presenter drives the view through showRefreshBar,
 * stopRefreshBar and renderPageByData. Tapping a row opens its detail screen.
 */
package com.dormera.teacher.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.dormera.teacher.R;
import com.dormera.teacher.activity.UnCommentCompDetailActivity;
import com.dormera.teacher.adapter.UnCommentAdapter;
import com.dormera.teacher.bean.BackMoneyBean;
import com.dormera.teacher.bean.MyCommentBean;
import com.dormera.teacher.presenter.CommentPresenter;
import com.dormera.teacher.mvp.view.BackMoneyListView;
import com.dormera.teacher.view.EmptyCallBack;
import com.dormera.teacher.widget.AutoLoadListView;

import java.util.List;

/**
 * 未评价fragment
 */

public class UnCommentFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener, BackMoneyListView, AutoLoadListView.OnLoadMoreListener {
    @Bind(R.id.un_comment_SwipeRefresh)
    SwipeRefreshLayout un_comment_SwipeRefresh;
    @Bind(R.id.un_comment_listView)
    AutoLoadListView un_comment_listView;

    CommentPresenter presenter;
    UnCommentAdapter adapter;
    /**
     * Tied to the looper of the thread that constructs the fragment; stopRefreshBar uses it to
     * delay hiding the spinner.
     */
    private Handler handler = new Handler();
    LoadService loadService;

    /**
     * The bundle is stored as fragment arguments, so it survives the fragment being recreated.
     */
    public static UnCommentFragment newInstance(Bundle bundle) {
        UnCommentFragment fragment = new UnCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh(); //进入时刷新数据
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.un_comment_frag, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        presenter = new CommentPresenter(this);
        adapter = new UnCommentAdapter(getContext());
        un_comment_listView.setAdapter(adapter);
        un_comment_SwipeRefresh.setOnRefreshListener(this);
        un_comment_listView.setOnLoadMoreListener(this);
        un_comment_listView.setNoJoinPageCount(0);
        // The page size is the one the presenter requests with, which the page arithmetic in
        // onLoadMore relies on.
        un_comment_listView.setPageSize(presenter.PAGE_SIZE);
        un_comment_listView.setOnItemClickListener(this);
        //加载数据状态视图
        loadService = LoadSir.getDefault().register(un_comment_SwipeRefresh, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                onRefresh();
            }
        });
        onRefresh(); //进入时刷新数据
    }

    @Override
    public void showRefreshBar() {
        // Posting defers setRefreshing to the view's message queue, so it also takes effect when
        // called from initView before the layout is attached.
        un_comment_SwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                un_comment_SwipeRefresh.setRefreshing(true);
            }
        });
    }

    @Override
    public void stopRefreshBar() {
        // Hiding waits 1000 ms, so the spinner stays visible at least that long after the
        // presenter finishes.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                un_comment_SwipeRefresh.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void renderPageByData(List<MyCommentBean> comment, boolean isLoadMore) {
        adapter.setData(comment, isLoadMore);
        // Only an empty first page shows the empty view; an empty load-more page keeps the rows
        // already shown.
        if (!isLoadMore && comment.size() == 0) {
            loadService.showCallback(EmptyCallBack.class);
        } else {
            loadService.showSuccess();
        }
    }

    @Override
    public void renderBackPageByData(List<BackMoneyBean> commList, boolean isLoadMore) {

    }

    @Override
    public void onRefresh() {
        showRefreshBar();
        // Asks for page 1 as a non-append load, using the same fixed third argument of 2 as
        // onLoadMore.
        presenter.getMyCommentList(1, false, 2);
    }

    @Override
    public void onLoadMore() {
        // With nothing loaded there is no next page to fetch. Otherwise integer division picks it:
        // with 20 rows and a page size of 10, 20 / 10 + 1 requests page 3.
        if (adapter.getCount() > 0) { //加载更多
            presenter.getMyCommentList(adapter.getCount() / presenter.PAGE_SIZE + 1, true, 2);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), UnCommentCompDetailActivity.class);
        // The row's cid is passed to the detail screen under the key "compId".
        intent.putExtra("compId", adapter.getItem(position).cid);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter unsubscribes when the view is destroyed, since its callbacks write to
        // views that are now gone.
        presenter.unSubscribe();
    }
}
