/*
 * Fills and clears the two view fields of an ImageTextManagerHolder. The constructor looks up the
 * recycler view and the title text view by id in the source view and casts them; unbind nulls both
 * and drops the holder reference.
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

public class ImageTextManager$ImageTextManagerHolder_ViewBinding<T extends ImageTextManager.ImageTextManagerHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ImageTextManager$ImageTextManagerHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_shop_window_big_rc, "field 'recyclerView'", RecyclerView.class);
    target.tvShopWindowTitle = Utils.findRequiredViewAsType(source, R.id.item_shop_window_big_titile, "field 'tvShopWindowTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.tvShopWindowTitle = null;

    this.target = null;
  }
}
