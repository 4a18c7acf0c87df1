/*
 * Binds Register4Activity's views: the title and twelve grade buttons are stored on the activity,
 * and each grade button, the back area, the next button and the root layout send their clicks to
 * the activity's single onClick. Binding runs in one pass in a fixed order, and a missing or
 * wrongly typed view stops it with an exception that names the description string. unbind clears
 * the thirteen view fields but leaves the listeners on the views.
 */
package com.dormera.teacher.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dormera.teacher.R;

public class Register4Activity$$ViewBinder<T extends Register4Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup, and each id is looked up once, so the same
    // object is both stored and given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    // castView converts to the type of the target field, CustomGradeButton for the grade buttons,
    // and throws if the view with this id has another type.
    view = finder.findRequiredView(source, R.id.highLevelOne, "field 'highLevelOne' and method 'onClick'");
    target.highLevelOne = finder.castView(view, R.id.highLevelOne, "field 'highLevelOne'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // dispatched, so a double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.highLevelTwo, "field 'highLevelTwo' and method 'onClick'");
    target.highLevelTwo = finder.castView(view, R.id.highLevelTwo, "field 'highLevelTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.highLevelThree, "field 'highLevelThree' and method 'onClick'");
    target.highLevelThree = finder.castView(view, R.id.highLevelThree, "field 'highLevelThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.middleLevelOne, "field 'middleLevelOne' and method 'onClick'");
    target.middleLevelOne = finder.castView(view, R.id.middleLevelOne, "field 'middleLevelOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.middleLevelTwo, "field 'middleLevelTwo' and method 'onClick'");
    target.middleLevelTwo = finder.castView(view, R.id.middleLevelTwo, "field 'middleLevelTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.middleLevelThree, "field 'middleLevelThree' and method 'onClick'");
    target.middleLevelThree = finder.castView(view, R.id.middleLevelThree, "field 'middleLevelThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The primary buttons are bound the same way, as a field plus a listener; the activity's
    // initView relies on every one of these fields being set when it builds its grade array.
    view = finder.findRequiredView(source, R.id.primaryLevelOne, "field 'primaryLevelOne' and method 'onClick'");
    target.primaryLevelOne = finder.castView(view, R.id.primaryLevelOne, "field 'primaryLevelOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.primaryLevelTwo, "field 'primaryLevelTwo' and method 'onClick'");
    target.primaryLevelTwo = finder.castView(view, R.id.primaryLevelTwo, "field 'primaryLevelTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.primaryLevelThree, "field 'primaryLevelThree' and method 'onClick'");
    target.primaryLevelThree = finder.castView(view, R.id.primaryLevelThree, "field 'primaryLevelThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.primaryLevelFour, "field 'primaryLevelFour' and method 'onClick'");
    target.primaryLevelFour = finder.castView(view, R.id.primaryLevelFour, "field 'primaryLevelFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.primaryLevelFive, "field 'primaryLevelFive' and method 'onClick'");
    target.primaryLevelFive = finder.castView(view, R.id.primaryLevelFive, "field 'primaryLevelFive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.primaryLevelSix, "field 'primaryLevelSix' and method 'onClick'");
    target.primaryLevelSix = finder.castView(view, R.id.primaryLevelSix, "field 'primaryLevelSix'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back area and the next button are looked up only for their click listeners, and no field
    // keeps them.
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
    // The root layout gets a listener too, so taps on it reach onClick, where its id is handled by
    // doing nothing.
    view = finder.findRequiredView(source, R.id.ll_root, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are nulled; the views keep their listeners, which still hold the target, until
   * the views themselves are released.
   */
  @Override
  public void unbind(T target) {
    // After this call, any use of the title or grade fields from the activity sees null.
    target.mTitle = null;
    target.highLevelOne = null;
    target.highLevelTwo = null;
    target.highLevelThree = null;
    target.middleLevelOne = null;
    target.middleLevelTwo = null;
    target.middleLevelThree = null;
    target.primaryLevelOne = null;
    target.primaryLevelTwo = null;
    target.primaryLevelThree = null;
    target.primaryLevelFour = null;
    target.primaryLevelFive = null;
    target.primaryLevelSix = null;
  }
}
