/*
 * Binds the holder's activity_view field to the ActivityItemView with that id and clears it on
 * unbind. unbind then nulls target, so a second call throws IllegalStateException instead of
 * clearing again.
 */
package com.quanoto.automini.merchant.miniapp.viewmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.shop.component.ActivityItemView;

public class ActivityViewManager$ActivityViewHolder_ViewBinding<T extends ActivityViewManager.ActivityViewHolder> implements Unbinder {
  /**
   * Null after unbind, which is also what unbind checks first.
   */
  protected T target;

  @UiThread
  public ActivityViewManager$ActivityViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.activity_view = Utils.findRequiredViewAsType(source, R.id.activity_view, "field 'activity_view'", ActivityItemView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activity_view = null;

    this.target = null;
  }
}
