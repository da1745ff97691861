/*
 * Fills the three TextView fields of a DeviceListAdapter.MyViewHolder by resource id when it is
 * constructed, and nulls them again in unbind.
 */
package com.quanoto.automini.merchant.print.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;

public class DeviceListAdapter$MyViewHolder_ViewBinding<T extends DeviceListAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DeviceListAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not a
    // TextView, so binding fails at construction rather than at first use.
    target.mTvPrintName = Utils.findRequiredViewAsType(source, R.id.tv_print_name, "field 'mTvPrintName'", TextView.class);
    target.mTvPrintAddress = Utils.findRequiredViewAsType(source, R.id.tv_print_address, "field 'mTvPrintAddress'", TextView.class);
    target.mTvPrintAdd = Utils.findRequiredViewAsType(source, R.id.tv_print_add, "field 'mTvPrintAdd'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvPrintName = null;
    target.mTvPrintAddress = null;
    target.mTvPrintAdd = null;

    this.target = null;
  }
}
