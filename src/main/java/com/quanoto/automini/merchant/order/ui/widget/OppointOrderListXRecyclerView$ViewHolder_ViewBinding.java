/*
 * Binds the order list ViewHolder to its item layout by finding each widget by resource id and
 * storing it in the holder's public fields. It also attaches a debounced click listener to the
 * goods arrow that forwards to onClickExpand. The constructor does the binding, and unbind later
 * undoes it. Calls must come in that order, and only once: a second unbind finds target already
 * null and throws. The holder's fields stay null until the constructor has run, and become null
 * again after unbind.
 */
package com.quanoto.automini.merchant.order.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanoto.automini.merchant.R;

/**
 * Keeps the bound holder and the one view that got a listener, so that unbind can null every field
 * and detach that listener.
 */
public class OppointOrderListXRecyclerView$ViewHolder_ViewBinding<T extends OppointOrderListXRecyclerView.ViewHolder> implements Unbinder {
  /**
   * Holds the holder that was bound. It is set to null at the end of unbind, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept apart from target.btnOrderGoodsArrow so that unbind can still reach the clicked view
   * after it has nulled the holder's field.
   */
  private View btnOrderGoodsArrowView;

  @UiThread
  public OppointOrderListXRecyclerView$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws IllegalStateException, using the quoted
    // description, if the id is missing or the view cannot be cast to the given class, so a layout
    // that lacks any of these views fails right here.
    target.tvOrderSendHow = Utils.findRequiredViewAsType(source, R.id.tvOrderSendHow, "field 'tvOrderSendHow'", TextView.class);
    target.llCancelOrder = Utils.findRequiredViewAsType(source, R.id.ll_cancel_order, "field 'llCancelOrder'", LinearLayout.class);
    target.tvCancelOrderGoneLine = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order_gone_line, "field 'tvCancelOrderGoneLine'", TextView.class);
    target.ivOrderListItemArrow = Utils.findRequiredViewAsType(source, R.id.iv_order_list_item_arrow, "field 'ivOrderListItemArrow'", ImageView.class);
    target.tvOrderGoodsRemarksTitle = Utils.findRequiredViewAsType(source, R.id.tvOrderGoodsRemarks_title, "field 'tvOrderGoodsRemarksTitle'", TextView.class);
    target.llOrderGoodsDetailLayout = Utils.findRequiredViewAsType(source, R.id.llOrderGoodsDetailLayout, "field 'llOrderGoodsDetailLayout'", LinearLayout.class);
    target.llOrderBottom = Utils.findRequiredViewAsType(source, R.id.ll_order_bottom, "field 'llOrderBottom'", LinearLayout.class);
    target.btnOrderConfirmComplete = Utils.findRequiredViewAsType(source, R.id.btnOrderConfirmComplete, "field 'btnOrderConfirmComplete'", Button.class);
    target.tvOrderSendTime = Utils.findRequiredViewAsType(source, R.id.tvOrderSendTime, "field 'tvOrderSendTime'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tvOrderState, "field 'tvOrderState'", TextView.class);
    target.btnOrderUserMobile = Utils.findRequiredViewAsType(source, R.id.btnOrderUserMobile, "field 'btnOrderUserMobile'", ImageButton.class);
    target.btnOrderUserAddress = Utils.findRequiredViewAsType(source, R.id.btnOrderUserAddress, "field 'btnOrderUserAddress'", ImageButton.class);
    target.tvOrderUserNickName = Utils.findRequiredViewAsType(source, R.id.tvOrderUserNickName, "field 'tvOrderUserNickName'", TextView.class);
    target.tvOrderUserMobile = Utils.findRequiredViewAsType(source, R.id.tvOrderUserMobile, "field 'tvOrderUserMobile'", TextView.class);
    target.tvOrderUserAddress = Utils.findRequiredViewAsType(source, R.id.tvOrderUserAddress, "field 'tvOrderUserAddress'", TextView.class);
    target.tvOrderGoodsTotal = Utils.findRequiredViewAsType(source, R.id.tvOrderGoodsTotal, "field 'tvOrderGoodsTotal'", TextView.class);
    // Found as a plain View first because the same view serves two purposes: it is cast into the
    // field and is also the target of the click listener.
    view = Utils.findRequiredView(source, R.id.btnOrderGoodsArrow, "field 'btnOrderGoodsArrow' and method 'onClickExpand'");
    target.btnOrderGoodsArrow = Utils.castView(view, R.id.btnOrderGoodsArrow, "field 'btnOrderGoodsArrow'", TextView.class);
    btnOrderGoodsArrowView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a rapid double
    // tap on the arrow cannot start two expand or collapse runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickExpand(p0);
      }
    });
    target.tvOrderGoodsRemarks = Utils.findRequiredViewAsType(source, R.id.tvOrderGoodsRemarks, "field 'tvOrderGoodsRemarks'", TextView.class);
    target.tvOrderBillPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderBillPrice, "field 'tvOrderBillPrice'", TextView.class);
    target.ll_all_price = Utils.findRequiredViewAsType(source, R.id.ll_all_price, "field 'll_all_price'", LinearLayout.class);
    target.btnOrderAccept = Utils.findRequiredViewAsType(source, R.id.btnOrderAccept, "field 'btnOrderAccept'", Button.class);
    target.btnOrderRefuse = Utils.findRequiredViewAsType(source, R.id.btnOrderRefuse, "field 'btnOrderRefuse'", Button.class);
    target.llOrderButtonLayout = Utils.findRequiredViewAsType(source, R.id.llOrderButtonLayout, "field 'llOrderButtonLayout'", LinearLayout.class);
    target.tvCancelReason = Utils.findRequiredViewAsType(source, R.id.tvCancelReason, "field 'tvCancelReason'", TextView.class);
    target.ll_goods_send_fee = Utils.findRequiredViewAsType(source, R.id.ll_goods_send_fee, "field 'll_goods_send_fee'", LinearLayout.class);
    target.llOrderProductList = Utils.findRequiredViewAsType(source, R.id.llOrderProductList, "field 'llOrderProductList'", LinearLayout.class);
    target.llUpDownProductList = Utils.findRequiredViewAsType(source, R.id.ll_up_down_product_list, "field 'llUpDownProductList'", LinearLayout.class);
    target.rl_expand_layout = Utils.findRequiredViewAsType(source, R.id.rl_expand_layout, "field 'rl_expand_layout'", RelativeLayout.class);
    target.rl_print = Utils.findRequiredViewAsType(source, R.id.rl_print, "field 'rl_print'", RelativeLayout.class);
    target.tv_printer = Utils.findRequiredViewAsType(source, R.id.tv_printer, "field 'tv_printer'", TextView.class);
    target.rl_print_block = Utils.findRequiredViewAsType(source, R.id.rl_print_block, "field 'rl_print_block'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and the clearing below all act on the same reference.
    T target = this.target;
    // A second call to unbind, or a call without a prior bind, ends here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderSendHow = null;
    target.llCancelOrder = null;
    target.tvCancelOrderGoneLine = null;
    target.ivOrderListItemArrow = null;
    target.tvOrderGoodsRemarksTitle = null;
    target.llOrderGoodsDetailLayout = null;
    target.llOrderBottom = null;
    target.btnOrderConfirmComplete = null;
    target.tvOrderSendTime = null;
    target.tvOrderState = null;
    target.btnOrderUserMobile = null;
    target.btnOrderUserAddress = null;
    target.tvOrderUserNickName = null;
    target.tvOrderUserMobile = null;
    target.tvOrderUserAddress = null;
    target.tvOrderGoodsTotal = null;
    target.btnOrderGoodsArrow = null;
    target.tvOrderGoodsRemarks = null;
    target.tvOrderBillPrice = null;
    target.ll_all_price = null;
    target.btnOrderAccept = null;
    target.btnOrderRefuse = null;
    target.llOrderButtonLayout = null;
    target.tvCancelReason = null;
    target.ll_goods_send_fee = null;
    target.llOrderProductList = null;
    target.llUpDownProductList = null;
    target.rl_expand_layout = null;
    target.rl_print = null;
    target.tv_printer = null;
    target.rl_print_block = null;

    // Detaching the listener drops its reference to target, so the old holder is no longer
    // reachable from the item view through this binding.
    btnOrderGoodsArrowView.setOnClickListener(null);
    btnOrderGoodsArrowView = null;

    // Clearing target last marks the binding as used up; any later unbind throws.
    this.target = null;
  }
}
