/*
 * Shows a paged, pull-to-refresh list of BackMoneyBean rows and opens a detail screen for the
 * tapped row. The fragment is the view side of a CommentPresenter: onRefresh and onLoadMore ask it
 * for a page, and it calls back showRefreshBar, stopRefreshBar and renderBackPageByData.
 * renderBackPageByData feeds the adapter and switches the LoadSir state between empty and content.
 * initView must run after ButterKnife has bound the views, because it sets listeners on them. The
 * presenter's subscription is released in onDestroyView.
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
import com.dormera.teacher.adapter.BackMoneyAdapter;
import com.dormera.teacher.bean.BackMoneyBean;
import com.dormera.teacher.bean.MyCommentBean;
import com.dormera.teacher.presenter.CommentPresenter;
import com.dormera.teacher.mvp.view.BackMoneyListView;
import com.dormera.teacher.view.EmptyCallBack;
import com.dormera.teacher.widget.AutoLoadListView;

import java.util.List;

public class BackMoneyFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener
        , BackMoneyAdapter.UploadClickListener, BackMoneyListView, AutoLoadListView.OnLoadMoreListener {
    @Bind(R.id.wait_upload_SwipeRefresh)
    SwipeRefreshLayout wait_upload_SwipeRefresh;
    @Bind(R.id.wait_upload_listView)
    AutoLoadListView wait_upload_listView;
    /**
     * Handler bound to the thread that constructs the fragment; used only to delay hiding the
     * refresh spinner.
     */
    private Handler handler = new Handler();
    BackMoneyAdapter backMoneyAdapter;
    CommentPresenter backMoneyPresenter;
    LoadService loadService;
    public static BackMoneyFragment newInstance(Bundle args) {
        BackMoneyFragment fragment = new BackMoneyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 every time the fragment comes back to the foreground, so the first resume
        // after initView issues another first-page request.
        onRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.back_money_frag, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        backMoneyPresenter = new CommentPresenter(this);
        backMoneyAdapter = new BackMoneyAdapter(getContext(), this);
        wait_upload_listView.setAdapter(backMoneyAdapter);
        wait_upload_SwipeRefresh.setOnRefreshListener(this);
        wait_upload_listView.setOnLoadMoreListener(this);
        wait_upload_listView.setNoJoinPageCount(0);
        // same page size as the presenter uses
        wait_upload_listView.setPageSize(backMoneyPresenter.PAGE_SIZE);
        wait_upload_listView.setOnItemClickListener(this);
        // Registering the refresh layout with LoadSir lets renderBackPageByData swap it for the
        // EmptyCallBack page and back; the reload listener re-requests page 1.
        loadService = LoadSir.getDefault().register(wait_upload_SwipeRefresh, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                onRefresh();
            }
        });
        onRefresh();
    }

    @Override
    public void onUploadClick(int position) {

    }

    @Override
    public void showRefreshBar() {
        // Posting to the view's queue runs setRefreshing after the view is attached, so the
        // spinner appears even when a refresh starts during initView.
        wait_upload_SwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                wait_upload_SwipeRefresh.setRefreshing(true);
            }
        });
    }

    @Override
    public void stopRefreshBar() {
        // Keeps the spinner visible for 1000 ms after the presenter reports completion, then hides
        // it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                wait_upload_SwipeRefresh.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void renderPageByData(List<MyCommentBean> data, boolean isLoadMore) {

    }

    @Override
    public void renderBackPageByData(List<BackMoneyBean> data, boolean isLoadMore) {
        backMoneyAdapter.setData(data, isLoadMore);
        // The empty page is shown only for a first-page result with zero rows. An empty load-more
        // page leaves the rows already shown in place and shows content.
        if (!isLoadMore && data.size() == 0) {
            loadService.showCallback(EmptyCallBack.class);
        } else {
            loadService.showSuccess();
        }
    }
    @Override
    public void onRefresh() {
        showRefreshBar();
        // Always asks for page 1 with isLoadMore false; that flag comes back in
        // renderBackPageByData and is passed to the adapter.
        backMoneyPresenter.getBackMoneyList(1, false);
    }

    @Override
    public void onLoadMore() {
        // The guard skips load-more until the first page has delivered rows. The next page is
        // derived from the rows held: if PAGE_SIZE were 10 and the adapter held 20 rows, 20 / 10 +
        // 1 requests page 3.
        if (backMoneyAdapter.getCount() > 0) {
            backMoneyPresenter.getBackMoneyList(backMoneyAdapter.getCount() / backMoneyPresenter.PAGE_SIZE + 1, true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), UnCommentCompDetailActivity.class);
        intent.putExtra("compId", backMoneyAdapter.getItem(position).cid);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter's subscription after the views are torn down by
        // super.onDestroyView.
        backMoneyPresenter.unSubscribe();
    }
}
