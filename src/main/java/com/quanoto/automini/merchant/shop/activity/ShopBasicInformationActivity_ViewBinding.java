/*
 * Binds the shop basic-information screen's views onto fields of its activity. The constructor
 * looks up each required view by resource id in the source view and casts it to the declared type.
 * unbind releases the base binding first and then sets every field it filled back to null, so the
 * activity must not touch these fields after unbinding.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;

public class ShopBasicInformationActivity_ViewBinding<T extends ShopBasicInformationActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public ShopBasicInformationActivity_ViewBinding(T target, View source) {
    // The base binding is given only the source view's Context, not the view itself.
    super(target, source.getContext());

    // Each lookup fails with an exception naming the quoted field if the id is missing from the
    // layout or the view has another type, so the layout must contain all eight ids.
    target.basic_layout = Utils.findRequiredViewAsType(source, R.id.basic_layout, "field 'basic_layout'", LinearLayout.class);
    target.ll_horizontal = Utils.findRequiredViewAsType(source, R.id.ll_horizontal, "field 'll_horizontal'", LinearLayout.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.shop_address = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'shop_address'", TextView.class);
    // shop_phone and shop_wechat are bound as ImageView, not TextView, so the views with these ids
    // in the layout must be images.
    target.shop_phone = Utils.findRequiredViewAsType(source, R.id.shop_phone, "field 'shop_phone'", ImageView.class);
    target.shop_wechat = Utils.findRequiredViewAsType(source, R.id.shop_wechat, "field 'shop_wechat'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CommonTitleView.class);
    target.lecContent = Utils.findRequiredViewAsType(source, R.id.lecContent, "field 'lecContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so its fields can still be cleared
    // even if the base binding drops its own reference.
    ShopBasicInformationActivity target = (ShopBasicInformationActivity) this.target;

    super.unbind();

    target.basic_layout = null;
    target.ll_horizontal = null;
    target.shop_name = null;
    target.shop_address = null;
    target.shop_phone = null;
    target.shop_wechat = null;
    target.titleView = null;
    target.lecContent = null;
  }
}
