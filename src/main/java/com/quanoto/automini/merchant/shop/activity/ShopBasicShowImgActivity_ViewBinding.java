/*
 * Binds the photo viewer's pager and title view onto its activity's fields by resource id, and
 * unbind nulls them after the base binding is released.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;

public class ShopBasicShowImgActivity_ViewBinding<T extends ShopBasicShowImgActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public ShopBasicShowImgActivity_ViewBinding(T target, View source) {
    // The base binding is given only the source view's Context, not the view itself.
    super(target, source.getContext());

    // Each lookup fails with an exception naming the quoted field if the id is missing or the view
    // is not of the given type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", CommonTitleView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so both fields can still be cleared
    // afterwards.
    ShopBasicShowImgActivity target = (ShopBasicShowImgActivity) this.target;

    super.unbind();

    target.viewPager = null;
    target.title_view = null;
  }
}
