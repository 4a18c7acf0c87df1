/*
 * Connects AlterReadExpActivity to its layout. bind stores both radio buttons as fields that also
 * send clicks to onClick, and stores the radio group as a field. unbind clears all three.
 */
package com.dormera.teacher.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dormera.teacher.R;

public class AlterReadExpActivity$$ViewBinder<T extends AlterReadExpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A single required lookup serves both the field and the click listener, since they share the
    // same view id.
    view = finder.findRequiredView(source, R.id.rb_have, "field 'rb_have' and method 'onClick'");
    target.rb_have = finder.castView(view, R.id.rb_have, "field 'rb_have'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_not, "field 'rb_not' and method 'onClick'");
    target.rb_not = finder.castView(view, R.id.rb_not, "field 'rb_not'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The group is bound only as a field. initExperience calls its check method to preselect a
    // button from stored data.
    view = finder.findRequiredView(source, R.id.ChangeReadExpRg, "field 'ChangeReadExpRg'");
    target.ChangeReadExpRg = finder.castView(view, R.id.ChangeReadExpRg, "field 'ChangeReadExpRg'");
  }

  @Override public void unbind(T target) {
    // Every field set in bind is nulled here, so the activity keeps no view references after
    // unbinding.
    target.rb_have = null;
    target.rb_not = null;
    target.ChangeReadExpRg = null;
  }
}
