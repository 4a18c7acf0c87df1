/*
 * Shows the user's messages as a paged, pull-to-refresh list with an edit mode for selecting and
 * deleting several messages at once. initViews sets up the header, presenter, adapter and LoadSir
 * empty state. Refresh and load-more request pages from MessageListPresenter, which answers
 * through renderPageByData, deleteSuccess and deleteFail. Edit mode is driven by the tag on the
 * header's right-hand text: setEditMode flips that tag and its label, shows the bottom bar and
 * informs the adapter. Sending a delete request ends edit mode, and deleteSuccess then reloads
 * page 1.
 */
package com.dormera.teacher.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.dormera.teacher.R;
import com.dormera.teacher.adapter.MessageListAdapter;
import com.dormera.teacher.bean.MessageBean;
import com.dormera.teacher.presenter.MessageListPresenter;
import com.dormera.teacher.mvp.view.MessageListView;
import com.dormera.teacher.view.EmptyCallBack;
import com.dormera.teacher.widget.AutoLoadListView;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        MessageListView,
        AutoLoadListView.OnLoadMoreListener{

    @Bind(R.id.title_layout)
    RelativeLayout title_layout;

    @Bind(R.id.rl_back)
    RelativeLayout rl_back;

    @Bind(R.id.rl_right_text)
    RelativeLayout rl_right_text;

    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.tv_right_text)
    TextView tv_right_text;

    @Bind(R.id.message_SwipeRefresh)
    SwipeRefreshLayout message_SwipeRefresh;

    @Bind(R.id.message_listView)
    AutoLoadListView message_listView;

    @Bind(R.id.btn_select_all)
    Button btn_select_all;

    @Bind(R.id.ll_bottom) LinearLayout ll_bottom;

    MessageListAdapter adapter = null;

    MessageListPresenter presenter;

    /**
     * These are the tag values for tv_right_text: editTag means the next tap enters edit mode, and
     * cancelTag means it leaves it.
     */
    private final String editTag = "1";
    private final String cancelTag = "0";
    private boolean editMode = false;

    private Handler handler = new Handler();
    LoadService loadService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_message_frag,container,false);
        ButterKnife.bind(this,view);
        initViews();
        return view;
    }

    private void initViews(){
        presenter = new MessageListPresenter(this);
        title_layout.setPadding(0,marginTopValue(),0,0);
        rl_back.setVisibility(View.GONE);
        rl_right_text.setVisibility(View.VISIBLE);
        message_SwipeRefresh.setOnRefreshListener(this);
        message_listView.setOnLoadMoreListener(this);
        message_listView.setNoJoinPageCount(0);
        message_listView.setPageSize(presenter.PAGE_SIZE);
        adapter = new MessageListAdapter(getContext());
        message_listView.setAdapter(adapter);
        tv_title.setText("消息");
        tv_right_text.setTag(editMode ? cancelTag : editTag);
        tv_right_text.setText(editMode ? "取消" : "编辑");
        ll_bottom.setVisibility(View.GONE);
        loadService = LoadSir.getDefault().register(message_SwipeRefresh, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                onRefresh();
            }
        });
        onRefresh();
    }

    @OnClick({R.id.rl_right_text,
            R.id.btn_select_all,
            R.id.btn_delete})
    public void onClick(View v){
        boolean editStatus;
        switch (v.getId()){
            case R.id.rl_right_text:
                // Each tap toggles edit mode. With the tag at editTag the result is true and edit
                // mode starts; setEditMode then stores cancelTag, so the next tap yields false and
                // edit mode ends.
                editStatus = editTag.equals(tv_right_text.getTag());
                setEditMode(editStatus);
                break;
            case R.id.btn_select_all:
                // The button's own label decides the action: while it reads the select-all text
                // every row is selected, otherwise every row is cleared.
                editStatus = "全选".equals(btn_select_all.getText().toString());
                selectAll(editStatus);
                break;
            case R.id.btn_delete:
                // Edit mode is left only when a request was sent. In edit mode the tag is
                // cancelTag, so the comparison yields false and setEditMode(false) exits and
                // clears the selections. With nothing selected, the user stays in edit mode after
                // the toast.
                editStatus = deleteItems();
                if(editStatus){
                    editStatus = editTag.equals(tv_right_text.getTag());
                    setEditMode(editStatus);
                }
                break;
        }
    }

    /**
     * Collects the infid of each selected row into one JSON array for a single presenter request.
     * With no row selected it shows a toast and returns false without sending anything.
     */
    public boolean deleteItems(){
        boolean requestSent = false;
        List<MessageBean> list = adapter.getData();
        JSONArray selectedIds = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).selected){
                selectedIds.add(list.get(i).infid);
            }
        }
        if(selectedIds.size() == 0){
            showToast("请至少选择一个消息");
        }else{
            presenter.deleteMessageList(selectedIds);
            requestSent = true;
        }
        return requestSent;
    }

    /**
     * Sets every loaded row's selected flag, redraws the list and flips the button label so the
     * next tap does the opposite.
     */
    public void selectAll(boolean selected){
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).selected = selected;
        }
        adapter.notifyDataSetChanged();
        btn_select_all.setText(selected? "取消全选" : "全选");
    }

    private void setEditMode(boolean editStatus){
        tv_right_text.setTag(editStatus? cancelTag: editTag);
        tv_right_text.setText(editStatus ? "取消" : "编辑");
        this.editMode = editStatus;
        ll_bottom.setVisibility(editStatus ? View.VISIBLE : View.GONE);
        adapter.setEditStatus(editStatus);
        // Leaving edit mode clears all selections, so none carry over into the next edit session.
        if(!editStatus){
            selectAll(false);
        }
    }

    @Override
    public void showRefreshBar() {
        message_SwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                message_SwipeRefresh.setRefreshing(true);
            }
        });
    }

    @Override
    public void stopRefreshBar() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                message_SwipeRefresh.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void renderPageByData(List<MessageBean> list, boolean isLoadmore) {
        adapter.setData(list, isLoadmore);
        if (!isLoadmore && list.size() == 0) {
            loadService.showCallback(EmptyCallBack.class);
        } else {
            loadService.showSuccess();
        }
        // Only a first-page render changes the edit control: an empty first page hides it, and
        // load-more pages leave it as it is.
        if(!isLoadmore)
            rl_right_text.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void deleteSuccess() {
        showRefreshBar();
        // After the presenter reports a finished delete, page 1 is fetched again.
        onRefresh();
    }

    @Override
    public void deleteFail() {
        showToast("删除失败，请重试");
    }

    @Override
    public void onRefresh() {
        showRefreshBar();
        presenter.requestMessageList(1,false);
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
        // For a logged-out user an empty first page is rendered at once, which shows the empty
        // state and hides the edit control; the refresh request above is still sent.
        if(!isUserLogin()){
            renderPageByData(new ArrayList<MessageBean>(),false);
        }
    }

    @Override
    public void onLoadMore() {
        // The next page is count / PAGE_SIZE + 1 in integer division, so with a page size of 10
        // and 30 rows, page 4 is requested.
        if(adapter.getCount() > 0){
            presenter.requestMessageList(adapter.getCount() / presenter.PAGE_SIZE + 1,true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unSubscribe();
    }
}
