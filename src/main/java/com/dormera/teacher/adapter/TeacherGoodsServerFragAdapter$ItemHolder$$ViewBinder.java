/*
 * Fills the view fields of the text-only row holder from an inflated row and clears them again.
 * bind looks up each of the five views by id under the given source view and casts it to the
 * field's type. unbind sets the same five fields to null, so the holder no longer refers to the
 * row's views. The quoted field names only label error messages.
 */
package com.dormera.teacher.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dormera.teacher.R;

public class TeacherGoodsServerFragAdapter$ItemHolder$$ViewBinder<T extends TeacherGoodsServerFragAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails at once if the id is missing from the row layout, so any layout
        // used with this holder must contain all five ids.
        view = finder.findRequiredView(source, R.id.tv_comp_title, "field 'tv_comp_title'");
        target.tv_comp_title = finder.castView(view, R.id.tv_comp_title, "field 'tv_comp_title'");
        view = finder.findRequiredView(source, R.id.tv_comp_content, "field 'tv_comp_content'");
        target.tv_comp_content = finder.castView(view, R.id.tv_comp_content, "field 'tv_comp_content'");
        view = finder.findRequiredView(source, R.id.tv_comp_grade, "field 'tv_comp_grade'");
        target.tv_comp_grade = finder.castView(view, R.id.tv_comp_grade, "field 'tv_comp_grade'");
        view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
        target.tv_score = finder.castView(view, R.id.tv_score, "field 'tv_score'");
        view = finder.findRequiredView(source, R.id.rl_teacher_server_item, "field 'rl_teacher_server_item'");
        target.rl_teacher_server_item = finder.castView(view, R.id.rl_teacher_server_item, "field 'rl_teacher_server_item'");
    }

    @Override
    public void unbind(T target) {
        target.tv_comp_title = null;
        target.tv_comp_content = null;
        target.tv_comp_grade = null;
        target.tv_score = null;
        target.rl_teacher_server_item = null;
    }
}
