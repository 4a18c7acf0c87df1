/*
 * Looks up the seven views of a comment row that has both text and images and stores each in the
 * matching field of a CommentedAdapter.ItemImageAndTextHolder. bind first fills the shared line,
 * grade, title and content fields, then the three image slots, casting each to its field type.
 * unbind nulls every field bind set. Because findRequiredView fails on an absent id, the
 * text-and-image row layout must declare all seven ids, including all three image views even when
 * a comment has fewer pictures.
 */
package com.dormera.teacher.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dormera.teacher.R;

public class CommentedAdapter$ItemImageAndTextHolder$$ViewBinder<T extends CommentedAdapter.ItemImageAndTextHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_first_line, "field 'view_first_line'");
    target.view_first_line = view;
    view = finder.findRequiredView(source, R.id.tv_comp_grade, "field 'tv_comp_grade'");
    target.tv_comp_grade = finder.castView(view, R.id.tv_comp_grade, "field 'tv_comp_grade'");
    view = finder.findRequiredView(source, R.id.tv_comp_title, "field 'tv_comp_title'");
    target.tv_comp_title = finder.castView(view, R.id.tv_comp_title, "field 'tv_comp_title'");
    view = finder.findRequiredView(source, R.id.tv_comp_content, "field 'tv_comp_content'");
    target.tv_comp_content = finder.castView(view, R.id.tv_comp_content, "field 'tv_comp_content'");
    // The three image views are bound unconditionally; which of them are shown is decided per row
    // by the adapter, not here.
    view = finder.findRequiredView(source, R.id.sdv_image1, "field 'sdv_image1'");
    target.sdv_image1 = finder.castView(view, R.id.sdv_image1, "field 'sdv_image1'");
    view = finder.findRequiredView(source, R.id.sdv_image2, "field 'sdv_image2'");
    target.sdv_image2 = finder.castView(view, R.id.sdv_image2, "field 'sdv_image2'");
    view = finder.findRequiredView(source, R.id.sdv_image3, "field 'sdv_image3'");
    target.sdv_image3 = finder.castView(view, R.id.sdv_image3, "field 'sdv_image3'");
  }

  /**
   * Clears exactly the fields bind assigned, so a released holder keeps no references to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.view_first_line = null;
    target.tv_comp_grade = null;
    target.tv_comp_title = null;
    target.tv_comp_content = null;
    target.sdv_image1 = null;
    target.sdv_image2 = null;
    target.sdv_image3 = null;
  }
}
