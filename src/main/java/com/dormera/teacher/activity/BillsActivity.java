/*
 * Shows a paged list of bills with pull-to-refresh and load-more, acting as the view for
 * BillListPresenter. onRefresh and onLoadMore ask the presenter for a page, and the presenter
 * answers through showRefreshBar, stopRefreshBar and renderPageByData. Those calls feed the
 * adapter and switch the LoadSir overlay between the empty callback and the list. initViews must
 * run after ButterKnife.bind because it uses the bound views, and it ends by requesting page 1.
 */
package com.dormera.teacher.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.dormera.teacher.R;
import com.dormera.teacher.adapter.BillListAdapter;
import com.dormera.teacher.bean.BillsBean;
import com.dormera.teacher.presenter.BillListPresenter;
import com.dormera.teacher.mvp.view.BillsListView;
import com.dormera.teacher.view.EmptyCallBack;
import com.dormera.teacher.widget.AutoLoadListView;

import java.util.List;

/**
 * 账单列表
 */
public class BillsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BillsListView, AutoLoadListView.OnLoadMoreListener {
    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.bills_SwipeRefresh)
    SwipeRefreshLayout bills_SwipeRefresh;

    @Bind(R.id.bills_listView)
    AutoLoadListView bills_listView;

    BillListPresenter presenter;
    BillListAdapter adapter = null;

    /**
     * LoadSir wrapper around the swipe layout; it either covers the list with the empty state or
     * shows the content.
     */
    LoadService loadService;
    /**
     * Created on the main thread; used only to delay hiding the refresh spinner.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bills);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.Blue);
        initViews();
        initLayout();
    }

    private void initViews() {
        presenter = new BillListPresenter(this);
        tv_title.setText("账单");
        adapter = new BillListAdapter(this);
        bills_listView.setAdapter(adapter);
        bills_SwipeRefresh.setOnRefreshListener(this);
        bills_listView.setOnLoadMoreListener(this);
        bills_listView.setNoJoinPageCount(0);

        // Page size 10 matches the divisor that onLoadMore uses to work out the next page number.
        bills_listView.setPageSize(10);
        // Registering wraps bills_SwipeRefresh, so it has to come after the views are bound.
        // Tapping the overlay reloads page 1 through onRefresh.
        loadService = LoadSir.getDefault().register(bills_SwipeRefresh, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                onRefresh();
            }
        });
        // Initial load: the spinner shows and page 1 is requested as a replacement, not an append.
        onRefresh();
    }

    @Override
    protected void initLayout() {

    }

    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

        }
    }

    @Override
    public void showRefreshBar() {
        // Posted to the view's queue so the change runs after the current layout pass, including
        // when this is called from onCreate.
        bills_SwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                bills_SwipeRefresh.setRefreshing(true);
            }
        });
    }

    @Override
    public void stopRefreshBar() {
        // The spinner stays visible for one more second after the presenter signals completion.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bills_SwipeRefresh.setRefreshing(false);
            }
        }, 1000L);
    }

    @Override
    public void renderPageByData(List<BillsBean> data, boolean loadMore) {
        // loadMore tells the adapter whether to append the rows or replace its contents.
        adapter.setData(data, loadMore);
        // The empty state appears only for an empty first page; an empty load-more result keeps
        // the rows already on screen.
        if (!loadMore && data.size() == 0) {
            loadService.showCallback(EmptyCallBack.class);
        } else {
            loadService.showSuccess();
        }
    }

    @Override
    public void onRefresh() {
        showRefreshBar();
        presenter.requestBillList(1, false);
    }

    @Override
    public void onLoadMore() {
        // The next page comes from the number of rows already loaded, at 10 rows per page. With 20
        // rows it is 20/10+1 = 3, and 25 rows also gives 3 by integer division. Nothing is
        // requested while the list is empty, since onRefresh owns the first page.
        if (adapter.getCount() > 0) {
            presenter.requestBillList((adapter.getCount() / 10) + 1, true);
        }
    }
}
