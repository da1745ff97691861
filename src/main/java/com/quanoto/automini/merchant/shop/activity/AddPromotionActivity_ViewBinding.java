/*
 * Connects AddPromotionActivity's fields to the views of its layout and later releases them. The
 * constructor binds the title, six tappable views and the goods view. Each tappable view gets a
 * debouncing listener that passes the tapped view to target.onClick. unbind must run after the
 * constructor: it nulls the eight fields and removes the six listeners through the views saved
 * here.
 */
package com.quanoto.automini.merchant.shop.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.BaseActivity_ViewBinding;
import com.quanoto.automini.merchant.shop.component.GoodsView;
import com.quanoto.automini.merchant.view.CommonTitleView;
import com.quanoto.automini.merchant.view.MenuItem;

/**
 * Binds the views of AddPromotionActivity and routes the row taps to onClick.
 */
public class AddPromotionActivity_ViewBinding<T extends AddPromotionActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * The six tappable views are saved so unbind can remove their listeners even though the target's
   * fields are nulled first.
   */
  private View view_add_promotion_count;
  private View view_add_promotion_date;
  private View view_add_promotion_end;
  private View view_add_promotion_start;
  private View view_ll_add_goods;
  private View view_rl_edit_goods;

  @UiThread
  public AddPromotionActivity_ViewBinding(final T target, View source) {
    super(target, source.getContext());

    // Reused for each tappable view: it is found, cast into its field, saved, then given its
    // listener.
    View view;
    target.common_title = Utils.findRequiredViewAsType(source, R.id.add_promotion_common_title, "field 'common_title'", CommonTitleView.class);
    view = Utils.findRequiredView(source, R.id.add_promotion_count, "field 'add_promotion_count' and method 'onClick'");
    // MenuItem here is the widget class from the view package, and castView fails if the view at
    // that id is of another class.
    target.add_promotion_count = Utils.castView(view, R.id.add_promotion_count, "field 'add_promotion_count'", MenuItem.class);
    view_add_promotion_count = view;
    // Debouncing drops a second tap that arrives before the first is handled. Every listener hands
    // over only the tapped view, so the activity tells the rows apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_promotion_date, "field 'add_promotion_date' and method 'onClick'");
    target.add_promotion_date = Utils.castView(view, R.id.add_promotion_date, "field 'add_promotion_date'", MenuItem.class);
    view_add_promotion_date = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_add_goods and rl_edit_goods are cast to layout classes rather than MenuItem, with the
    // same listener wiring as the rows above.
    view = Utils.findRequiredView(source, R.id.ll_add_goods, "field 'll_add_goods' and method 'onClick'");
    target.ll_add_goods = Utils.castView(view, R.id.ll_add_goods, "field 'll_add_goods'", LinearLayout.class);
    view_ll_add_goods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_goods, "field 'rl_edit_goods' and method 'onClick'");
    target.rl_edit_goods = Utils.castView(view, R.id.rl_edit_goods, "field 'rl_edit_goods'", RelativeLayout.class);
    view_rl_edit_goods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_promotion_end, "field 'add_promotion_end' and method 'onClick'");
    target.add_promotion_end = Utils.castView(view, R.id.add_promotion_end, "field 'add_promotion_end'", MenuItem.class);
    view_add_promotion_end = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_promotion_start, "field 'add_promotion_start' and method 'onClick'");
    target.add_promotion_start = Utils.castView(view, R.id.add_promotion_start, "field 'add_promotion_start'", MenuItem.class);
    view_add_promotion_start = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // gv_goods has no listener, so unbind only nulls its field.
    target.gv_goods = Utils.findRequiredViewAsType(source, R.id.gv_goods, "field 'gv_goods'", GoodsView.class);
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind so the fields can still be cleared after it.
    T target = this.target;

    super.unbind();

    // Nulling the eight fields stops the activity from holding views after unbind.
    target.common_title = null;
    target.add_promotion_count = null;
    target.add_promotion_date = null;
    target.ll_add_goods = null;
    target.rl_edit_goods = null;
    target.add_promotion_end = null;
    target.add_promotion_start = null;
    target.gv_goods = null;

    // Removing each listener drops the anonymous class that holds target, and each saved view is
    // then nulled.
    view_add_promotion_count.setOnClickListener(null);
    view_add_promotion_count = null;
    view_add_promotion_date.setOnClickListener(null);
    view_add_promotion_date = null;
    view_add_promotion_end.setOnClickListener(null);
    view_add_promotion_end = null;
    view_add_promotion_start.setOnClickListener(null);
    view_add_promotion_start = null;
    view_ll_add_goods.setOnClickListener(null);
    view_ll_add_goods = null;
    view_rl_edit_goods.setOnClickListener(null);
    view_rl_edit_goods = null;
  }
}
