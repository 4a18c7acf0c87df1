/*
 * Wires AlterStatusActivity's two state radio buttons and their RadioGroup into its fields,
 * looking each one up by id in source. A tap on either button goes through a
 * DebouncingOnClickListener to target.onClick, which tells the two apart by view id. unbind clears
 * the same three fields.
 */
package com.dormera.teacher.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dormera.teacher.R;

public class AlterStatusActivity$$ViewBinder<T extends AlterStatusActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ChangeSexManRb, "field 'rbMan' and method 'onClick'");
    target.rbMan = finder.castView(view, R.id.ChangeSexManRb, "field 'rbMan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ChangeSexWomanRb, "field 'rbWomen' and method 'onClick'");
    target.rbWomen = finder.castView(view, R.id.ChangeSexWomanRb, "field 'rbWomen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The group only gets a field and no listener; its checked item is set in code or changes
    // through the two buttons.
    view = finder.findRequiredView(source, R.id.ChangeSexRg, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.ChangeSexRg, "field 'radioGroup'");
  }

  @Override
  public void unbind(T target) {
    target.rbMan = null;
    target.rbWomen = null;
    target.radioGroup = null;
  }
}
