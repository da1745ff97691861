/*
 * Stores five required views from a component row on its DefaultViewManager and sends clicks on
 * two of them to the manager's onViewClicked(View). unbind() undoes both and may run only once,
 * because it nulls target at the end.
 */
package com.quanoto.automini.merchant.miniapp.viewmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;

/**
 * Binds the row frame of a component. The left (delete) and right (edit) buttons call
 * onViewClicked(View) as click listeners; the manager adds its own touch listener to the right one.
 */
public class DefaultViewManager_ViewBinding<T extends DefaultViewManager> implements Unbinder {
  protected T target;

  /**
   * Holds the left button so unbind() can remove its click listener; view2131296520 does the same
   * for the right button.
   */
  private View view2131296519;

  private View view2131296520;

  @UiThread
  public DefaultViewManager_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibDefaultComponentLeft, "field 'ibDefaultComponentLeft' and method 'onViewClicked'");
    // The left button is stored as a plain View, so no type check is made for it.
    target.ibDefaultComponentLeft = view;
    view2131296519 = view;
    // Both buttons share onViewClicked, which receives the clicked view to tell them apart. The
    // debouncing listener drops a second tap that comes before its reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibDefaultComponentRight, "field 'ibDefaultComponentRight' and method 'onViewClicked'");
    target.ibDefaultComponentRight = view;
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining three views are only stored. Each lookup also checks the type and throws on a
    // mismatch or a missing id.
    target.flComponentRoot = Utils.findRequiredViewAsType(source, R.id.flComponentRoot, "field 'flComponentRoot'", FrameLayout.class);
    target.ivDefaultComponent = Utils.findRequiredViewAsType(source, R.id.iv_default_component, "field 'ivDefaultComponent'", ImageView.class);
    target.mTvTempTittle = Utils.findRequiredViewAsType(source, R.id.tv_temp_tittle, "field 'mTvTempTittle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so a repeat call stops here with this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibDefaultComponentLeft = null;
    target.ibDefaultComponentRight = null;
    target.flComponentRoot = null;
    target.ivDefaultComponent = null;
    target.mTvTempTittle = null;

    // Removing the listeners drops their hold on the manager before the fields are nulled.
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;

    this.target = null;
  }
}
