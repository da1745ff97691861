/*
 * Fills each view field of a promotion row holder from its inflated item view, and later clears
 * those fields again. The constructor looks up every view by resource id and expected type. unbind
 * nulls the same eight fields and drops the holder reference, so a binding can be cleared only
 * once.
 */
package com.quanoto.automini.merchant.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.shop.component.GoodsView;

public class PromotionListAdapter$MyViewHolder_ViewBinding<T extends PromotionListAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws an exception naming the field if the id is missing from source or the view
   * has a different type. The row layout must therefore contain all eight views with these exact
   * types.
   */
  @UiThread
  public PromotionListAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_activity_url = Utils.findRequiredViewAsType(source, R.id.tv_activity_url, "field 'tv_activity_url'", TextView.class);
    target.tv_activity_date = Utils.findRequiredViewAsType(source, R.id.tv_activity_date, "field 'tv_activity_date'", TextView.class);
    target.pro_goods_date = Utils.findRequiredViewAsType(source, R.id.pro_goods_date, "field 'pro_goods_date'", TextView.class);
    target.pro_edit = Utils.findRequiredViewAsType(source, R.id.pro_edit, "field 'pro_edit'", TextView.class);
    target.pro_delete = Utils.findRequiredViewAsType(source, R.id.pro_delete, "field 'pro_delete'", ImageView.class);
    target.pre_goods = Utils.findRequiredViewAsType(source, R.id.pre_goods, "field 'pre_goods'", GoodsView.class);
    target.pro_status = Utils.findRequiredViewAsType(source, R.id.pro_status, "field 'pro_status'", TextView.class);
    target.pro_switch = Utils.findRequiredViewAsType(source, R.id.pro_switch, "field 'pro_switch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the reference already null and throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_activity_url = null;
    target.tv_activity_date = null;
    target.pro_goods_date = null;
    target.pro_edit = null;
    target.pro_delete = null;
    target.pre_goods = null;
    target.pro_status = null;
    target.pro_switch = null;

    // Dropping the holder reference is what makes a later unbind call fail at the check above.
    this.target = null;
  }
}
