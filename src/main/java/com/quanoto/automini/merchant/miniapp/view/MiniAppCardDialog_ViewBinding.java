/*
 * Stores two required views from a dialog's layout on the dialog and clears them again in
 * unbind(); no listeners are attached here.
 */
package com.quanoto.automini.merchant.miniapp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;

/**
 * Binds the card list and the close icon of the card dialog; the dialog sets the close listener
 * itself.
 */
public class MiniAppCardDialog_ViewBinding<T extends MiniAppCardDialog> implements Unbinder {
  protected T target;

  @UiThread
  public MiniAppCardDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the field name when the id is missing or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ivCardChannel = Utils.findRequiredViewAsType(source, R.id.iv_card_channel, "field 'ivCardChannel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the binding was already unbound, so a second unbind() fails with this
    // message before it touches the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.ivCardChannel = null;

    // Clearing target last is what makes that check trip on any later call.
    this.target = null;
  }
}
