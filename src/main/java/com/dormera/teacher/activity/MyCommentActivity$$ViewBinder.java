/*
 * Binds MyCommentActivity's title, tab strip and view pager to their layout views and forwards
 * clicks on the back area to onClick. findRequiredView fails when an id is absent from the layout,
 * and castView fails when the found view does not have the field's type.
 */
package com.dormera.teacher.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dormera.teacher.R;
import com.dormera.teacher.widget.CommonTabLayout;

public class MyCommentActivity$$ViewBinder<T extends MyCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.<TextView>castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.orderListCommonTab, "field 'orderListCommonTab'");
    target.orderListCommonTab = finder.<CommonTabLayout>castView(view, R.id.orderListCommonTab, "field 'orderListCommonTab'");
    view = finder.findRequiredView(source, R.id.orderListViewPager, "field 'orderListViewPager'");
    target.orderListViewPager = finder.<ViewPager>castView(view, R.id.orderListViewPager, "field 'orderListViewPager'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the three view fields so the activity stops holding those views; the listener on
   * the back view is left in place.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
    target.orderListCommonTab = null;
    target.orderListViewPager = null;
  }
}
