/*
 * Binds the teacher-certification screen's title and six image views to AuthUploadActivity fields,
 * looking each up by id in source. Eight views (the six images plus the back and commit buttons)
 * each get a DebouncingOnClickListener that forwards to target.onClick, and that method chooses
 * the action from the view id. unbind nulls the seven fields again, leaving the listeners on the
 * views.
 */
package com.dormera.teacher.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dormera.teacher.R;

public class AuthUploadActivity$$ViewBinder<T extends AuthUploadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title is only looked up and stored; it gets no click handling.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // Each of the six image views gets both a field and a listener. In onClick the certificate
    // image and its choose overlay lead to the same slot, and so do the two ID-card pairs.
    view = finder.findRequiredView(source, R.id.iv_teach_auth, "field 'iv_teach_auth' and method 'onClick'");
    target.iv_teach_auth = finder.castView(view, R.id.iv_teach_auth, "field 'iv_teach_auth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_id_front, "field 'iv_id_front' and method 'onClick'");
    target.iv_id_front = finder.castView(view, R.id.iv_id_front, "field 'iv_id_front'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_id_back, "field 'iv_id_back' and method 'onClick'");
    target.iv_id_back = finder.castView(view, R.id.iv_id_back, "field 'iv_id_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_choose_first, "field 'iv_choose_first' and method 'onClick'");
    target.iv_choose_first = finder.castView(view, R.id.iv_choose_first, "field 'iv_choose_first'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_choose_second, "field 'iv_choose_second' and method 'onClick'");
    target.iv_choose_second = finder.castView(view, R.id.iv_choose_second, "field 'iv_choose_second'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_choose_third, "field 'iv_choose_third' and method 'onClick'");
    target.iv_choose_third = finder.castView(view, R.id.iv_choose_third, "field 'iv_choose_third'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back and commit are bound for clicks only, so there is no field to set here or to clear in
    // unbind.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit_check, "method 'onClick'");
    // Debouncing here means a quick double tap on commit reaches uploadTeacherImages once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.iv_teach_auth = null;
    target.iv_id_front = null;
    target.iv_id_back = null;
    target.iv_choose_first = null;
    target.iv_choose_second = null;
    target.iv_choose_third = null;
  }
}
