/*
 * Finds each view that GoodsView marks with BindView in the given source hierarchy and stores it
 * in the matching field, and unbind sets those fields back to null.
 */
package com.quanoto.automini.merchant.shop.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;

public class GoodsView_ViewBinding<T extends GoodsView> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, naming the
    // quoted field.
    target.goods_img = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goods_img'", ImageView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
    target.goods_sales_info = Utils.findRequiredViewAsType(source, R.id.goods_sales_info, "field 'goods_sales_info'", TextView.class);
    target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_price_label = Utils.findRequiredViewAsType(source, R.id.tv_price_label, "field 'tv_price_label'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goods_img = null;
    target.goods_name = null;
    target.goods_sales_info = null;
    target.goods_price = null;
    target.tv_status = null;
    target.tv_price_label = null;

    // Clearing target last is what makes a repeated unbind fail the check above.
    this.target = null;
  }
}
