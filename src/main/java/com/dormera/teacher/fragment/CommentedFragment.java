/*
 * Shows a paged, pull-to-refresh list of the user's comments and opens a detail screen for a
 * tapped row. onCreateView binds the views, and initViews creates the presenter and adapter and
 * wires the listeners. Refresh and load-more ask CommentPresenter for a page, and the presenter
 * answers through showRefreshBar, stopRefreshBar and renderPageByData. LoadSir wraps the swipe
 * layout, so an empty first page shows EmptyCallBack and a tap on that state reloads. The
 * callbacks rely on onCreateView having run first.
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
import com.dormera.teacher.activity.CommentCompDetailActivity;
import com.dormera.teacher.adapter.CommentedAdapter;
import com.dormera.teacher.bean.BackMoneyBean;
import com.dormera.teacher.bean.MyCommentBean;
import com.dormera.teacher.presenter.CommentPresenter;
import com.dormera.teacher.mvp.view.BackMoneyListView;
import com.dormera.teacher.view.EmptyCallBack;
import com.dormera.teacher.widget.AutoLoadListView;

import java.util.List;

public class CommentedFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener,
        CommentedAdapter.ItemClickListener,
        BackMoneyListView,
        AutoLoadListView.OnLoadMoreListener{

    public static CommentedFragment newInstance(Bundle bundle){
        CommentedFragment fragment = new CommentedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Bind(R.id.commented_SwipeRefresh)
    SwipeRefreshLayout commented_SwipeRefresh;
    @Bind(R.id.commented_listView)
    AutoLoadListView commented_listView;
    private Handler handler = new Handler();
    CommentedAdapter adapter;
    CommentPresenter presenter;
    LoadService loadService;
    @Override
    public void onResume() {
        // Page 1 is fetched again on every resume, in addition to the load started at the end of
        // initViews.
        super.onResume();
        onRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.commented_frag,container,false);
        ButterKnife.bind(this,view);
        initViews();
        return view;
    }

    private void initViews(){
        presenter = new CommentPresenter(this);
        adapter = new CommentedAdapter(getContext(),this);
        commented_listView.setAdapter(adapter);
        commented_SwipeRefresh.setOnRefreshListener(this);
        commented_listView.setOnLoadMoreListener(this);
        commented_listView.setNoJoinPageCount(0);
        // The list gets the presenter's page size, the same value onLoadMore divides by to compute
        // the next page number.
        commented_listView.setPageSize(presenter.PAGE_SIZE);
        commented_listView.setOnItemClickListener(this);
        // Registering wraps the swipe layout so LoadSir can swap in the empty state; a retry from
        // that state runs a full refresh.
        loadService = LoadSir.getDefault().register(commented_SwipeRefresh, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                onRefresh();
            }
        });
        onRefresh();
    }

    @Override
    public void onItemClicked(int position) {

    }

    @Override
    public void showRefreshBar() {
        // The call is posted rather than made directly, so the spinner is set from the view's
        // message queue after any pending layout work.
        commented_SwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                commented_SwipeRefresh.setRefreshing(true);
            }
        });
    }

    @Override
    public void stopRefreshBar() {
        // The spinner is hidden one second after the presenter reports that it has finished.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                commented_SwipeRefresh.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void renderPageByData(List<MyCommentBean> list, boolean isLoadmore) {
        adapter.setData(list, isLoadmore);
        // Only an empty first page shows the empty state; an empty load-more page leaves the rows
        // already shown.
        if (!isLoadmore && list.size() == 0) {
            loadService.showCallback(EmptyCallBack.class);
        } else {
            loadService.showSuccess();
        }
    }

    @Override
    public void renderBackPageByData(List<BackMoneyBean> list, boolean isLoadmore) {

    }

    @Override
    public void onRefresh() {
        showRefreshBar();
        // Page 1 is always requested with isLoadmore false, so the result is rendered as a fresh
        // list rather than appended.
        presenter.getMyCommentList(1,false,3);
    }

    @Override
    public void onLoadMore() {
        // With no rows yet there is nothing to extend. The next page is count / PAGE_SIZE + 1 in
        // integer division: with a page size of 10, 20 rows request page 3, and 25 rows also
        // request page 3.
        if(adapter.getCount() > 0){
            presenter.getMyCommentList(adapter.getCount() / presenter.PAGE_SIZE + 1,true,3);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), CommentCompDetailActivity.class);
        // The tapped row's cid goes to the detail screen under the key compId.
        intent.putExtra("compId",adapter.getItem(position).cid);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unSubscribe();
    }
}
