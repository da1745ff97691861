/*
 * Binds the icon and name views of a ShopActionAdapter.ShopActionViewHolder from its row view and
 * clears them on unbind. The holder's constructor runs this through ButterKnife.bind, and unbind
 * can run only once.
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

public class ShopActionAdapter$ShopActionViewHolder_ViewBinding<T extends ShopActionAdapter.ShopActionViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopActionAdapter$ShopActionViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivAcion = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAcion'", ImageView.class);
    // The name field is looked up under R.id.iv_name and must be a TextView, otherwise the lookup
    // throws.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAcion = null;
    target.tv_name = null;

    this.target = null;
  }
}
