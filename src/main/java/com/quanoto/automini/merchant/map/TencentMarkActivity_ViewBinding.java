/*
 * Binds the title bar of TencentMarkActivity: the constructor finds map_title in the source view,
 * checks that it is a CommonTitleView and stores it in mapTitle, failing if it is absent, and
 * unbind clears that field again.
 */
package com.quanoto.automini.merchant.map;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;

public class TencentMarkActivity_ViewBinding<T extends TencentMarkActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public TencentMarkActivity_ViewBinding(T target, View source) {
    super(target, source.getContext());

    target.mapTitle = Utils.findRequiredViewAsType(source, R.id.map_title, "field 'mapTitle'", CommonTitleView.class);
  }

  @Override
  public void unbind() {
    // Target is read into a local before super.unbind, so clearing mapTitle does not depend on
    // this.target afterwards.
    T target = this.target;
    super.unbind();

    target.mapTitle = null;
  }
}
