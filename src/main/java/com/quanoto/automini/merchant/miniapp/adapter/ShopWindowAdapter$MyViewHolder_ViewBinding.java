/*
 * Connects the views of a ShopWindowAdapter row to its MyViewHolder fields and later releases
 * them. MyViewHolder reaches the constructor through ButterKnife.bind, and it assigns all six
 * fields from the row view. unbind nulls the same fields.
 */
package com.quanoto.automini.merchant.miniapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;

public class ShopWindowAdapter$MyViewHolder_ViewBinding<T extends ShopWindowAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopWindowAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, and the quoted field
    // name appears in the message. A row layout must therefore contain all six ids.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.shop_window_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.shop_window_title, "field 'tvTitle'", TextView.class);
    target.tvPrce = Utils.findRequiredViewAsType(source, R.id.shop_window_price, "field 'tvPrce'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.shop_window_status, "field 'tvStatus'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.shop_window_del, "field 'tvDelete'", TextView.class);
    target.tvGoTop = Utils.findRequiredViewAsType(source, R.id.shop_window_top, "field 'tvGoTop'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPic = null;
    target.tvTitle = null;
    target.tvPrce = null;
    target.tvStatus = null;
    target.tvDelete = null;
    target.tvGoTop = null;

    this.target = null;
  }
}
