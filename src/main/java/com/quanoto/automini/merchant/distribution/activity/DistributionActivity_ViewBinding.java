/*
 * Binds the title view and three MenuItem rows of a DistributionActivity layout to its fields.
 * Taps on each row go to the single onViewClicked(View), which tells the rows apart by the tapped
 * view's id. Each row view is found once and stored both in the target field and in a private
 * field here. unbind() nulls the target fields and then uses the private fields to detach the
 * listeners.
 */
package com.quanoto.automini.merchant.distribution.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.MenuItem;

public class DistributionActivity_ViewBinding<T extends DistributionActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * One field per clickable row, in the order price_mi, bagg_mi, service_mi, kept only so unbind()
   * can remove each listener.
   */
  private View view2131296785;

  private View view2131296332;

  private View view2131296912;

  @UiThread
  public DistributionActivity_ViewBinding(final T target, View source) {
    super(target, source.getContext());

    target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'commonTitleView'", CommonTitleView.class);
    View view;
    // The view is found untyped first, so the same instance serves as the listener host and, after
    // castView checks that it is a MenuItem, as the field value.
    view = Utils.findRequiredView(source, R.id.price_mi, "field 'priceMi' and method 'onViewClicked'");
    target.priceMi = Utils.castView(view, R.id.price_mi, "field 'priceMi'", MenuItem.class);
    view2131296785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through, so the activity's switch on getId() picks the branch.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bagg_mi, "field 'baggMi' and method 'onViewClicked'");
    target.baggMi = Utils.castView(view, R.id.bagg_mi, "field 'baggMi'", MenuItem.class);
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_mi, "field 'serviceMi' and method 'onViewClicked'");
    target.serviceMi = Utils.castView(view, R.id.service_mi, "field 'serviceMi'", MenuItem.class);
    view2131296912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.commonTitleView = null;
    target.priceMi = null;
    target.baggMi = null;
    target.serviceMi = null;

    // Clearing each listener drops its reference to target, so the row views no longer keep the
    // activity reachable.
    view2131296785.setOnClickListener(null);
    view2131296785 = null;
    view2131296332.setOnClickListener(null);
    view2131296332 = null;
    view2131296912.setOnClickListener(null);
    view2131296912 = null;
  }
}
