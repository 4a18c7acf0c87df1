/*
 * Connects AlterPsw1Activity to its layout. bind looks up the title view into mTitle and routes
 * clicks on the back area and the next button to the activity's onClick. unbind clears mTitle.
 * Each lookup is required, so a layout without one of these ids fails inside bind rather than on
 * first use.
 */
package com.dormera.teacher.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dormera.teacher.R;

public class AlterPsw1Activity$$ViewBinder<T extends AlterPsw1Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap on next reaches
    // onClick once instead of starting two password checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * mTitle is the only bound field here; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
  }
}
