/*
 * Wires EditGoodsActivity's views with ButterKnife. The constructor finds each view by id in the
 * source and stores it in the matching field of the activity; a view that is missing raises an
 * error quoting the given description. Taps on the SKU row go to the activity's onClick, and
 * unbind reverses all of this.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.shop.component.GoodsView;
import com.quanoto.automini.merchant.view.CommonTitleView;

public class EditGoodsActivity_ViewBinding<T extends EditGoodsActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the SKU row so that unbind can remove its click listener.
   */
  private View view2131297166;

  @UiThread
  public EditGoodsActivity_ViewBinding(final T target, View source) {
    // The parent binding is given only the source's context, not the view.
    super(target, source.getContext());

    target.common_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'common_title'", CommonTitleView.class);
    target.goods_view = Utils.findRequiredViewAsType(source, R.id.goods_view, "field 'goods_view'", GoodsView.class);
    target.rl_sku_info = Utils.findRequiredViewAsType(source, R.id.rl_sku_info, "field 'rl_sku_info'", RelativeLayout.class);
    // The description names both the field and the onClick method because this one view serves
    // both.
    View view = Utils.findRequiredView(source, R.id.tv_promotion_sku, "field 'tv_promotion_sku' and method 'onClick'");
    target.tv_promotion_sku = Utils.castView(view, R.id.tv_promotion_sku, "field 'tv_promotion_sku'", TextView.class);
    view2131297166 = view;
    // The debouncing listener ignores a tap that comes right after another before it resets, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.et_store = Utils.findRequiredViewAsType(source, R.id.et_store, "field 'et_store'", EditText.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    // Clearing the fields and, below, the listener leaves the activity holding no views after
    // unbind.
    target.common_title = null;
    target.goods_view = null;
    target.rl_sku_info = null;
    target.tv_promotion_sku = null;
    target.et_price = null;
    target.et_store = null;
    target.tv_unit = null;

    view2131297166.setOnClickListener(null);
    view2131297166 = null;
  }
}
