/*
 * Binds FindPsw3Activity's title, password-visibility checkbox and password input, and sends
 * clicks on the back view and next button through debounced listeners to target.onClick. The
 * checkbox is bound as a field only; the activity sets its listener itself. unbind clears the
 * three fields.
 */
package com.dormera.teacher.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dormera.teacher.R;

public class FindPsw3Activity$$ViewBinder<T extends FindPsw3Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.cb_psw, "field 'cb_psw'");
    target.cb_psw = finder.castView(view, R.id.cb_psw, "field 'cb_psw'");
    view = finder.findRequiredView(source, R.id.et_psw, "field 'et_psw'");
    target.et_psw = finder.castView(view, R.id.et_psw, "field 'et_psw'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next button gets no field; it is looked up only to attach the listener.
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.cb_psw = null;
    target.et_psw = null;
  }
}
