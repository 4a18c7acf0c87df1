/*
 * Binds TeachAchievementActivity's title and content fields, and routes the back and commit clicks
 * to its onClick. unbind clears both fields.
 */
package com.dormera.teacher.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dormera.teacher.R;

public class TeachAchievementActivity$$ViewBinder<T extends TeachAchievementActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Both views are required. A missing id fails with the quoted description. Each click listener
   * is debounced and forwards to target.onClick, which switches on the view id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are cleared. The click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.et_content = null;
  }
}
