/*
 * Fills the view fields of a UnCommentAdapter.ItemHolder from one inflated row, through
 * ButterKnife. bind finds each view by its id inside source, casts it to the field's type and
 * stores it. unbind clears the same four fields so the holder lets go of the row's views.
 */
package com.dormera.teacher.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dormera.teacher.R;

public class UnCommentAdapter$ItemHolder$$ViewBinder<T extends UnCommentAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the row, and the
    // quoted text names the field in that error; view_first_line is a plain View, so it needs no
    // cast.
    view = finder.findRequiredView(source, R.id.view_first_line, "field 'view_first_line'");
    target.view_first_line = view;
    view = finder.findRequiredView(source, R.id.tv_comp_grade, "field 'tv_comp_grade'");
    target.tv_comp_grade = finder.castView(view, R.id.tv_comp_grade, "field 'tv_comp_grade'");
    view = finder.findRequiredView(source, R.id.tv_comp_title, "field 'tv_comp_title'");
    target.tv_comp_title = finder.castView(view, R.id.tv_comp_title, "field 'tv_comp_title'");
    view = finder.findRequiredView(source, R.id.tv_comp_content, "field 'tv_comp_content'");
    target.tv_comp_content = finder.castView(view, R.id.tv_comp_content, "field 'tv_comp_content'");
  }

  @Override public void unbind(T target) {
    target.view_first_line = null;
    target.tv_comp_grade = null;
    target.tv_comp_title = null;
    target.tv_comp_content = null;
  }
}
