/*
 * Wires UpdateAPKActivity's four update-dialog views into its fields. bind looks each view up by
 * resource id and casts it to the field's type. unbind clears the same four fields.
 */
package com.dormera.teacher.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dormera.teacher.R;

public class UpdateAPKActivity$$ViewBinder<T extends UpdateAPKActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error findRequiredView raises when the layout
    // lacks this id. A missing view therefore fails at bind time, not later at first use.
    view = finder.findRequiredView(source, R.id.umeng_update_content, "field 'updateContent'");
    target.updateContent = finder.castView(view, R.id.umeng_update_content, "field 'updateContent'");
    view = finder.findRequiredView(source, R.id.umeng_update_wifi_indicator, "field 'wifiIndicator'");
    target.wifiIndicator = finder.castView(view, R.id.umeng_update_wifi_indicator, "field 'wifiIndicator'");
    view = finder.findRequiredView(source, R.id.umeng_update_id_ok, "field 'updateOK'");
    target.updateOK = finder.castView(view, R.id.umeng_update_id_ok, "field 'updateOK'");
    view = finder.findRequiredView(source, R.id.umeng_update_id_cancel, "field 'updateCancel'");
    target.updateCancel = finder.castView(view, R.id.umeng_update_id_cancel, "field 'updateCancel'");
  }

  /**
   * After this, the activity holds no view references, so bind must run again before any bound
   * field is read.
   */
  @Override public void unbind(T target) {
    target.updateContent = null;
    target.wifiIndicator = null;
    target.updateOK = null;
    target.updateCancel = null;
  }
}
