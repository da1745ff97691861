/*
 * Binds ShopInfoActivity's eight shop setting rows and its title bar on top of the BaseActivity
 * binding. The constructor passes only source's Context to the superclass. For each row it finds
 * the required MenuItem in source, stores it on target and adds a debouncing listener that
 * forwards the tap to target.onClick, which must tell the rows apart by the tapped view. Each
 * listening view is also kept in a private field so unbind can detach it after target's fields are
 * cleared. unbind holds target in a local, calls super.unbind, then clears the nine target fields
 * and the eight kept views.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.MenuItem;

/**
 * Binds the rows of ShopInfoActivity; every row tap goes to onClick.
 */
public class ShopInfoActivity_ViewBinding<T extends ShopInfoActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each of these eight fields holds the same view as the matching target field. They are kept
   * apart from target so unbind can still reach the views after target's fields are cleared.
   */
  private View view_select_business_hours;
  private View view_select_per_cost;
  private View view_select_shop_introduce;
  private View view_select_special_service;
  private View view_select_store_address;
  private View view_select_store_name;
  private View view_select_store_pic;
  private View view_select_store_tel;

  @UiThread
  public ShopInfoActivity_ViewBinding(final T target, View source) {
    // Unlike the other bindings in this package, the superclass receives only source's Context,
    // not the source view itself.
    super(target, source.getContext());

    View view;
    // findRequiredView throws with the quoted description in its message if the id is absent, so a
    // layout missing any row stops binding at that row.
    view = Utils.findRequiredView(source, R.id.select_business_hours, "field 'mSelectBusinessHours' and method 'onClick'");
    // castView checks that the found view is a MenuItem, so a wrong widget type under this id
    // fails here rather than at its first use.
    target.mSelectBusinessHours = Utils.castView(view, R.id.select_business_hours, "field 'mSelectBusinessHours'", MenuItem.class);
    view_select_business_hours = view;
    // Every row passes the tapped view p0 to the one target.onClick, so that method is the only
    // place where the rows are told apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_per_cost, "field 'mSelectPerCost' and method 'onClick'");
    target.mSelectPerCost = Utils.castView(view, R.id.select_per_cost, "field 'mSelectPerCost'", MenuItem.class);
    view_select_per_cost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_shop_introduce, "field 'mSelectShopIntroduce' and method 'onClick'");
    target.mSelectShopIntroduce = Utils.castView(view, R.id.select_shop_introduce, "field 'mSelectShopIntroduce'", MenuItem.class);
    view_select_shop_introduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_special_service, "field 'mSelectSpecialService' and method 'onClick'");
    target.mSelectSpecialService = Utils.castView(view, R.id.select_special_service, "field 'mSelectSpecialService'", MenuItem.class);
    view_select_special_service = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_store_address, "field 'mSelectStoreAddress' and method 'onClick'");
    target.mSelectStoreAddress = Utils.castView(view, R.id.select_store_address, "field 'mSelectStoreAddress'", MenuItem.class);
    view_select_store_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_store_name, "field 'mSelectStoreName' and method 'onClick'");
    target.mSelectStoreName = Utils.castView(view, R.id.select_store_name, "field 'mSelectStoreName'", MenuItem.class);
    view_select_store_name = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_store_pic, "field 'mSelectStorePic' and method 'onClick'");
    target.mSelectStorePic = Utils.castView(view, R.id.select_store_pic, "field 'mSelectStorePic'", MenuItem.class);
    view_select_store_pic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_store_tel, "field 'mSelectStoreTel' and method 'onClick'");
    target.mSelectStoreTel = Utils.castView(view, R.id.select_store_tel, "field 'mSelectStoreTel'", MenuItem.class);
    view_select_store_tel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title bar is bound last and gets no listener, so through this binding only the eight
    // rows react to taps.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mTitleView'", CommonTitleView.class);
  }

  @Override
  public void unbind() {
    // Copied before super.unbind so the activity can still be reached below to clear its fields.
    T target = this.target;

    super.unbind();

    // After these assignments the activity no longer holds any of the bound views, and any later
    // read of these fields gets null.
    target.mSelectBusinessHours = null;
    target.mSelectPerCost = null;
    target.mSelectShopIntroduce = null;
    target.mSelectSpecialService = null;
    target.mSelectStoreAddress = null;
    target.mSelectStoreName = null;
    target.mSelectStorePic = null;
    target.mSelectStoreTel = null;
    target.mTitleView = null;

    // Removing each listener ends the anonymous listener's hold on target; after that, the kept
    // view reference itself is dropped.
    view_select_business_hours.setOnClickListener(null);
    view_select_business_hours = null;
    view_select_per_cost.setOnClickListener(null);
    view_select_per_cost = null;
    view_select_shop_introduce.setOnClickListener(null);
    view_select_shop_introduce = null;
    view_select_special_service.setOnClickListener(null);
    view_select_special_service = null;
    view_select_store_address.setOnClickListener(null);
    view_select_store_address = null;
    view_select_store_name.setOnClickListener(null);
    view_select_store_name = null;
    view_select_store_pic.setOnClickListener(null);
    view_select_store_pic = null;
    view_select_store_tel.setOnClickListener(null);
    view_select_store_tel = null;
  }
}
