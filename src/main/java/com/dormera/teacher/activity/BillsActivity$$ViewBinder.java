/*
 * Connects BillsActivity to its layout: bind finds each view by id through the Finder, casts it
 * into the matching field of the target, and hooks the back view to target.onClick, while unbind
 * clears the same fields. bind needs the content view to be set already, because every lookup is
 * required.
 */
package com.dormera.teacher.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dormera.teacher.R;
import com.dormera.teacher.widget.AutoLoadListView;

public class BillsActivity$$ViewBinder<T extends BillsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message when the id is absent, so
    // a layout missing any of these ids stops binding.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.bills_SwipeRefresh, "field 'bills_SwipeRefresh'");
    target.bills_SwipeRefresh = finder.castView(view, R.id.bills_SwipeRefresh, "field 'bills_SwipeRefresh'");
    view = finder.findRequiredView(source, R.id.bills_listView, "field 'bills_listView'");
    target.bills_listView = finder.castView(view, R.id.bills_listView, "field 'bills_listView'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    // The debouncing listener drops a click that arrives before the main thread has moved on from
    // the previous one, then forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener stays attached to the back view.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.bills_SwipeRefresh = null;
    target.bills_listView = null;
  }
}
