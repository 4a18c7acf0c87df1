/*
 * Looks up the six views of a message row by id in source and stores them in a
 * MessageListAdapter.ItemHolder: the selection checkbox, first-row view, icon and the name,
 * content and time texts. unbind nulls the same fields. findRequiredView fails if the row layout
 * lacks any of these ids.
 */
package com.dormera.teacher.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dormera.teacher.R;

public class MessageListAdapter$ItemHolder$$ViewBinder<T extends MessageListAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_select, "field 'cb_select'");
    target.cb_select = finder.castView(view, R.id.cb_select, "field 'cb_select'");
    view = finder.findRequiredView(source, R.id.view_first, "field 'view_first'");
    // view_first is kept as a plain View, so no castView step is needed.
    target.view_first = view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
    target.iv_icon = finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
    view = finder.findRequiredView(source, R.id.tv_msg_name, "field 'tv_msg_name'");
    target.tv_msg_name = finder.castView(view, R.id.tv_msg_name, "field 'tv_msg_name'");
    view = finder.findRequiredView(source, R.id.tv_msg_content, "field 'tv_msg_content'");
    target.tv_msg_content = finder.castView(view, R.id.tv_msg_content, "field 'tv_msg_content'");
    view = finder.findRequiredView(source, R.id.tv_msg_time, "field 'tv_msg_time'");
    target.tv_msg_time = finder.castView(view, R.id.tv_msg_time, "field 'tv_msg_time'");
  }

  @Override public void unbind(T target) {
    target.cb_select = null;
    target.view_first = null;
    target.iv_icon = null;
    target.tv_msg_name = null;
    target.tv_msg_content = null;
    target.tv_msg_time = null;
  }
}
