/*
 * Connects the shop-detail holder's widget fields to views in an inflated layout, and later clears
 * them. The constructor looks up each id under the source view and casts it to the declared widget
 * type, and ButterKnife's required lookup fails when a view is absent. unbind() sets each field to
 * null and then drops the target reference.
 */
package com.quanoto.automini.merchant.miniapp.viewmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;

public class ShopDetailViewManager$ShopDetailViewHolder_ViewBinding<T extends ShopDetailViewManager.ShopDetailViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopDetailViewManager$ShopDetailViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when this id is missing or is the
    // wrong widget type.
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.ivTime, "field 'ivTime'", ImageView.class);
    target.tvWeeks = Utils.findRequiredViewAsType(source, R.id.tvWeeks, "field 'tvWeeks'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ivService = Utils.findRequiredViewAsType(source, R.id.ivService, "field 'ivService'", ImageView.class);
    target.rlService = Utils.findRequiredViewAsType(source, R.id.rlService, "field 'rlService'", RelativeLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.rlFeature = Utils.findRequiredViewAsType(source, R.id.rlFeature, "field 'rlFeature'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTime = null;
    target.tvWeeks = null;
    target.tvTime = null;
    target.ivService = null;
    target.rlService = null;
    target.tvMessage = null;
    target.rlFeature = null;

    this.target = null;
  }
}
