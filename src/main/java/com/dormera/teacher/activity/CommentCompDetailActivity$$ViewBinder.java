/*
 * Binds every view that CommentCompDetailActivity uses from its layout into the activity's fields,
 * and routes three views' clicks to the activity's onClick. bind looks up each id in source
 * through the ButterKnife Finder, casts the view to the field's declared type and assigns it.
 * tv_reply, rl_back and rl_play_voice each get a DebouncingOnClickListener, and onClick then tells
 * them apart by view id. unbind sets to null the same fields, in the same order, that bind
 * assigns, so the activity must not read them after unbind.
 */
package com.dormera.teacher.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dormera.teacher.R;

/**
 * Bound on T, which extends the activity, so a subclass of CommentCompDetailActivity can be bound
 * with the same binder as long as the fields and onClick stay visible to this package.
 */
public class CommentCompDetailActivity$$ViewBinder<T extends CommentCompDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Holds the one view that needs both a field assignment and a click listener, so it is
        // looked up only once.
        View view;
        // Each line of this form finds the view by id and casts it to the field's type. If the
        // view is missing or has the wrong type, the library fails with a message built from the
        // quoted description.
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.lv_evaluate_result = finder.castView(finder.findRequiredView(source, R.id.lv_evaluate_result, "field 'lv_evaluate_result'"), R.id.lv_evaluate_result, "field 'lv_evaluate_result'");
        target.ll_student_comment = finder.castView(finder.findRequiredView(source, R.id.ll_student_comment, "field 'll_student_comment'"), R.id.ll_student_comment, "field 'll_student_comment'");
        target.sv_container = finder.castView(finder.findRequiredView(source, R.id.sv_container, "field 'sv_container'"), R.id.sv_container, "field 'sv_container'");
        target.tv_content = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'");
        target.rl_ask = finder.castView(finder.findRequiredView(source, R.id.rl_ask, "field 'rl_ask'"), R.id.rl_ask, "field 'rl_ask'");
        target.tv_comp_title = finder.castView(finder.findRequiredView(source, R.id.tv_comp_title, "field 'tv_comp_title'"), R.id.tv_comp_title, "field 'tv_comp_title'");
        target.tv_nick_name = finder.castView(finder.findRequiredView(source, R.id.tv_nick_name, "field 'tv_nick_name'"), R.id.tv_nick_name, "field 'tv_nick_name'");
        target.tv_draft = finder.castView(finder.findRequiredView(source, R.id.tv_draft, "field 'tv_draft'"), R.id.tv_draft, "field 'tv_draft'");
        target.tv_class = finder.castView(finder.findRequiredView(source, R.id.tv_class, "field 'tv_class'"), R.id.tv_class, "field 'tv_class'");
        target.tv_get_score = finder.castView(finder.findRequiredView(source, R.id.tv_get_score, "field 'tv_get_score'"), R.id.tv_get_score, "field 'tv_get_score'");
        target.tv_lose_score = finder.castView(finder.findRequiredView(source, R.id.tv_lose_score, "field 'tv_lose_score'"), R.id.tv_lose_score, "field 'tv_lose_score'");
        target.tv_advise_content = finder.castView(finder.findRequiredView(source, R.id.tv_advise_content, "field 'tv_advise_content'"), R.id.tv_advise_content, "field 'tv_advise_content'");
        target.tv_teacher_c_time = finder.castView(finder.findRequiredView(source, R.id.tv_teacher_c_time, "field 'tv_teacher_c_time'"), R.id.tv_teacher_c_time, "field 'tv_teacher_c_time'");
        target.tv_teacher_name = finder.castView(finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tv_teacher_name'"), R.id.tv_teacher_name, "field 'tv_teacher_name'");
        target.sdv_teacher_icon = finder.castView(finder.findRequiredView(source, R.id.sdv_teacher_icon, "field 'sdv_teacher_icon'"), R.id.sdv_teacher_icon, "field 'sdv_teacher_icon'");
        target.tv_news_content = finder.castView(finder.findRequiredView(source, R.id.tv_news_content, "field 'tv_news_content'"), R.id.tv_news_content, "field 'tv_news_content'");
        target.sdv_image1 = finder.castView(finder.findRequiredView(source, R.id.sdv_image1, "field 'sdv_image1'"), R.id.sdv_image1, "field 'sdv_image1'");
        target.sdv_image2 = finder.castView(finder.findRequiredView(source, R.id.sdv_image2, "field 'sdv_image2'"), R.id.sdv_image2, "field 'sdv_image2'");
        target.sdv_image3 = finder.castView(finder.findRequiredView(source, R.id.sdv_image3, "field 'sdv_image3'"), R.id.sdv_image3, "field 'sdv_image3'");
        target.ll_img = finder.castView(finder.findRequiredView(source, R.id.ll_img, "field 'll_img'"), R.id.ll_img, "field 'll_img'");
        target.tv_comp_upload_time = finder.castView(finder.findRequiredView(source, R.id.tv_comp_upload_time, "field 'tv_comp_upload_time'"), R.id.tv_comp_upload_time, "field 'tv_comp_upload_time'");
        target.tv_score_stage = finder.castView(finder.findRequiredView(source, R.id.tv_score_stage, "field 'tv_score_stage'"), R.id.tv_score_stage, "field 'tv_score_stage'");
        target.tv_total_score = finder.castView(finder.findRequiredView(source, R.id.tv_total_score, "field 'tv_total_score'"), R.id.tv_total_score, "field 'tv_total_score'");
        // The description names both the field and the method, so a missing tv_reply is reported
        // as breaking both.
        view = finder.findRequiredView(source, R.id.tv_reply, "field 'tv_reply' and method 'onClick'");
        target.tv_reply = finder.castView(view, R.id.tv_reply, "field 'tv_reply'");
        // Repeat clicks that come in quick succession are dropped before doClick runs. The
        // debounce state is shared by every DebouncingOnClickListener, so a tap on one of these
        // views can also swallow an immediate tap on another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view itself so the activity's onClick can choose its action
                // by view id.
                target.onClick(clicked);
            }
        });
        // These bindings resume the plain find-and-cast pattern, covering the student evaluation,
        // voice comment and radio button views.
        target.tv_att_score = finder.castView(finder.findRequiredView(source, R.id.tv_att_score, "field 'tv_att_score'"), R.id.tv_att_score, "field 'tv_att_score'");
        target.tv_spe_score = finder.castView(finder.findRequiredView(source, R.id.tv_spe_score, "field 'tv_spe_score'"), R.id.tv_spe_score, "field 'tv_spe_score'");
        target.tv_stu_com_time = finder.castView(finder.findRequiredView(source, R.id.tv_stu_com_time, "field 'tv_stu_com_time'"), R.id.tv_stu_com_time, "field 'tv_stu_com_time'");
        target.tv_stu_nick = finder.castView(finder.findRequiredView(source, R.id.tv_stu_nick, "field 'tv_stu_nick'"), R.id.tv_stu_nick, "field 'tv_stu_nick'");
        target.ratingbar_attitude = finder.castView(finder.findRequiredView(source, R.id.ratingbar_attitude, "field 'ratingbar_attitude'"), R.id.ratingbar_attitude, "field 'ratingbar_attitude'");
        target.ratingbar_specialty = finder.castView(finder.findRequiredView(source, R.id.ratingbar_specialty, "field 'ratingbar_specialty'"), R.id.ratingbar_specialty, "field 'ratingbar_specialty'");
        target.tv_stu_com_content = finder.castView(finder.findRequiredView(source, R.id.tv_stu_com_content, "field 'tv_stu_com_content'"), R.id.tv_stu_com_content, "field 'tv_stu_com_content'");
        target.tv_teacher_msg_reply = finder.castView(finder.findRequiredView(source, R.id.tv_teacher_msg_reply, "field 'tv_teacher_msg_reply'"), R.id.tv_teacher_msg_reply, "field 'tv_teacher_msg_reply'");
        target.sdv_student_icon = finder.castView(finder.findRequiredView(source, R.id.sdv_student_icon, "field 'sdv_student_icon'"), R.id.sdv_student_icon, "field 'sdv_student_icon'");
        target.ll_teacher_reply = finder.castView(finder.findRequiredView(source, R.id.ll_teacher_reply, "field 'll_teacher_reply'"), R.id.ll_teacher_reply, "field 'll_teacher_reply'");
        target.ll_score = finder.castView(finder.findRequiredView(source, R.id.ll_score, "field 'll_score'"), R.id.ll_score, "field 'll_score'");
        target.tv_score = finder.castView(finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'"), R.id.tv_score, "field 'tv_score'");
        target.tv_voice_time = finder.castView(finder.findRequiredView(source, R.id.tv_voice_time, "field 'tv_voice_time'"), R.id.tv_voice_time, "field 'tv_voice_time'");
        target.tv_voice_comment = finder.castView(finder.findRequiredView(source, R.id.tv_voice_comment, "field 'tv_voice_comment'"), R.id.tv_voice_comment, "field 'tv_voice_comment'");
        target.tv_voice_score_stage = finder.castView(finder.findRequiredView(source, R.id.tv_voice_score_stage, "field 'tv_voice_score_stage'"), R.id.tv_voice_score_stage, "field 'tv_voice_score_stage'");
        target.ll_voice_comment = finder.castView(finder.findRequiredView(source, R.id.ll_voice_comment, "field 'll_voice_comment'"), R.id.ll_voice_comment, "field 'll_voice_comment'");
        target.ll_pc_comment = finder.castView(finder.findRequiredView(source, R.id.ll_pc_comment, "field 'll_pc_comment'"), R.id.ll_pc_comment, "field 'll_pc_comment'");
        target.iv_play_anim = finder.castView(finder.findRequiredView(source, R.id.iv_play_anim, "field 'iv_play_anim'"), R.id.iv_play_anim, "field 'iv_play_anim'");
        // rb_very, rb_satisfy and rb_no_satisfy are bound so renderPraise can check one of them
        // from the parsed satisfaction level.
        target.rb_very = finder.castView(finder.findRequiredView(source, R.id.rb_very, "field 'rb_very'"), R.id.rb_very, "field 'rb_very'");
        target.rb_satisfy = finder.castView(finder.findRequiredView(source, R.id.rb_satisfy, "field 'rb_satisfy'"), R.id.rb_satisfy, "field 'rb_satisfy'");
        target.rb_no_satisfy = finder.castView(finder.findRequiredView(source, R.id.rb_no_satisfy, "field 'rb_no_satisfy'"), R.id.rb_no_satisfy, "field 'rb_no_satisfy'");
        ((View) finder.findRequiredView(source, R.id.rl_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // rl_back is bound only for its click and gets no field, so unbind has nothing to
            // clear for it.
            @Override
            public void doClick(View clicked) {
                // Same forwarding as for tv_reply; the activity's onClick finishes the screen for
                // this id.
                target.onClick(clicked);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_play_voice, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // rl_play_voice also has no field; its clicks toggle voice playback in the activity.
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv_title = null;
        target.lv_evaluate_result = null;
        target.ll_student_comment = null;
        target.sv_container = null;
        target.tv_content = null;
        target.rl_ask = null;
        target.tv_comp_title = null;
        target.tv_nick_name = null;
        target.tv_draft = null;
        target.tv_class = null;
        target.tv_get_score = null;
        target.tv_lose_score = null;
        target.tv_advise_content = null;
        target.tv_teacher_c_time = null;
        target.tv_teacher_name = null;
        target.sdv_teacher_icon = null;
        target.tv_news_content = null;
        target.sdv_image1 = null;
        target.sdv_image2 = null;
        target.sdv_image3 = null;
        target.ll_img = null;
        target.tv_comp_upload_time = null;
        target.tv_score_stage = null;
        target.tv_total_score = null;
        target.tv_reply = null;
        target.tv_att_score = null;
        target.tv_spe_score = null;
        target.tv_stu_com_time = null;
        target.tv_stu_nick = null;
        target.ratingbar_attitude = null;
        target.ratingbar_specialty = null;
        target.tv_stu_com_content = null;
        target.tv_teacher_msg_reply = null;
        target.sdv_student_icon = null;
        target.ll_teacher_reply = null;
        target.ll_score = null;
        target.tv_score = null;
        target.tv_voice_time = null;
        target.tv_voice_comment = null;
        target.tv_voice_score_stage = null;
        target.ll_voice_comment = null;
        target.ll_pc_comment = null;
        target.iv_play_anim = null;
        target.rb_very = null;
        target.rb_satisfy = null;
        target.rb_no_satisfy = null;
    }
}
