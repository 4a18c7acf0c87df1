/*
 * Looks up the four views of one refund row in the source and stores them in the holder's fields,
 * then clears those fields again on unbind.
 */
package com.dormera.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.teacher.R;

public class BackMoneyAdapter$ItemHolder$$ViewBinder<T extends BackMoneyAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from the source, and the quoted text names the
   * field in that error, so the row layout must contain all four ids; castView converts each found
   * view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_teacher_icon, "field 'sdv_teacher_icon'");
    target.sdv_teacher_icon = finder.castView(view, R.id.sdv_teacher_icon, "field 'sdv_teacher_icon'");
    view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tv_teacher_name'");
    target.tv_teacher_name = finder.castView(view, R.id.tv_teacher_name, "field 'tv_teacher_name'");
    view = finder.findRequiredView(source, R.id.tv_tip_info, "field 'tv_tip_info'");
    target.tv_tip_info = finder.castView(view, R.id.tv_tip_info, "field 'tv_tip_info'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
  }

  /**
   * Nulls every bound field so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.sdv_teacher_icon = null;
    target.tv_teacher_name = null;
    target.tv_tip_info = null;
    target.tv_time = null;
  }
}
