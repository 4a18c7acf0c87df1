/*
 * Binds the five views that CaseDemoFragment reads and connects its right-hand title text to the
 * fragment's onClick. bind finds each id as a required view and casts it into the matching field.
 * tv_right_text is looked up once, and that same view gets both the field assignment and a click
 * listener that forwards to target.onClick. unbind nulls all five fields but does not remove the
 * click listener from the view.
 */
package com.dormera.teacher.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dormera.teacher.R;
import com.dormera.teacher.widget.AutoLoadListView;

public class CaseDemoFragment$$ViewBinder<T extends CaseDemoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.goods_SwipeRefresh = finder.castView(finder.findRequiredView(source, R.id.goods_SwipeRefresh, "field 'goods_SwipeRefresh'"), R.id.goods_SwipeRefresh, "field 'goods_SwipeRefresh'");
    target.goods_listView = finder.castView(finder.findRequiredView(source, R.id.goods_listView, "field 'goods_listView'"), R.id.goods_listView, "field 'goods_listView'");
    target.title_layout = finder.castView(finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'"), R.id.title_layout, "field 'title_layout'");
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    View view;
    view = finder.findRequiredView(source, R.id.tv_right_text, "field 'tv_right_text' and method 'onClick'");
    target.tv_right_text = finder.castView(view, R.id.tv_right_text, "field 'tv_right_text'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.goods_SwipeRefresh = null;
    target.goods_listView = null;
    target.title_layout = null;
    target.tv_title = null;
    target.tv_right_text = null;
  }
}
