/*
 * Gives AlterPhone3Activity the views its countdown and submission logic touch: the resend text,
 * which is both a stored field and a click target, and et_psw_old, whose text is read when
 * complete is pressed. bind must finish before onCreate's initTitle and countdown use these
 * fields.
 */
package com.dormera.teacher.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dormera.teacher.R;

/**
 * Binds the title, resend text and code field, and routes back, resend and complete clicks to onClick.
 */
public class AlterPhone3Activity$$ViewBinder<T extends AlterPhone3Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    // Because the listener sits on this view, disabling tv_re_send with setClickable and
    // setEnabled during the countdown keeps resend taps from reaching onClick.
    view = finder.findRequiredView(source, R.id.tv_re_send, "field 'tv_re_send' and method 'onClick'");
    target.tv_re_send = finder.castView(view, R.id.tv_re_send, "field 'tv_re_send'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    // The entered verification code is read from this field in onClick.
    view = finder.findRequiredView(source, R.id.et_psw_old, "field 'et_psw_old'");
    target.et_psw_old = finder.castView(view, R.id.et_psw_old, "field 'et_psw_old'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_complete, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clears the three fields. Back, resend and complete keep their listeners.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.tv_re_send = null;
    target.et_psw_old = null;
  }
}
