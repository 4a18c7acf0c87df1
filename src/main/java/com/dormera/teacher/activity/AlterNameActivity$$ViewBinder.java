/*
 * Wires an AlterNameActivity to its layout: bind looks up the title, right-hand text and
 * right-hand container views by id and stores them in the activity's fields. It also attaches
 * click listeners to the right-hand container, back and delete views, and all of them forward to
 * the single onClick. unbind, which runs after bind, clears only the three stored fields.
 */
package com.dormera.teacher.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dormera.teacher.R;

public class AlterNameActivity$$ViewBinder<T extends AlterNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // each of these views must exist.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text'");
    target.tv_right_text = finder.castView(view, R.id.tv_right_text, "field 'tv_right_text'");
    view = finder.findRequiredView(source, R.id.rl_right_text, "field 'rl_right_text' and method 'onClick'");
    target.rl_right_text = finder.castView(view, R.id.rl_right_text, "field 'rl_right_text'");
    // The same view serves as both a stored field and a click target. The debouncing listener
    // filters rapid repeat taps before onClick, which then picks its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_delete, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.tv_right_text = null;
    target.rl_right_text = null;
  }
}
