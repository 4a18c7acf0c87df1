/*
 * Looks up the views of an image-only comment row by id in source and stores them in a
 * CommentedAdapter.ItemImageHolder: the first-line view, grade, title and three image views.
 * unbind nulls those same six fields. Any id missing from the inflated layout makes
 * findRequiredView fail during bind.
 */
package com.dormera.teacher.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dormera.teacher.R;

public class CommentedAdapter$ItemImageHolder$$ViewBinder<T extends CommentedAdapter.ItemImageHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_first_line, "field 'view_first_line'");
    target.view_first_line = view;
    view = finder.findRequiredView(source, R.id.tv_comp_grade, "field 'tv_comp_grade'");
    target.tv_comp_grade = finder.castView(view, R.id.tv_comp_grade, "field 'tv_comp_grade'");
    view = finder.findRequiredView(source, R.id.tv_comp_title, "field 'tv_comp_title'");
    target.tv_comp_title = finder.castView(view, R.id.tv_comp_title, "field 'tv_comp_title'");
    // There is no tv_comp_content lookup here, so the image-only row layout does not need that id;
    // the adapter uses this holder for comments whose content is empty.
    view = finder.findRequiredView(source, R.id.sdv_image1, "field 'sdv_image1'");
    target.sdv_image1 = finder.castView(view, R.id.sdv_image1, "field 'sdv_image1'");
    view = finder.findRequiredView(source, R.id.sdv_image2, "field 'sdv_image2'");
    target.sdv_image2 = finder.castView(view, R.id.sdv_image2, "field 'sdv_image2'");
    view = finder.findRequiredView(source, R.id.sdv_image3, "field 'sdv_image3'");
    target.sdv_image3 = finder.castView(view, R.id.sdv_image3, "field 'sdv_image3'");
  }

  @Override public void unbind(T target) {
    target.view_first_line = null;
    target.tv_comp_grade = null;
    target.tv_comp_title = null;
    target.sdv_image1 = null;
    target.sdv_image2 = null;
    target.sdv_image3 = null;
  }
}
