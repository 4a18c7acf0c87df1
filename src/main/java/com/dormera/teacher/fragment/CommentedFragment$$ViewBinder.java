/*
 * Binds the fragment's swipe layout and list by resource id. bind looks up each view as required,
 * casts it and stores it on the fragment, and unbind clears both fields once the view is torn
 * down.
 */
package com.dormera.teacher.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dormera.teacher.R;

public class CommentedFragment$$ViewBinder<T extends CommentedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commented_SwipeRefresh, "field 'commented_SwipeRefresh'");
    target.commented_SwipeRefresh = finder.castView(view, R.id.commented_SwipeRefresh, "field 'commented_SwipeRefresh'");
    view = finder.findRequiredView(source, R.id.commented_listView, "field 'commented_listView'");
    target.commented_listView = finder.castView(view, R.id.commented_listView, "field 'commented_listView'");
  }

  @Override public void unbind(T target) {
    target.commented_SwipeRefresh = null;
    target.commented_listView = null;
  }
}
