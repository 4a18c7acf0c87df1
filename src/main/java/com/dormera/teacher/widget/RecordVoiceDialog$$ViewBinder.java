/*
 * ButterKnife binder for RecordVoiceDialog. bind looks up each view in source, stores four of them
 * in the dialog's fields, and routes clicks on the record/pause, confirm and cancel buttons to the
 * dialog's onClick through debouncing listeners. unbind clears only the four fields; the click
 * listeners stay on their views.
 */
package com.dormera.teacher.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dormera.teacher.R;
import com.dormera.teacher.widget.voiceAnim.VoiceAnimator;

public class RecordVoiceDialog$$ViewBinder<T extends RecordVoiceDialog>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is absent, so the layout
    // must contain every id used here.
    view = finder.findRequiredView(source, R.id.tv_record_time, "field 'tv_record_time'");
    target.tv_record_time = finder.castView(view, R.id.tv_record_time, "field 'tv_record_time'");
    view = finder.findRequiredView(source, R.id.iv_record_and_pause, "field 'iv_record_and_pause' and method 'onClick'");
    target.iv_record_and_pause = finder.castView(view, R.id.iv_record_and_pause, "field 'iv_record_and_pause'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.voiceAnimatorLeft, "field 'voiceAnimatorLeft'");
    target.voiceAnimatorLeft = finder.castView(view, R.id.voiceAnimatorLeft, "field 'voiceAnimatorLeft'");
    view = finder.findRequiredView(source, R.id.voiceAnimatorRight, "field 'voiceAnimatorRight'");
    target.voiceAnimatorRight = finder.castView(view, R.id.voiceAnimatorRight, "field 'voiceAnimatorRight'");
    // Confirm and cancel get no field, only a click route, so the dialog reaches them solely
    // through onClick.
    view = finder.findRequiredView(source, R.id.iv_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_record_time = null;
    target.iv_record_and_pause = null;
    target.voiceAnimatorLeft = null;
    target.voiceAnimatorRight = null;
  }
}
