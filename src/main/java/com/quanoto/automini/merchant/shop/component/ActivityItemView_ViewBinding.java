/*
 * Finds each view that ActivityItemView marks with BindView in the given source hierarchy and
 * stores it in the matching field; unbind sets those fields back to null.
 */
package com.quanoto.automini.merchant.shop.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;

public class ActivityItemView_ViewBinding<T extends ActivityItemView> implements Unbinder {
  protected T target;

  @UiThread
  public ActivityItemView_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // quoted field in its message.
    target.shopOwner_comp_goods_list = Utils.findRequiredViewAsType(source, R.id.shopOwner_comp_goods_list, "field 'shopOwner_comp_goods_list'", RecyclerView.class);
    target.shopOwner_comp_delete = Utils.findRequiredViewAsType(source, R.id.shopOwner_comp_delete, "field 'shopOwner_comp_delete'", TextView.class);
    target.shopOwner_comp_edit = Utils.findRequiredViewAsType(source, R.id.shopOwner_comp_edit, "field 'shopOwner_comp_edit'", TextView.class);
    target.module_name = Utils.findRequiredViewAsType(source, R.id.module_name, "field 'module_name'", TextView.class);
    target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_shopOwner_comp_title, "field 'layout_title'", RelativeLayout.class);
    target.shopOwner_comp_checked = Utils.findRequiredViewAsType(source, R.id.shopOwner_comp_checked, "field 'shopOwner_comp_checked'", CheckBox.class);
    // No type check here because the field is declared as a plain View.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopOwner_comp_goods_list = null;
    target.shopOwner_comp_delete = null;
    target.shopOwner_comp_edit = null;
    target.module_name = null;
    target.layout_title = null;
    target.shopOwner_comp_checked = null;
    target.v_line = null;

    // Clearing target last is what makes a later unbind fail the check above.
    this.target = null;
  }
}
