/*
 * Wires the views of a DistanceDistributionActivity layout into that activity's fields and sends
 * taps on the add_area_rl view to its onViewClicked(). The constructor finds each view in source
 * by id and keeps the clickable one in view2131296309. unbind() then clears every field and
 * detaches that listener, so it relies on the constructor having stored that view.
 */
package com.quanoto.automini.merchant.distribution.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.tencent.tencentmap.mapsdk.map.MapView;

public class DistanceDistributionActivity_ViewBinding<T extends DistanceDistributionActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the add_area_rl view only so unbind() can remove the click listener set on it.
   */
  private View view2131296309;

  /**
   * Runs on the UI thread and passes only the context to super. Each typed lookup casts the found
   * view to the given class and throws when the id is missing from source.
   */
  @UiThread
  public DistanceDistributionActivity_ViewBinding(final T target, View source) {
    super(target, source.getContext());

    target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'commonTitleView'", CommonTitleView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", EditText.class);
    target.priceLl = Utils.findRequiredView(source, R.id.price_ll, "field 'priceLl'");
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.startPriceTv = Utils.findRequiredViewAsType(source, R.id.start_price_tv, "field 'startPriceTv'", EditText.class);
    target.include = Utils.findRequiredView(source, R.id.include, "field 'include'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tencentmapMap = Utils.findRequiredViewAsType(source, R.id.tencentmap_map, "field 'tencentmapMap'", MapView.class);
    target.disAreaTv = Utils.findRequiredViewAsType(source, R.id.dis_area_tv, "field 'disAreaTv'", EditText.class);
    target.disPriceTv = Utils.findRequiredViewAsType(source, R.id.dis_price_tv, "field 'disPriceTv'", EditText.class);
    target.disAreaAddTv = Utils.findRequiredViewAsType(source, R.id.dis_area_add_tv, "field 'disAreaAddTv'", EditText.class);
    target.disPriceAddTv = Utils.findRequiredViewAsType(source, R.id.dis_price_add_tv, "field 'disPriceAddTv'", EditText.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    // The lookup description names the target method instead of a field, because this view is kept
    // only here and not on the activity.
    View view = Utils.findRequiredView(source, R.id.add_area_rl, "method 'onViewClicked'");
    view2131296309 = view;
    // The debouncing listener ignores taps that arrive before it is re-enabled after a previous
    // tap, so quick repeated taps reach onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    // The superclass unbind runs first. After this method the activity's bound fields are all null
    // and must not be used.
    super.unbind();

    target.commonTitleView = null;
    target.cardView = null;
    target.areaTv = null;
    target.priceLl = null;
    target.v1 = null;
    target.startPriceTv = null;
    target.include = null;
    target.recyclerView = null;
    target.tencentmapMap = null;
    target.disAreaTv = null;
    target.disPriceTv = null;
    target.disAreaAddTv = null;
    target.disPriceAddTv = null;
    target.scroll = null;

    // Detaching the listener drops the anonymous class's reference to target, so this view no
    // longer keeps the activity reachable.
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
  }
}
