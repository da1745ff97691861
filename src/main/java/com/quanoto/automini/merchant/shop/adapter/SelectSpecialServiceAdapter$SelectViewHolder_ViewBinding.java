/*
 * Binds the two views of a SelectSpecialServiceAdapter.SelectViewHolder from a row view and clears
 * them again. The constructor looks up each view by id and type, and unbind nulls those fields and
 * drops the target, so unbind can run only once.
 */
package com.quanoto.automini.merchant.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;

public class SelectSpecialServiceAdapter$SelectViewHolder_ViewBinding<T extends SelectSpecialServiceAdapter.SelectViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SelectSpecialServiceAdapter$SelectViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.selectName = Utils.findRequiredViewAsType(source, R.id.select_name, "field 'selectName'", TextView.class);
    target.selectChecked = Utils.findRequiredViewAsType(source, R.id.select_checked, "field 'selectChecked'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectName = null;
    target.selectChecked = null;

    this.target = null;
  }
}
