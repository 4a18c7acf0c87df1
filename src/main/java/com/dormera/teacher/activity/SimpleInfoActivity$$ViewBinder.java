/*
 * Binds SimpleInfoActivity's views to its fields and click handler. bind looks up each view by id
 * in source, casts it into the matching field on the target, and attaches click listeners to five
 * rows. unbind clears the fields again. findRequiredView fails with the quoted description when a
 * view is missing.
 */
package com.dormera.teacher.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dormera.teacher.R;

public class SimpleInfoActivity$$ViewBinder<T extends SimpleInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * All five views must be present in source, so the bound layout has to contain every id used
   * here. The string argument only names the field or method in the failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.sb_ios_we_chat, "field 'sb_ios_we_chat'");
    target.sb_ios_we_chat = finder.castView(view, R.id.sb_ios_we_chat, "field 'sb_ios_we_chat'");
    view = finder.findRequiredView(source, R.id.sb_ios_qq, "field 'sb_ios_qq'");
    target.sb_ios_qq = finder.castView(view, R.id.sb_ios_qq, "field 'sb_ios_qq'");
    view = finder.findRequiredView(source, R.id.tv_qq_nick, "field 'tv_qq_nick'");
    target.tv_qq_nick = finder.castView(view, R.id.tv_qq_nick, "field 'tv_qq_nick'");
    view = finder.findRequiredView(source, R.id.tv_we_chat_nick, "field 'tv_we_chat_nick'");
    target.tv_we_chat_nick = finder.castView(view, R.id.tv_we_chat_nick, "field 'tv_we_chat_nick'");
    // The five rows share one DebouncingOnClickListener pattern. Each ignores further clicks until
    // it is re-enabled on the next main-thread pass, then forwards to target.onClick, which tells
    // the rows apart by view id.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_user_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_alter_psw, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_set_status, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the five fields are nulled. The click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.sb_ios_we_chat = null;
    target.sb_ios_qq = null;
    target.tv_qq_nick = null;
    target.tv_we_chat_nick = null;
  }
}
