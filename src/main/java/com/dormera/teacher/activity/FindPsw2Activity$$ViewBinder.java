/*
 * Binds FindPsw2Activity's title, code input and resend label, and attaches debounced listeners to
 * the resend label, back view and next button, all forwarding to target.onClick. The resend label
 * is both a field, whose enabled state the countdown toggles, and a click source. unbind clears
 * the three fields only.
 */
package com.dormera.teacher.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dormera.teacher.R;

public class FindPsw2Activity$$ViewBinder<T extends FindPsw2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    // One lookup feeds both the field and the listener for the resend label.
    view = finder.findRequiredView(source, R.id.tv_validate_time, "field 'tv_validate_time' and method 'onClick'");
    target.tv_validate_time = finder.castView(view, R.id.tv_validate_time, "field 'tv_validate_time'");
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
    // The next button is bound only for clicks; no field holds it.
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.et_code = null;
    target.tv_validate_time = null;
  }
}
