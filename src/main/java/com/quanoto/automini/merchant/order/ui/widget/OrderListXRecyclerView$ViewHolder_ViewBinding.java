/*
 * Connects each view field of an OrderListXRecyclerView.ViewHolder to the view with the matching
 * id inside a given root view, and routes taps on the goods arrow to the holder's onClickExpand.
 * The constructor does every lookup in one pass, so the root must contain all listed ids with the
 * declared widget types; ButterKnife's findRequiredViewAsType throws when an id is absent or the
 * view has another type. unbind reverses the work: it nulls every field it set, detaches the one
 * click listener it installed, and clears target, after which a further unbind throws. Construct
 * first and unbind afterwards, both on the UI thread.
 */
package com.quanoto.automini.merchant.order.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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
 * Typed on the holder class so the same binding code can fill that class or a subclass; it keeps
 * two references, the holder and the arrow view, and unbind releases both.
 */
public class OrderListXRecyclerView$ViewHolder_ViewBinding<T extends OrderListXRecyclerView.ViewHolder> implements Unbinder {
  /**
   * The holder being filled. It is non-null from construction until unbind, and unbind treats a
   * null value as proof that it already ran.
   */
  protected T target;

  /**
   * Arrow view kept apart from target so unbind can still reach it to remove the click listener
   * after target's own arrow field has been nulled.
   */
  private View btnOrderGoodsArrowView;

  @UiThread
  public OrderListXRecyclerView$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvOrderSendHow = Utils.findRequiredViewAsType(source, R.id.tvOrderSendHow, "field 'tvOrderSendHow'", TextView.class);
    target.mDeliveryName = Utils.findRequiredViewAsType(source, R.id.tv_delivery_name, "field 'mDeliveryName'", TextView.class);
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
    // The arrow needs both a field and a click handler, so it is first fetched as a plain View,
    // then cast to TextView, and the uncast reference is stored for unbind.
    view = Utils.findRequiredView(source, R.id.btnOrderGoodsArrow, "field 'btnOrderGoodsArrow' and method 'onClickExpand'");
    target.btnOrderGoodsArrow = Utils.castView(view, R.id.btnOrderGoodsArrow, "field 'btnOrderGoodsArrow'", TextView.class);
    btnOrderGoodsArrowView = view;
    // ButterKnife's DebouncingOnClickListener passes only the first of rapidly repeated taps on to
    // doClick, so a quick double tap does not call onClickExpand twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Hands over the arrow itself, so onClickExpand reads the Boolean tag that the holder's
        // constructor seeds on btnOrderGoodsArrow from data.isGoodsListOpen.
        target.onClickExpand(p0);
      }
    });
    // Lookups resume after the arrow. Each one is independent, so their order has no effect on the
    // result.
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
    target.iv_delivery_type = Utils.findRequiredViewAsType(source, R.id.iv_delivery_type, "field 'iv_delivery_type'", ImageView.class);
    target.iv_printer = Utils.findRequiredViewAsType(source, R.id.iv_printer, "field 'iv_printer'", ImageView.class);
    // From here down come the delivery-detail views. The holder's expandDeliveryDetail animates
    // mContainerDeliveryDetail's height and rotates mImageView.
    target.mContainerDeliveryDetail = Utils.findRequiredViewAsType(source, R.id.container_delivery_detail, "field 'mContainerDeliveryDetail'", LinearLayout.class);
    target.mLlDeliveryDetail = Utils.findRequiredViewAsType(source, R.id.ll_delivery_detail, "field 'mLlDeliveryDetail'", LinearLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_delivery_detail, "field 'mImageView'", ImageView.class);
    target.mTvDeliveryDetail = Utils.findRequiredViewAsType(source, R.id.tv_delivery_detail, "field 'mTvDeliveryDetail'", TextView.class);
    target.mRootDeliveryDetail = Utils.findRequiredViewAsType(source, R.id.root_delivery_detail, "field 'mRootDeliveryDetail'", LinearLayout.class);
    target.mDetailName = Utils.findRequiredViewAsType(source, R.id.tv_delivery_detail_name, "field 'mDetailName'", TextView.class);
    target.mDetailPhone = Utils.findRequiredViewAsType(source, R.id.tv_delivery_detail_phone, "field 'mDetailPhone'", TextView.class);
    target.mLayoutPick = Utils.findRequiredViewAsType(source, R.id.layout_pick, "field 'mLayoutPick'", LinearLayout.class);
    target.mDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_detail_time, "field 'mDetailTime'", TextView.class);
    target.mPickTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_pick_time, "field 'mPickTime'", TextView.class);
    target.mRootDeliveryOption = Utils.findRequiredViewAsType(source, R.id.root_delivery_option, "field 'mRootDeliveryOption'", LinearLayout.class);
    target.mOptionSelf = Utils.findRequiredViewAsType(source, R.id.tv_delivery_option_self, "field 'mOptionSelf'", TextView.class);
    target.mOptionDada = Utils.findRequiredViewAsType(source, R.id.tv_delivery_option_dada, "field 'mOptionDada'", TextView.class);
    target.mOptionFailReason = Utils.findRequiredViewAsType(source, R.id.tv_delivery_option_reason, "field 'mOptionFailReason'", TextView.class);
    target.mOptionCountTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_option_time, "field 'mOptionCountTime'", TextView.class);
    target.mRootDeliveryWaiting = Utils.findRequiredViewAsType(source, R.id.root_delivery_waiting, "field 'mRootDeliveryWaiting'", LinearLayout.class);
    target.mDeliveryTip = Utils.findRequiredViewAsType(source, R.id.tv_delivery_info_tip, "field 'mDeliveryTip'", TextView.class);
    target.mDeliveryLayout = Utils.findRequiredViewAsType(source, R.id.delivery_layout, "field 'mDeliveryLayout'", FrameLayout.class);
    target.mLayoutDadaBtn = Utils.findRequiredViewAsType(source, R.id.layout_dada_btn, "field 'mLayoutDadaBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one made after target was cleared, fails fast here instead of running
    // into the null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the views be released even if the holder object outlives its row;
    // any holder code that touches these fields afterwards sees null.
    target.tvOrderSendHow = null;
    target.mDeliveryName = null;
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
    target.iv_delivery_type = null;
    target.iv_printer = null;
    target.mContainerDeliveryDetail = null;
    target.mLlDeliveryDetail = null;
    target.mImageView = null;
    target.mTvDeliveryDetail = null;
    target.mRootDeliveryDetail = null;
    target.mDetailName = null;
    target.mDetailPhone = null;
    target.mLayoutPick = null;
    target.mDetailTime = null;
    target.mPickTime = null;
    target.mRootDeliveryOption = null;
    target.mOptionSelf = null;
    target.mOptionDada = null;
    target.mOptionFailReason = null;
    target.mOptionCountTime = null;
    target.mRootDeliveryWaiting = null;
    target.mDeliveryTip = null;
    target.mDeliveryLayout = null;
    target.mLayoutDadaBtn = null;

    // Must run before the next line drops the only reference to the arrow; it removes the
    // debouncing listener, which still points at target.
    btnOrderGoodsArrowView.setOnClickListener(null);
    btnOrderGoodsArrowView = null;

    // Clearing target last arms the check above for any later call.
    this.target = null;
  }
}
