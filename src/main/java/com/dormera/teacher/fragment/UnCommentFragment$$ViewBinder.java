/*
 * Attaches an UnCommentFragment to its layout by finding the swipe-refresh container and the
 * auto-loading list by id, casting them and storing them in the fragment's fields; unbind clears
 * both references. No click listeners are set here.
 */
package com.dormera.teacher.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.dormera.teacher.R;
import com.dormera.teacher.widget.AutoLoadListView;

public class UnCommentFragment$$ViewBinder<T extends UnCommentFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A required lookup fails, naming the field, if the layout lacks this id.
        target.un_comment_SwipeRefresh = finder.castView(finder.findRequiredView(source, R.id.un_comment_SwipeRefresh, "field 'un_comment_SwipeRefresh'"), R.id.un_comment_SwipeRefresh, "field 'un_comment_SwipeRefresh'");
        target.un_comment_listView = finder.castView(finder.findRequiredView(source, R.id.un_comment_listView, "field 'un_comment_listView'"), R.id.un_comment_listView, "field 'un_comment_listView'");
    }

    @Override
    public void unbind(T target) {
        target.un_comment_SwipeRefresh = null;
        target.un_comment_listView = null;
    }
}
