/*
 * Binds Register2Activity's title, code input and resend-countdown text to their layout views. It
 * routes clicks on the countdown text, the back area and the next button to the single onClick
 * method, which switches on the view id. Each listener is a debouncing one, so a rapid second tap
 * is dropped.
 */
package com.dormera.teacher.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dormera.teacher.R;

public class Register2Activity$$ViewBinder<T extends Register2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.<EditText>castView(view, R.id.et_code, "field 'et_code'");
    // tv_validate_time is both a bound field and a click source, so one lookup serves both and its
    // description names both uses.
    view = finder.findRequiredView(source, R.id.tv_validate_time, "field 'tv_validate_time' and method 'onClick'");
    target.tv_validate_time = finder.<TextView>castView(view, R.id.tv_validate_time, "field 'tv_validate_time'");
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
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the three fields only; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.et_code = null;
    target.tv_validate_time = null;
  }
}
