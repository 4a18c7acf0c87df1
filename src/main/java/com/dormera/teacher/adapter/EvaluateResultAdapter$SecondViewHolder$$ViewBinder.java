/*
 * Looks up the title, content and stage text views of an evaluation result row by id in source and
 * stores them, cast to their field types, in an EvaluateResultAdapter.SecondViewHolder. unbind
 * nulls the same three fields.
 */
package com.dormera.teacher.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dormera.teacher.R;

public class EvaluateResultAdapter$SecondViewHolder$$ViewBinder<T extends EvaluateResultAdapter.SecondViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_result_title, "field 'tv_result_title'");
    target.tv_result_title = finder.castView(view, R.id.tv_result_title, "field 'tv_result_title'");
    view = finder.findRequiredView(source, R.id.tv_result_content, "field 'tv_result_content'");
    target.tv_result_content = finder.castView(view, R.id.tv_result_content, "field 'tv_result_content'");
    view = finder.findRequiredView(source, R.id.tv_stage, "field 'tv_stage'");
    target.tv_stage = finder.castView(view, R.id.tv_stage, "field 'tv_stage'");
  }

  @Override public void unbind(T target) {
    target.tv_result_title = null;
    target.tv_result_content = null;
    target.tv_stage = null;
  }
}
