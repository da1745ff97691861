/*
 * Connects the distribution settings screen's views to its fields when the binding is built, and
 * undoes this in unbind(). The constructor looks up each view in source, stores it in the target's
 * field where there is one, and attaches a debounced click listener. unbind() clears the fields
 * and then detaches every listener it attached. Both must run on the main thread.
 */
package com.quanoto.automini.merchant.distribution.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;

/**
 * Binds the title and the select / edit icons of both delivery ways. The icons and the two labels
 * all call onViewClicked(View), which switches on the view id.
 */
public class DistributionSettingActivity_ViewBinding<T extends DistributionSettingActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each of the six view fields holds one clickable view so that unbind() can remove its listener;
   * the constructor decides which field holds which view.
   */
  private View view2131296326;

  private View view2131296328;

  private View view2131296329;

  private View view2131296446;

  private View view2131296447;

  private View view2131296448;

  @UiThread
  public DistributionSettingActivity_ViewBinding(final T target, View source) {
    super(target, source.getContext());

    View view;
    // A findRequired call throws when source has no view with that id, naming the field from the
    // description string; castView throws when the view is not of the given class.
    target.commonTitleView = Utils.findRequiredViewAsType(source, R.id.commonTitleView, "field 'commonTitleView'", CommonTitleView.class);
    view = Utils.findRequiredView(source, R.id.area_select_img, "field 'areaSelectImg' and method 'onViewClicked'");
    target.areaSelectImg = Utils.castView(view, R.id.area_select_img, "field 'areaSelectImg'", ImageView.class);
    view2131296328 = view;
    // DebouncingOnClickListener drops a click, on any debounced view, that arrives before the
    // reset posted after the previous click has run, so a fast double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view, so onViewClicked tells the six sources apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_edit_img, "field 'areaEditImg' and method 'onViewClicked'");
    target.areaEditImg = Utils.castView(view, R.id.area_edit_img, "field 'areaEditImg'", ImageView.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.distance_select_img, "field 'distanceSelectImg' and method 'onViewClicked'");
    target.distanceSelectImg = Utils.castView(view, R.id.distance_select_img, "field 'distanceSelectImg'", ImageView.class);
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.distance_edit_img, "field 'distanceEditImg' and method 'onViewClicked'");
    target.distanceEditImg = Utils.castView(view, R.id.distance_edit_img, "field 'distanceEditImg'", ImageView.class);
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two labels have no field on the target: only the listener is bound, and the view is kept
    // for unbind().
    view = Utils.findRequiredView(source, R.id.area_tv, "method 'onViewClicked'");
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.distance_tv, "method 'onViewClicked'");
    view2131296448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // unbind() must run only once, because afterwards the view fields are null and a second call
    // would fail on them.
    T target = this.target;

    super.unbind();

    target.commonTitleView = null;
    target.areaSelectImg = null;
    target.areaEditImg = null;
    target.distanceSelectImg = null;
    target.distanceEditImg = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the target.
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296448.setOnClickListener(null);
    view2131296448 = null;
  }
}
