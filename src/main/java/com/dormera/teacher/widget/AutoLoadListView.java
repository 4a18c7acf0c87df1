/*
 * Turns its own scroll events into page requests: onLoadMore fires once when the last row comes
 * into view and the rows below the fixed top ones make up whole pages. requestedCount remembers
 * the total row count of the last request, so staying at the bottom asks nothing more until the
 * adapter's count changes. pageSize and noJoinPageCount have to match what the adapter actually
 * loads.
 */
package com.dormera.teacher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView that asks for the next page when its last row shows. It adds no header or footer, so
 * item positions are the adapter's.
 */
public class AutoLoadListView extends ListView implements AbsListView.OnScrollListener {

    private OnLoadMoreListener onLoadMoreListener;
    private int pageSize = 10;
    /** Rows at the top of the adapter that are not part of any page. */
    private int noJoinPageCount = 0;
    /** Row count for which the next page was last asked, so one page is asked only once. */
    private int requestedCount = -1;

    public AutoLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view is its own scroll listener, so a later setOnScrollListener call would replace
        // it and stop the paging.
        setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setNoJoinPageCount(int noJoinPageCount) {
        this.noJoinPageCount = noJoinPageCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A refresh that shrinks the list starts the paging over.
        if (totalItemCount < requestedCount) {
            requestedCount = -1;
        }
        // Returns unless the last row is on screen: with 25 rows, a first visible row of 20 and 5
        // visible rows sum to 25, which passes.
        if (onLoadMoreListener == null || visibleItemCount == 0
                || firstVisibleItem + visibleItemCount < totalItemCount) {
            return;
        }
        // Only a full last page means there may be more; a short page ends the paging.
        int count = totalItemCount - noJoinPageCount;
        // With pageSize 10 and noJoinPageCount 2: 22 rows give count 20, a full page, so one
        // request is made and requestedCount becomes 22. 27 rows give 25 and no request. An empty
        // list gives 0 and asks nothing.
        if (count > 0 && count % pageSize == 0 && totalItemCount != requestedCount) {
            requestedCount = totalItemCount;
            onLoadMoreListener.onLoadMore();
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
