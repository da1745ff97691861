/*
 * Binds the desk fragment's views to its fields and routes clicks to its onViewClicked(View). The
 * constructor looks up twelve fields in source; four of them, and six views that have no field,
 * also get a debounced click listener. unbind() nulls the twelve fields, then removes the ten
 * listeners and drops the kept views. Both run on the main thread.
 */
package com.quanoto.automini.merchant.index.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseFragment_ViewBinding;
import com.quanoto.automini.merchant.view.AdBannerView;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Every field set here must be visible from this class, so none of them can be private on the
 * fragment.
 */
public class DeskFragment_ViewBinding<T extends DeskFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * The ten click targets are kept so that unbind() can detach their listeners.
   */
  private View viewTv2;

  private View viewForOrderTv;

  private View viewTv3;

  private View viewForDistributionTv;

  private View viewTv4;

  private View viewOrderTv;

  private View viewTv13;

  private View viewTv12;

  private View viewTvAmount;

  private View viewTextView3;

  @UiThread
  public DeskFragment_ViewBinding(final T target, View source) {
    // The base binding gets the target and the source's context before any view here is looked up.
    super(target, source.getContext());

    View view;
    // A missing id, or a view of a different class, throws an error that names the field from the
    // description string.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'titleView'", CommonTitleView.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_amount, "field 'tv_amount' and method 'onViewClicked'");
    target.tv_amount = Utils.castView(view, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    // viewTvAmount holds the same view as target.tv_amount, for use in unbind().
    viewTvAmount = view;
    // Debounced: a click that arrives before the reset posted after the previous click has run on
    // the main thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view, so onViewClicked must tell the ten sources apart
        // by id.
        target.onViewClicked(p0);
      }
    });
    // These display-only fields are looked up and stored with no listener, so unbind() only has to
    // null them.
    target.tv_reservation = Utils.findRequiredViewAsType(source, R.id.tv_reservation, "field 'tv_reservation'", TextView.class);
    target.tv_order_count = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tv_order_count'", TextView.class);
    target.tv_person_count = Utils.findRequiredViewAsType(source, R.id.tv_person_count, "field 'tv_person_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.for_order_tv, "field 'forOrderTv' and method 'onViewClicked'");
    target.forOrderTv = Utils.castView(view, R.id.for_order_tv, "field 'forOrderTv'", TextView.class);
    viewForOrderTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.for_distribution_tv, "field 'forDistributionTv' and method 'onViewClicked'");
    target.forDistributionTv = Utils.castView(view, R.id.for_distribution_tv, "field 'forDistributionTv'", TextView.class);
    viewForDistributionTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_tv, "field 'orderTv' and method 'onViewClicked'");
    target.orderTv = Utils.castView(view, R.id.order_tv, "field 'orderTv'", TextView.class);
    viewOrderTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll view, the bottom banner and the ad card are also bound without listeners.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.mAdBannerViewBottom = Utils.findRequiredViewAsType(source, R.id.ad_banner_bottom, "field 'mAdBannerViewBottom'", AdBannerView.class);
    target.mCvAdDesk = Utils.findRequiredViewAsType(source, R.id.cv_ad_desk, "field 'mCvAdDesk'", CardView.class);
    // From here on, the views get a listener but no field; each view is kept only so that unbind()
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv2, "method 'onViewClicked'");
    viewTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "method 'onViewClicked'");
    viewTv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "method 'onViewClicked'");
    viewTv4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv13, "method 'onViewClicked'");
    viewTv13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv12, "method 'onViewClicked'");
    viewTv12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView3, "method 'onViewClicked'");
    viewTextView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind() and then used to clear its fields.
    T target = this.target;
    super.unbind();

    // Nulling the fields stops the fragment from holding its old views after unbind().
    target.refreshLayout = null;
    target.titleView = null;
    target.tv_amount = null;
    target.tv_reservation = null;
    target.tv_order_count = null;
    target.tv_person_count = null;
    target.forOrderTv = null;
    target.forDistributionTv = null;
    target.orderTv = null;
    target.scroll = null;
    target.mAdBannerViewBottom = null;
    target.mCvAdDesk = null;

    // Detaching drops each view's reference to its listener, which holds the target.
    viewTv2.setOnClickListener(null);
    // unbind() must run only once: the kept views are null afterwards, so a second call would fail
    // here.
    viewTv2 = null;
    viewForOrderTv.setOnClickListener(null);
    viewForOrderTv = null;
    viewTv3.setOnClickListener(null);
    viewTv3 = null;
    viewForDistributionTv.setOnClickListener(null);
    viewForDistributionTv = null;
    viewTv4.setOnClickListener(null);
    viewTv4 = null;
    viewOrderTv.setOnClickListener(null);
    viewOrderTv = null;
    viewTv13.setOnClickListener(null);
    viewTv13 = null;
    viewTv12.setOnClickListener(null);
    viewTv12 = null;
    viewTvAmount.setOnClickListener(null);
    viewTvAmount = null;
    viewTextView3.setOnClickListener(null);
    viewTextView3 = null;
  }
}
