/*
 * Binds DistributionListActivity's view fields from a root view and sends clicks on the pick,
 * setting and top-up views to the activity's onClick. The constructor finds each view by id and
 * stores it in the target's fields. For the three clickable views it also keeps the view here and
 * attaches a debouncing click listener. unbind() undoes this: it nulls the target fields and
 * detaches and drops those three listeners. It should run once, after construction, because it
 * dereferences the stored views before clearing them.
 */
package com.quanoto.automini.merchant.distribution.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.view.MenuItem;

public class DistributionListActivity_ViewBinding<T extends DistributionListActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The three views are kept here only so unbind() can remove their listeners, since each listener
   * holds a reference to the target activity.
   */
  private View menuItemPickView;
  private View menuItemSettingView;
  private View tipTopupView;

  @UiThread
  public DistributionListActivity_ViewBinding(final T target, View source) {
    super(target, source.getContext());

    // ButterKnife throws if the id is absent from the layout or the view has the wrong type; the
    // quoted text is used only in that error message.
    target.mMenuItemMerchant = Utils.findRequiredViewAsType(source, R.id.menu_merchant, "field 'mMenuItemMerchant'", MenuItem.class);
    target.mMenuItemBalance = Utils.findRequiredViewAsType(source, R.id.menuitem_balance, "field 'mMenuItemBalance'", MenuItem.class);
    View view = Utils.findRequiredView(source, R.id.menuitem_dis_pick, "field 'mMenuItemPick' and method 'onClick'");
    target.mMenuItemPick = Utils.castView(view, R.id.menuitem_dis_pick, "field 'mMenuItemPick'", MenuItem.class);
    menuItemPickView = view;
    // The debouncing base class drops a second click that arrives before the first has been
    // handled, so onClick is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menuitem_setting, "field 'mMenuItemSetting' and method 'onClick'");
    target.mMenuItemSetting = Utils.castView(view, R.id.menuitem_setting, "field 'mMenuItemSetting'", MenuItem.class);
    menuItemSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlTip = Utils.findRequiredViewAsType(source, R.id.ll_balance_tip, "field 'mLlTip'", LinearLayout.class);
    target.mTvTipText = Utils.findRequiredViewAsType(source, R.id.tv_tip_text, "field 'mTvTipText'", TextView.class);
    // The top-up view has no field on the target; only its click is routed, so it is stored solely
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_tip_topup, "method 'onClick'");
    tipTopupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind() so that clearing the fields below uses this
    // reference whatever the base class does to its own state.
    T target = this.target;

    super.unbind();

    target.mMenuItemMerchant = null;
    target.mMenuItemBalance = null;
    target.mMenuItemPick = null;
    target.mMenuItemSetting = null;
    target.mLlTip = null;
    target.mTvTipText = null;

    // Detaching listeners and dropping the views releases the listeners' hold on the activity;
    // after this a second unbind() would hit the nulled views.
    menuItemPickView.setOnClickListener(null);
    menuItemPickView = null;
    menuItemSettingView.setOnClickListener(null);
    menuItemSettingView = null;
    tipTopupView.setOnClickListener(null);
    tipTopupView = null;
  }
}
