/*
 * Connects the views of UnCommentCompDetailActivity's layout to its fields and click handler. bind
 * looks up each id in source through the finder and casts it into the matching field on target.
 * For six ids it also wraps target.onClick in a debouncing listener, and five of those ids have no
 * field and only get the listener. unbind reverses only the field part, setting each bound field
 * to null. bind must run after the layout is set, because every lookup is required and fails when
 * the id is missing.
 */
package com.dormera.teacher.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormera.teacher.R;
import com.dormera.teacher.widget.FolderTextView;

/**
 * T is bounded by the activity so that its package-visible view fields can be assigned directly
 * and its onClick can be called without reflection.
 */
public class UnCommentCompDetailActivity$$ViewBinder<T extends UnCommentCompDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup, and each cast result is stored on target before
    // the next lookup overwrites it.
    View view;
    // findRequiredView throws an exception that names the description text if the id is absent
    // from source, so a layout missing any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    // castView checks the found view against the field's declared type, for example a TextView for
    // tv_title, and reports a mismatch using the same description.
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.sv_container, "field 'sv_container'");
    target.sv_container = finder.castView(view, R.id.sv_container, "field 'sv_container'");
    view = finder.findRequiredView(source, R.id.rl_ask, "field 'rl_ask'");
    target.rl_ask = finder.castView(view, R.id.rl_ask, "field 'rl_ask'");
    view = finder.findRequiredView(source, R.id.tv_comp_title, "field 'tv_comp_title'");
    target.tv_comp_title = finder.castView(view, R.id.tv_comp_title, "field 'tv_comp_title'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tv_nick_name'");
    target.tv_nick_name = finder.castView(view, R.id.tv_nick_name, "field 'tv_nick_name'");
    view = finder.findRequiredView(source, R.id.tv_draft, "field 'tv_draft'");
    target.tv_draft = finder.castView(view, R.id.tv_draft, "field 'tv_draft'");
    view = finder.findRequiredView(source, R.id.iv_play_anim, "field 'iv_play_anim'");
    target.iv_play_anim = finder.castView(view, R.id.iv_play_anim, "field 'iv_play_anim'");
    view = finder.findRequiredView(source, R.id.tv_class, "field 'tv_class'");
    target.tv_class = finder.castView(view, R.id.tv_class, "field 'tv_class'");
    view = finder.findRequiredView(source, R.id.tv_comp_upload_time, "field 'tv_comp_upload_time'");
    target.tv_comp_upload_time = finder.castView(view, R.id.tv_comp_upload_time, "field 'tv_comp_upload_time'");
    view = finder.findRequiredView(source, R.id.tv_voice_time, "field 'tv_voice_time'");
    target.tv_voice_time = finder.castView(view, R.id.tv_voice_time, "field 'tv_voice_time'");
    // btn_commit is both a field and a click target, so this one lookup feeds both the cast below
    // and the listener after it, and its description names both uses.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = finder.castView(view, R.id.btn_commit, "field 'btn_commit'");
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a quick double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six listeners route to the same target.onClick, which tells the buttons apart by the
        // clicked view's id.
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_news_content, "field 'tv_news_content'");
    target.tv_news_content = finder.castView(view, R.id.tv_news_content, "field 'tv_news_content'");
    view = finder.findRequiredView(source, R.id.sdv_image1, "field 'sdv_image1'");
    target.sdv_image1 = finder.castView(view, R.id.sdv_image1, "field 'sdv_image1'");
    view = finder.findRequiredView(source, R.id.sdv_image2, "field 'sdv_image2'");
    target.sdv_image2 = finder.castView(view, R.id.sdv_image2, "field 'sdv_image2'");
    view = finder.findRequiredView(source, R.id.sdv_image3, "field 'sdv_image3'");
    target.sdv_image3 = finder.castView(view, R.id.sdv_image3, "field 'sdv_image3'");
    view = finder.findRequiredView(source, R.id.ll_img, "field 'll_img'");
    target.ll_img = finder.castView(view, R.id.ll_img, "field 'll_img'");
    view = finder.findRequiredView(source, R.id.et_score, "field 'et_score'");
    target.et_score = finder.castView(view, R.id.et_score, "field 'et_score'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'et_comment'");
    target.et_comment = finder.castView(view, R.id.et_comment, "field 'et_comment'");
    view = finder.findRequiredView(source, R.id.rl_voice, "field 'rl_voice'");
    target.rl_voice = finder.castView(view, R.id.rl_voice, "field 'rl_voice'");
    view = finder.findRequiredView(source, R.id.ll_un_voice, "field 'll_un_voice'");
    target.ll_un_voice = finder.castView(view, R.id.ll_un_voice, "field 'll_un_voice'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    // rl_back, iv_help_icon, iv_record_voice, tv_re_record and rl_play_voice are looked up only to
    // attach listeners; no field keeps them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_help_icon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_record_voice, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_re_record, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_play_voice, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only field references are cleared here; the click listeners installed in bind stay on the
   * views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.sv_container = null;
    target.rl_ask = null;
    target.tv_comp_title = null;
    target.tv_nick_name = null;
    target.tv_draft = null;
    target.iv_play_anim = null;
    target.tv_class = null;
    target.tv_comp_upload_time = null;
    target.tv_voice_time = null;
    target.btn_commit = null;
    target.tv_news_content = null;
    target.sdv_image1 = null;
    target.sdv_image2 = null;
    target.sdv_image3 = null;
    target.ll_img = null;
    target.et_score = null;
    target.et_comment = null;
    target.rl_voice = null;
    target.ll_un_voice = null;
    target.tv_content = null;
  }
}
