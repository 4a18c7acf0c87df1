/*
 * Binds Register3Activity's views: it looks up the title, the password check box and the password
 * field by id and stores them on the activity, and it sends clicks on the back area and the next
 * button to the activity's onClick. unbind clears only the three view fields, and the click
 * listeners stay on their views.
 */
package com.dormera.teacher.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dormera.teacher.R;

public class Register3Activity$$ViewBinder<T extends Register3Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each findRequiredView call throws, naming the quoted description, when the id is absent from
    // the layout, so every listed view must exist before binding can finish.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.cb_psw, "field 'cb_psw'");
    target.cb_psw = finder.castView(view, R.id.cb_psw, "field 'cb_psw'");
    view = finder.findRequiredView(source, R.id.et_psw, "field 'et_psw'");
    target.et_psw = finder.castView(view, R.id.et_psw, "field 'et_psw'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.cb_psw = null;
    target.et_psw = null;
  }
}
