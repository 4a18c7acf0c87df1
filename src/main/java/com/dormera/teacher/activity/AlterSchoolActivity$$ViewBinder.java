/*
 * Connects AlterSchoolActivity to its layout. bind fills mTitle, tv_right_text and rl_right_text,
 * and routes clicks on rl_right_text, the back area and the delete area to onClick. unbind clears
 * the three fields. All lookups are required, so a missing id fails during bind.
 */
package com.dormera.teacher.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dormera.teacher.R;

public class AlterSchoolActivity$$ViewBinder<T extends AlterSchoolActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    // tv_right_text is bound only as a field; the activity sets its label, and clicks go through
    // the surrounding rl_right_text.
    view = finder.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text'");
    target.tv_right_text = finder.castView(view, R.id.tv_right_text, "field 'tv_right_text'");
    // rl_right_text is both a field, which the activity makes visible, and the submit click
    // target.
    view = finder.findRequiredView(source, R.id.rl_right_text, "field 'rl_right_text' and method 'onClick'");
    target.rl_right_text = finder.castView(view, R.id.rl_right_text, "field 'rl_right_text'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The delete area gets only a click listener. The activity shows and hides it through
    // binding.rlDelete, not through a ButterKnife field.
    view = finder.findRequiredView(source, R.id.rl_delete, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the three bound fields are cleared; the delete and back listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.tv_right_text = null;
    target.rl_right_text = null;
  }
}
