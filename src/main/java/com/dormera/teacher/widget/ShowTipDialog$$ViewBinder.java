/*
 * ButterKnife binder for ShowTipDialog: bind finds the title, content, confirm and cancel views in
 * source and stores them in the dialog's fields, and unbind sets those four fields back to null.
 */
package com.dormera.teacher.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dormera.teacher.R;

public class ShowTipDialog$$ViewBinder<T extends ShowTipDialog>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the layout lacks the id, so every id
    // bound here must exist in the dialog's layout.
    view = finder.findRequiredView(source, R.id.tv_dialog_content, "field 'tv_dialog_content'");
    target.tv_dialog_content = finder.castView(view, R.id.tv_dialog_content, "field 'tv_dialog_content'");
    view = finder.findRequiredView(source, R.id.tv_dialog_title, "field 'tv_dialog_title'");
    target.tv_dialog_title = finder.castView(view, R.id.tv_dialog_title, "field 'tv_dialog_title'");
    // Confirm and cancel are kept as fields and also routed to onClick, each through a
    // debouncing listener.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = finder.castView(view, R.id.btn_confirm, "field 'btn_confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = finder.castView(view, R.id.btn_cancel, "field 'btn_cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind remain on the button views.
   */
  @Override public void unbind(T target) {
    target.tv_dialog_content = null;
    target.tv_dialog_title = null;
    target.btn_confirm = null;
    target.btn_cancel = null;
  }
}
