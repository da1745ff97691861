/*
 * Adds the titleView lookup to the base binding and clears it again on unbind.
 */
package com.quanoto.automini.merchant.base;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.view.CommonTitleView;

public class BaseBackHintActivity_ViewBinding<T extends BaseBackHintActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public BaseBackHintActivity_ViewBinding(T target, View source) {
    super(target, source.getContext());

    // From layout: titleView = R.id.titleView
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", CommonTitleView.class);
  }

  @Override
  public void unbind() {
    // target is read before super.unbind sets this.target to null, so the field can still be
    // cleared afterwards.
    T target = this.target;

    super.unbind();

    target.titleView = null;
  }
}
