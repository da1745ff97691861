/*
 * Binds the five views of a goods row (image, name, price, price label and sales-status text) onto
 * a ShowShopOwnerRecGoodsAdapter.MyViewHolder, and clears them on unbind. MyViewHolder's
 * constructor triggers this through ButterKnife.bind. Each lookup throws if its id is missing from
 * the row layout or the view has another type, so the layout and these fields must change
 * together.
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

public class ShowShopOwnerRecGoodsAdapter$MyViewHolder_ViewBinding<T extends ShowShopOwnerRecGoodsAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShowShopOwnerRecGoodsAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.item_show_rec_img = Utils.findRequiredViewAsType(source, R.id.item_show_rec_img, "field 'item_show_rec_img'", ImageView.class);
    target.item_show_rec_name = Utils.findRequiredViewAsType(source, R.id.item_show_rec_name, "field 'item_show_rec_name'", TextView.class);
    target.item_show_price = Utils.findRequiredViewAsType(source, R.id.item_show_price, "field 'item_show_price'", TextView.class);
    target.item_show_price_title = Utils.findRequiredViewAsType(source, R.id.item_show_price_title, "field 'item_show_price_title'", TextView.class);
    // The status text view is required even though the adapter hides it on most rows.
    target.tv_goodsStatus = Utils.findRequiredViewAsType(source, R.id.tv_goodsStatus, "field 'tv_goodsStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once; a second call fails here because target was nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_show_rec_img = null;
    target.item_show_rec_name = null;
    target.item_show_price = null;
    target.item_show_price_title = null;
    target.tv_goodsStatus = null;

    this.target = null;
  }
}
