/*
 * Looks up the four views of a text-only comment row by id in source and stores each in the
 * matching field of a CommentedAdapter.ItemHolder, casting the text fields to their declared type.
 * unbind nulls the same four fields. findRequiredView fails when an id is absent, so every id here
 * must exist in the row layout the holder is built from.
 */
package com.dormera.teacher.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dormera.teacher.R;

public class CommentedAdapter$ItemHolder$$ViewBinder<T extends CommentedAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_first_line, "field 'view_first_line'");
    // view_first_line is declared as a plain View, so it is stored without a castView step.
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
