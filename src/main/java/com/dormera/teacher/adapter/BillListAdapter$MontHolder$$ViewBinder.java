/*
 * Fills the five view fields of a bill row that opens a month group, meaning the month label plus
 * the same four views as an ordinary row, from the source view, and nulls them on unbind.
 */
package com.dormera.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dormera.teacher.R;

public class BillListAdapter$MontHolder$$ViewBinder<T extends BillListAdapter.MontHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws with the quoted field name when its id is absent, so the month layout must
   * contain tv_month as well as all four ids the ordinary row uses.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tv_month'");
    target.tv_month = finder.castView(view, R.id.tv_month, "field 'tv_month'");
    view = finder.findRequiredView(source, R.id.tv_time_format, "field 'tv_time_format'");
    target.tv_time_format = finder.castView(view, R.id.tv_time_format, "field 'tv_time_format'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_title_and_reason, "field 'tv_title_and_reason'");
    target.tv_title_and_reason = finder.castView(view, R.id.tv_title_and_reason, "field 'tv_title_and_reason'");
  }

  /**
   * All five fields are reset, including the month label that the ordinary row lacks.
   */
  @Override public void unbind(T target) {
    target.tv_month = null;
    target.tv_time_format = null;
    target.tv_time = null;
    target.tv_price = null;
    target.tv_title_and_reason = null;
  }
}
