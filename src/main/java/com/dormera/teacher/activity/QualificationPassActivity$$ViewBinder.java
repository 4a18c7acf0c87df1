/*
 * Binds QualificationPassActivity's title view to tv_title and sends clicks on the back area to
 * onClick through a debouncing listener; unbind clears only tv_title and leaves the listener on
 * the back view.
 */
package com.dormera.teacher.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dormera.teacher.R;

public class QualificationPassActivity$$ViewBinder<T extends QualificationPassActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.<TextView>castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
  }
}
