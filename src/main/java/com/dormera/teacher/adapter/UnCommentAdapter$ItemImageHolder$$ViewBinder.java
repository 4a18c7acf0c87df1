/*
 * Fills the view fields of a UnCommentAdapter.ItemImageHolder from a row used for comments without
 * text. bind finds the divider, grade, title and three picture views by id in source, casts them
 * to the field types and stores them. There is no content lookup, so the picture-only layout need
 * not have that id. unbind nulls the same six fields.
 */
package com.dormera.teacher.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dormera.teacher.R;

public class UnCommentAdapter$ItemImageHolder$$ViewBinder<T extends UnCommentAdapter.ItemImageHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is not in the row, so every id
    // below must exist in the layout.
    view = finder.findRequiredView(source, R.id.view_first_line, "field 'view_first_line'");
    target.view_first_line = view;
    view = finder.findRequiredView(source, R.id.tv_comp_grade, "field 'tv_comp_grade'");
    target.tv_comp_grade = finder.castView(view, R.id.tv_comp_grade, "field 'tv_comp_grade'");
    view = finder.findRequiredView(source, R.id.tv_comp_title, "field 'tv_comp_title'");
    target.tv_comp_title = finder.castView(view, R.id.tv_comp_title, "field 'tv_comp_title'");
    // The three picture slots come after the text views and are cast to the SimpleDraweeView type
    // the holder declares.
    view = finder.findRequiredView(source, R.id.sdv_image1, "field 'sdv_image1'");
    target.sdv_image1 = finder.castView(view, R.id.sdv_image1, "field 'sdv_image1'");
    view = finder.findRequiredView(source, R.id.sdv_image2, "field 'sdv_image2'");
    target.sdv_image2 = finder.castView(view, R.id.sdv_image2, "field 'sdv_image2'");
    view = finder.findRequiredView(source, R.id.sdv_image3, "field 'sdv_image3'");
    target.sdv_image3 = finder.castView(view, R.id.sdv_image3, "field 'sdv_image3'");
  }

  /**
   * Mirrors bind, so the holder holds no views once it has been unbound.
   */
  @Override public void unbind(T target) {
    target.view_first_line = null;
    target.tv_comp_grade = null;
    target.tv_comp_title = null;
    target.sdv_image1 = null;
    target.sdv_image2 = null;
    target.sdv_image3 = null;
  }
}
