/*
 * Looks up the three views of a category row in the left select-goods list and nulls them again on
 * unbind. Those views are the row container, a background strip and the category name. Each lookup
 * throws if its id is missing or the view has the wrong type. Calling unbind twice throws.
 */
package com.quanoto.automini.merchant.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;

public class SelectGoodsLeftAdapter$MyViewHolder_ViewBinding<T extends SelectGoodsLeftAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SelectGoodsLeftAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.goods_selected = Utils.findRequiredViewAsType(source, R.id.goods_selected, "field 'goods_selected'", RelativeLayout.class);
    // A plain View lookup with no cast, since the field is declared as View.
    target.select_goods_left_bg = Utils.findRequiredView(source, R.id.select_goods_left_bg, "field 'select_goods_left_bg'");
    target.select_goods_left_type = Utils.findRequiredViewAsType(source, R.id.select_goods_left_type, "field 'select_goods_left_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goods_selected = null;
    target.select_goods_left_bg = null;
    target.select_goods_left_type = null;

    this.target = null;
  }
}
