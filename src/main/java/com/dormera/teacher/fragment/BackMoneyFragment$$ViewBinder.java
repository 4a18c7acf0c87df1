/*
 * Binds the two views that BackMoneyFragment reads from its inflated layout and clears them again.
 * bind looks up each id as a required view and casts it into the matching target field. unbind
 * nulls the same two fields so the fragment keeps no reference to the released views.
 */
package com.dormera.teacher.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.dormera.teacher.R;
import com.dormera.teacher.widget.AutoLoadListView;

public class BackMoneyFragment$$ViewBinder<T extends BackMoneyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.wait_upload_SwipeRefresh = finder.castView(finder.findRequiredView(source, R.id.wait_upload_SwipeRefresh, "field 'wait_upload_SwipeRefresh'"), R.id.wait_upload_SwipeRefresh, "field 'wait_upload_SwipeRefresh'");
    target.wait_upload_listView = finder.castView(finder.findRequiredView(source, R.id.wait_upload_listView, "field 'wait_upload_listView'"), R.id.wait_upload_listView, "field 'wait_upload_listView'");
  }

  @Override public void unbind(T target) {
    target.wait_upload_SwipeRefresh = null;
    target.wait_upload_listView = null;
  }
}
