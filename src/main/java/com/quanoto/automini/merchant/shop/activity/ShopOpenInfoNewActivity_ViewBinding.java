/*
 * Binds the shop open-info screen's views to fields of its activity and sends clicks on five menu
 * items to the activity's onViewClicked, then undoes this in unbind. The constructor looks up each
 * view by id under the source root, casts it to the field's type, and keeps the five clickable
 * views in this binding so unbind can detach their listeners. The two switches are bound as fields
 * only. unbind relies on the constructor having run, since it dereferences the stored views.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.MenuItem;

public class ShopOpenInfoNewActivity_ViewBinding<T extends ShopOpenInfoNewActivity> extends BaseActivity_ViewBinding<T> {

  /**
   * The same views the activity holds as MenuItem fields, kept here only so unbind can remove
   * their click listeners.
   */
  private View miReceiveOrderVoiceView;
  private View miReceiveOrderView;
  private View menuitemView;
  private View miReservationTypeView;
  private View miReservationRadiusView;

  @UiThread
  public ShopOpenInfoNewActivity_ViewBinding(final T target, View source) {
    // The base binding gets the context of the source view, not the view itself.
    super(target, source.getContext());

    // A findRequired lookup throws if the id is absent from the inflated layout; the description
    // string names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'",
        CommonTitleView.class);
    View view = Utils.findRequiredView(source, R.id.mi_receive_order_voice,
        "field 'mi_receive_order_voice' and method 'onViewClicked'");
    target.mi_receive_order_voice = Utils
        .castView(view, R.id.mi_receive_order_voice, "field 'mi_receive_order_voice'",
            MenuItem.class);
    miReceiveOrderVoiceView = view;
    // The debouncing listener suppresses rapid repeated taps, and the activity receives the
    // clicked view v, so one onViewClicked serves all five items.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mi_receive_order,
        "field 'mi_receive_order' and method 'onViewClicked'");
    target.mi_receive_order = Utils
        .castView(view, R.id.mi_receive_order, "field 'mi_receive_order'", MenuItem.class);
    miReceiveOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The switches get no listener here, so unbind only clears their fields and stores no view for
    // them.
    target.switch_order = Utils
        .findRequiredViewAsType(source, R.id.switch_order, "field 'switch_order'",
            SwitchCompat.class);
    target.switch_rev_order = Utils
        .findRequiredViewAsType(source, R.id.switch_rev_order, "field 'switch_rev_order'",
            SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.menuitem, "field 'menuitem' and method 'onViewClicked'");
    target.menuitem = Utils
        .castView(view, R.id.menuitem, "field 'menuitem'",
            MenuItem.class);
    menuitemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mi_reservation_type, "field 'miReservationType' and method 'onViewClicked'");
    target.miReservationType = Utils
        .castView(view, R.id.mi_reservation_type, "field 'miReservationType'",
            MenuItem.class);
    miReservationTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mi_reservation_radius, "field 'miReservationRadius' and method 'onViewClicked'");
    target.miReservationRadius = Utils
        .castView(view, R.id.mi_reservation_radius, "field 'miReservationRadius'",
            MenuItem.class);
    miReservationRadiusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the fields below can still be
    // cleared even if the base call resets its reference.
    T target = this.target;

    super.unbind();

    // Clearing the fields stops the activity from holding views after it is unbound.
    target.titleView = null;
    target.mi_receive_order_voice = null;
    target.mi_receive_order = null;
    target.switch_order = null;
    target.switch_rev_order = null;
    target.menuitem = null;
    target.miReservationType = null;
    target.miReservationRadius = null;

    // Removing each listener drops the anonymous class's hold on target; the stored views are then
    // nulled, so unbind is meant to run once.
    miReceiveOrderVoiceView.setOnClickListener(null);
    miReceiveOrderVoiceView = null;
    miReceiveOrderView.setOnClickListener(null);
    miReceiveOrderView = null;
    menuitemView.setOnClickListener(null);
    menuitemView = null;
    miReservationTypeView.setOnClickListener(null);
    miReservationTypeView = null;
    miReservationRadiusView.setOnClickListener(null);
    miReservationRadiusView = null;
  }
}
