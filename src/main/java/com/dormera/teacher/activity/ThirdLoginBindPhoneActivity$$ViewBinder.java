/*
 * Wires the views of ThirdLoginBindPhoneActivity: bind finds the icon and get-code views, stores
 * them in the target's fields, and sends clicks on the get-code view and both buttons to the
 * target's one onClick, which tells them apart by view id; unbind clears the two stored fields.
 */
package com.dormera.teacher.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.teacher.R;

public class ThirdLoginBindPhoneActivity$$ViewBinder<T extends ThirdLoginBindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_user_icon, "field 'sdv_user_icon'");
    target.sdv_user_icon = finder.castView(view, R.id.sdv_user_icon, "field 'sdv_user_icon'");
    // The description names both the field and the method, so a failed lookup reports both uses of
    // this view.
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = finder.castView(view, R.id.tv_get_code, "field 'tv_get_code'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Only a listener is attached; no field keeps this button, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.btn_go_register, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_bind, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.sdv_user_icon = null;
    target.tv_get_code = null;
  }
}
