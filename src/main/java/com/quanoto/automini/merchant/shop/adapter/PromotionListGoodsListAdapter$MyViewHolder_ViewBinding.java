/*
 * Binds the single goods view of a daily-goods row holder and clears it on unbind. The lookup
 * throws if item_goods is missing or is not a GoodsView. A second unbind throws because the target
 * is already null.
 */
package com.quanoto.automini.merchant.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.shop.component.GoodsView;

public class PromotionListGoodsListAdapter$MyViewHolder_ViewBinding<T extends PromotionListGoodsListAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PromotionListGoodsListAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.item_goods = Utils.findRequiredViewAsType(source, R.id.item_goods, "field 'item_goods'", GoodsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.item_goods = null;

    this.target = null;
  }
}
