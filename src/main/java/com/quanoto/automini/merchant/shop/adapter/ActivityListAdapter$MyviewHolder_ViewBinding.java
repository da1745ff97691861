/*
 * Binds the activity list row's ActivityItemView onto the holder's activityItemView field and
 * clears it again on unbind. A second unbind is rejected because the first one nulls the stored
 * target.
 */
package com.quanoto.automini.merchant.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.shop.component.ActivityItemView;

public class ActivityListAdapter$MyviewHolder_ViewBinding<T extends ActivityListAdapter.MyviewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ActivityListAdapter$MyviewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // The lookup fails with an exception if the row has no sr_item_activity_list view or it is not
    // an ActivityItemView.
    target.activityItemView = Utils.findRequiredViewAsType(source,R.id.sr_item_activity_list, "field 'activityItemView'", ActivityItemView.class);

  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The null target marks a binding already released, so a repeated unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityItemView = null;

    // Clearing target is what makes the guard above reject later calls.
    this.target = null;
  }
}
