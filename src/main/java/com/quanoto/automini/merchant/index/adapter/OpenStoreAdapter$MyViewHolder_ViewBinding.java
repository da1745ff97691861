/*
 * Connects an OpenStoreAdapter.MyViewHolder to its item layout. The constructor finds the two
 * image views by id and writes them into the holder's fields. unbind clears those fields and the
 * target. unbind must run at most once, because a second call finds target null and throws.
 */
package com.quanoto.automini.merchant.index.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;

public class OpenStoreAdapter$MyViewHolder_ViewBinding<T extends OpenStoreAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OpenStoreAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvImg = null;
    target.mIvCheck = null;

    this.target = null;
  }
}
