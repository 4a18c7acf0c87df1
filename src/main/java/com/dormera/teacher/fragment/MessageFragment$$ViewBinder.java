/*
 * Binds the fragment's header, list and edit-mode views by resource id. It routes clicks on the
 * right-hand header area, the select-all button and the delete button to the fragment's single
 * onClick. bind looks up every view as required, casts it to its field's type and stores it;
 * unbind clears the stored fields.
 */
package com.dormera.teacher.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dormera.teacher.R;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if the id is absent from source.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    target.title_layout = finder.castView(view, R.id.title_layout, "field 'title_layout'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    // This view is both stored and given a click listener. DebouncingOnClickListener filters rapid
    // repeat clicks before forwarding to target.onClick.
    view = finder.findRequiredView(source, R.id.rl_right_text, "field 'rl_right_text' and method 'onClick'");
    target.rl_right_text = finder.castView(view, R.id.rl_right_text, "field 'rl_right_text'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text'");
    target.tv_right_text = finder.castView(view, R.id.tv_right_text, "field 'tv_right_text'");
    view = finder.findRequiredView(source, R.id.message_SwipeRefresh, "field 'message_SwipeRefresh'");
    target.message_SwipeRefresh = finder.castView(view, R.id.message_SwipeRefresh, "field 'message_SwipeRefresh'");
    view = finder.findRequiredView(source, R.id.message_listView, "field 'message_listView'");
    target.message_listView = finder.castView(view, R.id.message_listView, "field 'message_listView'");
    view = finder.findRequiredView(source, R.id.btn_select_all, "field 'btn_select_all' and method 'onClick'");
    target.btn_select_all = finder.castView(view, R.id.btn_select_all, "field 'btn_select_all'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    // The delete button has no field, only a click handler, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_delete, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.title_layout = null;
    target.rl_back = null;
    target.rl_right_text = null;
    target.tv_title = null;
    target.tv_right_text = null;
    target.message_SwipeRefresh = null;
    target.message_listView = null;
    target.btn_select_all = null;
    target.ll_bottom = null;
  }
}
