/*
 * Shows a pull-to-refresh, auto-paging list of GoodServerBean items for one fixed category. A
 * title bar's right-hand text opens a two-step tip dialog. onRefresh and onLoadMore ask
 * GoodServerPresenter for pages of categoryId, and the presenter answers through renderGoodServer
 * and the spinner callbacks of GoodServerListView. Tapping a row opens CommentCompDetailActivity
 * for that row's cid. The first tip dialog's button dismisses it and opens the second, so the two
 * dialogs appear in that order.
 */
package com.dormera.teacher.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dormera.teacher.R;
import com.dormera.teacher.activity.CommentCompDetailActivity;
import com.dormera.teacher.adapter.TeacherGoodsServerFragAdapter;
import com.dormera.teacher.bean.GoodServerBean;
import com.dormera.teacher.presenter.GoodServerPresenter;
import com.dormera.teacher.mvp.view.GoodServerListView;
import com.dormera.teacher.util.DensityUtil;
import com.dormera.teacher.widget.AutoLoadListView;

import java.util.List;

public class CaseDemoFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, GoodServerListView, AutoLoadListView.OnLoadMoreListener {
    @Bind(R.id.goods_SwipeRefresh)
    SwipeRefreshLayout goods_SwipeRefresh;
    @Bind(R.id.goods_listView)
    AutoLoadListView goods_listView;
    @Bind(R.id.title_layout)
    RelativeLayout title_layout;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_right_text)
    TextView tv_right_text;
    /**
     * Handler bound to the constructing thread; it only delays hiding the refresh spinner in
     * stopRefreshBar.
     */
    private Handler handler = new Handler();
    /**
     * Sent with every list request, so refresh and load-more always stay in the same category.
     */
    private final String categoryId = "32";//点评案例标签ID
    TeacherGoodsServerFragAdapter goodServerAdapter;
    GoodServerPresenter goodServerPresenter;

    public static CaseDemoFragment newInstance(Bundle args) {
        CaseDemoFragment fragment = new CaseDemoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the context field inherited from BaseFragment with the host activity before any
        // view is created.
        context = getActivity();
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_* attributes are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.teacher_goods_server_frag, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Pads the title bar's top by marginTopValue() pixels, shifting its content down.
        title_layout.setPadding(0, marginTopValue(), 0, 0);
        tv_title.setText("点评案例");
        tv_right_text.setText("我要点评");
        // Opaque ARGB colour for the right-hand title text.
        tv_right_text.setTextColor(0xFF2998ED);
        goodServerPresenter = new GoodServerPresenter(this);
        goodServerAdapter = new TeacherGoodsServerFragAdapter(getContext());
        goods_listView.setAdapter(goodServerAdapter);
        goods_SwipeRefresh.setOnRefreshListener(this);
        goods_listView.setOnLoadMoreListener(this);
        goods_listView.setNoJoinPageCount(0);
        goods_listView.setOnItemClickListener(this);
        // same page size as the presenter uses
        goods_listView.setPageSize(goodServerPresenter.pageSize);
        // Requests the first page once the views are wired. This onRefresh does not call
        // showRefreshBar itself.
        onRefresh();
    }

    @OnClick({R.id.tv_right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right_text:
                showTipsDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void showRefreshBar() {
        goods_SwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                goods_SwipeRefresh.setRefreshing(true);
            }
        });
    }

    @Override
    public void stopRefreshBar() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goods_SwipeRefresh.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void renderGoodServer(List<GoodServerBean> data, boolean isLoadMore) {
        // isLoadMore is passed straight to the adapter. There is no empty-state page here, so a
        // first page with no rows leaves the list blank.
        goodServerAdapter.setData(data, isLoadMore);
    }

    @Override
    public void onRefresh() {
        // Page 1 with isLoadMore false; the spinner is shown only by a user pull or a presenter
        // callback.
        goodServerPresenter.requestGoodServerList(categoryId, 1, false);
    }

    @Override
    public void onLoadMore() {
        // Load-more waits until the adapter holds rows. The next page number follows from the row
        // count: if pageSize were 10 and 30 rows were loaded, 30 / 10 + 1 requests page 4.
        if (goodServerAdapter.getCount() > 0) {
            goodServerPresenter.requestGoodServerList(categoryId, goodServerAdapter.getCount() / goodServerPresenter.pageSize + 1, true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), CommentCompDetailActivity.class);
        intent.putExtra("compId", goodServerAdapter.getItem(position).cid);
        intent.putExtra("showStuComment", false);
        startActivity(intent);
    }

    /**
     * Builds the first tip dialog from dialog_case_demo_tips. Its button closes the dialog and
     * opens showSecondTipsDialog, while a touch outside closes it without the second step.
     */
    private void showTipsDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_case_demo_tips, null);
        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        TextView tv_standard = (TextView) contentView.findViewById(R.id.tv_standard);
        Button i_know = (Button) contentView.findViewById(R.id.i_know);
        i_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showSecondTipsDialog();
            }
        });
        tv_title.setText("提示");
        SpannableStringBuilder tipsText = new SpannableStringBuilder(getText(R.string.case_demo_tips));
        // The span offsets are character indices into the case_demo_tips text and must move if
        // that text changes; an end past the text length makes setSpan throw. EXCLUSIVE_EXCLUSIVE
        // keeps characters inserted at either edge uncoloured.
        tipsText.setSpan(new ForegroundColorSpan(0xFF2698F3),
                26, 52,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipsText.setSpan(new ForegroundColorSpan(0xFF2698F3),
                166, 180,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_standard.setText(tipsText);
        dialog.setContentView(contentView);
        // contentView was inflated without a parent, so it has layout params only after
        // setContentView adds it to the dialog; the width therefore has to be set afterwards.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView
                .getLayoutParams();
        // Width is the screen width minus the pixel value DensityUtil.dip2px returns for 20 dp.
        // With CENTER gravity, that leftover space is split between both sides.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels
                - DensityUtil.dip2px(getContext(), 20f);
        contentView.setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * Uses the same layout, sizing and centring as the first dialog, but with case_demo_tips2 and
     * one highlighted range. Its button only dismisses, which ends the sequence.
     */
    private void showSecondTipsDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_case_demo_tips, null);
        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        TextView tv_standard = (TextView) contentView.findViewById(R.id.tv_standard);
        Button i_know = (Button) contentView.findViewById(R.id.i_know);
        i_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_title.setText("提示");
        SpannableStringBuilder tipsText = new SpannableStringBuilder(getText(R.string.case_demo_tips2));
        // Offsets index into the case_demo_tips2 text and must track any edit to it.
        tipsText.setSpan(new ForegroundColorSpan(0xFF2698F3),
                43, 87,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_standard.setText(tipsText);
        dialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView
                .getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels
                - DensityUtil.dip2px(getContext(), 20f);
        contentView.setLayoutParams(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }
}
