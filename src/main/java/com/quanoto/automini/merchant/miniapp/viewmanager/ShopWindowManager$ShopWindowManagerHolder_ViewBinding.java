/*
 * Connects the shop-window holder's list and title fields to views in an inflated layout, and
 * clears them on unbind. Each lookup uses the required form, so a missing id or wrong widget type
 * fails in the constructor. unbind() sets both fields and the target to null, so a repeat call
 * throws.
 */
package com.quanoto.automini.merchant.miniapp.viewmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;

public class ShopWindowManager$ShopWindowManagerHolder_ViewBinding<T extends ShopWindowManager.ShopWindowManagerHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopWindowManager$ShopWindowManagerHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_shop_window_big_rc, "field 'recyclerView'", RecyclerView.class);
    target.tvShopWindowTitle = Utils.findRequiredViewAsType(source, R.id.item_shop_window_big_titile, "field 'tvShopWindowTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvShopWindowTitle = null;

    this.target = null;
  }
}
