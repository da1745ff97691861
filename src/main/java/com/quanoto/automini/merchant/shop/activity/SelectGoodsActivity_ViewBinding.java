/*
 * Binds the three views of SelectGoodsActivity, the title view and the two recycler lists, by
 * required lookup in source, and clears all three fields on unbind. The base binding receives the
 * context of source rather than the view itself.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.XRecycleView;

public class SelectGoodsActivity_ViewBinding<T extends SelectGoodsActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public SelectGoodsActivity_ViewBinding(T target, View source) {
    super(target, source.getContext());

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", CommonTitleView.class);
    target.rv_type_list = Utils.findRequiredViewAsType(source, R.id.rv_type_list, "field 'rv_type_list'", XRecycleView.class);
    target.rv_goods_list = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rv_goods_list'", XRecycleView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.titleView = null;
    target.rv_type_list = null;
    target.rv_goods_list = null;
  }
}
