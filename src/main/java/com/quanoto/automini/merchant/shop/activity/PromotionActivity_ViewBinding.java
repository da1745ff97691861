/*
 * Butter Knife binding for PromotionActivity. The constructor finds the title, add-activity and
 * list views by id, casts them into the activity's fields and routes clicks on the add-activity
 * view to target.onClick. unbind clears those fields and removes that click listener, so it
 * depends on the constructor having run first.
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

public class PromotionActivity_ViewBinding<T extends PromotionActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the add-activity view so unbind can detach its click listener.
   */
  private View view2131296801;

  @UiThread
  public PromotionActivity_ViewBinding(final T target, View source) {
    super(target, source.getContext());

    View view;
    // findRequiredView throws an exception naming the field when the layout lacks the id, so a
    // missing view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.promotion_common_title, "field 'promotion_common_title'");
    target.promotion_common_title = Utils.castView(view, R.id.promotion_common_title, "field 'promotion_common_title'", CommonTitleView.class);
    view = Utils.findRequiredView(source, R.id.promotion_add_activity, "field 'promotion_add_activity' and method 'onClick'");
    target.promotion_add_activity = Utils.castView(view, R.id.promotion_add_activity, "field 'promotion_add_activity'", LinearLayout.class);
    view2131296801 = view;
    // DebouncingOnClickListener ignores further clicks that arrive immediately after one it has
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pro_recview, "field 'pro_recview'");
    target.pro_recview = Utils.castView(view, R.id.pro_recview, "field 'pro_recview'", XRecycleView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.promotion_common_title = null;
    target.promotion_add_activity = null;
    target.pro_recview = null;

    // Clearing the listener drops the view's reference to the activity held by the anonymous
    // listener, and nulling the field makes a second unbind call fail here.
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
  }
}
