/*
 * Fills and clears the view fields of the holder used for image rows without body text. It binds
 * seven fields: the same set as the text-and-image holder minus the content text view, which the
 * image layout need not contain. bind looks each one up under the source view and casts it,
 * failing with the quoted field name if an id is absent or the type differs. unbind nulls the same
 * seven fields.
 */
package com.dormera.teacher.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dormera.teacher.R;

public class TeacherGoodsServerFragAdapter$ItemImageHolder$$ViewBinder<T extends TeacherGoodsServerFragAdapter.ItemImageHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_comp_title, "field 'tv_comp_title'");
        target.tv_comp_title = finder.castView(view, R.id.tv_comp_title, "field 'tv_comp_title'");
        view = finder.findRequiredView(source, R.id.tv_comp_grade, "field 'tv_comp_grade'");
        target.tv_comp_grade = finder.castView(view, R.id.tv_comp_grade, "field 'tv_comp_grade'");
        view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
        target.tv_score = finder.castView(view, R.id.tv_score, "field 'tv_score'");
        view = finder.findRequiredView(source, R.id.rl_teacher_server_item, "field 'rl_teacher_server_item'");
        target.rl_teacher_server_item = finder.castView(view, R.id.rl_teacher_server_item, "field 'rl_teacher_server_item'");
        view = finder.findRequiredView(source, R.id.sdv_image1, "field 'sdv_image1'");
        target.sdv_image1 = finder.castView(view, R.id.sdv_image1, "field 'sdv_image1'");
        view = finder.findRequiredView(source, R.id.sdv_image2, "field 'sdv_image2'");
        target.sdv_image2 = finder.castView(view, R.id.sdv_image2, "field 'sdv_image2'");
        view = finder.findRequiredView(source, R.id.sdv_image3, "field 'sdv_image3'");
        target.sdv_image3 = finder.castView(view, R.id.sdv_image3, "field 'sdv_image3'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here, so a field added to bind must also be added
        // here.
        target.tv_comp_title = null;
        target.tv_comp_grade = null;
        target.tv_score = null;
        target.rl_teacher_server_item = null;
        target.sdv_image1 = null;
        target.sdv_image2 = null;
        target.sdv_image3 = null;
    }
}
