/*
 * Fills the group-title TextView and the PrinterItemView of a PrinterListAdapter.ContentViewHolder
 * by resource id when constructed, and nulls both fields in unbind.
 */
package com.quanoto.automini.merchant.print.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.print.view.PrinterItemView;

public class PrinterListAdapter$ContentViewHolder_ViewBinding<T extends PrinterListAdapter.ContentViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PrinterListAdapter$ContentViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvGroupTittle = Utils.findRequiredViewAsType(source, R.id.tv_group_tittle, "field 'mTvGroupTittle'", TextView.class);
    // Throws if the view under this id is not a PrinterItemView or is missing, so a layout
    // mismatch surfaces when the holder is created.
    target.mPrinterItemView = Utils.findRequiredViewAsType(source, R.id.printer_item_view, "field 'mPrinterItemView'", PrinterItemView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvGroupTittle = null;
    target.mPrinterItemView = null;

    this.target = null;
  }
}
