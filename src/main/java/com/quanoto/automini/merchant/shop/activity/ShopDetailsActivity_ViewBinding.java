/*
 * Extends the BaseBackHintActivity binding with ShopDetailsActivity's setting rows. The superclass
 * binds first. Then each row is looked up in source, stored on target where it has a field, and
 * given a debouncing listener that sends the tap to target.onClick. unbind copies target into a
 * local before calling super.unbind, then clears the row fields and detaches all four listeners.
 * The store scope row has no field on target and is reached only through its kept view.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseBackHintActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.MenuItem;

/**
 * Binds the rows of ShopDetailsActivity. Its own titleView is the same view the superclass binds.
 */
public class ShopDetailsActivity_ViewBinding<T extends ShopDetailsActivity> extends BaseBackHintActivity_ViewBinding<T> {
  private View view_select_business_hours;
  private View view_select_shop_introduce;
  private View view_select_special_service;
  private View view_select_store_scope;

  @UiThread
  public ShopDetailsActivity_ViewBinding(final T target, View source) {
    // The base binding runs first, so its views are in place before this class binds its own views
    // from the same source.
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.select_business_hours, "field 'selectBusinessHours' and method 'onClick'");
    target.selectBusinessHours = Utils.castView(view, R.id.select_business_hours, "field 'selectBusinessHours'", MenuItem.class);
    view_select_business_hours = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up by R.id.titleView in source like the rows; if the id is missing from the layout,
    // binding stops here with an error naming the field.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", CommonTitleView.class);
    view = Utils.findRequiredView(source, R.id.select_shop_introduce, "field 'selectShopIntroduce' and method 'onClick'");
    target.selectShopIntroduce = Utils.castView(view, R.id.select_shop_introduce, "field 'selectShopIntroduce'", MenuItem.class);
    view_select_shop_introduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_special_service, "field 'selectSpecialService' and method 'onClick'");
    target.selectSpecialService = Utils.castView(view, R.id.select_special_service, "field 'selectSpecialService'", MenuItem.class);
    view_select_special_service = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The store scope row only needs a click handler, so its view is kept only for unbind, and
    // target gets no field for it.
    view = Utils.findRequiredView(source, R.id.select_store_scope, "method 'onClick'");
    view_select_store_scope = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind so the local still points at the activity when its fields are
    // cleared below.
    T target = this.target;

    super.unbind();

    target.selectBusinessHours = null;
    target.titleView = null;
    target.selectShopIntroduce = null;
    target.selectSpecialService = null;

    // Listeners are detached through the kept views, because the row fields on target were cleared
    // above and the store scope row never had one.
    view_select_business_hours.setOnClickListener(null);
    view_select_business_hours = null;
    view_select_shop_introduce.setOnClickListener(null);
    view_select_shop_introduce = null;
    view_select_special_service.setOnClickListener(null);
    view_select_special_service = null;
    view_select_store_scope.setOnClickListener(null);
    view_select_store_scope = null;
  }
}
