/*
 * Connects ShopAddressMapActivity's layout to its fields. The constructor looks up each required
 * view in source, stores it on target, and wires the city and search text views to the activity's
 * onViewClicked through debouncing listeners. unbind undoes this exactly once: it clears the
 * target's view fields and detaches both listeners. The constructor must run before unbind, and a
 * second call to unbind throws.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.tencent.tencentmap.mapsdk.map.MapView;

/**
 * Binds the views of ShopAddressMapActivity (a map activity, so there is no base binding).
 */
public class ShopAddressMapActivity_ViewBinding<T extends ShopAddressMapActivity> implements Unbinder {
  private T target;

  /**
   * Kept so unbind can still detach the city listener after target.tvCityLocation has been set to
   * null.
   */
  private View view_tv_city_location;
  private View view_tv_search;

  @UiThread
  public ShopAddressMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable lookup: it holds the raw view first so the view can be cast,
    // remembered in a field and given a listener.
    View view;
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_city_location, "field 'tvCityLocation' and method 'onViewClicked'");
    target.tvCityLocation = Utils.castView(view, R.id.tv_city_location, "field 'tvCityLocation'", TextView.class);
    view_tv_city_location = view;
    // ButterKnife's DebouncingOnClickListener ignores further taps until the main thread has
    // posted back after the first one, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mapSearch = Utils.findRequiredViewAsType(source, R.id.mapsearch, "field 'mapSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view_tv_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.maplist = Utils.findRequiredViewAsType(source, R.id.maplist, "field 'maplist'", ListView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleView'", CommonTitleView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails at once instead of working on
    // listeners that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so any later unbind is caught by the
    // check above.
    this.target = null;

    target.llRoot = null;
    target.tvCityLocation = null;
    target.mapSearch = null;
    target.tvSearch = null;
    target.mapview = null;
    target.maplist = null;
    target.titleView = null;

    // Listeners are removed through the kept views, not through target, because target's fields
    // were set to null just above.
    view_tv_city_location.setOnClickListener(null);
    view_tv_city_location = null;
    view_tv_search.setOnClickListener(null);
    view_tv_search = null;
  }
}
