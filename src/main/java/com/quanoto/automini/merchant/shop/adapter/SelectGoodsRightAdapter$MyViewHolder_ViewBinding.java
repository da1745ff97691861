/*
 * Binds the checkbox and goods view of a row in the right select-goods list, and clears them on
 * unbind. A missing id or wrong view type makes the constructor throw with the field name. Calling
 * unbind twice throws because the target is already null.
 */
package com.quanoto.automini.merchant.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.shop.component.GoodsView;

public class SelectGoodsRightAdapter$MyViewHolder_ViewBinding<T extends SelectGoodsRightAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SelectGoodsRightAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.select_goods_checked = Utils.findRequiredViewAsType(source, R.id.select_goods_checked, "field 'select_goods_checked'", CheckBox.class);
    target.goods_info = Utils.findRequiredViewAsType(source, R.id.goods_info, "field 'goods_info'", GoodsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.select_goods_checked = null;
    target.goods_info = null;

    this.target = null;
  }
}
