/*
 * Wires EditShopNameActivity's views with ButterKnife. The parent binding runs first with the same
 * target and source and binds its own fields. Then the title bar, the name input and two text
 * views are found by id and stored in the activity's fields, with a missing view raising an error
 * that quotes its description. unbind lets the parent clean up first and then clears these four
 * fields.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseBackHintActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CleanableEditText;
import com.quanoto.automini.merchant.view.CommonTitleView;

public class EditShopNameActivity_ViewBinding<T extends EditShopNameActivity> extends BaseBackHintActivity_ViewBinding<T> {
  @UiThread
  public EditShopNameActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", CommonTitleView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", CleanableEditText.class);
    target.mTvTipShopName = Utils.findRequiredViewAsType(source, R.id.tv_tip_shop_name, "field 'mTvTipShopName'", TextView.class);
    target.mTvStr = Utils.findRequiredViewAsType(source, R.id.tv_str, "field 'mTvStr'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mTitleView = null;
    target.mEtName = null;
    target.mTvTipShopName = null;
    target.mTvStr = null;
  }
}
