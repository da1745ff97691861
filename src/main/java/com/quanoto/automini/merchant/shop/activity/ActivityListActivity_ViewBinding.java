/*
 * Binds ActivityListActivity's annotated fields to views found by id in the given root view, and
 * routes clicks on the add_activity view to the activity's addActivity method. unbind clears those
 * fields and removes that click listener.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.XRecycleView;

public class ActivityListActivity_ViewBinding<T extends ActivityListActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the add_activity view so unbind can remove its click listener after the activity's own
   * field has been nulled.
   */
  private View view2131296307;

  @UiThread
  public ActivityListActivity_ViewBinding(final T target, View source) {
    super(target, source.getContext());

    target.activityList_title = Utils.findRequiredViewAsType(source, R.id.activityList_title, "field 'activityList_title'", CommonTitleView.class);
    target.activity_list = Utils.findRequiredViewAsType(source, R.id.activity_list, "field 'activity_list'", XRecycleView.class);
    View view;
    // The view is looked up once and used both for the field and for the click listener; castView
    // fails at bind time if it is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.add_activity, "field 'add_activity' and method 'addActivity'");
    target.add_activity = Utils.castView(view, R.id.add_activity, "field 'add_activity'", LinearLayout.class);
    view2131296307 = view;
    // DebouncingOnClickListener forwards a click only when another has not just been handled, so a
    // fast double tap does not open the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addActivity(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.activityList_title = null;
    target.activity_list = null;
    target.add_activity = null;

    // Removing the listener drops its reference to the target activity.
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
  }
}
