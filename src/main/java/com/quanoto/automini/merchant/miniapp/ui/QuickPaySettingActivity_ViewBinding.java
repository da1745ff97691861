/*
 * Binds the name label and status switch of QuickPaySettingActivity after the base binding, using
 * required lookups that fail if either id is missing or has the wrong view type. unbind runs the
 * base unbind and then clears both fields.
 */
package com.quanoto.automini.merchant.miniapp.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseBackHintActivity_ViewBinding;

public class QuickPaySettingActivity_ViewBinding<T extends QuickPaySettingActivity> extends BaseBackHintActivity_ViewBinding<T> {
  @UiThread
  public QuickPaySettingActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mSwStatus = Utils.findRequiredViewAsType(source, R.id.sw_status, "field 'mSwStatus'", Switch.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.mTvName = null;
    target.mSwStatus = null;
  }
}
